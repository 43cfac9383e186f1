/*
 * Turns an incoming Firebase data message into either a system notification or a direct jump to an
 * order screen. onMessageReceived hands the data map to showNotification, which reads the title,
 * body, type and idOrder keys and does nothing while UserPrefs reports a forced update. Otherwise
 * it picks a target by type and logs the delivery type to Answers. It then posts the notification
 * through a channel on Android O and later, or through NotificationCompat with a custom sound
 * before that. Any exception on this path is caught and logged, so a bad message is dropped and
 * the service keeps running.
 */
package ir.tallevio.client.FireBase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.session.UserPrefs;

import java.util.Map;

public class FCBMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only the data payload is read; any notification payload fields are not used here.
        if (remoteMessage.getData() != null) {
            showNotification(remoteMessage.getData());
        }
    }


    private void showNotification(Map<String, String> message) {
        try {

            // nothing is shown while an update is forced
            if (!UserPrefs.getInstance().isUpdateForced()) {
                // A missing key gives a null title or body, which is passed on to the builders as
                // it is.
                String title = message.get("title");
                String body = message.get("body");
                Intent intent = null;
                final String type = message.get("type");

                // Types "1" and "2" build a MainActivity intent carrying a deep link in the scheme
                // extra. Types "3" to "5" start OrderDetailActivity at once with NEW_TASK, which a
                // service context needs. Any other type leaves intent null, so only the Answers
                // event follows. A message without a type key makes the switch throw
                // NullPointerException, which the catch below logs.
                switch (type) {
                    case "1":
                        intent = new Intent(FCBMessagingService.this, MainActivity.class);
                        intent.putExtra("scheme", "tallevio://payment/billPayment");
                        // CLEAR_TOP brings an already running MainActivity forward and closes the
                        // activities above it, instead of stacking a new copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case "2"://open discount
                        intent = new Intent(FCBMessagingService.this, MainActivity.class);
                        intent.putExtra("scheme", "tallevio://payment/discount");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case "3":
                    case "4":
                    case "5":
                        // order updates open the order directly and show no notification
                        startActivity(new Intent(FCBMessagingService.this, OrderDetailActivity.class)
                                .putExtra("orderId", message.get("idOrder")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                }

                // Logged for each message that passes the forced-update check, whatever its type,
                // including types with no notification.
                Answers.getInstance().logContentView(
                        new ContentViewEvent().putContentName("GCM Delivery").putCustomAttribute("type", type));

                // Only types "1" and "2" set intent, so only they reach the notification code.
                if (intent != null) {
                    // With FLAG_ONE_SHOT the pending intent can be sent only once. FLAG_UPDATE_CURRENT
                    // gives one still unsent this message's extras.
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationManager mNotificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Channels exist only from API 26. There the channel is created before each
                    // post; creating it again with the same id updates its name and description
                    // instead of adding a second channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel mChannel = new NotificationChannel(
                                "tallevioClients", title, NotificationManager.IMPORTANCE_HIGH);
                        // Configure the notification channel.
                        mChannel.setDescription(body);
                        // If the manager is null, nothing is posted on either branch.
                        if (mNotificationManager != null) {
                            mNotificationManager.createNotificationChannel(mChannel);
                            Notification notification = new Notification.Builder(getApplicationContext(), "tallevioClients")
                                    .setSmallIcon(R.drawable.ic_stat_name)
                                    .setContentTitle(title)
                                    .setContentText(body)
                                    .setAutoCancel(true)
                                    .setContentIntent(pendingIntent)
                                    .build();
                            // The id is fixed at 0, so a new notification replaces the one still
                            // shown, e.g. a discount message replaces an earlier bill message.
                            mNotificationManager.notify(0, notification);
                        }
                    } else {
                        // Before O, the sound is set on the notification itself, pointing at a raw
                        // resource in this package.
                        Uri soundUri = Uri.parse("android.resource://" + getPackageName()
                                + "/raw/notificationList");
                        if (mNotificationManager != null) {
                            mNotificationManager.notify(0, new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_stat_name)
                                    .setContentTitle(title)
                                    .setContentText(body)
                                    .setAutoCancel(true)
                                    .setSound(soundUri)
                                    .setContentIntent(pendingIntent)
                                    .build());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged, without the stack trace.
            LogUtils.errorLog("Notification", e.getMessage());
        }
    }
}
