/*
 * The orders screen. It hosts a swipe-to-refresh list, creates the OrderPresenter in setUpViews
 * and loads orders right away, and implements OrdersView so that the presenter and the adapter can
 * drive it. Every load outcome ends the refresh spinner and the skeleton animation, whether it
 * shows rows, the empty state, an alert or a message. The order field holds the order last chosen
 * for cancellation or payment and is passed to CancellationCostDialog when the cancellation reply
 * arrives. A confirmed cancellation or a finished payment calls onRefresh to reload the list.
 */
package ir.tallevio.client.UI.Fragments.orders.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.Components.PaymentDialog;
import ir.tallevio.client.Components.TechPicDialog;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.MasterPOJO.TechM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.orders.presenter.OrderPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentGeneralRecyclerBinding;

import java.util.ArrayList;

public class OrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrdersView {

    private FragmentGeneralRecyclerBinding binding;
    private OrderPresenter presenter;
    /**
     * Set in showCancelDialog and showPayment and read in showCancellationCost, so the cost dialog
     * uses whichever order was chosen last before the reply arrived.
     */
    private OrderM order;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_general_recycler,
                container, false);
        initToolbar();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created inside setUpViews, so every presenter call made elsewhere in
        // this fragment depends on this step having run.
        setUpViews();
    }

    @Override
    public void showAlert() {
        super.showAlert();
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();

    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();

    }

    @Override
    public void showOrders(ArrayList<OrderM> orders) {
        binding.generalRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);
        // Each load creates a new adapter that replaces the previous one, rather than updating the
        // existing list.
        binding.generalRv.setAdapter(new OrderAdapter(orders, this));
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showCancellationCost(String amount, String returningPrice, String userCredit, String message) {
        hideProgress();

        // amount arrives from the presenter as the cancellation cost.
        new CancellationCostDialog(context, order, amount, returningPrice, userCredit);

        // The list is reloaded to show the order's new state, and the server message is then shown
        // through showError.
        onRefresh();
        showError(message);
    }

    @Override
    public void showDelayReport() {
        hideProgress();
        // Fixed confirmation text, shown when the delay report's statusMessage came back empty.
        showError("\u06af\u0632\u0627\u0631\u0634 \u062a\u0627\u062e\u06cc\u06cc\u0631 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u06af\u0631\u062f\u06cc\u062f \n \u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u0627\u0646 \u0645\u0627 \u062f\u0631 \u0627\u0633\u0631\u0639 \u0648\u0642\u062a \u067e\u06cc\u06af\u06cc\u0631\u06cc \u062e\u0648\u0627\u0647\u0646\u062f \u06a9\u0631\u062f.");
    }

    @Override
    public void showCancelDialog(OrderM selectedOrder) {
        // The new OrderM is replaced on the next line, so order ends up as the same object as
        // selectedOrder.
        order = new OrderM();
        order = selectedOrder;
        // The anonymous dialog shows itself from its constructor; confirming sends a cancel
        // request for the selected order's id.
        new BaseCancelDialog(this.context) {
            @Override
            public void onConfirm() {
                presenter.cancelOrder(selectedOrder.getOrderId());
            }
        };
    }

    @Override
    public void reportDelay(String orderId) {
        presenter.reportDelay(orderId);
    }


    @Override
    public void showPayment(OrderM selectedOrder) {

        // The payment request copies the order's category, items, id, discount code, payment type
        // and description; time, date, address, phone and coordinates are set to 0, "0" or empty
        // values here.
        SubmitOrderM submitOrderM = new SubmitOrderM();
        order = new OrderM();
        order = selectedOrder;

        submitOrderM.setCategoryId(selectedOrder.getCategoryId());
        submitOrderM.setCarItems(selectedOrder.getConvertedFVMItem());
        submitOrderM.setHour(0);
        submitOrderM.setIdOrder(selectedOrder.getOrderId());
        submitOrderM.setMinute(0);
        submitOrderM.setOrderDate("0");
        submitOrderM.setAddress("0");
        submitOrderM.setTel("0");
        submitOrderM.setGoogleAddress("");
        submitOrderM.setLat(0.00);
        submitOrderM.setLng(0.00);
        submitOrderM.setDiscountCode(selectedOrder.getDiscountCode());
        submitOrderM.setPaymentType(selectedOrder.getPaymentType());
        submitOrderM.setDescription(selectedOrder.getOrderDesc());

        // onPaymentDone reloads the list after the payment completes.
        new PaymentDialog(context, selectedOrder, submitOrderM, "tallevio://payment/orderPaymentMain/paymentFuture") {
            @Override
            public void onPaymentDone() {
                onRefresh();
            }
        };
    }


    @Override
    public void showEmptyState() {
        binding.generalRv.setVisibility(View.GONE);
        binding.emptyTv.setVisibility(View.VISIBLE);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showTech(TechM tech) {
        new TechPicDialog(context, tech);
    }

    @Override
    public void callTech(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    @Override
    public void onRefresh() {
        presenter.loadOrders();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();

        presenter = new OrderPresenter(context, this);

        binding.generalRv.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize(true) tells RecyclerView that changes to its items do not change the
        // size of the list view itself.
        binding.generalRv.setHasFixedSize(true);

        // The first load starts as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void onSetUpViews() {
        // Each swipe-to-refresh pull calls onRefresh, which calls presenter.loadOrders.
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
