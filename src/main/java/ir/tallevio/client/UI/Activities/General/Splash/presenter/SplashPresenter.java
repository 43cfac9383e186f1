package ir.tallevio.client.UI.Activities.General.Splash.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.ConfigM;
import ir.tallevio.client.MasterPOJO.DistrictM;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Splash.View.SplashView;
import ir.tallevio.client.UI.Activities.General.Splash.model.SplashRemoteSource;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the splash steps in order: update check, then configurations, then user info only when a
 * token and a full name are stored, otherwise login.
 */
public class SplashPresenter implements SplashResponseListener {

    private SplashView view;
    private SplashRemoteSource remoteSource;
    private Context context;

    public SplashPresenter(Context context, SplashView view) {
        this.context = context;
        this.view = view;
        remoteSource = new SplashRemoteSource();
    }

    /**
     * Without a connection no request is sent and the alert is shown instead.
     */
    public void start() {
        if (NetworkHelper.getInstance().isConnected())
            remoteSource.checkAppUpdate(this);
        else view.showAlert();
    }

    /**
     * Load application configurations
     */
    private void proceedToNext() {
        if (NetworkHelper.getInstance().isConnected())
            remoteSource.loadConfigs(this);
        else view.showAlert();
    }

    private void fetchUser() {
        remoteSource.loadUser(this);
    }

    //region Listeners

    @Override
    public void onError(ApiResult result, String message) {
        // Update-check failures use showErrorDialog, while config and user failures only show a
        // message. Any other code is ignored.
        switch (result.getCode()) {
            case 1:
                view.showErrorDialog(message);
                break;
            case 2:
            case 3:
                view.showMessage(message);
                break;
        }
    }

    /**
     * Check the response of the update request
     *
     * @param response - response of update request
     */
    @Override
    public void onUpdateResponse(JsonObject response) {
        if (!response.get("result").isJsonNull()) {
            JsonObject result = response.get("result").getAsJsonObject();
            // A forced update stops the flow at the update dialog. An optional one keeps loading
            // configurations and also shows the update notice.
            if (result.get("updateAvailable").getAsBoolean()) {
                UserPrefs.getInstance().setUpdateForced(result.get("forceToUpdate").getAsBoolean());
                if (result.get("forceToUpdate").getAsBoolean())
                    view.showUpdateDialog(result.get("downloadURL").getAsString());
                else {
                    proceedToNext();
                    view.showError(context.getString(R.string.updateApp));
                }
            } else {
                // Once updated, no update is forced any more.
                UserPrefs.getInstance().setUpdateForced(false);
                proceedToNext();
            }
        } else view.showErrorDialog(response.get("statusMessage").getAsString());
    }


    @Override
    public void onUserResponse(JsonObject response) {
        UserM user = new GsonBuilder().setLenient().create()
                .fromJson(response.toString(), UserM.class);

        UserPrefs.getInstance().setFullName(user.getFullName());
        UserPrefs.getInstance().setEmail(user.getEmail());
        UserPrefs.getInstance().setCredit(user.getCredit());
        UserPrefs.getInstance().setUserId(user.getUsername());

        view.navigateToMain();
    }
    //endregion

    /**
     * Store configs to use in application
     *
     * @param response - response of config request
     */
    @Override
    public void onConfigResponse(JsonObject response) {
        // Any exception while reading the configuration reply shows the retry message and ends the
        // flow here, with neither login nor user fetch.
        try {
            com.google.gson.JsonArray configs = response.getAsJsonObject("result").getAsJsonArray("data_configurations");
            ArrayList<ConfigM> cList = new GsonBuilder().setLenient().create()
                    .fromJson(configs, new com.google.gson.reflect.TypeToken<List<ConfigM>>() {
                    }.getType());
            // Only keys 15 and 16 are used and other keys are skipped. If a key repeats, the last
            // value wins.
            for (int i = 0; i < cList.size(); i++) {
                switch (cList.get(i).getKey()) {
                    case 15:
                        AppConfig.supportPhone = cList.get(i).getValue();
                        break;
                    case 16:
                        AppConfig.suggestionEmail = cList.get(i).getValue();
                        break;
                }
            }
            // OrderAddressActivity later uses these entries to decide which districts a category
            // serves.
            AppConfig.districts = new GsonBuilder().setLenient().create()
                    .fromJson(response.getAsJsonObject("result").getAsJsonObject("catrgotyDistrict_configurations").getAsJsonArray("districtConfig"),
                            new com.google.gson.reflect.TypeToken<List<DistrictM>>() {
                            }.getType());
            // User info is fetched only when both the token and the stored full name are non-empty.
            // Otherwise the user is sent to login.
            if (!UserPrefs.getInstance().getToken().isEmpty()
                    && !UserPrefs.getInstance().getFullName().isEmpty())
                fetchUser();
            else
                view.navigateToLogin();
        } catch (Exception e) {
            view.showMessage(context.getString(R.string.tryAgain));
        }
    }
}
