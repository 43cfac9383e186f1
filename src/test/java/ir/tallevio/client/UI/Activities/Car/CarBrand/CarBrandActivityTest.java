/*
 * Covers the car picking screen that every car category opens first. Brand, model and year come
 * from the server through selector dialogs, an optional engine number is typed, and Next opens the
 * category's own screen. Here start() only signs up and launches, so each test reaches the picker
 * by clicking a category row on the main list. The tests also check validation colors when choices
 * are missing, and how the selectors behave when the network drops mid-flow.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.jalratro.pdialogs.dialog.InternetWarningDialog;
import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarActivity;
import ir.tallevio.client.UI.Activities.Car.CarBrand.View.CarBrandActivity;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireActivity;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldActivity;
import ir.tallevio.client.session.UserPrefs;

/** Choosing the car for each car category, from the category list of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CarBrandActivityTest {

    /**
     * Each table row holds the category title, the three picks, the engine number, the screen
     * expected after Next, and the summary text that screen shows. The engine number ab12 appears
     * upper-cased as AB12, and an empty engine number leaves the engine part out of the summary.
     */
    @Test
    public void eachCarCategoryPicksBrandModelAndYearFromTheServerAndOpensItsScreen() {
        AppHost host = start();
        Object[][] categories = {
                {"خدمات خودرو", "سایپا", "تیبا", "1399", "ab12", AddToCartCarActivity.class, "سایپا تیبا سال 1399 با شماره موتور AB12"},
                {"شیشه خودرو", "ایران خودرو", "دنا", "1401", "", WindShieldActivity.class, "ایران خودرو دنا سال 1401"},
                {"لاستیک خودرو", "رنو", "ساندرو", "1397", "", TireActivity.class, "رنو ساندرو سال 1397"}};
        for (Object[] category : categories) {
            host.click(host.row(R.id.generalRv, (String) category[0]));
            assertTrue(host.current() instanceof CarBrandActivity);
            host.click(R.id.brandCs);
            assertTrue(AppHost.dialogTexts().containsAll(java.util.Arrays.asList("ایران خودرو", "سایپا", "رنو")));
            host.pick((String) category[1]);
            host.click(R.id.modelCs);
            host.pick((String) category[2]);
            host.click(R.id.yearCs);
            host.pick((String) category[3]);
            host.type(R.id.engineNumEdt, (String) category[4]);
            host.click(R.id.nextBtn);

            assertEquals(category[5], host.current().getClass());
            // The screen texts double as the failure message, so a mismatch shows what was on
            // screen.
            assertTrue(host.screenTexts().toString(), host.screenTexts().contains(category[6]));
            // Two backs return from the category screen, through the car picker, to the main list
            // for the next category.
            host.back();
            host.back();
        }
    }

    @Test
    public void nextWithAMissingChoiceShowsTheMessageAndMarksTheEmptySelectors() {
        AppHost host = start();
        host.click(host.row(R.id.generalRv, "خدمات خودرو"));
        host.click(R.id.brandCs);
        host.pick("رنو");

        // With only a brand chosen, Next shows the required fields message and stays on the
        // screen. It colors only the still empty model and year titles with the error color.
        host.click(R.id.nextBtn);

        assertTrue(AppHost.dialogTexts().contains("لطفا فیلدهای ضروری را کامل نمایید"));
        assertTrue(host.current() instanceof CarBrandActivity);
        int error = ContextCompat.getColor(AppHost.app(), R.color.error);
        assertFalse(error == title(host, R.id.brandCs).getCurrentTextColor());
        assertEquals(error, title(host, R.id.modelCs).getCurrentTextColor());
        assertEquals(error, title(host, R.id.yearCs).getCurrentTextColor());
    }

    @Test
    public void offlineShowsTheInternetWarningAndLeavesTheSelectorsUsable() {
        AppHost host = start();
        host.click(host.row(R.id.generalRv, "لاستیک خودرو"));
        host.click(R.id.brandCs);
        host.pick("سایپا");

        // Going offline after the brand pick makes the model request end in the internet warning
        // dialog. Brand and model stay enabled so the user can retry, while year stays disabled
        // because no model is chosen yet.
        AppHost.online(false);
        host.click(R.id.modelCs);

        assertTrue(AppHost.dialog() instanceof InternetWarningDialog);
        AppHost.dialog().dismiss();
        assertTrue(host.view(R.id.brandCs).isEnabled());
        assertTrue(host.view(R.id.modelCs).isEnabled());
        assertFalse(host.view(R.id.yearCs).isEnabled());
        assertEquals(View.VISIBLE, title(host, R.id.modelCs).getVisibility());

        // Once back online, the same model selector loads the models for the picked brand.
        AppHost.online(true);
        host.click(R.id.modelCs);
        assertTrue(AppHost.dialogTexts().containsAll(java.util.Arrays.asList("پراید ۱۳۱", "تیبا", "شاهین")));
    }

    /**
     * Signs up a new user with a unique mobile and launches on the main screen, without choosing a
     * category.
     */
    private static AppHost start() {
        AppHost host = new AppHost();
        AppHost.online(true);
        String mobile = String.format("0937%07d", System.nanoTime() % 10000000);
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        return host;
    }

    /**
     * A selector's title is its inner selectorTv, whose text color is what turns to the error
     * color.
     */
    private static TextView title(AppHost host, int selector) {
        return host.view(selector).findViewById(R.id.selectorTv);
    }
}
