/*
 * Supplies the three history pages and their tab labels to the pager in OrderFragment. Pages and
 * titles live in two parallel arrays indexed by position, so both must keep the same length and
 * order. getTabView builds the custom view that OrderFragment puts on each tab.
 */
package ir.tallevio.client.UI.Fragments.history.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.Orders.View.OrderListFragment;
import ir.tallevio.client.UI.Fragments.orders.view.OrdersFragment;
import ir.tallevio.client.databinding.CustomTabBinding;

class OrderPagerAdapter extends FragmentPagerAdapter {


    /**
     * Created once per adapter and returned by getItem on every call, so each position always maps
     * to the same instance.
     */
    private Fragment fragments[] = new Fragment[]{
      new ir.tallevio.client.UI.Fragments.orders.view2.OrdersFragment(),
      new OrderListFragment(),
      new OrdersFragment()
    };
    /**
     * Index i labels fragments[i]; getPageTitle and getTabView both read it, and a position
     * outside 0 to 2 throws.
     */
    private String[] titles = new String[]{"\u062a\u0627\u0631\u06cc\u062e\u0686\u0647", "\u062f\u0631 \u062d\u0627\u0644 \u0627\u0646\u062c\u0627\u0645","\u0622\u06cc\u0646\u062f\u0647"};
    private Context context;
    OrderPagerAdapter(Context context, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.context = context;
    }

    /**
     * Inflates a fresh custom_tab layout on each call and sets the title for the given position,
     * so the caller owns the returned view.
     */
    View getTabView(int position) {
        CustomTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tab,null,true);
        binding.customTabTv.setText(titles[position]);
        // only the middle tab shows its separators
        if(position == 1){
            binding.separator1.setVisibility(View.VISIBLE);
            binding.separator2.setVisibility(View.VISIBLE);
        }else{
            binding.separator1.setVisibility(View.GONE);
            binding.separator2.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every item has changed, so notifyDataSetChanged
        // removes all pages and asks getItem for them again instead of keeping them.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
