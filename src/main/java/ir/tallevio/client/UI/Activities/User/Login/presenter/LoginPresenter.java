/*
 * Validates the login form, sends the credentials through LoginRequester and turns its callback
 * into LoginView calls. login runs first. The requester later calls onLoginResponse or onError on
 * this presenter. Those either hand a parsed UserM and token to the view or show a message.
 */
package ir.tallevio.client.UI.Activities.User.Login.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginView;
import ir.tallevio.client.UI.Activities.User.Login.service.LoginRequester;
import ir.tallevio.client.Utils.AnalyticsTracker;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.session.UserPrefs;

public class LoginPresenter implements LoginListener {

    private Context context;
    private LoginView loginView;
    private LoginRequester loginModel;

    public LoginPresenter(Context context, LoginView loginView) {
        this.context = context;
        this.loginView = loginView;
        this.loginModel = new LoginRequester();
    }

    public void login(CustomButtonLoading loadingIndicatorButton, CustomEditText mobile,
                      CustomEditText password) {

        // Validation failure stops here with no request sent, and offline input shows the view's
        // alert instead.
        if (FormValidator.validateLogin(context, mobile, password)) {
            if (NetworkHelper.getInstance().isConnected()) {
                loadingIndicatorButton.showLoading();
                // Stores the full typed number, leading zero included, before any response
                // arrives. substring(1, 11) below needs at least 11 characters, e.g. "01234567890"
                // becomes "1234567890", and shorter input throws StringIndexOutOfBoundsException.
                UserPrefs.getInstance().setUserId(mobile.getInput());
                loginModel.sendLogin(new RegisterSM(new TextFormatter(mobile.getInput().substring(1, 11),
                        3).getText(), password.getInput()), this);
            } else
                loginView.showAlert();
        }
    }

    @Override
    public void onError(ApiResult apiResult, String error) {
        loginView.showMessage(error);
    }

    @Override
    public void onLoginResponse(JsonObject jsonResponse, String token) {
        // An empty statusMessage marks success, and any other text is shown to the user as the
        // failure reason.
        if (jsonResponse.get("statusMessage").getAsString().isEmpty()) {
            // The "result" member is serialised back to text and parsed leniently into UserM
            // before the login event is logged.
            UserM userM = new GsonBuilder().setLenient().create()
                    .fromJson(jsonResponse.get("result").toString(), UserM.class);
            AnalyticsTracker.getInstance().logEvent(context, "Log In");

            loginView.onLoginSuccess(userM, token);
        } else {
            loginView.showMessage(jsonResponse.get("statusMessage").getAsString());
        }
    }
}
