/*
 * Tests the map screen against the backend replacement and Robolectric's location and permission
 * shadows. signedIn and openMap reach the map. answerPermissions grants or refuses the three
 * permissions the screen asks for in one request, and deviceAt feeds it a GPS fix. search types a
 * term and fires the keyboard's search action, and pickPlace taps a result. The tests then read
 * the address shown for the map's centre and where the pick goes next. When the map is opened from
 * an order, they also check what the order carries forward once the district is served.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.AddAddress.View.AddAddressActivity;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View.FavoriteAddressView;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View.OrderCarInfoActivity;
import ir.tallevio.client.session.UserPrefs;

/**
 * The map screen: location permissions, the device's location, the address of the map's centre,
 * place search, and the pick handed to AddAddressActivity or back to the order's address screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapActivityTest {

    /**
     * The permissions the map must request together, in this order; answerPermissions compares
     * each request against this list and answers all three alike.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static AppHost signedIn(String mobile) {
        AppHost host = new AppHost();
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "رضا", "کریمی", "secret1"));
        UserPrefs.getInstance().setFullName("رضا کریمی");
        host.launch();
        return host;
    }

    /** From the profile menu to the map, through the saved-address screen's add button. */
    private static AppHost openMap(String mobile) {
        AppHost host = signedIn(mobile);
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        host.click(menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemRly));
        host.click(R.id.addAddressFab);
        return host;
    }

    /** The person's answer to the system's permission prompt; answers the prompt. */
    private static ShadowActivity.PermissionsRequest answerPermissions(AppHost host, boolean grant) {
        // The request is read from the current activity's shadow, so the map must already have
        // asked; if it has not, the next line fails on a null request.
        ShadowActivity.PermissionsRequest request = shadowOf(host.current()).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Granting through the application shadow makes later permission checks pass; on refusal
        // nothing is granted, so only the callback result differs.
        if (grant) shadowOf(AppHost.app()).grantPermissions(PERMISSIONS);
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The callback is called by hand with the request's own code, because no prompt is shown
        // here; the results array has one entry per permission.
        host.current().onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{answer, answer, answer});
        host.settle();
        // The request is returned so a caller can tell a second prompt apart from the first.
        return request;
    }

    /** The device reports where it is, as its GPS would. */
    private static void deviceAt(AppHost host, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to listeners registered with the shadowed
        // LocationManager, and settle follows so the map can react before anything is checked.
        shadowOf((LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        host.settle();
    }

    private static void search(AppHost host, String term) {
        host.type(R.id.addressEdt, term);
        ((EditText) host.view(R.id.addressEdt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    private static void pickPlace(AppHost host, int position) {
        RecyclerView places = host.view(R.id.placesListRv);
        // The whole result row is the click target.
        host.click(places.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String address(AppHost host) {
        return host.<TextView>view(R.id.addressTv).getText().toString();
    }

    /** The form shows the map's snapshot once it is on the disk, two seconds after it opens. */
    private static boolean snapshotShown(AppHost host) {
        // Checks up to 20 times, with one settle after each miss, because the snapshot is written
        // after a delay and the first checks may find no drawable.
        for (int i = 0; i < 20; i++, host.settle()) {
            if (((ImageView) host.view(R.id.googleMapImgv)).getDrawable() != null) return true;
        }
        return false;
    }

    @Test
    public void aPlaceFoundOnTheMapIsNamedAndSavedWithItsPicture() {
        AppHost host = openMap("09120000201");
        assertTrue(host.current() instanceof GoogleMapActivity);
        // Before any permission or fix, the address shown is that of the map's starting centre.
        assertEquals("تهران ، منطقه ۶ ، انقلاب ، میدان انقلاب", address(host));

        answerPermissions(host, true);
        // After the grant, the screen follows the device: a fix at 35.7576, 51.4098 moves the
        // centre, and the address changes to that place's district.
        deviceAt(host, 35.7576, 51.4098);
        assertEquals("تهران ، منطقه ۳ ، ونک ، میدان ونک", address(host));

        search(host, "تجریش");
        // While results show, the screen's texts are each result's name and address, then the
        // confirm button's text.
        assertEquals("[تجریش, میدان تجریش, تهران ، میدان تجریش, تایید موقعیت]", host.screenTexts().toString());
        pickPlace(host, 0);
        assertEquals("تهران ، منطقه ۱ ، تجریش ، میدان تجریش", address(host));

        host.click(R.id.chooseLocationBtn);
        assertTrue(host.current() instanceof AddAddressActivity);
        // The form opens with the picked address as its text, so the pick travels to it with the
        // intent.
        assertEquals("[افزودن آدرس, تهران ، منطقه ۱ ، تجریش ، میدان تجریش, ثبت آدرس]", host.screenTexts().toString());
        host.type(R.id.addressTitleEdt, "خانه مادر");
        // The title is typed and then the save waits for the snapshot, since the picture upload
        // needs the file on disk.
        assertTrue(snapshotShown(host));
        host.click(R.id.addAddressBtn);

        assertTrue(host.current() instanceof FavoriteAddressView);
        assertEquals("[آدرس‌های منتخب, خانه مادر, تهران ، منطقه ۱ ، تجریش ، میدان تجریش]", host.screenTexts().toString());
        // the closed map no longer follows the device
        assertTrue(shadowOf((LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void refusedPermissionsOfferToAskAgainOrToOpenTheSettings() {
        AppHost host = openMap("09120000202");
        ShadowActivity.PermissionsRequest first = answerPermissions(host, false);
        // Refusal brings up a dialog with the explanation and two buttons: firstBtn asks again and
        // secondBtn opens the settings.
        assertEquals("[برای ادامه، دسترسی به موقعیت مکانی لازم است, تنظیمات, تلاش مجدد]", AppHost.dialogTexts().toString());

        host.click(R.id.firstBtn);
        // A different request object shows that the map asked again instead of reusing the first;
        // this one is refused too, so the dialog comes back.
        assertNotSame(first, answerPermissions(host, false));
        host.click(R.id.secondBtn);
        // host.external keeps the intents the app sends outside itself; the last one is the
        // settings request, and the map stays current behind it.
        Intent settings = host.external.get(host.external.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's details page through a package URI built from its
        // package name.
        assertEquals(Uri.fromParts("package", AppHost.app().getPackageName(), null), settings.getData());
        assertTrue(host.current() instanceof GoogleMapActivity);
    }

    @Test
    public void anEmptySearchAndAnUnknownPlaceEachSayWhy() {
        AppHost host = openMap("09120000203");
        // A blank term is rejected before any lookup, with its own message.
        search(host, "  ");
        assertEquals("[لطفا ابتدا آدرس محل مورد نظر را وارد نمایید]", AppHost.dialogTexts().toString());
        AppHost.dialog().dismiss();

        search(host, "ناکجاآباد");
        assertEquals("[نتیجه‌ای یافت نشد]", AppHost.dialogTexts().toString());
        // An unknown place leaves the map's centre, and so its address, where it was.
        assertEquals("تهران ، منطقه ۶ ، انقلاب ، میدان انقلاب", address(host));
    }

    @Test
    public void fromAnOrderThePickGoesBackToTheAddressScreenOnlyWhenTheDistrictIsServed() {
        AppHost host = signedIn("09120000204");
        // a windshield order (category 10029, served in districts 1 to 12): car, glass, address
        RecyclerView categories = host.view(R.id.generalRv);
        // Category position 1 starts the windshield order.
        host.click(categories.findViewHolderForAdapterPosition(1).itemView);
        // The brand, model and year pickers are each opened and closed with chooseItemBtn, keeping
        // whatever item it selects.
        for (int picker : new int[]{R.id.brandCs, R.id.modelCs, R.id.yearCs}) {
            host.click(picker);
            host.click(R.id.chooseItemBtn);
        }
        host.click(R.id.nextBtn);
        RecyclerView glasses = host.view(R.id.windshieldRv);
        // The first glass's selector is clicked and its choice confirmed; addBtn then moves the
        // order on to its address screen.
        host.click(glasses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selector));
        host.click(R.id.chooseItemBtn);
        host.click(R.id.addBtn);
        assertTrue(host.current() instanceof OrderAddressActivity);
        host.click(R.id.googleMapCs);
        answerPermissions(host, true);
        // The fix given here is not what the order carries: a later search pick replaces the
        // centre, and the order takes that place's coordinates.
        deviceAt(host, 35.7160, 51.4260);

        search(host, "خراسان");
        pickPlace(host, 0);
        // This place resolves to district 14, outside the served range of 1 to 12, so confirming
        // shows the refusal and the map stays open.
        assertEquals("تهران ، منطقه ۱۴ ، خراسان ، میدان خراسان", address(host));
        host.click(R.id.chooseLocationBtn);
        assertEquals("[این منطقه در محدوده خدمات ما نیست]", AppHost.dialogTexts().toString());
        AppHost.dialog().dismiss();
        assertTrue(host.current() instanceof GoogleMapActivity);

        search(host, "ونک");
        pickPlace(host, 0);
        host.click(R.id.chooseLocationBtn);
        // A served district (3) sends the pick back to the order's address screen instead of
        // opening AddAddressActivity.
        assertTrue(host.current() instanceof OrderAddressActivity);
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("تهران ، منطقه ۳ ، ونک ، میدان ونک"));

        host.click(R.id.nextBtn);
        // The last entry of opened is the screen that nextBtn started.
        Activity next = host.opened.get(host.opened.size() - 1);
        assertTrue(next instanceof OrderCarInfoActivity);
        // The order travels as a JSON string in the order extra, carrying the pick's district,
        // coordinates and formatted address, and the category chosen at the start.
        JsonObject order = new JsonParser().parse(next.getIntent().getStringExtra("order")).getAsJsonObject();
        assertEquals(3, order.get("addressDistrictNO").getAsInt());
        // Coordinates are compared within 1e-9, so they must arrive from the pick without
        // rounding.
        assertEquals(35.7576, order.get("gmapLat").getAsDouble(), 1e-9);
        assertEquals(51.4098, order.get("gmapLng").getAsDouble(), 1e-9);
        assertEquals("تهران ، منطقه ۳ ، ونک ، میدان ونک", order.get("formattedAddress").getAsString());
        assertEquals("10029", order.get("categoryId").getAsString());
    }
}
