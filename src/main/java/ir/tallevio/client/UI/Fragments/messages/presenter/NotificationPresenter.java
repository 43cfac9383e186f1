/*
 * Loads the notification list and tells the view which outcome to show. checkConnectionAndLoad
 * either shows the offline alert or passes itself to NotificationRemote as the callback. The
 * remote later calls onNotificationsReceived with the raw response, or onError with a message.
 * Each path ends in a single view call.
 */
package ir.tallevio.client.UI.Fragments.messages.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.NotificationM;
import ir.tallevio.client.UI.Fragments.messages.remote.NotificationRemote;
import ir.tallevio.client.UI.Fragments.messages.view.NotificationsView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter implements NotificationPresenterCallback{

    private NotificationsView view;
    private Context context;
    private NotificationRemote remote;

    public NotificationPresenter(Context context,NotificationsView view){
        this.view = view;
        this.context = context;
        remote = new NotificationRemote();
    }
    public void checkConnectionAndLoad(){
        if(NetworkHelper.getInstance().isConnected()){
            remote.loadNotifications(this);
        }else{
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onNotificationsReceived(JsonObject resultData) {
        // Reads the array under result.notifications in the response and turns it into
        // NotificationM objects with Gson.
        ArrayList<NotificationM> notifications = new GsonBuilder().create().fromJson(resultData.getAsJsonObject("result").getAsJsonArray("notifications"), new TypeToken<List<NotificationM>>(){}.getType());
        // An empty array goes to showEmpty, so the view shows its empty text instead of an empty
        // list.
        if(notifications.size() > 0) {
            view.showNotifications(notifications);
        }else{
            view.showEmpty();
        }
    }
}
