package ir.tallevio.client.UI.Fragments.Transaction.View;

import android.binding.e;
import android.os.Bundle;
import android.support.v4.widget.n;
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

public class TransactionFragment extends BaseFragment implements n.b, TransactionView {

    private FragmentMessageBinding binding;

    private TransactionPresenter presenter;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = e.a(LayoutInflater.from(k()), R.layout.fragment_message, container, false);
        initToolbar();
        setUpViews();
        return binding.d();
    }

    @Override
    public void showTransactions(ArrayList<TransactionM> transactions) {
        binding.messageRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);

        binding.messageRv.setAdapter(new TransactionAdapter(transactions));

        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.a();

    }

    @Override
    public void showEmpty() {
        binding.messageRv.setVisibility(View.GONE);
        binding.emptyTv.setVisibility(View.VISIBLE);

        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.a();
        binding.swipeRefresh.setRefreshing(false);

    }

    @Override
    public void g_() {
        presenter.loadTransactions();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        presenter = new TransactionPresenter(context, this);
        setupToolbar(1, a(R.string.transactions), R.color.darkPrimaryColor);
        onSetUpViews();
        binding.messageRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.messageRv.setHasFixedSize(true);
        g_();
    }

    @Override
    public void onSetUpViews() {
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
