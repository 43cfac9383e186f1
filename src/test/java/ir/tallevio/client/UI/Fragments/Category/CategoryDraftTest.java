/*
 * Builds three drafts through the category screens, a tyre order, a windscreen order and a
 * car-service order, each with its own car. A second AppHost then relaunches and checks that each
 * category row shows a draft mark. Each reopened screen must show the same car, items, counts and
 * prices. The second host signs in through the same UserPrefs token.
 */
package ir.tallevio.client.UI.Fragments.Category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarActivity;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireActivity;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldActivity;
import ir.tallevio.client.session.UserPrefs;

/** Drafts left on the server reopen from the category list with their car and items. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDraftTest {

    @Test
    public void draftsReopenWithTheirCarItemsCountsAndPrices() {
        AppHost host = new AppHost();
        AppHost.online(true);
        // A fresh number per run: 0937 followed by nanoTime mod 10^7, zero-padded to seven digits.
        // A nanoTime ending in 1234567 gives 09371234567.
        String mobile = String.format("0937%07d", System.nanoTime() % 10000000);
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        chooseCar(host, "لاستیک خودرو", "رنو", "ساندرو", "1397");
        host.click(R.id.frontSizeBrandCs);
        host.pick("کویر ۱۸۵/۶۵R14");
        host.click(R.id.backSizeBrandCs);
        host.pick("بارز ۱۸۵/۶۵R14");
        // Pressing plus on the back tyres' counter makes it 2, which the reopened draft must show.
        host.click(host.view(R.id.backNp).findViewById(R.id.plusImgBtn));
        host.click(R.id.addBtn);
        // Two backs return to the category list, where chooseCar starts.
        host.back();
        host.back();
        chooseCar(host, "شیشه خودرو", "ایران خودرو", "سمند", "1395");
        host.click(host.row(R.id.windshieldRv, "شیشه عقب").findViewById(R.id.selector));
        host.pick("شیشه عقب سکوریت");
        host.click(R.id.addBtn);
        host.back();
        host.back();
        chooseCar(host, "خدمات خودرو", "سایپا", "تیبا", "1399");
        host.click(host.row(R.id.carServiceRv, "ترمز"));
        host.click(R.id.frontBrakeCs);
        host.pick("لنت جلو بوش");
        host.click(R.id.addBtn);
        host.click(host.row(R.id.carServiceRv, "روغن و فیلتر"));
        host.click(R.id.engineOilCs);
        host.pick("اسپیدی ۴ لیتری");
        // Picks the first option in the octan group before raising its count.
        host.click(((ViewGroup) host.view(R.id.octan)).getChildAt(0));
        host.click(host.view(R.id.octanNp).findViewById(R.id.plusImgBtn));
        host.click(R.id.addBtn);
        // Total for the brake and oil items. Kept so that the reopened draft must show the same
        // figure.
        String total = AppHost.string(R.string.totalCarServicePrice) + "1,650,000 تومان";
        assertEquals(total, host.text(R.id.carServicePriceTv));

        // A new host launches from scratch, so everything it shows about the drafts must come from
        // the server.
        AppHost again = new AppHost();
        again.launch();
        for (String category : new String[]{"لاستیک خودرو", "شیشه خودرو", "خدمات خودرو"})
            assertEquals(View.VISIBLE, again.row(R.id.generalRv, category).findViewById(R.id.hasDraftImgv).getVisibility());
        again.click(again.row(R.id.generalRv, "لاستیک خودرو"));
        assertTrue(again.current() instanceof TireActivity);
        List<String> tire = again.screenTexts();
        assertTrue(tire.toString(), tire.containsAll(java.util.Arrays.asList("رنو ساندرو 1397", "کویر ۱۸۵/۶۵R14", "بارز ۱۸۵/۶۵R14")));
        // The back count must return as 2, the value set with the plus button before saving.
        assertEquals("2", text(again.view(R.id.backNp), R.id.numberTv));
        assertEquals("7,000,000 تومان", again.text(R.id.unitPriceTv));
        assertEquals("450,000 تومان", again.text(R.id.workPriceTv));
        again.back();

        again.click(again.row(R.id.generalRv, "شیشه خودرو"));
        assertTrue(again.current() instanceof WindShieldActivity);
        assertTrue(again.screenTexts().containsAll(java.util.Arrays.asList("ایران خودرو سمند 1395", "شیشه عقب سکوریت", "4,250,000 تومان")));
        again.back();

        again.click(again.row(R.id.generalRv, "خدمات خودرو"));
        assertTrue(again.current() instanceof AddToCartCarActivity);
        assertTrue(again.screenTexts().contains("سایپا تیبا 1399"));
        // The reopened car-service draft shows the same total as before leaving.
        assertEquals(total, again.text(R.id.carServicePriceTv));
        again.click(again.row(R.id.carServiceRv, "روغن و فیلتر"));
        assertTrue(again.screenTexts().contains("اسپیدی ۴ لیتری"));
        assertEquals("2", text(again.view(R.id.octanNp), R.id.numberTv));
        assertEquals("910,000 تومان", again.text(R.id.unitPriceTv));
    }

    /**
     * The selectors are filled in order brand, model and year, each opened before its value is
     * picked, and then next.
     */
    private static void chooseCar(AppHost host, String category, String brand, String model, String year) {
        host.click(host.row(R.id.generalRv, category));
        host.click(R.id.brandCs);
        host.pick(brand);
        host.click(R.id.modelCs);
        host.pick(model);
        host.click(R.id.yearCs);
        host.pick(year);
        host.click(R.id.nextBtn);
    }

    /**
     * Searches inside a parent, because several number pickers hold a view with the same numberTv
     * id.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
