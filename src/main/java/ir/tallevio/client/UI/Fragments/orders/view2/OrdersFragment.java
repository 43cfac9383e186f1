/*
 * Shows the orders list screen with pull-to-refresh, a skeleton placeholder while loading, and an
 * empty-state text. onActivityCreated calls setUpViews, which builds OrdersPresenter and the list
 * layout and then starts the first load through onRefresh. The presenter answers through the
 * OrdersView methods. Each answer ends loading the same way, by stopping the refresh spinner and
 * the skeleton animation, so any new outcome method needs to do the same.
 */
package ir.tallevio.client.UI.Fragments.orders.view2;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Bill.View.BillActivity;
import ir.tallevio.client.UI.Fragments.orders.presenter2.OrdersPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentGeneralRecyclerBinding;

import java.util.ArrayList;

public class OrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrdersView {
    private FragmentGeneralRecyclerBinding binding;
    private OrdersPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because every view callback below reaches the layout
        // through it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_general_recycler, container, false);
        initToolbar();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViews();
    }

    @Override
    public void showAlert() {
        super.showAlert();
        // After the base alert, the loading indicators are stopped so the screen does not stay in
        // its loading state when offline.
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
    public void showOrders(ArrayList<OrderM> items) {
        binding.generalRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);
        // A new adapter is set on each load, so a refresh replaces the whole list instead of
        // updating rows.
        binding.generalRv.setAdapter(new OrdersAdapter(items, this));
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void openBill(String idOrder, String orderNo) {
        // The order id and order number are passed to the bill screen as the "idOrder" and
        // "trackingCode" extras.
        startActivity(new Intent(getContext(), BillActivity.class)
                .putExtra("idOrder", idOrder)
                .putExtra("trackingCode", orderNo));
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
    public void onRefresh() {
        // Both a swipe and the initial setup load through here, and the presenter checks
        // connectivity again each time.
        presenter.loadOrders();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // The presenter is created here, so onRefresh must not run before setUpViews.
        presenter = new OrdersPresenter(context, this);
        binding.generalRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.generalRv.setHasFixedSize(true);

        onRefresh();
    }

    @Override
    public void onSetUpViews() {
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
