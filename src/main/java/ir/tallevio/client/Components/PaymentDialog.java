/*
 * Shows a dialog where the user picks how to pay for an order from cash, wallet or online
 * segments, applies or clears a discount code, and then sends the payment. The constructor stores
 * the order data and calls show(), which runs onCreate, setupViews and a first updatePaymentView.
 * Segment changes and discount actions send an order edit through sendRequest(2), and the pay
 * button sends sendRequest(1). Both replies come back to onSuccess or onFailure on this same
 * object. An edit reply copies the returned bill into order and redraws the view. A payment reply
 * either opens a gateway page in the browser or ends with onPaymentDone, which subclasses supply.
 */
package ir.tallevio.client.Components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiCallback;
import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.PaymentM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.databinding.DialogPaymentBinding;
import ir.tallevio.client.session.UserPrefs;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.SegmentController.SegmentController;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;

/**
 * The dialog acts as its own text watcher for the discount field, click listener for the pay,
 * confirm and clear views, and callback for both API requests, so all of these share the fields
 * below.
 */
public abstract class PaymentDialog extends Dialog implements TextWatcher, View.OnClickListener, ApiCallback {

    /**
     * The order shown in the dialog. An edit reply overwrites its prices, discount, debt and
     * payment type from the returned bill.
     */
    private OrderM order;
    /**
     * The order edit that sendRequest(2) sends. The segment listener and the discount actions
     * write its payment type and discount code.
     */
    private SubmitOrderM submitOrder;
    private DialogPaymentBinding binding;
    /**
     * When true, the next segment change updates submitOrder without sending an edit. The listener
     * clears the flag after each change.
     */
    private boolean suppressSegmentEvent;
    /**
     * Joined with the order id and passed to TextFormatter when building the gateway address that
     * opens in the browser.
     */
    private String baseUrl;
    /**
     * Used for strings, colours, dialogs and starting the browser. afterTextChanged casts it to
     * Activity.
     */
    private Context context;

    /**
     * All fields must be assigned before show(), because the first show() runs onCreate, which
     * reads order through setupViews.
     */
    protected PaymentDialog(Context context, OrderM order, SubmitOrderM submitOrder, String url) {
        super(context);
        this.order = new OrderM();
        this.submitOrder = new SubmitOrderM();
        this.suppressSegmentEvent = false;
        this.context = context;
        this.order = order;
        this.submitOrder = submitOrder;
        this.baseUrl = url;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_payment, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setupViews();
    }

    /**
     * Code 1 is the tag sendRequest gives the payment request, and code 2 is the tag for the order
     * edit. The pay button's loading state is cleared after either code, and also after any other
     * code.
     */
    @Override
    public void onSuccess(ApiResult apiResult, JsonObject responseData, String token) {
        switch (apiResult.getCode()) {
            case 1:
                if (!responseData.get("result").isJsonNull()) {
                    // The result is first read as an object. A primitive result, such as a
                    // boolean, makes getAsJsonObject throw IllegalStateException, which sends
                    // control to the catch block.
                    try {
                        // A result object with an id continues the payment in the browser
                        if (responseData.get("result").getAsJsonObject().has("id")) {
                            // Payment type 2 uses the ONLINE_PAYMENT_GATEWAY constant, and any
                            // other type uses the wallet one. TextFormatter builds the address
                            // from the id, baseUrl plus "/" plus the order id, and that constant.
                            // A result object without an id leaves the dialog open and only stops
                            // the loading state.
                            if (order.getPaymentType() == 2) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(new TextFormatter(responseData.get("result").getAsJsonObject().get("id").getAsString(), baseUrl + "/" + order.getOrderId(), AppConstants.ONLINE_PAYMENT_GATEWAY).getText())));
                            } else {
                                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(new TextFormatter(responseData.get("result").getAsJsonObject().get("id").getAsString(), baseUrl + "/" + order.getOrderId(), AppConstants.WALLET_PAYMENT_GATEWAY).getText())));
                            }
                        }
                    } catch (Exception e) {
                        // Here the result is read as a boolean. True closes the dialog, shows the
                        // message with type argument 2, charges the stored credit and then calls
                        // onPaymentDone.
                        if (responseData.get("result").getAsBoolean()) {
                            dismiss();
                            new ConfirmDialog(context, responseData.get("statusMessage").getAsString(), 2);
                            // The stored credit drops by the difference price but never below
                            // zero. For example, credit 10000 with difference 3000 leaves 7000,
                            // and credit 2000 with difference 3000 leaves 0.
                            if (UserPrefs.getInstance().getCredit() - order.getDifferencePriceInt() >= 0) {
                                UserPrefs.getInstance().setCredit(UserPrefs.getInstance().getCredit() - order.getDifferencePriceInt());
                            } else {
                                if (UserPrefs.getInstance().getCredit() - order.getDifferencePriceInt() >= 0) {
                                    UserPrefs.getInstance().setCredit(UserPrefs.getInstance().getCredit() - order.getDifferencePriceInt());
                                } else {
                                    UserPrefs.getInstance().setCredit(0);
                                }
                            }
                            onPaymentDone();
                        } else {
                            // A false result also closes the dialog and calls onPaymentDone, but
                            // shows the message with type argument 1 and leaves the credit
                            // unchanged.
                            dismiss();
                            onPaymentDone();
                            new ConfirmDialog(context, responseData.get("statusMessage").getAsString(), 1);
                        }
                    }
                } else {
                    // With a null result, the dialog closes only when there is a message to show.
                    // An empty message leaves it open.
                    if (!responseData.get("statusMessage").getAsString().equals("")) {
                        dismiss();
                        new ConfirmDialog(context, responseData.get("statusMessage").getAsString(), 0);
                    }
                }
                break;
            case 2:
                // An empty statusMessage marks a successful edit. The returned bill is parsed with
                // Gson, and its totals, discount, debt and payment type are copied into order
                // before the view is redrawn.
                if (responseData.get("statusMessage").getAsString().isEmpty()) {
                    BillM bill = new GsonBuilder().create().fromJson(responseData.get("result").getAsJsonObject().get("bill").toString(), BillM.class);
                    order.setOrderTotalPrice(bill.getTotalPriceInt());
                    order.setLastPaidAmount(bill.getLastPaidAmount());
                    order.setDiscountCode(bill.getDiscountCode());
                    order.setDiscountCodeUsed(bill.isDiscountCodeUsed());
                    order.setOrderDiscountAmount(bill.getTotalDiscountInt());
                    order.setDebt(bill.getDebtInt());
                    order.setPaymentType(bill.getPaymentType());

                    // Re-enables the segments that the listener disabled before sending this edit.
                    binding.segmentController.setDisabled(false);
                    updatePaymentView(order.getPaymentType());
                    suppressSegmentEvent = false;
                } else {
                    // On a rejected edit, the flag is raised before the previous segment is
                    // reselected. If that selection reaches onIndexChanged, it only restores
                    // submitOrder's payment type and sends no new edit.
                    suppressSegmentEvent = true;
                    binding.segmentController.setDisabled(false);
                    binding.segmentController.selectIndex(binding.segmentController.getLastIndex(), true);
                    new ConfirmDialog(context, responseData.get("statusMessage").getAsString(), 0);
                }
                break;
        }
        binding.paymentBtn.hideLoading();
    }

    @Override
    public void onFailure(ApiResult apiResult, String message) {
        // Shows the failure message with type argument 0 and stops the loading state. order and
        // submitOrder are left as they were.
        new ConfirmDialog(context, message, 0);
        binding.paymentBtn.hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the discount prefix in front of the typed code; a complete code locks the input
        if (binding.discountCodeEdit.getInput().trim().length() == 1 && !binding.discountCodeEdit.getInput().startsWith("D")) {
            binding.discountCodeEdit.setInput(String.valueOf(context.getString(R.string.discountLabel) + binding.discountCodeEdit.getInput()));
            binding.discountCodeEdit.getEditText().setSelection(binding.discountCodeEdit.getInput().length());
        } else if (binding.discountCodeEdit.getInput().length() == 2 && !binding.discountCodeEdit.getInput().startsWith("DC")) {
            binding.discountCodeEdit.setInput(String.valueOf(context.getString(R.string.discountLabel) + binding.discountCodeEdit.getInput()));
            binding.discountCodeEdit.getEditText().setSelection(binding.discountCodeEdit.getInput().length());
        } else if (binding.discountCodeEdit.getInput().length() == 3 && !binding.discountCodeEdit.getInput().startsWith("DC-")) {
            binding.discountCodeEdit.setInput(String.valueOf(context.getString(R.string.discountLabel) + binding.discountCodeEdit.getInput()));
            binding.discountCodeEdit.getEditText().setSelection(binding.discountCodeEdit.getInput().length());
        } else if (binding.discountCodeEdit.getInput().trim().length() == 13) {
            AppConstants.hideKeyboard((Activity) context);
            binding.clearImage.setVisibility(View.VISIBLE);
            binding.discountCodeEdit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paymentBtn:
                // Payment types 1 and 2 send the payment request, and type 3 only closes the
                // dialog. Any other type sends nothing, yet the loading state below is shown for
                // every type.
                switch (order.getPaymentType()) {
                    case 1:
                        if (UserPrefs.getInstance().getCredit() - order.getDifferencePriceInt() >= 0) {
                            sendRequest(1);
                        } else {
                            sendRequest(1);
                        }
                        break;
                    case 2:
                        sendRequest(1);
                        break;
                    case 3:
                        dismiss();
                        break;
                }
                binding.paymentBtn.showLoading();
                break;
            case R.id.discountCodeConfirmTv:
                // The code is saved to submitOrder and sent only after FormValidator accepts it. A
                // rejected code sends nothing.
                if (FormValidator.validateDiscountCode(context, binding.discountCodeEdit.getInput())) {
                    submitOrder.setDiscountCode(binding.discountCodeEdit.getInput());
                    sendRequest(2);
                }
                break;
            case R.id.clearImgv:
                // Clearing blanks the field and submitOrder's code, re-enables input and hides the
                // clear button. It then sends an edit, so the reply's bill reflects the order
                // without a discount code.
                binding.discountCodeEdit.setInput("");
                binding.discountCodeEdit.setEnabled(true);
                binding.clearImage.setVisibility(View.INVISIBLE);
                submitOrder.setDiscountCode("");
                sendRequest(2);
                break;
        }
    }

    private void setupViews() {
        // The title order matches getSegmentIndex: index 0 is payment type 3, index 1 is type 1
        // and index 2 is type 2.
        String[] segmentTitles = {context.getString(R.string.cash), context.getString(R.string.wallet), context.getString(R.string.online)};
        binding.segmentController.setSegments(getSegmentIndex(), segmentTitles, isSegmentEnabled());
        binding.segmentController.listener = new SegmentController.SegmentSelectListener() {
            @Override
            public void onIndexChanged(SegmentController segmentController, int index) {
                // submitOrder's payment type is updated on every call, even a suppressed one, so
                // it follows the selected segment.
                submitOrder.setPaymentType(getPaymentTypeFromSegment(index));
                if (!suppressSegmentEvent) {
                    // The segments stay disabled until a code 2 reply in onSuccess re-enables
                    // them.
                    binding.segmentController.setDisabled(true);
                    sendRequest(2);
                }
                suppressSegmentEvent = false;
            }
        };
        // The text watcher is only added after this first drawing, so filling the discount field
        // with the order's code here does not run afterTextChanged.
        updatePaymentView(order.getPaymentType());
        bindListeners();
    }

    private void bindListeners() {
        binding.clearImage.setOnClickListener(this);
        binding.discountCodeConfirmTv.setOnClickListener(this);
        binding.paymentBtn.setOnClickListener(this);
        binding.discountCodeEdit.getEditText().addTextChangedListener(this);
    }

    private void sendRequest(int requestType) {
        // Without a connection, only the warning dialog appears, and neither a request nor a
        // loading state starts.
        if (NetworkHelper.getInstance().isConnected()) {
            switch (requestType) {
                case 1:
                    binding.paymentBtn.showLoading();
                    // Both requests pass this dialog as the callback and are tagged with the same
                    // number as requestType, which onSuccess switches on. The payment request
                    // sends the order's id, payment type and discount code.
                    new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(OrderService.class).orderPaymentRequest(
                            new PaymentM(order.getOrderId(), order.getPaymentType(), order.getDiscountCode(), "", ""))), this);
                    break;
                case 2:
                    binding.paymentBtn.showLoading();
                    // The edit sends submitOrder as filled in by the segment listener and the
                    // discount actions.
                    new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(OrderService.class).editOrder(submitOrder)), this);
                    break;
            }
        } else {
            new InternetWarningDialog(context);
        }
    }

    private void updatePaymentView(int paymentType) {
        // Debt and part price are set for any type, and a part price that is not confirmed is
        // shown as a formatted 0. Types other than 1, 2 and 3 change nothing else.
        binding.debtTv.setText(order.getDebt());
        if (order.isPricePartConfirmed()) {
            binding.partPriceTv.setText(order.getPartPrice());
        } else {
            binding.partPriceTv.setText(new TextFormatter("0", true).getText());
        }
        switch (paymentType) {
            // Type 2 shows the full total in both total fields in the accent colour, along with
            // the online hint. It also shows the discount field unless a code was already used.
            case 2:
                binding.totalPaymentTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                binding.labelTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                binding.descTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                binding.totalInvoiceTv.setText(order.getOrderTotalPrice());
                binding.totalPaymentTv.setText(order.getOrderTotalPrice());
                binding.labelTv.setText(context.getString(R.string.onlineTitle));
                binding.descTv.setText(context.getString(R.string.onlinePaymentDesc));
                binding.paymentBtn.setTitleButton(context.getString(R.string.payOnline));
                showOnlineHint();
                if (order.isDiscountCodeUsed()) {
                    binding.discountCodeLayout.setVisibility(View.GONE);
                } else {
                    showDiscountInput();
                    binding.discountCodeEdit.setInput(order.getDiscountCode());
                }
                binding.totalDiscountTv.setText(order.getOrderDiscountAmount());
                break;
            case 1:
                // Type 1 has three layouts. When more has been paid than the total, for example
                // 12000 paid on a 10000 total, the button offers to return 12000 - 10000 = 2000 to
                // the wallet.
                if (order.getLastPaidAmountInt() > order.getOrderPriceTotalInt()) {
                    binding.totalInvoiceTv.setText(new TextFormatter(String.valueOf(order.getDifferencePriceLastFirst()), true).getText());
                    binding.descTv.setVisibility(View.GONE);
                    binding.totalPaymentTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                    binding.labelTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                    binding.totalPaymentTv.setText(UserPrefs.getInstance().getCreditText());
                    binding.labelTv.setText(context.getString(R.string.yourCredit));
                    binding.paymentBtn.setTitleButton(String.valueOf(
                            context.getString(R.string.returnToWallet)
                                    + new TextFormatter(String.valueOf(order.getLastPaidAmountInt() - order.getOrderPriceTotalInt()), true).getText()
                    ));
                } else {
                    // Otherwise the credit is compared with the difference price. Enough credit
                    // offers to pay the total minus the paid amount, for example 10000 - 4000 =
                    // 6000.
                    binding.totalInvoiceTv.setText(order.getDifferencePrice());
                    if (UserPrefs.getInstance().getCredit() - order.getDifferencePriceInt() >= 0) {
                        binding.descTv.setVisibility(View.GONE);
                        binding.totalPaymentTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                        binding.labelTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                        binding.totalPaymentTv.setText(UserPrefs.getInstance().getCreditText());
                        binding.labelTv.setText(context.getString(R.string.yourCredit));
                        binding.paymentBtn.setTitleButton(String.valueOf(context.getString(R.string.payFromWallet)
                                + new TextFormatter(String.valueOf(order.getOrderPriceTotalInt() - order.getLastPaidAmountInt()), true).getText()));
                    } else {
                        // Not enough credit turns the texts red, and the button asks to charge the
                        // total minus the credit. For example, a 10000 total with 3000 credit
                        // gives 7000.
                        binding.descTv.setVisibility(View.VISIBLE);
                        binding.totalPaymentTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red));
                        binding.labelTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red));
                        binding.descTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red));
                        binding.totalPaymentTv.setText(UserPrefs.getInstance().getCreditText());
                        binding.labelTv.setText(context.getString(R.string.yourCredit));
                        binding.descTv.setText(context.getString(R.string.notEnoughMoneySub));
                        binding.paymentBtn.setTitleButton(String.valueOf(context.getString(R.string.chargeWallet)
                                + new TextFormatter(String.valueOf(order.getOrderPriceTotalInt() - UserPrefs.getInstance().getCredit()), true).getText()));
                    }
                }
                hideOnlineHint();
                if (order.isDiscountCodeUsed()) {
                    binding.discountCodeLayout.setVisibility(View.GONE);
                } else {
                    showDiscountInput();
                    binding.discountCodeEdit.setInput(order.getDiscountCode());
                }
                binding.totalDiscountTv.setText(order.getOrderDiscountAmount());
                break;
            case 3:
                // Type 3 shows the total with the cash texts and hides both the discount field and
                // the online hint.
                binding.totalPaymentTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                binding.labelTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                binding.descTv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textColorThird));
                binding.totalInvoiceTv.setText(order.getOrderTotalPrice());
                binding.totalPaymentTv.setText(order.getOrderTotalPrice());
                binding.labelTv.setText(context.getString(R.string.cashTitle));
                binding.descTv.setText(context.getString(R.string.cashLabel));
                binding.paymentBtn.setTitleButton(context.getString(R.string.onDeliveryPayment));
                hideDiscountInput();
                hideOnlineHint();
                binding.totalDiscountTv.setText(order.getOrderDiscountAmount());
                break;
        }
    }

    /**
     * Payment type 3 always gives false. Otherwise, type 1 with 5000 paid on an 8000 total gives
     * true, and nothing paid on a positive total gives false.
     */
    private boolean isSegmentEnabled() {
        return order.getPaymentType() != 3 && (order.getLastPaidAmountInt() > order.getOrderPriceTotalInt() || (order.getLastPaidAmountInt() > 0 && order.getLastPaidAmountInt() < order.getLastPaidAmountInt()) || (order.getLastPaidAmountInt() > 0 && order.getLastPaidAmountInt() == order.getLastPaidAmountInt()));
    }

    /**
     * Maps payment type to segment index (3 to 0, 1 to 1, 2 to 2) and returns -1 for any other
     * type.
     */
    private int getSegmentIndex() {
        switch (order.getPaymentType()) {
            case 3:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return -1;
    }

    /**
     * This is the inverse of getSegmentIndex. An index outside 0 to 2 gives -1, which the listener
     * then stores in submitOrder as the payment type.
     */
    private int getPaymentTypeFromSegment(int index) {
        switch (index) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return -1;
    }

    /**
     * Fades the discount layout in over 1000 ms, but only when it is GONE. In any other state no
     * animation starts, so none of the listener's callbacks run. The listener can still be
     * attached after startAnimation, because the view only begins the animation when it next
     * draws.
     */
    private void showDiscountInput() {
        AlphaAnimation animationAppear = new AlphaAnimation(0.0f, 1.0f);
        animationAppear.setInterpolator(new AccelerateInterpolator());
        animationAppear.setDuration(1000);
        if (binding.discountCodeLayout.getVisibility() == View.GONE) {
            binding.discountCodeLayout.startAnimation(animationAppear);
        }
        animationAppear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // Visibility becomes VISIBLE as the fade starts, so the layout is shown during the
                // fade rather than after it.
                binding.discountCodeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Sets the field to the order's code again once the fade ends.
                binding.discountCodeEdit.setInput(order.getDiscountCode());
            }
        });
    }

    /**
     * Uses the same fade-in as the discount field, applied to the online header, with nothing to
     * do at the end.
     */
    private void showOnlineHint() {
        AlphaAnimation animationAppear = new AlphaAnimation(0.0f, 1.0f);
        animationAppear.setInterpolator(new AccelerateInterpolator());
        animationAppear.setDuration(1000);
        if (binding.onlineHeaderLayout.getVisibility() == View.GONE) {
            binding.onlineHeaderLayout.startAnimation(animationAppear);
        }
        animationAppear.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                binding.onlineHeaderLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }

    /**
     * Fades the discount layout out only when it is VISIBLE. The field is emptied as the fade
     * starts, and the layout becomes GONE when the fade ends.
     */
    private void hideDiscountInput() {
        Animation animationDisappear = new AlphaAnimation(1.0f, 0.0f);
        animationDisappear.setInterpolator(new AccelerateInterpolator());
        animationDisappear.setDuration(1000);
        if (binding.discountCodeLayout.getVisibility() == View.VISIBLE) {
            binding.discountCodeLayout.startAnimation(animationDisappear);
        }
        animationDisappear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                binding.discountCodeEdit.setInput("");
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                binding.discountCodeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fades the online header out only when it is VISIBLE and makes it GONE when the fade ends. In
     * any other state the header is left unchanged.
     */
    private void hideOnlineHint() {
        Animation animationDisappear = new AlphaAnimation(1.0f, 0.0f);
        animationDisappear.setInterpolator(new AccelerateInterpolator());
        animationDisappear.setDuration(1000);
        if (binding.onlineHeaderLayout.getVisibility() == View.VISIBLE) {
            binding.onlineHeaderLayout.startAnimation(animationDisappear);
        }
        animationDisappear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                binding.onlineHeaderLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Subclasses supply this. It is called after a boolean payment result, following dismiss, in
     * both the true and false cases.
     */
    public abstract void onPaymentDone();

}
