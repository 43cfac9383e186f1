package ir.tallevio.client.UI.Fragments.Category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/** Job 5: drafts left on the server reopen from the category list with their car and items. */
@RunWith(RobolectricTestRunner.class)
public class CategoryDraftTest {

    @Test
    public void draftsReopenWithTheirCarItemsCountsAndPrices() {
        AppHost host = new AppHost();
        AppHost.online(true);
        String mobile = String.format("0937%07d", System.nanoTime() % 10000000);
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setAddress("سارا محمدی");
        host.launch();
        chooseCar(host, "لاستیک خودرو", "رنو", "ساندرو", "1397");
        host.click(R.id.frontSizeBrandCs);
        pick(host, "کویر ۱۸۵/۶۵R14");
        host.click(R.id.backSizeBrandCs);
        pick(host, "بارز ۱۸۵/۶۵R14");
        host.click(host.view(R.id.backNp).findViewById(R.id.plusImgBtn));
        host.click(R.id.addBtn);
        host.back();
        host.back();
        chooseCar(host, "شیشه خودرو", "ایران خودرو", "سمند", "1395");
        host.click(row(host, R.id.windshieldRv, "شیشه عقب").findViewById(R.id.selector));
        pick(host, "شیشه عقب سکوریت");
        host.click(R.id.addBtn);
        host.back();
        host.back();
        chooseCar(host, "خدمات خودرو", "سایپا", "تیبا", "1399");
        host.click(row(host, R.id.carServiceRv, "ترمز"));
        host.click(R.id.frontBrakeCs);
        pick(host, "لنت جلو بوش");
        host.click(R.id.addBtn);
        host.click(row(host, R.id.carServiceRv, "روغن و فیلتر"));
        host.click(R.id.engineOilCs);
        pick(host, "اسپیدی ۴ لیتری");
        host.click(((ViewGroup) host.view(R.id.octan)).getChildAt(0));
        host.click(host.view(R.id.octanNp).findViewById(R.id.plusImgBtn));
        host.click(R.id.addBtn);
        String total = AppHost.string(R.string.totalCarServicePrice) + "1,650,000 تومان";
        assertEquals(total, text(host, R.id.carServicePriceTv));

        AppHost again = new AppHost();
        again.launch();
        for (String category : new String[]{"لاستیک خودرو", "شیشه خودرو", "خدمات خودرو"})
            assertEquals(View.VISIBLE, row(again, R.id.generalRv, category).findViewById(R.id.hasDraftImgv).getVisibility());
        again.click(row(again, R.id.generalRv, "لاستیک خودرو"));
        assertTrue(again.current() instanceof TireActivity);
        List<String> tire = again.screenTexts();
        assertTrue(tire.toString(), tire.containsAll(java.util.Arrays.asList("رنو ساندرو 1397", "کویر ۱۸۵/۶۵R14", "بارز ۱۸۵/۶۵R14")));
        assertEquals("2", text(again.view(R.id.backNp), R.id.numberTv));
        assertEquals("7,000,000 تومان", text(again, R.id.unitPriceTv));
        assertEquals("450,000 تومان", text(again, R.id.workPriceTv));
        again.back();

        again.click(row(again, R.id.generalRv, "شیشه خودرو"));
        assertTrue(again.current() instanceof WindShieldActivity);
        assertTrue(again.screenTexts().containsAll(java.util.Arrays.asList("ایران خودرو سمند 1395", "شیشه عقب سکوریت", "4,250,000 تومان")));
        again.back();

        again.click(row(again, R.id.generalRv, "خدمات خودرو"));
        assertTrue(again.current() instanceof AddToCartCarActivity);
        assertTrue(again.screenTexts().contains("سایپا تیبا 1399"));
        assertEquals(total, text(again, R.id.carServicePriceTv));
        again.click(row(again, R.id.carServiceRv, "روغن و فیلتر"));
        assertTrue(again.screenTexts().contains("اسپیدی ۴ لیتری"));
        assertEquals("2", text(again.view(R.id.octanNp), R.id.numberTv));
        assertEquals("910,000 تومان", text(again, R.id.unitPriceTv));
    }

    private static void chooseCar(AppHost host, String category, String brand, String model, String year) {
        host.click(row(host, R.id.generalRv, category));
        host.click(R.id.brandCs);
        pick(host, brand);
        host.click(R.id.modelCs);
        pick(host, model);
        host.click(R.id.yearCs);
        pick(host, year);
        host.click(R.id.nextBtn);
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of a list that shows the text, scrolled into view. */
    private static View row(AppHost host, int list, String text) {
        RecyclerView rv = host.view(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder != null && AppHost.visibleTexts(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row " + text);
    }

    /** Scrolls the item picker shown now to the label, as a finger would, and taps choose. */
    private static void pick(AppHost host, String label) {
        RecyclerView list = AppHost.dialog().findViewById(R.id.itemRv);
        for (int p = 2; p < list.getAdapter().getItemCount() - 2; p++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p - 2, 0);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.getLayoutManager().findViewByPosition(p);
            if (item != null && ((TextView) item).getText().toString().equals(label)) {
                host.click(R.id.chooseItemBtn);
                return;
            }
        }
        throw new AssertionError("no item " + label + " in " + AppHost.dialogTexts());
    }
}
