/*
 * Shows one order's details and lets the user pay, finish the order, accept or reject a parts
 * price, and dial the technician. Each user action goes to OrderDetailPresenter, which checks
 * connectivity and calls the server. The result comes back through the OrderDetailView callbacks:
 * showOrder after a load, onOrderFinished, showPartPriceConfirmation, or one of the message paths.
 * The order id comes from the launching intent's extras. The order and submitOrder fields hold the
 * last loaded result, which onClick and the payment and rate screens reuse. Every resume builds a
 * new presenter and reloads the order, and pull-to-refresh reloads it again.
 */
package ir.tallevio.client.UI.Activities.Order.OrderDetail.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.Components.PaymentDialog;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.b.OrderDetailPresenter;
import ir.tallevio.client.UI.Activities.Order.OrderRate.View.OrderRateActivity;
import ir.tallevio.client.Utils.AnimationUtils2;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.OrderDetailBinding;
import ir.tallevio.client.session.AppConfig;
import ir.jalratro.alert.ConfirmDialog;

public class OrderDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OrderDetailView {

    private OrderDetailPresenter presenter;
    private OrderDetailBinding binding;

    /**
     * Read from the "orderId" extra, or empty when the extra is missing, and sent unchanged with
     * every presenter request.
     */
    private String orderId;
    /**
     * The last order passed to showOrder. It is serialized to JSON for the rate screen once the
     * order is finished.
     */
    private OrderM order;
    /**
     * Starts as an empty object and is replaced by the presenter-built model on each showOrder;
     * the pay icon overwrites its car items before opening the dialog.
     */
    private SubmitOrderM submitOrder = new SubmitOrderM();


    @Override
    protected void onNewIntent(Intent intent) {
        // onCreate also calls this with the launch intent, so a later intent delivered to this
        // instance updates orderId here and the onResume that follows loads that order. A true
        // isPaid flag shows a payment-done dialog.
        Bundle bn = intent.getExtras();
        if (bn != null) {
            orderId = bn.getString("orderId", "");
            if (bn.getBoolean("isPaid", false))
                new ConfirmDialog(context, getString(R.string.payDone), 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        onNewIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setUp runs on every resume, not just the first, so coming back from the payment flow or
        // another screen rebuilds the presenter and fetches the order again.
        setUp();
    }

    @Override
    public void onRefresh() {
        presenter.loadOrder(orderId);
    }

    /**
     * All three message paths call hideLoading() on the three buttons that onClick calls
     * showLoading() on before a request. A failed load reaches showAlert or showMessage, which
     * also end the refresh spinner and the skeleton.
     */
    @Override
    public void showAlert() {
        super.showAlert();
        binding.finishOrderButton.hideLoading();
        binding.confirmPriceButton.hideLoading();
        binding.rejectPriceButton.hideLoading();
        binding.refreshPage.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.finishOrderButton.hideLoading();
        binding.confirmPriceButton.hideLoading();
        binding.rejectPriceButton.hideLoading();
        binding.refreshPage.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    /**
     * Unlike showAlert and showMessage, this leaves the refresh spinner and skeleton as they are.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        binding.finishOrderButton.hideLoading();
        binding.confirmPriceButton.hideLoading();
        binding.rejectPriceButton.hideLoading();
    }

    @Override
    public void showOrder(OrderM orderItem, SubmitOrderM submitOrderItem) {
        order = orderItem;
        submitOrder = submitOrderItem;
        // An empty icon string skips the load, so the image keeps whatever it showed before.
        if (!orderItem.getOrderIcon().isEmpty())
            ImageLoader.requestManager(context).load(orderItem.getOrderIcon()).into(binding.serviceIconImage);

        // Makes the technician picture square at a fifth of the screen width; for example, 1080 px
        // gives 216 × 216, and the int cast drops any fraction.
        binding.techImage.getLayoutParams().width = (int) (AppConfig.screenWidth * 0.20);
        binding.techImage.getLayoutParams().height = (int) (AppConfig.screenWidth * 0.20);


        if (orderItem.getTechInfo().getTechPic().length() > 0) {
            ImageLoader.requestManager(context).load(orderItem.getTechInfo().getTechPic()).into(binding.techImage);
        }

        binding.serviceTitleTv.setText(orderItem.getOrderTitle());

        // set order number
        binding.serviceNumberTv.setText(getString(R.string.orderNumber) + orderItem.getOrderNumber());

        binding.servicePriceTv.setText(orderItem.getOrderTotalPrice());
        binding.serviceAddressTv.setText(orderItem.getOrderAddress());

        // set tech name
        binding.userNameTv.setText(orderItem.getTechInfo().getTechFullName());

        binding.serviceTimeTv.setText(orderItem.getOrderDateTime());
        binding.serviceDetailTv.setText(orderItem.getItems());

        if (orderItem.getOrderDesc().isEmpty()) {
            binding.serviceDescTv.setText(context.getString(R.string.nothing));
        } else {
            binding.serviceDescTv.setText(orderItem.getOrderDesc());
        }

        // Payment counts as complete when the last paid amount equals the order total (e.g. 150000
        // of 150000), and then the pay icon is disabled. Orders with payment type 3 are excluded,
        // so their icon stays enabled.
        if (orderItem.getPaymentType() != 3 && orderItem.getLastPaidAmountInt() == orderItem.getOrderPriceTotalInt()) {
            binding.payOrderImage.setEnabled(false);
            binding.payOrderImage.setImageResource(R.drawable.ic_circle_payment_disable);
        }

        // A part price of zero fades both price buttons out. Otherwise they fade in only while the
        // price is unconfirmed, and an already confirmed price leaves them as they were.
        if (orderItem.getPartPriceInt() == 0) {
            binding.partPriceTv.setText(R.string.noPartPrice);
            AnimationUtils2.fadeOut(binding.confirmPriceButton);
            AnimationUtils2.fadeOut(binding.rejectPriceButton);
        } else {
            binding.partPriceTv.setText(orderItem.getPartPrice());
            if (!orderItem.isPricePartConfirmed()) {
                AnimationUtils2.fadeIn(binding.confirmPriceButton);
                AnimationUtils2.fadeIn(binding.rejectPriceButton);
            }
        }
        // On success, loading ends here, with the same cleanup that showAlert and showMessage do.
        binding.refreshPage.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void onOrderFinished() {
        // When the user confirms the dialog, the current order is sent to OrderRateActivity as a
        // Gson JSON string under "orderItem", and this screen finishes.
        binding.finishOrderButton.hideLoading();
        new ConfirmDialog(context, getString(R.string.serviceDon), 2) {
            @Override
            public void onConfirm() {
                // move to rate activity
                startActivity(new Intent(context, OrderRateActivity.class).putExtra("orderItem", new Gson().toJson(order)));
                finish();
            }
        };
    }

    @Override
    public void showPartPriceConfirmation(boolean isConfirmed) {
        // Ends the loading started on whichever price button was tapped. A rejected price gets a
        // dialog and resets the part price text, while a confirmed one is reported through
        // showError. Either way, both buttons fade out afterwards.
        binding.confirmPriceButton.hideLoading();
        binding.rejectPriceButton.hideLoading();
        if (!isConfirmed) {
            new ConfirmDialog(context, "قیمت قطعات از طرف شما تایید نشد", 1);
            binding.partPriceTv.setText(R.string.noPartPrice);
        } else {
            showError("قیمت قطعات از طرف شما تایید شد");
        }
        AnimationUtils2.fadeOut(binding.confirmPriceButton);
        AnimationUtils2.fadeOut(binding.rejectPriceButton);
    }

    @Override
    public void onClick(View v) {
        // Until the first load returns there is no order to act on.
        if (order == null) return;
        switch (v.getId()) {
            // The dialog gets the current car items, and a completed payment reloads the order so
            // the pay and finish state reflect the new paid amount.
            case R.id.payOrderImgv:
                submitOrder.setCarItems(order.getConvertedFVMItem());
                new PaymentDialog(context, order, submitOrder, "tallevio://payment/detailPaymentPay") {
                    @Override
                    public void onPaymentDone() {
                        presenter.loadOrder(orderId);
                    }
                };
                break;
            case R.id.finishOrderBtn:
                // Payment type 3 finishes at once with a spinner. Other types finish directly,
                // without a spinner, only when fully paid (e.g. 200000 of 200000). Any shortfall
                // opens the payment dialog instead, and a completed payment reloads the order
                // rather than finishing it.
                if (order.getPaymentType() == 3) {
                    binding.finishOrderButton.showLoading();
                    presenter.finishOrder(orderId);
                } else if (order.getLastPaidAmountInt() == order.getOrderPriceTotalInt()) {
                    presenter.finishOrder(orderId);
                } else {
                    new PaymentDialog(context, order, submitOrder, "tallevio://payment/detailPaymentPay") {
                        @Override
                        public void onPaymentDone() {
                            presenter.loadOrder(orderId);
                        }
                    };
                }

                break;
            // Both price buttons send the same request, one with true and one with false, and the
            // reply arrives in showPartPriceConfirmation.
            case R.id.confirmPriceBtn:
                binding.confirmPriceButton.showLoading();
                presenter.confirmPartPrice(order.getOrderId(), true);
                break;
            case R.id.rejectPriceBtn:
                binding.rejectPriceButton.showLoading();
                presenter.confirmPartPrice(order.getOrderId(), false);
                break;
            case R.id.callClientImgv:
                // Dials the technician's mobile only when the order allows confidential info;
                // otherwise the tap does nothing.
                if (order.isShowConfidentialInfo()) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", order.getTechInfo().getMobile(), null)));
                }
                break;
        }


    }

    @Override
    protected void setUp() {
        super.setUp();
        // A new presenter is made on each call, and onRefresh then starts a load with the current
        // orderId.
        presenter = new OrderDetailPresenter(this.context, this);
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.orderDetail));
        onRefresh();
    }

    @Override
    public void onSetUp() {
        // Every clickable view routes to onClick, which tells them apart by view id, and
        // pull-to-refresh routes to onRefresh.
        binding.callClientImage.setOnClickListener(this);

        binding.finishOrderButton.setOnClickListener(this);
        binding.payOrderImage.setOnClickListener(this);
        binding.confirmPriceButton.setOnClickListener(this);
        binding.rejectPriceButton.setOnClickListener(this);
        binding.refreshPage.setOnRefreshListener(this);

    }

}
