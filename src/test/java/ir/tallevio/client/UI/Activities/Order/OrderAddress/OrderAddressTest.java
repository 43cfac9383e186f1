/*
 * Tests the address step of a car services order and holds the helpers that carry the later order
 * tests from a new user to this screen and past it. signUp makes the user through AppHost's
 * backend, toAddress puts the session in UserPrefs and clicks through car and cart choices, and
 * toInfo takes the map point. The bill, info, detail and rate tests chain these in that order.
 * tap, confirm and tapText are the gestures the rest is built from, and post reads the backend's
 * reply directly.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View.OrderCarInfoActivity;
import ir.tallevio.client.session.UserPrefs;

/**
 * The service address of a car services order (category 22): a saved address from the bottom
 * sheet, or a point picked on the map, then Next. The later order screens' tests start here too.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAddressTest {

    /** Mobile numbers of the users the tests sign up; each test takes new ones. */
    private static int users = 0;

    @Test
    public void aSavedAddressOutsideTheDistrictsIsRefusedAndAMapPointLeadsToTheOrderInfo() {
        AppHost host = new AppHost();
        String token = signUp();
        // The district 23 address is saved first and is the one the screen refuses; the district 9
        // one, saved second, shows at position 0, so the later save is listed first.
        save(token, "ویلا", "جاده چالوس، کیلومتر ۲۰", 23, 36.1, 51.3);
        save(token, "خانه", "تهران، خیابان آزادی، پلاک ۴", 9, 35.70, 51.35);
        toAddress(host, token, false);

        host.click(R.id.favoriteAddressCs);
        assertTrue(AppHost.dialogTexts().containsAll(java.util.Arrays.asList("ویلا", "خانه")));
        tap(host, R.id.favoriteAddressRv, 1);
        assertTrue(AppHost.dialogTexts().get(0).contains("خارج از محدوده"));
        confirm(host);

        host.click(R.id.favoriteAddressCs);
        tap(host, R.id.favoriteAddressRv, 0);
        assertEquals("خانه", title(host, R.id.favoriteAddressCs));

        host.click(R.id.googleMapCs);
        host.click(R.id.chooseLocationBtn);
        assertTrue(host.current() instanceof OrderAddressActivity);
        assertEquals("تهران ، منطقه ۶ ، انقلاب ، میدان انقلاب", title(host, R.id.googleMapCs));
        // Choosing the map point replaces the saved address, so the saved title is gone from the
        // screen.
        assertFalse(host.screenTexts().contains("خانه"));

        host.click(R.id.nextBtn);
        assertTrue(host.current() instanceof OrderCarInfoActivity);
        assertTrue(host.screenTexts().contains("تهران ، منطقه ۶ ، انقلاب ، میدان انقلاب"));
    }

    @Test
    public void nextWithoutALocationShowsItsErrorAndNoSavedAddressShowsTheEmptyList() {
        AppHost host = new AppHost();
        toAddress(host, signUp(), false);

        host.click(R.id.nextBtn);
        assertEquals(AppHost.string(R.string.enterLatLngError), AppHost.dialogTexts().get(0));
        confirm(host);

        host.click(R.id.favoriteAddressCs);
        // With no saved address the sheet shows its empty text. downImgv closes it, and Next still
        // stays put since no location was chosen.
        assertEquals(View.VISIBLE, host.view(R.id.emptyTv).getVisibility());
        host.click(R.id.downImgv);
        host.click(R.id.nextBtn);
        assertTrue(host.current() instanceof OrderAddressActivity);
    }

    // ---- the flow up to this screen, which the later order screens' tests continue ----

    /** A new user made through the backend's own sign-up calls; answers the session token. */
    public static String signUp() {
        // 7000000 plus the counter fills the seven digits, with the first user taking 7000001.
        // AppHost.signUp answers the token.
        return AppHost.signUp(String.format("0912%07d", 7000000 + ++users), "رضا", "کاظمی", "secret1");
    }

    /**
     * Opens the app with the user's session, picks a car (the first brand, model and year) and
     * puts one brake item in the car services cart: the front pads the picker shows first
     * (420,000) or the brake check (150,000), then Next to the address screen.
     */
    public static void toAddress(AppHost host, String token, boolean brakeCheck) {
        // The token and name go in before launch, so the start opens the main screen as a
        // signed-in user's would, not the login.
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("رضا کاظمی");
        host.launch();
        tap(host, R.id.generalRv, 0);
        // Brand, model and year are picked in this order, each by opening its selector and
        // confirming the picker's first choice.
        for (int selector : new int[]{R.id.brandCs, R.id.modelCs, R.id.yearCs}) {
            host.click(selector);
            host.click(R.id.chooseItemBtn);
        }
        host.click(R.id.nextBtn);
        tap(host, R.id.carServiceRv, 0);
        if (brakeCheck) {
            // The brake check is a checkbox group, and its first child is the box that takes the
            // click.
            host.click(((ViewGroup) host.view(R.id.diagBrakeCbx)).getChildAt(0));
        } else {
            host.click(R.id.frontBrakeCs);
            host.click(R.id.chooseItemBtn);
        }
        host.click(R.id.addBtn);
        host.click(R.id.nextPhaseBtn);
    }

    /** Continues from the address screen with the map's point (Enghelab square, district 6). */
    public static void toInfo(AppHost host) {
        host.click(R.id.googleMapCs);
        host.click(R.id.chooseLocationBtn);
        host.click(R.id.nextBtn);
    }

    public static void tap(AppHost host, int list, int position) {
        RecyclerView recycler = host.view(list);
        // findViewHolderForAdapterPosition answers null for a row that is not laid out, so the
        // position must be on screen.
        host.click(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the message dialog shown now, which is how it is confirmed. */
    public static void confirm(AppHost host) {
        Dialog dialog = AppHost.dialog();
        // The first child of the dialog's content view is its root layout, which takes the tap.
        host.click(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the view that shows exactly this text on the screen or the dialog over it. */
    public static void tapText(AppHost host, String text) {
        // When a dialog is shown it is searched instead of the activity, so text hidden under it
        // is never matched.
        View root = AppHost.dialog() != null ? AppHost.dialog().getWindow().getDecorView() : host.current().getWindow().getDecorView();
        host.click(find(root, text));
    }

    /**
     * Searches depth-first, parents before children, and answers the first TextView whose whole
     * text equals the given one, or null when none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String title(AppHost host, int selector) {
        return ((ir.tallevio.client.Components.CustomSelector) host.view(selector)).getTitle();
    }

    /** Saves an address for the user through the backend, as the app's address book does. */
    private static void save(String token, String title, String address, int district, double lat, double lng) {
        // The JSON is joined by hand: lat and lng go as numbers, the district as a string.
        post("User/AddSelectedAddress", "{\"title\":\"" + title + "\",\"formattedAddress\":\"" + address + "\",\"gmapAddress\":\""
                + address + "\",\"gmapLat\":" + lat + ",\"gmapLng\":" + lng + ",\"addressDistrictNO\":\"" + district + "\"}", token);
    }

    /** A call to the backend as the user's other phone would make it; answers the reply's data. */
    public static JsonObject post(String path, String json, String token) {
        // AppHost.api answers the raw reply text. Its data member is returned, or null if the
        // reply has none.
        return new JsonParser().parse(AppHost.api(path, json, token)).getAsJsonObject().getAsJsonObject("data");
    }
}
