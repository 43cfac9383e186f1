/*
 * Exercises MainActivity's bottom navigation and its Back behaviour, and the rate screen coming
 * back after a restart. assertShown checks the fragment in the container and the bar's selected
 * item together. The first test walks the tabs and the wallet, then presses Back until Main
 * closes. The second test submits an order for today and finishes it from its detail screen. It
 * then leaves the rate screen open and launches a second host, which must show that screen again
 * above Main.
 */
package ir.tallevio.client.UI.Fragments.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Activities.Order.OrderRate.View.OrderRateActivity;
import ir.tallevio.client.UI.Fragments.Category.View.CategoryFragment;
import ir.tallevio.client.UI.Fragments.history.view.OrderFragment;
import ir.tallevio.client.UI.Fragments.profile.view2.ProfileFragment;
import ir.tallevio.client.UI.Fragments.wallet.view.WalletFragment;
import ir.tallevio.client.session.UserPrefs;

/**
 * Main: the bottom navigation between the categories, the orders and the profile, Back, and the
 * rate screen a pending rating reopens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final AppHost host = new AppHost();
    /**
     * Token of the signed-in account, sent with each api call. signIn must run first.
     */
    private String token;

    @Test
    public void theBottomNavigationSwitchesTabsAndBackReturnsToTheCategoriesThenLeaves() {
        signIn("09126060101");
        host.launch();
        assertShown(CategoryFragment.class, R.id.category);

        host.click(R.id.request);
        assertShown(OrderFragment.class, R.id.request);
        // The orders tab is also recognised by its heading text among all texts on screen.
        assertTrue(host.screenTexts().contains("سفارش‌های من"));
        host.click(R.id.profile);
        assertShown(ProfileFragment.class, R.id.profile);

        // Profile menu row 2 opens the wallet inside Main, and the bar keeps the profile tab
        // selected.
        host.click(menuRow(2));
        assertShown(WalletFragment.class, R.id.profile);
        // Back first pops the wallet to the profile. From a tab it then returns to the categories,
        // and only from the categories does it leave Main. After that the host has no current
        // activity.
        host.back();
        assertShown(ProfileFragment.class, R.id.profile);
        host.back();
        assertShown(CategoryFragment.class, R.id.category);
        host.back();
        assertNull(host.current());
    }

    @Test
    public void aRatingLeftPendingOnTheRateScreenReopensItAtTheNextStart() {
        signIn("09126060102");
        LocalDate d = LocalDate.now();
        // An order dated today with paymentType 3 is expected on the in-progress page, which is
        // index 1 below.
        api("Order/SubmitOrder", "{\"categoryId\":\"22\",\"selectedFeatureValues\":[{\"featureValueId\":\"2001\",\"count\":1}],"
                + "\"serviceDate\":\"" + d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth() + "\",\"serviceTimeHour\":10,"
                + "\"serviceTimeMinute\":0,\"formattedAddress\":\"تهران، خیابان آزادی\",\"paymentType\":3}");
        host.launch();
        host.click(R.id.request);
        ViewPager pages = host.view(R.id.historyVp);
        // The test reads this fragment's view, so it relies on getItem returning the page already
        // shown after the tab click.
        Fragment inProgress = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        host.click(((RecyclerView) inProgress.getView().findViewById(R.id.generalRv)).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(host.current() instanceof OrderDetailActivity);
        host.click(R.id.finishOrderBtn);
        // The first child of the finish dialog's content is clicked, and that step must lead to
        // the rate screen.
        host.click(((ViewGroup) AppHost.dialog().findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(host.current() instanceof OrderRateActivity);

        // A second host is launched while the rating is still left undone, and the pending rating
        // must bring the rate screen up on start.
        AppHost restarted = new AppHost();
        restarted.launch();
        assertTrue(restarted.current() instanceof OrderRateActivity);
        // opened lists the started activities in order. Main must come right before the rate
        // screen, so Back from rating lands on Main.
        assertTrue(restarted.opened.get(restarted.opened.size() - 2) instanceof MainActivity);
    }

    // ---- helpers ----

    private void signIn(String mobile) {
        token = AppHost.signUp(mobile, "سارا", "محمدی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("سارا محمدی");
    }

    private void assertShown(Class<? extends Fragment> screen, int tab) {
        MainActivity main = (MainActivity) host.current();
        // The container fragment and the selected bar item are checked together, so a switch that
        // changes only one of them fails.
        assertEquals(screen, main.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        assertEquals(tab, ((BottomNavigationView) main.findViewById(R.id.navBar)).getSelectedItemId());
    }

    private View menuRow(int position) {
        RecyclerView menu = host.view(R.id.profileRv);
        // Clicks land on the row's itemRly, the view that holds the menu row's click handling.
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemRly);
    }

    private String api(String path, String json) {
        return AppHost.api(path, json, token);
    }
}
