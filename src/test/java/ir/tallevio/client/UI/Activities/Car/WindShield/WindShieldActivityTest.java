/*
 * Tests the windshield screen: a list where each row is a part whose selector opens a dialog of
 * options. Picking replaces the row's title with the chosen option, and the screen sums the picked
 * prices into one total. The activity keeps the picks in a private allItems list, which is read
 * here by reflection to check that re-picking a row replaces its entry instead of adding one. Add
 * saves a draft and opens the address screen, and a draft marker on the main list leads back to
 * it.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldActivity;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** Windshield parts (category 10029). */
@RunWith(RobolectricTestRunner.class)
public class WindShieldActivityTest {

    /**
     * Front original and rear tempered together cost 11,250,000. After Add, two backs return to
     * the main list, where the category row shows the draft marker. Opening the row again lands on
     * the windshield screen, and delete clears the draft.
     */
    @Test
    public void chosenPartsAreSavedAsADraftAndTheAddressScreenGetsTheTotal() {
        AppHost host = start();
        host.click(part(host, "شیشه جلو"));
        host.pick("شیشه جلو اصلی");
        host.click(part(host, "شیشه عقب"));
        host.pick("شیشه عقب سکوریت");
        assertEquals("11,250,000 تومان", host.text(R.id.windshieldPriceTv));

        host.click(R.id.addBtn);
        assertTrue(host.current() instanceof OrderAddressActivity);
        Bundle extras = host.current().getIntent().getExtras();
        assertEquals("10029", extras.getString("idCategory"));
        // idCF reaches the address screen as the string "8", next to the category id.
        assertEquals("8", extras.getString("idCF"));
        assertEquals("11,250,000 تومان", extras.getString("totalPrice"));
        assertEquals(2, new Gson().fromJson(extras.getString("draftedOrder"), SubmitOrderM.class).getCarItems().size());

        host.back();
        host.back();
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(View.VISIBLE, host.row(R.id.generalRv, "شیشه خودرو").findViewById(R.id.hasDraftImgv).getVisibility());
        host.click(host.row(R.id.generalRv, "شیشه خودرو"));
        assertTrue(host.current() instanceof WindShieldActivity);
        host.click(R.id.deleteBtn);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(View.GONE, host.row(R.id.generalRv, "شیشه خودرو").findViewById(R.id.hasDraftImgv).getVisibility());
    }

    @Test
    public void aPartHoldsOneValueClearingDropsItAndAddNeedsOne() throws Exception {
        AppHost host = start();
        host.click(R.id.addBtn);
        assertTrue(AppHost.dialogTexts().contains(AppHost.string(R.string.chooseAtlLeastOne)));
        AppHost.dialog().dismiss();

        host.click(part(host, "شیشه جلو"));
        host.pick("شیشه جلو سکوریت");
        host.click(part(host, "شیشه عقب"));
        host.pick("شیشه عقب سکوریت");
        host.click(part(host, "شیشه درب جلو"));
        host.pick("شیشه درب جلو راست");
        // The front row is now titled by its earlier pick, so it is found by that title. Picking
        // the original replaces the tempered glass, and the count stays at three entries.
        host.click(part(host, "شیشه جلو سکوریت"));
        host.pick("شیشه جلو اصلی");
        assertEquals("13,100,000 تومان", host.text(R.id.windshieldPriceTv));
        Field all = WindShieldActivity.class.getDeclaredField("allItems");
        all.setAccessible(true);
        assertEquals(3, ((List<?>) all.get(host.current())).size());

        host.click(host.row(R.id.windshieldRv, "شیشه عقب سکوریت").findViewById(R.id.clearImgBtn));
        // Clearing the rear tempered row drops the total from 13,100,000 to 8,850,000, so that
        // part cost 4,250,000, and allItems shrinks to two.
        assertEquals("8,850,000 تومان", host.text(R.id.windshieldPriceTv));
        assertEquals(2, ((List<?>) all.get(host.current())).size());
    }

    /**
     * The h330dp qualifier makes the screen short enough that scrolling to the rear door row moves
     * the front row off screen, so its view can be rebound. After clearing and scrolling again,
     * the front row is back under its own title with its clear button invisible.
     */
    @Test
    @Config(qualifiers = "h330dp")
    public void onASmallScreenARowScrolledAwayAndBackKeepsItsPickAndItsClearing() {
        AppHost host = start();
        host.click(part(host, "شیشه جلو"));
        host.pick("شیشه جلو اصلی");
        host.row(R.id.windshieldRv, "شیشه درب عقب");
        host.click(host.row(R.id.windshieldRv, "شیشه جلو اصلی").findViewById(R.id.clearImgBtn));
        host.row(R.id.windshieldRv, "شیشه درب عقب");
        assertEquals(View.INVISIBLE, host.row(R.id.windshieldRv, "شیشه جلو").findViewById(R.id.clearImgBtn).getVisibility());
    }

    /** A new user on the windshield screen, with the car chosen. */
    private static AppHost start() {
        AppHost host = new AppHost();
        AppHost.online(true);
        String mobile = String.format("0937%07d", System.nanoTime() % 10000000);
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(host.row(R.id.generalRv, "شیشه خودرو"));
        host.click(R.id.brandCs);
        host.pick("ایران خودرو");
        host.click(R.id.modelCs);
        host.pick("دنا");
        host.click(R.id.yearCs);
        host.pick("1401");
        host.click(R.id.nextBtn);
        assertTrue(host.current() instanceof WindShieldActivity);
        return host;
    }

    /**
     * Finds the row by its current title and returns the selector that opens that part's option
     * dialog.
     */
    private static View part(AppHost host, String title) {
        return host.row(R.id.windshieldRv, title).findViewById(R.id.selector);
    }
}
