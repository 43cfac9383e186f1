/*
 * Loads the notification list for the notification screen. loadNotifications first checks
 * connectivity. When connected, it passes itself to NotificationRemote as the listener, and the
 * outcome comes back here as onResponse or onError. When offline, no request is sent and the view
 * shows its alert. onResponse turns the "result.notifications" array into NotificationM objects
 * and picks between showing the list and the empty state, while errors reach the view as a
 * message.
 */
package ir.tallevio.client.UI.Fragments.notification.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.NotificationM;
import ir.tallevio.client.UI.Fragments.notification.remote.NotificationRemote;
import ir.tallevio.client.UI.Fragments.notification.view.NotificationView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter implements NotificationResultListener{
    private Context context;
    private NotificationView view;
    private NotificationRemote remote;

    public NotificationPresenter(Context context, NotificationView view) {
        this.context = context;
        this.view = view;
        remote = new NotificationRemote();
    }

    public void loadNotifications() {
        if(NetworkHelper.getInstance().isConnected())
            remote.fetchNotifications(this);
        else
            view.showAlert();
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onResponse(JsonObject body) {
        // The TypeToken keeps the element type so Gson builds NotificationM objects rather than
        // generic maps. Gson creates an ArrayList for a List target, which is what lets the result
        // be assigned to ArrayList.
        ArrayList<NotificationM> notifications = new GsonBuilder().create().fromJson(
                body.getAsJsonObject("result").getAsJsonArray("notifications")
                , new TypeToken<List<NotificationM>>() {
                }.getType()
        );
        // A zero-length array selects the empty state rather than handing the view an empty list.
        if(notifications.size() > 0)
            view.showNotifications(notifications);
        else view.showEmpty();
    }
}
