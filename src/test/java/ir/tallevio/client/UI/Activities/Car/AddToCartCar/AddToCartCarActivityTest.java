/*
 * Drives the car services flow end to end through AppHost, which signs up a user against the
 * backend, launches the app, and lets each test click rows, pick from dialogs and read views.
 * Every test starts in start(), which picks the car and lands on the cart screen. From the cart
 * list each test opens the brake, oil and battery screens, then returns to check the running
 * total, the selected mark on each row, and the drafted order handed to the address screen. The
 * tests rely on the cart refreshing its total and marks each time a service screen returns.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarActivity;
import ir.tallevio.client.UI.Activities.Car.Battery.View.BatteryActivity;
import ir.tallevio.client.UI.Activities.Car.Brake.View.BrakeActivity;
import ir.tallevio.client.UI.Activities.Car.Oil.View.OilActivity;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** The car services cart (category 22) with its brake, oil and battery screens. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartCarActivityTest {

    /**
     * Brake parts of 780,000 plus 120,000 work give 900,000. Oil parts of 910,000 plus 100,000
     * work give 1,010,000. The battery adds 2,600,000, so the cart ends at 4,510,000. The draft
     * carries five items across the three services. After going back, closing the cart and
     * confirming the cancel, the main list no longer shows a draft for the car services category.
     */
    @Test
    public void brakeOilAndBatteryGoIntoTheCartAndNextOpensTheOrderAddress() {
        AppHost host = start();
        host.click(host.row(R.id.carServiceRv, "ترمز"));
        assertTrue(host.current() instanceof BrakeActivity);
        host.click(R.id.frontBrakeCs);
        host.pick("لنت جلو بوش");
        check(host, R.id.frontWireCbx);
        assertEquals("780,000 تومان", host.text(R.id.unitPriceTv));
        assertEquals("120,000 تومان", host.text(R.id.workPriceTv));
        host.click(R.id.addBtn);
        assertEquals(total("900,000"), host.text(R.id.carServicePriceTv));

        host.click(host.row(R.id.carServiceRv, "روغن و فیلتر"));
        assertTrue(host.current() instanceof OilActivity);
        host.click(R.id.engineOilCs);
        host.pick("اسپیدی ۴ لیتری");
        check(host, R.id.octan);
        // The plus button is found under the octan number picker rather than by its own id,
        // because the tire screen uses the same plusImgBtn id inside its own picker.
        host.click(host.view(R.id.octanNp).findViewById(R.id.plusImgBtn));
        assertEquals("910,000 تومان", host.text(R.id.unitPriceTv));
        assertEquals("100,000 تومان", host.text(R.id.workPriceTv));
        host.click(R.id.addBtn);

        host.click(host.row(R.id.carServiceRv, "باتری"));
        assertTrue(host.current() instanceof BatteryActivity);
        host.click(host.row(R.id.windshieldRv, "باتری ۴۵ آمپر").findViewById(R.id.selector));
        host.pick("اوربیتال ۴۵ آمپر");
        assertEquals("2,600,000 تومان", host.text(R.id.windshieldPriceTv));
        // scrolled away and back, the row keeps what was picked
        host.row(R.id.windshieldRv, "باتری ۱۲۰ آمپر");
        // The row is now looked up by the picked brand name, not the battery size it started with,
        // because picking replaces the row's title.
        assertTrue(host.row(R.id.windshieldRv, "اوربیتال ۴۵ آمپر").findViewById(R.id.selector).isSelected());
        host.click(R.id.addBtn);

        assertEquals(total("4,510,000"), host.text(R.id.carServicePriceTv));
        for (String service : new String[]{"ترمز", "روغن و فیلتر", "باتری"}) assertTrue(marked(host, service));
        host.click(R.id.nextPhaseBtn);
        assertTrue(host.current() instanceof OrderAddressActivity);
        // The address screen receives the category, the total as display text and the order as
        // JSON. Gson rebuilds the JSON into SubmitOrderM so the test can count items and check
        // that an order id was already assigned.
        Bundle extras = host.current().getIntent().getExtras();
        assertEquals("22", extras.getString("idCategory"));
        assertEquals(total("4,510,000"), extras.getString("totalPrice"));
        SubmitOrderM order = new Gson().fromJson(extras.getString("draftedOrder"), SubmitOrderM.class);
        assertEquals(5, order.getCarItems().size());
        assertFalse(order.getIdOrder().isEmpty());

        host.back();
        host.click(R.id.closeImgBtn);
        // Closing from the cart asks for confirmation first. The first dialog button confirms,
        // after which the hasDraft marker on the main list is gone.
        assertTrue(AppHost.dialogTexts().contains(AppHost.string(R.string.areYouSureToCancelOrder)));
        host.click(R.id.firstBtn);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(View.GONE, host.row(R.id.generalRv, "خدمات خودرو").findViewById(R.id.hasDraftImgv).getVisibility());
    }

    /**
     * Each refusal shows a dialog that must be dismissed before the next click. Checking only the
     * oil filter shows its 150,000 price, but adding is still refused without an engine oil, and
     * the oil selector's title turns to the error color. After all three refusals the cart is
     * still current and its total stays 0.
     */
    @Test
    public void theCartAndEachServiceRefuseToGoOnWithoutTheirChoice() {
        AppHost host = start();
        host.click(R.id.nextPhaseBtn);
        assertTrue(AppHost.dialogTexts().contains("لطفا حداقل یک مورد انتخاب شود"));
        AppHost.dialog().dismiss();

        host.click(host.row(R.id.carServiceRv, "ترمز"));
        host.click(R.id.addBtn);
        assertTrue(AppHost.dialogTexts().contains(AppHost.string(R.string.chooseAtlLeastOne)));
        AppHost.dialog().dismiss();
        host.back();

        host.click(host.row(R.id.carServiceRv, "روغن و فیلتر"));
        check(host, R.id.oilFilter);
        assertEquals("150,000 تومان", host.text(R.id.unitPriceTv));
        host.click(R.id.addBtn);
        assertTrue(AppHost.dialogTexts().contains(AppHost.string(R.string.selectOil)));
        TextView oil = host.view(R.id.engineOilCs).findViewById(R.id.selectorTv);
        assertEquals(ContextCompat.getColor(AppHost.app(), R.color.error), oil.getCurrentTextColor());
        AppHost.dialog().dismiss();
        host.back();

        host.click(host.row(R.id.carServiceRv, "باتری"));
        host.click(R.id.addBtn);
        assertTrue(AppHost.dialogTexts().contains(AppHost.string(R.string.chooseAtlLeastOne)));
        AppHost.dialog().dismiss();
        host.back();
        assertTrue(host.current() instanceof AddToCartCarActivity);
        assertEquals(total("0"), host.text(R.id.carServicePriceTv));
    }

    /**
     * Rear brake pads plus the 55 amp battery total 3,450,000. Deleting the brake service leaves
     * 2,900,000, so the brake entry was 550,000. Clearing the battery row and deleting that
     * service brings the total to 0, and after cancelling no draft remains.
     */
    @Test
    public void deletingAServiceUnmarksItAndTakesItOutOfTheTotalAndTheDraft() {
        AppHost host = start();
        host.click(host.row(R.id.carServiceRv, "ترمز"));
        host.click(R.id.rearBrakeCs);
        host.pick("لنت عقب بوش");
        host.click(R.id.addBtn);
        host.click(host.row(R.id.carServiceRv, "باتری"));
        host.click(host.row(R.id.windshieldRv, "باتری ۵۵ آمپر").findViewById(R.id.selector));
        host.pick("صبا باتری ۵۵ آمپر");
        host.click(R.id.addBtn);
        assertEquals(total("3,450,000"), host.text(R.id.carServicePriceTv));

        host.click(host.row(R.id.carServiceRv, "ترمز"));
        host.click(R.id.deleteBtn);
        assertTrue(host.current() instanceof AddToCartCarActivity);
        assertEquals(total("2,900,000"), host.text(R.id.carServicePriceTv));
        assertFalse(marked(host, "ترمز"));
        assertTrue(marked(host, "باتری"));

        host.click(host.row(R.id.carServiceRv, "باتری"));
        // The clear button sits on the row that is now titled by the picked battery. After
        // scrolling away and back, the row is found again by its original size title, and its
        // clear button is invisible rather than gone.
        host.click(host.row(R.id.windshieldRv, "صبا باتری ۵۵ آمپر").findViewById(R.id.clearImgBtn));
        host.row(R.id.windshieldRv, "باتری ۱۲۰ آمپر");
        assertEquals(View.INVISIBLE, host.row(R.id.windshieldRv, "باتری ۵۵ آمپر").findViewById(R.id.clearImgBtn).getVisibility());
        host.click(R.id.deleteBtn);
        assertEquals(total("0"), host.text(R.id.carServicePriceTv));
        assertFalse(marked(host, "باتری"));
        host.click(R.id.closeImgBtn);
        host.click(R.id.firstBtn);
        assertEquals(View.GONE, host.row(R.id.generalRv, "خدمات خودرو").findViewById(R.id.hasDraftImgv).getVisibility());
    }

    /** A new user on the main screen, with the car chosen for the car services. */
    private static AppHost start() {
        AppHost host = new AppHost();
        AppHost.online(true);
        // nanoTime modulo ten million, zero padded to seven digits, follows the four digit prefix
        // to make an eleven digit mobile, so repeated sign-ups in one run are unlikely to clash.
        String mobile = String.format("0937%07d", System.nanoTime() % 10000000);
        // The token and name are stored before launch, so the app starts with a signed-in user.
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        // Brand, model and year are each picked from a dialog that their selector opens. The order
        // matters: the car brand tests show the year selector disabled until a model is chosen.
        host.click(host.row(R.id.generalRv, "خدمات خودرو"));
        host.click(R.id.brandCs);
        host.pick("سایپا");
        host.click(R.id.modelCs);
        host.pick("تیبا");
        host.click(R.id.yearCs);
        host.pick("1399");
        host.click(R.id.nextBtn);
        assertTrue(host.current() instanceof AddToCartCarActivity);
        return host;
    }

    /**
     * Builds the cart label from the resource prefix, the amount as given with its separators, and
     * the toman suffix. For example, total("900,000") ends in "900,000 تومان".
     */
    private static String total(String amount) {
        return AppHost.string(R.string.totalCarServicePrice) + amount + " تومان";
    }

    /**
     * A service counts as marked when its row shows the selectedService indicator.
     */
    private static boolean marked(AppHost host, String service) {
        return host.row(R.id.carServiceRv, service).findViewById(R.id.selectedService).getVisibility() == View.VISIBLE;
    }

    /**
     * The checkbox ids name container views, so the click goes to their first child.
     */
    private static void check(AppHost host, int box) {
        host.click(((ViewGroup) host.view(box)).getChildAt(0));
    }
}
