/*
 * Exercises the tire screen reached after picking a car for the tire category. There, front and
 * rear tire choices, a count per axle and a service only box set the parts and work prices. Add
 * saves the choices as a draft order and opens the address screen with the category, the total and
 * the order JSON. Deleting from the tire screen drops the draft and returns to the main screen.
 */
package ir.tallevio.client.UI.Activities.Car.Tire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireActivity;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** Tires (category 10031), front and rear with their counts, with or without fitting. */
@RunWith(RobolectricTestRunner.class)
public class TireActivityTest {

    /**
     * With one extra front tire, parts come to 6,800,000 and fitting to 450,000, so the address
     * screen gets 7,250,000. Checking service only sets work to 0 and unchecking restores 450,000,
     * so the box toggles both ways.
     */
    @Test
    public void frontAndRearTiresAreSavedAsADraftAndTheAddressScreenGetsTheTotal() {
        AppHost host = start();
        host.click(R.id.frontSizeBrandCs);
        host.pick("کویر ۱۸۵/۶۵R14");
        host.click(R.id.backSizeBrandCs);
        host.pick("بارز ۱۸۵/۶۵R14");
        host.click(host.view(R.id.frontNp).findViewById(R.id.plusImgBtn));
        assertEquals("6,800,000 تومان", host.text(R.id.unitPriceTv));
        assertEquals("450,000 تومان", host.text(R.id.workPriceTv));
        check(host, R.id.serviceOnly);
        assertEquals("0 تومان", host.text(R.id.workPriceTv));
        check(host, R.id.serviceOnly);
        assertEquals("450,000 تومان", host.text(R.id.workPriceTv));

        host.click(R.id.addBtn);
        assertTrue(host.current() instanceof OrderAddressActivity);
        Bundle extras = host.current().getIntent().getExtras();
        assertEquals("10031", extras.getString("idCategory"));
        assertEquals("7,250,000 تومان", extras.getString("totalPrice"));
        SubmitOrderM order = new Gson().fromJson(extras.getString("draftedOrder"), SubmitOrderM.class);
        assertEquals(2, order.getCarItems().size());
        // The engine number typed in start() as x9 is carried into the order upper-cased.
        assertEquals("X9", order.getAdditionalInfo());

        // Back from the address screen lands on the tire screen, whose delete button removes the
        // draft and goes to the main screen.
        host.back();
        host.click(R.id.deleteBtn);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(View.GONE, host.row(R.id.generalRv, "لاستیک خودرو").findViewById(R.id.hasDraftImgv).getVisibility());
    }

    /**
     * Add with nothing chosen is refused. Clearing the front choice leaves only the rear tire at
     * 2,200,000. With the service only box checked, the total equals that parts price, one item is
     * sent, and the order's isServiceOnly reads false.
     */
    @Test
    public void addNeedsATireServiceOnlyGoesToTheServerAndClearingDropsThePrice() {
        AppHost host = start();
        View box = host.view(R.id.serviceOnly);
        // The service only box must have its own layout params rather than sharing backLy's. Its
        // top margin is minus the rear picker's measured height, which pulls it up by that height.
        assertNotSame(host.view(R.id.backLy).getLayoutParams(), box.getLayoutParams());
        assertEquals(-host.view(R.id.backNp).getMeasuredHeight(), ((ViewGroup.MarginLayoutParams) box.getLayoutParams()).topMargin);

        host.click(R.id.addBtn);
        assertTrue(AppHost.dialogTexts().contains(AppHost.string(R.string.chooseAtlLeastOne)));
        AppHost.dialog().dismiss();

        host.click(R.id.frontSizeBrandCs);
        host.pick("یزد تایر ۱۷۵/۶۰R13");
        host.click(R.id.backSizeBrandCs);
        host.pick("کویر ۱۸۵/۶۵R14");
        host.click(R.id.clearFrontImgBtn);
        assertEquals("2,200,000 تومان", host.text(R.id.unitPriceTv));
        check(host, R.id.serviceOnly);
        host.click(R.id.addBtn);
        Bundle extras = host.current().getIntent().getExtras();
        SubmitOrderM order = new Gson().fromJson(extras.getString("draftedOrder"), SubmitOrderM.class);
        assertFalse(order.isServiceOnly());
        assertEquals("2,200,000 تومان", extras.getString("totalPrice"));
        assertEquals(1, order.getCarItems().size());
    }

    /** A new user on the tire screen, with the car chosen. */
    private static AppHost start() {
        AppHost host = new AppHost();
        AppHost.online(true);
        String mobile = String.format("0937%07d", System.nanoTime() % 10000000);
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(host.row(R.id.generalRv, "لاستیک خودرو"));
        host.click(R.id.brandCs);
        host.pick("رنو");
        host.click(R.id.modelCs);
        host.pick("ساندرو");
        host.click(R.id.yearCs);
        host.pick("1397");
        host.type(R.id.engineNumEdt, "x9");
        host.click(R.id.nextBtn);
        assertTrue(host.current() instanceof TireActivity);
        return host;
    }

    /**
     * Clicks the first child of the compound view named by the id, the part that takes the check.
     */
    private static void check(AppHost host, int box) {
        host.click(((ViewGroup) host.view(box)).getChildAt(0));
    }
}
