/*
 * Checks push handling end to end against the backend replacement. The helpers sign up a user,
 * place an order on the backend with that user's token, and hand data maps to FCBMessagingService
 * as RemoteMessages. Posted notifications are then read back from Robolectric's
 * NotificationManager shadow. Call order matters: the user is signed in and the app launched
 * before any push arrives, and the second test switches a forced update on and off around its own
 * launch.
 */
package ir.tallevio.client.FireBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/**
 * Push messages and the push token: payment pushes post a notification that opens the main screen
 * with their link; order pushes open the order; the token goes out with every request as DeviceId.
 */
@RunWith(RobolectricTestRunner.class)
public class FCBMessagingServiceTest {


    /** The user's order, placed on the backend as from another phone: {id, tracking code}. */
    private static String[] placeOrder(String token) {
        // Submits through the API, not the screens; the service date is always tomorrow, and the
        // reply must hold data.result with orderId and orderTrackingCode or the parse below
        // throws.
        String reply = AppHost.api("Order/SubmitOrder", "{\"categoryId\":\"22\",\"selectedFeatureValues\":[{\"featureValueId\":\"2501\",\"count\":1}],"
                + "\"serviceDate\":\"" + LocalDate.now().plusDays(1) + "\",\"serviceTimeHour\":10,\"serviceTimeMinute\":0,"
                + "\"formattedAddress\":\"تهران، ونک، خیابان ملاصدرا\",\"addressDistrictNO\":3}", token);
        JsonObject result = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("result");
        return new String[]{result.get("orderId").getAsString(), result.get("orderTrackingCode").getAsString()};
    }

    /** A push as Firebase hands it to the app's messaging service. */
    private static void push(String type, String orderId) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "سفارش شما");
        data.put("body", "پیام شماره " + type);
        data.put("type", type);
        // Only order pushes carry idOrder; leaving the key out models a push about no particular
        // order.
        if (orderId != null) data.put("idOrder", orderId);
        // Robolectric creates a fresh service for every push, so nothing held in a service
        // instance carries from one push to the next.
        Robolectric.setupService(FCBMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static AppHost signedIn(String mobile) {
        AppHost host = new AppHost();
        String token = AppHost.signUp(mobile, "نیما", "صادقی", "secret1");
        // The sign-up token is stored as the session before the host launches, so the app starts
        // already signed in.
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("نیما صادقی");
        return host;
    }

    @Test
    public void paymentPushesNotifyOrderPushesOpenTheOrderAndTheTokenGoesOutAsDeviceId() throws Exception {
        AppHost host = signedIn("09120000401");
        String[] order = placeOrder(UserPrefs.getInstance().getToken());
        host.launch();
        // Before any token refresh, the backend records this fallback value as the user's device
        // id.
        assertEquals("No-GCMToken", AppHost.backend().deviceId("09120000401"));

        // A token refresh is simulated here; the device id checked after the next screen's
        // requests shows that the new token went out.
        Robolectric.setupService(FCBIDService.class).onTokenRefresh();
        push("1", null);
        Notification notification = notifications().get(0);
        assertEquals("سفارش شما", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("پیام شماره 1", notification.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent stands in for the person tapping the notification.
        notification.contentIntent.send();
        host.settle();
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("سفارش‌های من"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), AppHost.backend().deviceId("09120000401"));

        // A type 3 push that carries the order's id opens that order's detail screen, which shows
        // its tracking code, with no tap needed.
        push("3", order[0]);
        host.settle();
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("سفارش شماره " + order[1]));
    }

    @Test
    public void theDiscountPushLinksItsOwnPageAndUnknownOrForcedUpdateMessagesShowNothing() {
        AppHost host = signedIn("09120000402");
        host.launch();
        push("1", null);
        push("2", null);
        // getSavedIntent exposes the Intent wrapped in the PendingIntent, so its target and extras
        // are checked without sending it; after pushes 1 and 2, index 0 carries the discount link.
        Intent link = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("tallevio://payment/discount", link.getStringExtra("scheme"));

        // Type 7 is not handled: the text at index 0 stays that of push 2 and no activity is
        // started.
        push("7", null);
        assertEquals("پیام شماره 2", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(null, shadowOf(AppHost.app()).peekNextStartedActivity());

        // while an update is forced the app stops at the update dialog, and pushes stay silent
        AppHost.backend().setAppVersion(99, true);
        try {
            new AppHost().launch();
        } finally {
            AppHost.backend().setAppVersion(36, false);
        }
        // While the forced update is pending, neither a payment push nor an order push posts a
        // notification or opens anything.
        push("1", null);
        push("3", "1");
        assertEquals("پیام شماره 2", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(null, shadowOf(AppHost.app()).peekNextStartedActivity());
        // once the app is up to date, pushes show again
        new AppHost().launch();
        // After a launch against the restored version, the same type 1 push posts a notification
        // again.
        push("1", null);
        assertEquals("پیام شماره 1", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
