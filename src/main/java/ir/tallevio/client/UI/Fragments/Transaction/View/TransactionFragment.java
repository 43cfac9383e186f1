/*
 * Transaction list screen that acts as the TransactionView for its presenter. onCreateView
 * inflates the layout, and setUpViews then creates the presenter, sets up the list and starts the
 * first load. A swipe on the refresh layout also calls onRefresh to reload. Every view callback,
 * whether a list, empty, alert or message, ends the refresh spinner and the skeleton placeholder,
 * so a loading state is never left running.
 */
package ir.tallevio.client.UI.Fragments.Transaction.View;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.TransactionM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.Transaction.Presenter.TransactionPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentMessageBinding;

import java.util.ArrayList;

public class TransactionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TransactionView {

    private FragmentMessageBinding binding;

    private TransactionPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setUpViews runs, because setUpViews and every later
        // callback use it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_message, container, false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void showTransactions(ArrayList<TransactionM> transactions) {
        binding.messageRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);

        // Each load builds a new adapter around the new list instead of updating the old one.
        binding.messageRv.setAdapter(new TransactionAdapter(transactions));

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
        // Serves both the swipe gesture and the initial load started from setUpViews.
        presenter.loadTransactions();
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
        // The presenter must be created before onRefresh at the end of this method, which calls
        // it.
        presenter = new TransactionPresenter(context, this);
        setupToolbar(1, getString(R.string.transactions), R.color.darkPrimaryColor);
        onSetUpViews();
        binding.messageRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a
        // relayout when contents change.
        binding.messageRv.setHasFixedSize(true);
        onRefresh();
    }

    @Override
    public void onSetUpViews() {
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
