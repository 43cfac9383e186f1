/*
 * Loads and edits the user's profile on behalf of the edit screen. loadUser and updateUser both
 * check connectivity and then pass themselves to UserRemote, which calls back onUserLoaded,
 * onUserUpdated or onError. Without a connection no request is sent and the view shows its alert.
 * Loaded data goes to the view as a UserM, and update results are read from the body's "result"
 * flag.
 */
package ir.tallevio.client.UI.Fragments.profile.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;

import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Fragments.profile.remote.UserRemote;
import ir.tallevio.client.UI.Fragments.profile.view.EditInfoView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class UserPresenter implements UserResultListener{
    private Context context;
    private EditInfoView view;
    private UserRemote remote;

    public UserPresenter(Context context, EditInfoView view) {
        this.context = context;
        this.view = view;
        remote = new UserRemote();
    }

    public void loadUser() {
        if(NetworkHelper.getInstance().isConnected())
            remote.fetchUser(this);
        else
            view.showAlert();
    }
    public void updateUser(UserM userM) {
        if(NetworkHelper.getInstance().isConnected())
            remote.updateUser(userM,this);
        else
            view.showAlert();
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onUserLoaded(JsonObject body) {
        // The whole body, converted back to a string, is mapped onto UserM, unlike the nested
        // "result" object used for notifications.
        UserM userM = new GsonBuilder().create().fromJson(body.toString(), UserM.class);
        view.showUser(userM);
    }

    @Override
    public void onUserUpdated(JsonObject body) {
        // "result" holds the success flag; otherwise the server's status message is shown
        if(!body.get("result").isJsonNull()) {
            // Only a true flag counts as success. Both false and a JSON null result show the
            // server's statusMessage instead.
            if (body.get("result").getAsBoolean())
                view.onEditSucceeded();
            else
                view.showMessage(body.get("statusMessage").getAsString());
        } else
            view.showMessage(body.get("statusMessage").getAsString());
    }
}
