/*
 * Takes an order through its detail screen to Finish, which opens the rating screen. It then
 * checks the stars that are sent and that the app keeps asking until a rating is sent. What was
 * sent is read back from the backend with post, and the order awaiting a rating is kept in
 * UserPrefs across restarts.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate;

import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.confirm;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.post;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.google.gson.JsonObject;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.OrderDetailTest;
import ir.tallevio.client.UI.Activities.Order.OrderRate.View.OrderRateActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** Rating the technician once the order is done; the rating waits until it is sent. */
@RunWith(RobolectricTestRunner.class)
public class OrderRateTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void fourStarsAreSentForTheTechnicianOfTheFinishedOrder() {
        AppHost host = new AppHost();
        String token = signUp();
        JsonObject order = toRate(host, token);
        JsonObject technician = order.getAsJsonObject("technician");
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.rateTech) + technician.get("name").getAsString()
                + " " + technician.get("family").getAsString()));

        ((RatingBar) host.view(R.id.techRb)).setRating(4);
        // The label follows the stars: 5 shows A, 4 shows B and 1 shows E.
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.B)));
        host.click(R.id.orderRateBtn);
        assertEquals("از ثبت امتیاز شما سپاسگزاریم", AppHost.dialogTexts().get(0));
        confirm(host);

        assertTrue(host.current() instanceof MainActivity);
        JsonObject rated = post("Order/GetUserOrderDetails", "{\"orderId\":\"" + order.get("id").getAsString() + "\"}", token)
                .getAsJsonObject("result");
        // The rate is read from the backend's order detail, so this checks what was sent, not only
        // the dialog.
        assertEquals(4, rated.get("rate").getAsInt());
    }

    @Test
    public void theRatingIsAskedAgainAfterARestartUntilSentAndBackIsIgnored() {
        toRate(new AppHost(), signUp());

        AppHost host = new AppHost();
        // A fresh start with an order still awaiting its rating opens the rating screen instead of
        // the main screen, and back does not leave it.
        host.launch();
        assertTrue(host.current() instanceof OrderRateActivity);
        host.back();
        assertTrue(host.current() instanceof OrderRateActivity);
        RatingBar stars = host.view(R.id.techRb);
        // The bar does not go below one star: setting 0 reads back as 1.
        stars.setRating(0);
        assertEquals(1f, stars.getRating(), 0f);
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.E)));
        stars.setRating(5);
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.A)));
        host.click(R.id.orderRateBtn);
        confirm(host);
        // Sending sets the order awaiting a rating to the empty string, so the next launch goes to
        // the main screen.
        assertEquals("", UserPrefs.getInstance().getOrderToRate());

        AppHost again = new AppHost();
        again.launch();
        assertTrue(again.current() instanceof MainActivity);
    }

    /** From the app's start to the rating screen: the order's detail, then Finish. Answers the order. */
    private static JsonObject toRate(AppHost host, String token) {
        JsonObject order = OrderDetailTest.toDetail(host, token);
        // Finish and its confirm are what open the rating screen. The order from the detail step
        // is passed on for its id and technician.
        host.click(R.id.finishOrderBtn);
        confirm(host);
        return order;
    }
}
