/*
 * Shows the user's notifications in a pull-to-refresh list, with a skeleton placeholder while
 * loading. setUpViews creates the NotificationPresenter, registers the refresh listener and starts
 * the first load. Each refresh asks the presenter, which answers through the NotificationsView
 * methods. Every answer stops the spinner and ends the skeleton, and showNotifications and
 * showEmpty also switch between the list and the empty text.
 */
package ir.tallevio.client.UI.Fragments.messages.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.NotificationM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.messages.presenter.NotificationPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentMessageBinding;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NotificationsView {
    FragmentMessageBinding binding;
    NotificationPresenter presenter;

    public MessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // Inflated before setUpViews runs, because setUpViews and every view callback use binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_message,container,false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }


    @Override
    public void showNotifications(ArrayList<NotificationM> notifications) {
        binding.messageRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);
        // A new adapter is set on each successful load, so the list is rebuilt rather than updated
        // in place.
        binding.messageRv.setAdapter(new NotificationAdapter(notifications));
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showEmpty() {
        binding.messageRv.setVisibility(View.GONE);
        binding.emptyTv.setVisibility(View.VISIBLE);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Runs both on a swipe gesture and once from setUpViews to start the first load.
        presenter.checkConnectionAndLoad();
    }

    /**
     * A failed load reaches showAlert or showMessage, which end the refresh spinner and the
     * skeleton.
     */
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
    public void setUpViews() {
        super.setUpViews();
        // Must be created before the onRefresh call below, which uses it.
        presenter = new NotificationPresenter(context,this);
        setupToolbar(1,getString(R.string.messages),R.color.darkPrimaryColor);
        onSetUpViews();
        binding.messageRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        binding.messageRv.setHasFixedSize(true);
        // Starts the first load without a swipe; later loads come from SwipeRefreshLayout calling
        // onRefresh.
        onRefresh();
    }

    @Override
    public void onSetUpViews() {
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
