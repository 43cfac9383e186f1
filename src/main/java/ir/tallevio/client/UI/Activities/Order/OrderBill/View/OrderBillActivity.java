/*
 * Shows an order's bill and lets the user choose cash, wallet or online payment, apply or clear a
 * discount code, and pay. The bill and the order arrive as JSON in the launching intent, and setUp
 * draws them. Every change of payment type or discount code resubmits the order through
 * BillPresenter, whose BillView callbacks redraw the bill or report payment outcomes. While a
 * request is out, the payment button is disabled or shows loading, and the callbacks unlock or
 * stop it. The wallet balance is read from and written to UserPrefs, and closing the screen sends
 * one of two broadcasts depending on how it was opened.
 */
package ir.tallevio.client.UI.Activities.Order.OrderBill.View;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.MasterPOJO.ItemM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Bill.View.BillItemAdapter;
import ir.tallevio.client.UI.Activities.Order.OrderBill.billpresenter.BillPresenter;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.AbstractItemBinding;
import ir.tallevio.client.session.UserPrefs;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.SegmentController.SegmentController;

import java.util.ArrayList;

public class OrderBillActivity extends BaseActivity implements TextWatcher, BillView {
    /**
     * Generated binding for activity_order_bill; every view, including the toolbar's payment
     * controls, is reached through it.
     */
    private AbstractItemBinding binding;
    private BillPresenter presenter;
    private BillItemAdapter billAdapter;
    /**
     * Starts empty so the screen can draw when the intent has no extras; it is replaced by the
     * intent's bill and again on each onBillLoaded.
     */
    private BillM bill = new BillM();
    /**
     * The order sent on every resubmit and payment call; its payment type and discount code are
     * edited in place.
     */
    private SubmitOrderM submitOrder = new SubmitOrderM();
    /**
     * Taken only from the intent's bill; onBillLoaded shows this value rather than the reloaded
     * bill's code.
     */
    private String trackingCode;
    /**
     * One-shot guard: while it is true, the next segment change stores the payment type without
     * resubmitting, and the listener clears it after every change.
     */
    private boolean skipPaymentChange = false;
    /**
     * Selects which broadcast onDestroy sends.
     */
    private boolean fromEdit = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without extras, the default empty bill and order are kept.
        Bundle data = intent.getExtras();
        if (data != null) {
            fromEdit = data.getBoolean("fromEdit", false);
            // The bill and the order both come as JSON strings under the keys bill and order.
            bill = new Gson().fromJson(data.getString("bill", ""), BillM.class);
            submitOrder = new Gson()
                    .fromJson(data.getString("order", ""), SubmitOrderM.class);
            // The order takes the bill's order id, so later submits and payments refer to the same
            // order.
            submitOrder.setIdOrder(bill.getIdOrder());
            trackingCode = bill.getOrderTrackingCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_bill);
        // Parses the launching intent before setUp, because setUp reads bill and submitOrder.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One action is broadcast when the screen was opened from editing and a different one
        // otherwise.
        if (!fromEdit)
            sendBroadcast(new Intent()
                    .setAction("showOrderFragment"));
        else
            sendBroadcast(new Intent()
                    .setAction("refreshMain"));
    }

    /**
     * Each of these message overrides also ends the payment button's loading state, so it does not
     * keep spinning after a failed request.
     */
    @Override
    public void showAlert() {
        super.showAlert();
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void onWalletPayment(String message) {
        // Goes to the online gateway when the order is set to online (type 2) or the wallet can't
        // cover the difference. For example, a credit of 50,000 against 70,000 gives -20,000.
        // Otherwise it confirms and deducts from the stored balance.
        if (submitOrder.getPaymentType() == 2 || UserPrefs.getInstance().getCredit() -
                bill.getDifferencePriceInt() < 0) {
            // TextFormatter builds the URI from the server message, the app's billPayment URI and
            // the gateway constant, and ACTION_VIEW opens it.
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(new TextFormatter(message,
                            "tallevio://payment/billPayment", AppConstants.PAYMENT_GATEWAY).getText())));
        } else {
            // Confirming this dialog closes the bill screen.
            new ConfirmDialog(context, message, 2) {
                @Override
                public void onConfirm() {
                    OrderBillActivity.this.finish();
                }

            };
            // The stored balance is changed locally here rather than reloaded. When the first test
            // passes the difference is taken, e.g. 100,000 and 30,000 store 70,000.
            if (UserPrefs.getInstance().getCredit() - bill.getDifferencePriceInt() >= 0)
                UserPrefs.getInstance().setCredit(UserPrefs.getInstance().getCredit()
                        - (bill.getDifferencePriceInt()));
            else if (UserPrefs.getInstance().getCredit() - bill.getDifferencePriceInt() >= 0)
                UserPrefs.getInstance().setCredit(UserPrefs.getInstance().getCredit()
                        - (bill.getDifferencePriceInt()));
            else
                UserPrefs.getInstance().setCredit(0);
        }
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void onWalletPaymentFailed(String message) {
        // Confirming the failure dialog also closes the screen.
        new ConfirmDialog(context, message, 1) {
            @Override
            public void onConfirm() {
                OrderBillActivity.this.finish();
            }

        };
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void onOnlinePaymentPending(String message) {
        // Set before reselecting, so if selectIndex notifies the listener, the listener restores
        // the payment type without sending another submit.
        skipPaymentChange = true;
        // The control is re-enabled first, because the listener disabled it when the change was
        // sent.
        binding.toolbarPrimary.segmentControllerPayment.setDisabled(false);
        // Puts the selection back on the index getLastIndex returns.
        binding.toolbarPrimary.segmentControllerPayment.selectIndex(binding.toolbarPrimary.segmentControllerPayment.getLastIndex(), true);
        new ConfirmDialog(context, message, 1);
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void onPaymentCompleted() {
        finish();
    }

    @Override
    public void onBillLoaded(String result) {
        // The payment button and segment control were locked when the order was submitted, and are
        // unlocked here.
        binding.toolbarPrimary.paymentBtn.setEnabled(true);
        // The server's reply replaces the bill, and the summary lines below are redrawn from it.
        bill = new GsonBuilder().create().fromJson(result, BillM.class);
        binding.toolbarPrimary.segmentControllerPayment.setDisabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        // Shows the tracking code kept from the intent.
        binding.englishTextView.setText(trackingCode);
        binding.thirdTextView.setText(bill.getPriceBeforeDiscount());
        binding.seventhTextView.setText(bill.getDebt());
        binding.ninthTextView.setText(bill.getTotalDiscount());
        // Here the payable line shows the bill's total price, whereas setUp shows a difference
        // amount.
        binding.fifthTextView.setText(bill.getTotalPrice());
        binding.thirteenthTextView.setText(bill.getReturnToWallet());
        // A new adapter is built on every load from the split item list.
        billAdapter = new BillItemAdapter(splitBillItems(bill.getBillItems()));

        binding.recyclerView.setAdapter(billAdapter);

        // Draws the payment bar for the type the server returned in the bill.
        updatePaymentUi(bill.getPaymentType());
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void onBillError(String message) {
        // Unlocks the controls locked at submit so the user can try again; the bill on screen is
        // left as it was.
        binding.toolbarPrimary.paymentBtn.setEnabled(true);
        binding.toolbarPrimary.segmentControllerPayment.setDisabled(false);
        new ConfirmDialog(context, message
                , 0);
        binding.toolbarPrimary.paymentBtn.hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Keeps the typed code starting with the discountLabel string. At one, two and three
        // characters, input that does not already begin with D, DC or DC- respectively gets the
        // label prepended, and the cursor moves to the end. Once the trimmed input reaches 13
        // characters, the keyboard closes, the field locks and the clear icon appears.
        if (binding.toolbarPrimary.discountCodeEdt.getInput().trim().length() == 1 && !binding.toolbarPrimary.discountCodeEdt.getInput().startsWith("D")) {
            binding.toolbarPrimary.discountCodeEdt.setInput(context.getString(R.string.discountLabel) + binding.toolbarPrimary.discountCodeEdt.getInput());
            binding.toolbarPrimary.discountCodeEdt.getEditText().setSelection(binding.toolbarPrimary.discountCodeEdt.getInput().length());
        } else if (binding.toolbarPrimary.discountCodeEdt.getInput().length() == 2 && !binding.toolbarPrimary.discountCodeEdt.getInput().startsWith("DC")) {
            binding.toolbarPrimary.discountCodeEdt.setInput(context.getString(R.string.discountLabel) + binding.toolbarPrimary.discountCodeEdt.getInput());
            binding.toolbarPrimary.discountCodeEdt.getEditText().setSelection(binding.toolbarPrimary.discountCodeEdt.getInput().length());
        } else if (binding.toolbarPrimary.discountCodeEdt.getInput().length() == 3 && !binding.toolbarPrimary.discountCodeEdt.getInput().startsWith("DC-")) {
            binding.toolbarPrimary.discountCodeEdt.setInput(context.getString(R.string.discountLabel) + binding.toolbarPrimary.discountCodeEdt.getInput());
            binding.toolbarPrimary.discountCodeEdt.getEditText().setSelection(binding.toolbarPrimary.discountCodeEdt.getInput().length());
        } else if (binding.toolbarPrimary.discountCodeEdt.getInput().trim().length() == 13) {
            AppConstants.hideKeyboard((Activity) context);
            binding.toolbarPrimary.clearImgv.setVisibility(View.VISIBLE);
            binding.toolbarPrimary.discountCodeEdt.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by view id, so each view registered in onSetUp needs a case here.
        switch (view.getId()) {
            case R.id.discountCodeConfirmTv:
                // A code that fails validation changes nothing. A valid one is written into the
                // order only if the bill has no used code yet, and the order is resubmitted either
                // way.
                if (FormValidator.validateDiscountCode(context, binding.toolbarPrimary.discountCodeEdt.getInput())) {
                    if (!bill.isDiscountCodeUsed())
                        submitOrder.setDiscountCode(binding.toolbarPrimary.discountCodeEdt.getInput());
                    presenter.submitOrder(submitOrder);
                    // The button stays disabled until onBillLoaded or onBillError enables it
                    // again.
                    binding.toolbarPrimary.paymentBtn.setEnabled(false);
                }
                break;
            case R.id.clearImgv:
                // Clearing empties the field and the order's code and unlocks the field. It then
                // resubmits, so the bill is recomputed without the discount.
                binding.toolbarPrimary.discountCodeEdt.setInput("");
                binding.toolbarPrimary.discountCodeEdt.setEnabled(true);
                submitOrder.setDiscountCode("");
                binding.toolbarPrimary.clearImgv.setVisibility(View.INVISIBLE);
                presenter.submitOrder(submitOrder);
                binding.toolbarPrimary.paymentBtn.setEnabled(false);
                break;
            case R.id.paymentBtn:
                // Acts on the bill's payment type, not on the current segment: type 3 only closes
                // the screen, and any other unlisted value does nothing.
                switch (bill.getPaymentType()) {
                    case 1:
                        // Wallet payment calls payOnline in both branches. Loading is shown only
                        // when the credit falls short of the difference, e.g. 40,000 - 60,000 < 0.
                        if (UserPrefs.getInstance().getCredit() - bill.getDifferencePriceInt() < 0) {
                            binding.toolbarPrimary.paymentBtn.showLoading();
                            presenter.payOnline(submitOrder);
                        } else presenter.payOnline(submitOrder);
                        break;
                    case 2:
                        binding.toolbarPrimary.paymentBtn.showLoading();
                        presenter.payOnline(submitOrder);
                        break;
                    case 3:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        // The presenter has to exist before the segment listener or the click handlers can call
        // it.
        presenter = new BillPresenter(context, this);
        setupToolbar(0, R.color.darkPrimaryColor, getString(R.string.payment));
        binding.secondImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.firstImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        // These lines start from the intent's bill; onBillLoaded refreshes them after each
        // resubmit.
        binding.englishTextView.setText(bill.getOrderTrackingCode());
        binding.thirdTextView.setText(bill.getPriceBeforeDiscount());
        binding.seventhTextView.setText(bill.getDebt());
        binding.eleventhTextView.setText(bill.getTotalPartPrice());
        binding.ninthTextView.setText(bill.getTotalDiscount());
        // When the total exceeds what was already paid, e.g. 120,000 against 100,000, the payable
        // line uses getDifferencePrice. Otherwise, equality included, it uses
        // getDifferencePriceLastFirst.
        if (bill.getTotalPriceInt() > bill.getLastPaidAmount())
            binding.fifthTextView.setText(bill.getDifferencePrice());
        else
            binding.fifthTextView.setText(bill.getDifferencePriceLastFirst());
        binding.thirteenthTextView.setText(bill.getReturnToWallet());

        // The label order must match the index mapping in paymentTypeToSegment and
        // segmentToPaymentType.
        String[] segmentLabels = new String[]{getString(R.string.cash), getString(R.string.wallet),getString(R.string.online)};
        // The segments are filled before the listener is attached, so the selection made while
        // filling them cannot reach it.
        binding.toolbarPrimary.segmentControllerPayment.setSegments(paymentTypeToSegment(),segmentLabels,isWalletUsable());
        binding.toolbarPrimary.segmentControllerPayment.listener = new SegmentController.SegmentSelectListener() {
            @Override
            public void onIndexChanged(SegmentController segmentController, int selectedIndex) {
                // The new type is stored on every change, even when the submit is skipped.
                submitOrder.setPaymentType(segmentToPaymentType(selectedIndex));
                // Unless the guard is set, a change locks the segment control and the payment
                // button, shows loading and resubmits. onBillLoaded or onBillError unlock them
                // again.
                if (!skipPaymentChange) {
                    binding.toolbarPrimary.paymentBtn.showLoading();
                    binding.toolbarPrimary.segmentControllerPayment.setDisabled(true);
                    presenter.submitOrder(submitOrder);
                    binding.toolbarPrimary.paymentBtn.setEnabled(false);
                }
                // Clearing the flag here makes the guard cover exactly one change.
                skipPaymentChange = false;
            }
        };
        // The payment bar and the item list are first drawn from the intent's bill.
        updatePaymentUi(bill.getPaymentType());

        billAdapter = new BillItemAdapter(splitBillItems(bill.getBillItems()));
        binding.recyclerView.setAdapter(billAdapter);
    }

    @Override
    public void onSetUp() {
        // The activity itself is the click listener for these three views and the text watcher for
        // the discount field.
        binding.toolbarPrimary.clearImgv.setOnClickListener(this);
        binding.toolbarPrimary.discountCodeConfirmTv.setOnClickListener(this);
        binding.toolbarPrimary.paymentBtn.setOnClickListener(this);
        binding.toolbarPrimary.discountCodeEdt.getEditText().addTextChangedListener(this);
    }

    private void updatePaymentUi(int paymentType) {
        // Only types 1, 2 and 3 change the bar; any other value leaves it as it was.
        switch (paymentType) {
            case 1:
                // The amount already paid exceeds the new total, so the bar offers a refund to the
                // wallet. For example, 150,000 paid against 120,000 gives a 30,000 return.
                if (bill.getLastPaidAmount() > bill.getTotalPriceInt()) {
                    binding.toolbarPrimary.totalInvoiceTv.setText(bill.getDifferencePriceLastFirst());
                    binding.toolbarPrimary.descTv.setVisibility(View.GONE);
                    binding.toolbarPrimary.totalPaymentTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                    binding.toolbarPrimary.labelTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                    binding.toolbarPrimary.totalPaymentTv.setText(UserPrefs.getInstance().getCreditText());
                    binding.toolbarPrimary.labelTv.setText(getString(R.string.yourCredit));
                    binding.toolbarPrimary.paymentBtn.setTitleButton(getString(R.string.returnToWallet) + new TextFormatter(String.valueOf(bill.getLastPaidAmount() - bill.getTotalPriceInt())
                            , true).getText());
                } else {
                    binding.toolbarPrimary.totalInvoiceTv.setText(bill.getDifferencePrice());
                    // Sufficiency is tested against the difference price, while the button amount
                    // is the total minus what was already paid, e.g. 120,000 - 20,000 = 100,000.
                    if (UserPrefs.getInstance().getCredit() - bill.getDifferencePriceInt() >= 0) {
                        binding.toolbarPrimary.descTv.setVisibility(View.GONE);
                        binding.toolbarPrimary.totalPaymentTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                        binding.toolbarPrimary.labelTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                        binding.toolbarPrimary.totalPaymentTv.setText(UserPrefs.getInstance().getCreditText());
                        binding.toolbarPrimary.labelTv.setText(getString(R.string.yourCredit));
                        binding.toolbarPrimary.paymentBtn.setTitleButton(getString(R.string.payFromWallet) + new TextFormatter(String.valueOf(bill.getTotalPriceInt() - bill.getLastPaidAmount())
                                , true).getText());
                    } else {
                        // The balance is short, so the bar turns red and the button offers to
                        // charge what is still owed minus balance, e.g. 120,000 - 0 - 50,000 = 70,000.
                        binding.toolbarPrimary.descTv.setVisibility(View.VISIBLE);
                        binding.toolbarPrimary.totalPaymentTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                        binding.toolbarPrimary.labelTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                        binding.toolbarPrimary.descTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                        binding.toolbarPrimary.totalPaymentTv.setText(UserPrefs.getInstance().getCreditText());
                        binding.toolbarPrimary.labelTv.setText(getString(R.string.yourCredit));
                        binding.toolbarPrimary.descTv.setText(getString(R.string.notEnoughMoneySub));
                        binding.toolbarPrimary.paymentBtn.setTitleButton(getString(R.string.chargeWallet) + new TextFormatter(String.valueOf(bill.getTotalPriceInt() - bill.getLastPaidAmount() - UserPrefs.getInstance().getCredit())
                                , true).getText());
                    }
                }
                // Wallet payment has no online header. The discount row hides once a code is used;
                // otherwise it fades in filled with the bill's code.
                hideOnlineDescription();
                if (bill.isDiscountCodeUsed())
                    binding.toolbarPrimary.discountCodeRly.setVisibility(View.GONE);
                else {
                    showDiscountInput();
                    binding.toolbarPrimary.discountCodeEdt.setInput(bill.getDiscountCode());
                }
                break;
            case 2:
                // Online: the invoice and payment lines both show the full total, and the online
                // header fades in.
                binding.toolbarPrimary.totalPaymentTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                binding.toolbarPrimary.labelTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                binding.toolbarPrimary.descTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                binding.toolbarPrimary.totalInvoiceTv.setText(bill.getTotalPrice());
                binding.toolbarPrimary.totalPaymentTv.setText(bill.getTotalPrice());
                binding.toolbarPrimary.labelTv.setText(getString(R.string.onlineTitle));
                binding.toolbarPrimary.descTv.setText(getString(R.string.onlinePaymentDesc));
                binding.toolbarPrimary.paymentBtn.setTitleButton(getString(R.string.payOnline));
                showOnlineDescription();
                if (bill.isDiscountCodeUsed())
                    binding.toolbarPrimary.discountCodeRly.setVisibility(View.GONE);
                else {
                    showDiscountInput();
                    binding.toolbarPrimary.discountCodeEdt.setInput(bill.getDiscountCode());
                }
                break;
            case 3:
                // Cash on delivery: the full total is shown and the discount row and online header
                // fade out, so no code can be entered in this mode.
                binding.toolbarPrimary.totalPaymentTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                binding.toolbarPrimary.labelTv.setTextColor(ContextCompat.getColor(context, R.color.accentColor));
                binding.toolbarPrimary.descTv.setTextColor(ContextCompat.getColor(context, R.color.textColorThird));
                binding.toolbarPrimary.totalInvoiceTv.setText(bill.getTotalPrice());
                binding.toolbarPrimary.totalPaymentTv.setText(bill.getTotalPrice());
                binding.toolbarPrimary.labelTv.setText(getString(R.string.cashTitle));
                binding.toolbarPrimary.descTv.setText(getString(R.string.cashLabel));
                binding.toolbarPrimary.paymentBtn.setTitleButton(getString(R.string.onDeliveryPayment));
                hideDiscountInput();
                hideOnlineDescription();
                break;
        }
    }

    // Items of these feature categories are shown as two lines: the part price and the work price.
    private ArrayList<ItemM> splitBillItems(ArrayList<ItemM> items) {
        // Builds a new list and only reads the input, which must not be null for the loop to run.
        ArrayList<ItemM> newItems = new ArrayList<>();
        for (ItemM item : items)
            if (item.getIdCategoryFeature() != null)
                switch (item.getIdCategoryFeature()) {
                    case "14":
                    case "97":
                    case "98":
                    case "99":
                    case "92":
                    case "25":
                    case "15":
                    case "16":
                    case "26":
                    case "89":
                    case "90":
                    case "91":
                    case "94":
                    case "95":
                    case "93":
                        // Part line: the bill price minus the work price, flagged false, e.g.
                        // 500,000 - 150,000 = 350,000.
                        newItems.add(new ItemM(item.getBillSubject(),
                                item.getCategoryUnitValue(),
                                item.getCategoryUnitMetricTitle(),
                                item.getBillPriceInt() - item.getWorkPriceInt(),
                                false));
                        // Work line: the work price alone, flagged true, e.g. 150,000; the two
                        // lines add back up to the item's bill price.
                        newItems.add(new ItemM(item.getBillSubject(),
                                item.getCategoryUnitValue(),
                                item.getCategoryUnitMetricTitle(),
                                item.getWorkPriceInt(),
                                true));
                        break;
                    // Items in any other category keep their original entry.
                    default:
                        newItems.add(item);
                        break;
                }
            else
                newItems.add(item);
        return newItems;
    }

    private boolean isWalletUsable() {
        return bill.getPaymentType() != 3 &&
                (bill.getLastPaidAmount() > bill.getTotalPriceInt() ||
                        bill.getLastPaidAmount() > 0 && bill.getLastPaidAmount() < bill.getLastPaidAmount() ||
                        bill.getLastPaidAmount() > 0 && bill.getLastPaidAmount() == bill.getLastPaidAmount());
    }

    // Segments are ordered cash, wallet, online; payment types are 1 wallet, 2 online, 3 cash.
    private int paymentTypeToSegment(){
        // Any other payment type gives -1, which becomes the initial index passed to setSegments.
        switch (bill.getPaymentType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 0;
            default:
                return -1;
        }
    }

    /**
     * Inverse of paymentTypeToSegment. An unknown index gives -1, which is stored in the order
     * unchanged.
     */
    private int segmentToPaymentType(int selectedSegment){
        switch (selectedSegment){
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    private void showDiscountInput() {
        // Fades the discount row in over 1000 ms, but only when the row is GONE. If it is already
        // shown, nothing animates and the listener below never runs.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(1000);
        if (binding.toolbarPrimary.discountCodeRly.getVisibility() == View.GONE)
            binding.toolbarPrimary.discountCodeRly.startAnimation(alphaAnimation);
        // startAnimation only schedules the animation, so attaching the listener just after it
        // still catches the start and end events.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The row becomes visible when the fade starts, and the code field is refilled
                // when the fade ends.
                binding.toolbarPrimary.discountCodeRly.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.toolbarPrimary.discountCodeEdt.setInput(bill.getDiscountCode());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showOnlineDescription() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(1000);
        // Same fade-in for the online header, run only when the header is GONE.
        if (binding.toolbarPrimary.onlineHeaderLy.getVisibility() == View.GONE)
            binding.toolbarPrimary.onlineHeaderLy.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.toolbarPrimary.onlineHeaderLy.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void hideDiscountInput() {
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(1000);
        // Fades the row out only from VISIBLE, so an INVISIBLE row is left untouched. The field is
        // emptied when the fade starts, and the row becomes GONE when it ends.
        if (binding.toolbarPrimary.discountCodeRly.getVisibility() == View.VISIBLE)
            binding.toolbarPrimary.discountCodeRly.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.toolbarPrimary.discountCodeEdt.setInput("");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.toolbarPrimary.discountCodeRly.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void hideOnlineDescription() {
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(1000);
        // Same fade-out for the online header, which is GONE once the fade ends.
        if (binding.toolbarPrimary.onlineHeaderLy.getVisibility() == View.VISIBLE)
            binding.toolbarPrimary.onlineHeaderLy.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.toolbarPrimary.onlineHeaderLy.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
