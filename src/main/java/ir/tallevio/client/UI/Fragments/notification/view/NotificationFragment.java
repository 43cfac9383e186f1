/*
 * Notification screen with pull-to-refresh and a skeleton placeholder. onCreateView inflates
 * fragment_discount and calls setUpViews. setUpViews creates the presenter, sets up the toolbar
 * and a vertical list, then calls onRefresh to start the first load; later loads come from swipe
 * gestures. Each view callback the presenter can invoke stops the refresh spinner and ends the
 * skeleton, so whichever outcome arrives leaves the screen out of its loading state.
 */
package ir.tallevio.client.UI.Fragments.notification.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.NotificationM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.notification.presenter.NotificationPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentDiscountBinding;

import java.util.ArrayList;

public class NotificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NotificationView {

    private FragmentDiscountBinding binding;
    private NotificationPresenter presenter;

    public NotificationFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_discount,container,
                false);
        initToolbar();
        // Runs after the binding is assigned, because setUpViews uses binding.discountRv.
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        presenter.loadNotifications();
    }

    @Override
    public void showAlert() {
        super.showAlert();
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showMessage(String text) {
        super.showMessage(text);
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showNotifications(ArrayList<NotificationM> notifications) {
        binding.discountRv.setVisibility(View.VISIBLE);
        // List and empty text are toggled as a pair here and in showEmpty, so exactly one of them
        // is visible after a load.
        binding.emptyTv.setVisibility(View.GONE);
        // A fresh adapter per load replaces the previous list wholesale instead of updating it in
        // place.
        binding.discountRv.setAdapter(new NotificationAdapter(notifications));
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showEmpty() {
        binding.discountRv.setVisibility(View.GONE);
        binding.emptyTv.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // The presenter must exist before onRefresh runs below, since onRefresh calls it directly.
        presenter = new NotificationPresenter(context,this);
        setupToolbar(1
                ,getString(R.string.gift)
                ,R.color.darkPrimaryColor);
        binding.discountRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        binding.discountRv.setHasFixedSize(true);
        // Starts the first load without waiting for a swipe.
        onRefresh();
    }

    @Override
    public void onSetUpViews() {
        // Pull gestures are routed to onRefresh, which reloads through the same presenter.
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
