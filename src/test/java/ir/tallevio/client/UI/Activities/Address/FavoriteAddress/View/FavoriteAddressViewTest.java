/*
 * Exercises the saved-address list end to end. openSavedAddresses signs up and navigates from the
 * profile menu, addAddress goes through the map with its default pick, and card reads a list row
 * by adapter position. The first test covers the empty state, a new card, a refresh made by
 * calling the activity's OnRefreshListener directly, and delete with cancel and then confirm. The
 * second switches the network off through AppHost.online and checks that refresh and delete both
 * stop at the internet warning until the network is back.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.jalratro.pdialogs.dialog.InternetWarningDialog;
import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * Saved addresses, opened from the profile menu: the empty state, a card with its picture, title
 * and text once an address is saved through the map, pull to refresh, and delete after a confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteAddressViewTest {

    /** A signed-in new user, from the app's start to the saved-address screen of the profile menu. */
    private static AppHost openSavedAddresses(String mobile) {
        AppHost host = new AppHost();
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "مریم", "احمدی", "secret1"));
        UserPrefs.getInstance().setFullName("مریم احمدی");
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        host.click(menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemRly));
        return host;
    }

    /** Adds an address the way the user does: the map's pick as it opens, a title, save. */
    private static void addAddress(AppHost host, String title) {
        host.click(R.id.addAddressFab);
        host.click(R.id.chooseLocationBtn);
        // Only a title is typed: the exact-address field keeps the text the map's pick filled in,
        // and the card shows that text.
        host.type(R.id.addressTitleEdt, title);
        host.click(R.id.addAddressBtn);
    }

    private static View card(AppHost host, int position) {
        RecyclerView list = host.view(R.id.addressFavoriteRv);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // use card only once the list has rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first card's picture, which Glide loads on its own threads a moment after the list shows. */
    private static boolean pictureShown(AppHost host) {
        // Checks up to 20 times, with one settle after each miss; false means the card's picture
        // never arrived.
        for (int i = 0; i < 20; i++, host.settle()) {
            if (((ImageView) card(host, 0).findViewById(R.id.addressImgv)).getDrawable() != null) return true;
        }
        return false;
    }

    @Test
    public void savedAddressesShowTheirCardsRefreshAndAreDeletedAfterAConfirm() {
        AppHost host = openSavedAddresses("09120000101");
        assertTrue(host.current() instanceof FavoriteAddressView);
        assertEquals("[آدرس‌های منتخب, هنوز آدرسی ثبت نکرده‌اید]", host.screenTexts().toString());
        assertTrue(host.view(R.id.addAddressFab).isShown());

        addAddress(host, "خانه");
        assertTrue(host.current() instanceof FavoriteAddressView);
        assertEquals("[آدرس‌های منتخب, خانه, تهران ، منطقه ۶ ، انقلاب ، میدان انقلاب]", host.screenTexts().toString());
        assertTrue(pictureShown(host));

        SwipeRefreshLayout swipe = host.view(R.id.swipeRefresh);
        // setRefreshing(true) stands in for the spinner a real pull would show; the refresh has to
        // turn it off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) host.current()).onRefresh();
        host.settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(1, ((RecyclerView) host.view(R.id.addressFavoriteRv)).getAdapter().getItemCount());

        host.click(card(host, 0).findViewById(R.id.deleteAddImgBtn));
        // The confirm dialog shows the question, then the two buttons; secondBtn cancels and
        // firstBtn confirms the delete.
        assertEquals("[آیا از حذف این آدرس اطمینان دارید؟, انصراف, بله]", AppHost.dialogTexts().toString());
        host.click(R.id.secondBtn);
        assertTrue(host.screenTexts().contains("خانه"));

        host.click(card(host, 0).findViewById(R.id.deleteAddImgBtn));
        host.click(R.id.firstBtn);
        assertEquals("[آدرس‌های منتخب, هنوز آدرسی ثبت نکرده‌اید]", host.screenTexts().toString());
    }

    @Test
    public void withoutNetworkNeitherRefreshNorDeleteGoesOutAndTheInternetWarningShows() {
        AppHost host = openSavedAddresses("09120000102");
        addAddress(host, "محل کار");

        // Offline, both a pull through host.pull and a confirmed delete end at the internet
        // warning.
        AppHost.online(false);
        host.pull(R.id.swipeRefresh);
        assertTrue(AppHost.dialog() instanceof InternetWarningDialog);
        // The spinner is reset even though no request went out.
        assertFalse(((SwipeRefreshLayout) host.view(R.id.swipeRefresh)).isRefreshing());
        AppHost.dialog().dismiss();

        host.click(card(host, 0).findViewById(R.id.deleteAddImgBtn));
        host.click(R.id.firstBtn);
        assertTrue(AppHost.dialog() instanceof InternetWarningDialog);
        // The delete's progress view is not left showing behind the warning.
        assertFalse(host.view(R.id.progressView).isShown());
        AppHost.dialog().dismiss();

        // Back online, a direct refresh reloads the list and the address is still there, so the
        // offline delete never reached the backend.
        AppHost.online(true);
        ((SwipeRefreshLayout.OnRefreshListener) host.current()).onRefresh();
        host.settle();
        assertTrue(host.screenTexts().contains("محل کار"));
    }
}
