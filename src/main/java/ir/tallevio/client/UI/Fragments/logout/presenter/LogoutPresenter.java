/*
 * Connects the profile screen's logout action to LogoutModel and turns each answer into a view
 * call. logout checks connectivity before it asks the model, and the model replies through
 * onResult or onError.
 */
package ir.tallevio.client.UI.Fragments.logout.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.UI.Fragments.logout.model.LogoutModel;
import ir.tallevio.client.UI.Fragments.profile.view2.ProfileView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class LogoutPresenter implements LogoutApiCallback {
    private ProfileView view;
    private Context context;
    private LogoutModel model;

    public LogoutPresenter(Context context, ProfileView view) {
        this.context = context;
        this.view = view;
        this.model = new LogoutModel();
    }

    public void logout() {
        // With no connection, the view shows its alert and no request is sent.
        if (!NetworkHelper.getInstance().isConnected()) {
            view.showAlert();
            return;
        }

        model.logout(this);
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onResult(JsonObject response) {
        // The boolean "Result" field decides the outcome. True ends the session through the view,
        // and false shows a fixed retry message.
        if (response.get("Result").getAsBoolean()) {
            view.onLoggedOut();
        } else {
            view.showMessage("در حال حاضر شما قادر به خروج نیستید مجدد تلاش نمایید");
        }
    }
}
