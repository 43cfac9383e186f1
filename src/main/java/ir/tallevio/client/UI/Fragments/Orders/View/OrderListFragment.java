/*
 * Shows the user's current orders in a vertical list with swipe-to-refresh and a loading skeleton.
 * Views are set up in onActivityCreated, after onCreateView has inflated the binding. setUpViews
 * builds the presenter and then runs the first load through onRefresh. Each presenter outcome
 * (orders, empty, offline or error) stops the refresh spinner and the skeleton, and row clicks
 * open the order detail screen or the technician dialog.
 */
package ir.tallevio.client.UI.Fragments.Orders.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.Components.TechPicDialog;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.TechM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Fragments.Orders.Presenter.OrderPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentGeneralRecyclerBinding;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , OrderListView {

    private FragmentGeneralRecyclerBinding binding;
    private OrderPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUpViews runs later, in onActivityCreated, so the binding exists before any view is
        // touched.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.fragment_general_recycler, container, false);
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
        // Each of the four outcome callbacks ends loading this same way, so the spinner and
        // skeleton stop whichever answer arrives.
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showMessage(String errMsg) {
        super.showMessage(errMsg);
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }


    @Override
    public void showOrders(ArrayList<OrderM> items) {
        binding.generalRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);
        // A new adapter is built for each load with the freshly parsed list, replacing any earlier
        // rows.
        binding.generalRv.setAdapter(new OrderAdapter(items, this));
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showEmpty() {
        binding.generalRv.setVisibility(View.GONE);
        binding.emptyTv.setVisibility(View.VISIBLE);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void openOrderDetail(String orderId) {
        // The detail screen receives the id under the extra key orderId.
        startActivity(new Intent(getContext(), OrderDetailActivity.class)
                .putExtra("orderId", orderId));
    }

    @Override
    public void showTechInfo(TechM techM) {
        new TechPicDialog(context, techM);
    }

    // swipe-to-refresh callback, also used for the first load
    @Override
    public void onRefresh() {
        presenter.loadOrders();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // The presenter must exist before onRefresh below, which calls it.
        presenter = new OrderPresenter(context, this);
        binding.generalRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With a fixed size, changes to the adapter do not re-measure the RecyclerView itself.
        binding.generalRv.setHasFixedSize(true);
        onRefresh();
    }

    @Override
    public void onSetUpViews() {
        // Swipe gestures reach onRefresh only through this registration.
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
