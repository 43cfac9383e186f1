/*
 * Follows an online payment from the bill to the bank and back through a deep link. Helpers from
 * the order address and bill tests sign up a user, build a bill and post to the backend, while
 * AppHost records external intents and every activity it opens. link() resolves the URI the way
 * the system would, so the app's own intent filters decide which screen receives it.
 */
package ir.tallevio.client.UI.Activities.General.Splash;

import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.post;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.signUp;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Splash.View.SplashActivity;
import ir.tallevio.client.UI.Activities.Order.OrderBill.OrderBillTest;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.UI.Fragments.history.view.OrderFragment;

/** Back from the bank: the link the bank's page opens reaches Splash, then Main. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLinkTest {

    /**
     * The payment button sends an external intent whose URI carries paymentID and redirectPage,
     * and the backend marks that payment paid before the redirect link is opened. Splash must open
     * just before Main, Main must select the request tab and show OrderFragment, and the user's
     * latest order must record 150,000 as its last paid amount.
     */
    @Test
    public void afterPayingOnlineTheBanksLinkOpensTheOrdersTab() {
        AppHost host = new AppHost();
        String token = signUp();
        OrderBillTest.toBill(host, token, true);
        tapText(host, AppHost.string(R.string.online));
        host.settle();
        host.click(R.id.paymentBtn);
        Uri bank = host.external.get(host.external.size() - 1).getData();
        String paymentId = bank.getQueryParameter("paymentID");

        AppHost.backend().markPaid(paymentId);
        host.open(link(bank.getQueryParameter("redirectPage")));

        assertTrue(host.opened.get(host.opened.size() - 2) instanceof SplashActivity);
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(R.id.request, ((BottomNavigationView) host.view(R.id.navBar)).getSelectedItemId());
        assertTrue(((MainActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderFragment);
        JsonObject order = post("Order/GetUserOrders", "{\"requestType\":7}", token).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(150000, order.get("lastPaidAmount").getAsLong());
    }

    @Test
    public void aLinkForAPaidOrderOpensItsDetailWithThePaymentDoneAfterAColdStart() {
        String token = signUp();
        OrderBillTest.toBill(new AppHost(), token, true);
        // The order id is read from the backend, since the bill was built on a host that is then
        // dropped.
        String orderId = post("Order/GetUserOrders", "{\"requestType\":7}", token).getAsJsonArray("result").get(0)
                .getAsJsonObject().get("id").getAsString();

        // The app's process was ended while the bank's page was open.
        AppHost host = new AppHost();
        // The detail link is the only way in here, so OrderDetailActivity must load from the order
        // id in the path and show the payment done message as the first dialog text.
        host.open(link("tallevio://payment/detailPaymentPay/" + orderId));

        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals(AppHost.string(R.string.payDone), AppHost.dialogTexts().get(0));
    }

    /** The link as the system hands it on: to the screen whose filter takes it. */
    private static Intent link(String uri) {
        // resolveActivity gives null when no filter takes the link, and reading activityInfo then
        // throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = AppHost.app().getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }
}
