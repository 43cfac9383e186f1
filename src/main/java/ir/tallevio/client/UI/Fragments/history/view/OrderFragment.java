/*
 * Shows the order history screen as a tab strip over a three-page pager, with each tab given a
 * custom view from OrderPagerAdapter. onCreateView inflates the binding first, then runs
 * initToolbar and setUpViews. setUpViews builds the adapter, attaches it to the pager, links the
 * tabs to the pager and then replaces each tab's view.
 */
package ir.tallevio.client.UI.Fragments.history.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.R;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentOrderBinding;

public class OrderFragment extends BaseFragment {
    FragmentOrderBinding binding;
    OrderPagerAdapter pagerAdapter;
    public OrderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // The binding must exist before setUpViews runs, because setUpViews reads historyVp and
        // historyTl from it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_order,container,false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        pagerAdapter = new OrderPagerAdapter(context,getChildFragmentManager());
        setupToolbar(0,getString(R.string.dr_request),R.color.darkPrimaryColor);
        binding.historyVp.setAdapter(pagerAdapter);
        // With three pages, a limit of two keeps every page alive whichever one is shown.
        binding.historyVp.setOffscreenPageLimit(2);
        // Opens on index 2, the last page, without a scroll animation, before the tab strip is
        // linked to the pager.
        binding.historyVp.setCurrentItem(2,false);
        binding.historyTl.setupWithViewPager(binding.historyVp);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the custom views
        // are swapped in afterwards by index, which matches the adapter positions.
        for (int i = 0; i < binding.historyTl.getTabCount(); i++) {
            TabLayout.Tab tab = binding.historyTl.getTabAt(i);
            assert tab != null;
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
    }
}
