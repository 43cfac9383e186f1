/*
 * Hosts the bottom-navigation tabs and switches between them with showFragment. showFragment
 * clears the back stack and then puts the chosen tab's fragment in the container. Deep links
 * arrive in the "scheme" extra and are handled in onNewIntent, both for later intents and for the
 * launch intent, which onCreate passes in. A broadcast with the "showOrderFragment" action
 * switches to the request tab. Back presses step back through the stack, then return to the
 * category tab, and only then close the activity.
 */
package ir.tallevio.client.UI.Fragments.View;

import android.databinding.DataBindingUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Activities.Order.OrderRate.View.OrderRateActivity;
import ir.tallevio.client.UI.Fragments.Category.View.CategoryFragment;
import ir.tallevio.client.UI.Fragments.history.view.OrderFragment;
import ir.tallevio.client.UI.Fragments.Transaction.View.TransactionFragment;
import ir.tallevio.client.UI.Fragments.profile.view2.ProfileFragment;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.ActivityMainBinding;
import ir.tallevio.client.session.UserPrefs;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private ActivityMainBinding binding;

    /**
     * Set when the activity object is created, and used by every tab switch and by the back
     * handling.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();

        if (extras != null) {
            // A missing "scheme" extra becomes "", which takes the default branch.
            String deepLink = extras.getString("scheme", "");

            switch (deepLink){
                // Menu index 0 is checked here and TransactionFragment is opened through
                // AppConstants instead of showFragment.
                case "tallevio://payment/orderPaymentMain/chargeAccount":
                    binding.navBar.getMenu().getItem(0).setChecked(true);
                    AppConstants.openFragment(this, new TransactionFragment());
                    break;
                // The request tab is menu index 2, the same pairing used by the receiver and the
                // payment-future path.
                case "tallevio://payment/billPayment":
                    showFragment(R.id.request);
                    binding.navBar.getMenu().getItem(2).setChecked(true);
                    break;
                // Any other link, including the prefix-matched links below, selects menu index 1,
                // the category tab.
                default:
                    binding.navBar.getMenu().getItem(1).setChecked(true);
                    break;
            }

            // These prefix checks run after the switch, so a detail link first selects index 1 and
            // then opens OrderDetailActivity.
            if (deepLink.contains("tallevio://payment/detailPaymentPay")) {
                String orderId = deepLink.substring("tallevio://payment/detailPaymentPay".length()+1, deepLink.length());
                startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("isPaid", true));
            } else if (deepLink.contains("tallevio://payment/orderPaymentMain/paymentFuture")){
                // The tab switch and the confirm dialog run 1000 ms later on a Handler bound to
                // the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFragment(R.id.request);
                        binding.navBar.getMenu().getItem(2).setChecked(true);
                        new ir.jalratro.alert.ConfirmDialog(context, getString(R.string.payDone), 2);
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setUp, because setUp uses navBar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setUp();

        // Runs after setUp has selected the category tab, so a deep link in the launch intent can
        // then override that default.
        onNewIntent(getIntent());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("showOrderFragment");
        // Paired with unregisterReceiver in onDestroy, so the receiver is registered for the
        // activity's whole lifetime.
        registerReceiver(refreshReceiver, intentFilter);

        // A non-empty stored order to rate opens the rating screen with that value as "orderItem".
        if(!UserPrefs.getInstance().getOrderToRate().isEmpty())
            startActivity(new Intent(context, OrderRateActivity.class).putExtra("orderItem", UserPrefs.getInstance().getOrderToRate()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Switches to the request tab when a "showOrderFragment" broadcast is received.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            showFragment(R.id.request);
            binding.navBar.getMenu().getItem(2).setChecked(true);
        }
    };

    @Override
    public void onBackPressed() {
        // A count above 1 means more than the current tab is stacked, because showFragment adds
        // every tab to the back stack.
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStack();
        else if (R.id.category != binding.navBar.getSelectedItemId()) {
            binding.navBar.getMenu().getItem(1).setChecked(true);
            showFragment(R.id.category);
        }
        else finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        showFragment(item.getItemId());
        return true;
    }

    @Override
    protected void setUp() {
        super.setUp();
        binding.navBar.setOnNavigationItemSelectedListener(this);
        // Makes category the starting tab, and menu index 1 is checked to match it.
        showFragment(R.id.category);
        binding.navBar.getMenu().getItem(1).setChecked(true);
    }

    private void showFragment(int itemId){
        // clear the back stack before showing the selected tab
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
        BaseFragment fragment = null;
        switch (itemId){
            case R.id.category :
                fragment = new CategoryFragment();
                break;
            case R.id.request :
                fragment = new OrderFragment();
                break;
            case R.id.profile :
                fragment = new ProfileFragment();
                break;
            default: fragment = null;
        }

        // The transaction is added to the back stack, so the shown tab counts as one entry, which
        // onBackPressed relies on.
        fragmentManager.beginTransaction().addToBackStack(null).replace(R.id.container, fragment).commit();
    }

}
