/*
 * Drives the Main screen's category list through AppHost, which launches the app, clicks views and
 * waits for the UI to settle. Sign-in state goes into UserPrefs, and server data is made by direct
 * API calls. The first test checks a card's texts, its icon size and its missing draft marker,
 * then the tap into the car-brand screen. The second test places three drafts before launch, so
 * that each card shows the marker and opens its own screen.
 */
package ir.tallevio.client.UI.Fragments.Category.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarActivity;
import ir.tallevio.client.UI.Activities.Car.CarBrand.View.CarBrandActivity;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireActivity;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldActivity;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;

/**
 * The category list on Main: each car category with its icon and draft marker; a tap opens the car
 * screens, or the screen of the category's draft.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private final AppHost host = new AppHost();
    /**
     * Token of the signed-in account. signIn sets it and every api call sends it, so signIn must
     * run before any draft or api call.
     */
    private String token;

    @Test
    public void theCategoriesShowWithTheirIconsAndATapStartsAtTheCarBrands() {
        // Each test signs up its own mobile number, so drafts made in one test belong to a
        // different account than the other test's.
        signIn("09126060201");
        host.launch();
        assertEquals(3, list().getAdapter().getItemCount());
        View card = card(0);
        assertEquals("[خدمات خودرو, تعویض لنت، روغن و فیلتر و باتری در محل شما]", AppHost.visibleTexts(card).toString());
        View icon = card.findViewById(R.id.categoryIconImgv);
        // The icon width is 90% of the screen width, cut to an int. The height is that cut width
        // times 0.6328125, cut again. A 1000-pixel screen gives width 900 and height 569, from
        // 569.53125.
        assertEquals((int) (AppConfig.screenWidth * 0.9), icon.getLayoutParams().width);
        assertEquals((int) ((int) (AppConfig.screenWidth * 0.9) * 0.6328125), icon.getLayoutParams().height);
        // This account has no drafts, so the marker must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, card.findViewById(R.id.hasDraftImgv).getVisibility());

        host.click(card);
        Intent opened = host.current().getIntent();
        assertTrue(host.current() instanceof CarBrandActivity);
        // The tapped card's category id reaches the brand screen as the string extra type.
        assertEquals("22", opened.getStringExtra("type"));
    }

    @Test
    public void aCategoryWithADraftIsMarkedAndReopensTheDraftOnItsOwnScreen() {
        signIn("09126060202");
        // The drafts are made before launch, so the list has them on its first load. Each draft
        // names one category and one feature value, and all of them use model year 10101.
        draft("22", "2501");
        draft("10029", "3001");
        draft("10031", "1401");
        host.launch();
        assertOpens(0, AddToCartCarActivity.class);
        assertOpens(1, WindShieldActivity.class);
        Activity tire = assertOpens(2, TireActivity.class);
        assertEquals("ایران خودرو پژو ۲۰۶ 1396", tire.getIntent().getStringExtra("car"));
        // The model year id given in draft() comes back as idYear on the tire screen.
        assertEquals("10101", tire.getIntent().getStringExtra("idYear"));
        // The default passed is true, so this check passes only when the draft path puts isEdit
        // false explicitly.
        assertFalse(tire.getIntent().getBooleanExtra("isEdit", true));
    }

    // ---- helpers ----

    private Activity assertOpens(int position, Class<? extends Activity> screen) {
        View card = card(position);
        // Every category that has a draft must show the visible marker before the tap.
        assertEquals(View.VISIBLE, card.findViewById(R.id.hasDraftImgv).getVisibility());
        host.click(card);
        Activity opened = host.current();
        assertEquals(screen, opened.getClass());
        // Finishing the opened screen and settling brings Main back on top. Without that, the next
        // card() call would look for the list on the wrong screen.
        opened.finish();
        host.settle();
        return opened;
    }

    private void signIn(String mobile) {
        token = AppHost.signUp(mobile, "سارا", "محمدی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("سارا محمدی");
    }

    private RecyclerView list() {
        return host.view(R.id.generalRv);
    }

    /** The card at that position, scrolled into view as a person swipes to it. */
    private View card(int position) {
        // A view holder exists only for a row that is laid out. Without the scroll and settle,
        // findViewHolderForAdapterPosition can return null for a row off screen.
        list().scrollToPosition(position);
        host.settle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Leaves a draft of that category, as the car screens do on another phone. */
    private void draft(String category, String valueId) {
        // The reply is not read. The test relies only on the server holding a draft for this
        // category, with count 1, model year 10101 and additionalInfo set.
        api("Order/CreateOrder", "{\"categoryId\":\"" + category + "\",\"selectedFeatureValues\":[{\"featureValueId\":\"" + valueId
                + "\",\"count\":1}],\"cs_carModelYear\":{\"id\":\"10101\"},\"additionalInfo\":\"12345\"}");
    }

    private String api(String path, String json) {
        return AppHost.api(path, json, token);
    }
}
