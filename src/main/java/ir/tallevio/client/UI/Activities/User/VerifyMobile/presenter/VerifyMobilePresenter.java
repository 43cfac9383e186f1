package ir.tallevio.client.UI.Activities.User.VerifyMobile.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.UI.Activities.User.VerifyMobile.View.VerifyMobileView;
import ir.tallevio.client.UI.Activities.User.VerifyMobile.model.VerifyMobileModel;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class VerifyMobilePresenter implements VerifyMobileListener {
    private VerifyMobileView view;
    private VerifyMobileModel model;
    private Context context;

    public VerifyMobilePresenter(Context context, VerifyMobileView view) {
        this.view=view;
        this.context=context;
        model=new VerifyMobileModel();
    }

    /**
     * Requests a verification code for the given mobile number.
     * The action (1, 2 or 3) selects which request is sent.
     */
    public void requestCode(String mobileNumber, short action) {
        // Connectivity is checked before any request is built. When offline, only the alert is
        // shown.
        if (NetworkHelper.getInstance().isConnected()) {
            // An action other than 1, 2 or 3 sends nothing and shows nothing.
            switch (action){
                case 1:
                    model.requestRegisterCode(new RegisterSM(mobileNumber),this);
                    break;
                case 2:
                    model.requestForgetPassCode(new RegisterSM(mobileNumber),this);
                    break;
                case 3:
                    model.requestChangeMobileCode(new RegisterSM(mobileNumber),this);
                    break;
            }
        } else
            view.showAlert();
    }

    /**
     * Verifies the entered code for the given mobile number.
     * The action (1, 2 or 3) selects which request is sent.
     */
    public void verifyCode(CustomEditText codeInput, String mobileNumber, short action) {
        // Validation runs before the connectivity check, so an invalid code never triggers the
        // offline alert.
        if (FormValidator.validateVerifyCode(context,codeInput)) {
            if (NetworkHelper.getInstance().isConnected()) {
                view.showLoading();
                // Integer.parseInt throws on non-numeric text, so this relies on
                // validateVerifyCode having accepted the input.
                int code=Integer.parseInt(codeInput.getInput());
                switch (action){
                    case 1:
                        model.verifyRegistrationCode(new RegisterSM(mobileNumber,code),this);
                        break;
                    case 2:
                        model.verifyMobileCode(new RegisterSM(mobileNumber,code),this);
                        break;
                    case 3:
                        model.verifyMobileCode(new RegisterSM(mobileNumber,code),this);
                        break;
                }

            } else
                view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String errorMessage) {
        view.showMessage(errorMessage);
    }

    @Override
    public void onResult(JsonObject response, String token) {
        // On the first branch the view gets nothing from response. Otherwise it shows response's
        // statusMessage.
        if (response.get("result").getAsBoolean()) {
            view.onCodeResent();
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }

    @Override
    public void onVerifyResult(JsonObject response, String token) {
        // An empty statusMessage counts as success. The view then receives the Token header, not
        // a field of response.
        if (response.get("statusMessage").getAsString().isEmpty()) {
            view.onVerifySuccess(token);
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }
}
