/*
 * Brings an order to its detail screen with toDetail, then checks the technician and items, the
 * reported part price, the call, paying and finishing. toDetail chains the address, info and bill
 * steps, pays in cash and opens the order from the in-progress list. It then reads the same order
 * from the backend with post, so the tests compare the screen with the server's data. The JVM zone
 * it sets is restored after each test, and the offline test restores AppHost's online flag in
 * finally.
 */
package ir.tallevio.client.UI.Activities.Order.OrderDetail;

import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.confirm;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.post;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.signUp;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.tapText;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toAddress;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.OrderCarInfoTest;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Activities.Order.OrderRate.View.OrderRateActivity;
import ir.tallevio.client.session.UserPrefs;

/** An order's detail, opened from the orders in progress: paying, the part price, the call, finishing. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void theOrderWithItsTechnicianAndItemsIsFinishedThenRated() {
        AppHost host = new AppHost();
        JsonObject technician = toDetail(host, signUp()).getAsJsonObject("technician");

        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("خدمات خودرو"));
        // The technician is not fixed by the test. Their name comes from the backend's order,
        // joined with a space as the screen shows it.
        assertTrue(texts.contains(technician.get("name").getAsString() + " " + technician.get("family").getAsString()));
        assertTrue(texts.contains("150,000 تومان"));
        assertTrue(texts.toString().contains("عیب‌یابی ترمز"));
        // No part price has been reported yet, so the screen shows its no price text.
        assertTrue(texts.contains(AppHost.string(R.string.noPartPrice)));

        host.click(R.id.finishOrderBtn);
        assertEquals(AppHost.string(R.string.serviceDon), AppHost.dialogTexts().get(0));
        confirm(host);
        assertTrue(host.current() instanceof OrderRateActivity);
    }

    @Test
    public void thePartPriceIsConfirmedOrRejectedAndTheTechnicianCalled() {
        AppHost host = new AppHost();
        JsonObject order = toDetail(host, signUp());

        // The backend reports a part price. onRefresh is then called directly and settled, so the
        // screen reloads without a swipe.
        AppHost.backend().reportPartPrice(order.get("id").getAsString(), 200000);
        ((OrderDetailActivity) host.current()).onRefresh();
        host.settle();
        assertTrue(host.screenTexts().contains("200,000 تومان"));
        host.click(R.id.rejectPriceBtn);
        assertEquals("قیمت قطعات از طرف شما تایید نشد", AppHost.dialogTexts().get(0));
        confirm(host);
        // After the rejection the screen shows no part price, and it is reloaded before the
        // confirm button is tapped.
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.noPartPrice)));
        ((OrderDetailActivity) host.current()).onRefresh();
        host.settle();
        host.click(R.id.confirmPriceBtn);
        assertEquals("قیمت قطعات از طرف شما تایید شد", AppHost.dialogTexts().get(0));
        confirm(host);

        host.click(R.id.callClientImgv);
        Intent dial = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number, here the technician's mobile as the
        // backend has it.
        assertEquals("tel:" + order.getAsJsonObject("technician").get("mobile").getAsString(), dial.getDataString());
    }

    @Test
    public void payingThroughThePaymentDialogTakesTheWalletCreditOrOpensTheBank() {
        AppHost host = new AppHost();
        String orderId = toDetail(host, signUp()).get("id").getAsString();

        host.click(R.id.payOrderImgv);
        tapText(host, AppHost.string(R.string.online));
        host.settle();
        host.click(R.id.paymentBtn);
        Intent bank = host.external.get(host.external.size() - 1);
        // Online payment from the detail screen gives the bank a redirectPage that leads back to
        // this order by its id.
        assertTrue(bank.getDataString(), bank.getData().getQueryParameter("redirectPage").equals("tallevio://payment/detailPaymentPay/" + orderId));

        tapText(host, AppHost.string(R.string.wallet));
        host.settle();
        host.type(R.id.discountCodeEdt, "DC-1000000003");
        host.click(R.id.discountCodeConfirmTv);
        // These are the same numbers as on the bill: 150,000 halved by the code to 75,000, taken
        // from a credit of 100,000, which leaves 25,000.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(AppHost.string(R.string.payFromWallet) + "75,000 تومان"));
        host.click(R.id.paymentBtn);
        assertEquals("پرداخت با موفقیت انجام شد", AppHost.dialogTexts().get(0));
        assertEquals(25000, UserPrefs.getInstance().getCredit());
        confirm(host);
        assertTrue(host.screenTexts().contains("75,000 تومان"));
    }

    @Test
    public void openedOfflineTheScreenWaitsForItsOrderAndAPullStopsSpinning() {
        AppHost host = new AppHost();
        AppHost.online(false);
        try {
            // The screen is opened straight from an intent with an order id, not from the app's
            // start, so it must load the order itself, and it cannot while offline.
            host.open(new Intent(AppHost.app(), OrderDetailActivity.class).putExtra("orderId", "1"));
            assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
            AppHost.dialog().dismiss();
            host.click(R.id.finishOrderBtn);
            host.click(R.id.payOrderImgv);
            assertTrue(host.current() instanceof OrderDetailActivity);
            // With no order loaded, finish and pay do nothing: the screen stays and no dialog
            // opens.
            assertEquals(null, AppHost.dialog());

            host.pull(R.id.refreshPage);
            // The pull fails without a connection, and the spinner must stop rather than keep
            // turning.
            assertFalse(((SwipeRefreshLayout) host.view(R.id.refreshPage)).isRefreshing());
        } finally {
            AppHost.online(true);
        }
    }

    /**
     * From the app's start: the brake check for today at 17:00 (in a zone where it is about 13:00
     * now), paid in cash, then the order in the orders in progress. Answers the order as the backend has it.
     */
    public static JsonObject toDetail(AppHost host, String token) {
        // This sets a local hour of 13, as in the info test, so today's 17:00 slot is free.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(13 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        toAddress(host, token, true);
        toInfo(host);
        host.type(R.id.phoneEdt, "09121234567");
        host.type(R.id.addressEdt, "تهران ، منطقه ۶، خیابان انقلاب، پلاک ۱۲");
        host.click(R.id.dateLy);
        // Day 0 and slot 14 mean today at 10:00 + 14 × 30 minutes = 17:00.
        OrderCarInfoTest.pick(host, 0, 14);
        host.click(R.id.nextBtn);
        host.click(R.id.submitOrderBtn);
        host.click(R.id.showInvoice);
        // With no type picked, paymentBtn pays by cash on delivery, the bill's default, and leads
        // to the main screen.
        host.click(R.id.paymentBtn);
        RecyclerView inProgress = find(host.current().getWindow().getDecorView());
        host.click(inProgress.findViewHolderForAdapterPosition(0).itemView);
        // The first result of this query is taken as the order just opened, since the new user has
        // placed only this one.
        return post("Order/GetUserOrders", "{\"requestType\":5}", token).getAsJsonArray("result").get(0).getAsJsonObject();
    }

    private static RecyclerView find(View view) {
        // The orders list is told apart by its adapter's default toString, which holds the class
        // name followed by '@', so this relies on Object's toString.
        if (view instanceof RecyclerView && String.valueOf(((RecyclerView) view).getAdapter()).contains(".Orders.View.OrderAdapter@")) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
