/*
 * Checks the mobile field, asks the user to confirm the number in a dialog, and on "yes" sends the
 * request matching the flow type through RegisterModel. The model then calls onRegisterResponse or
 * onError here. These become onMobileAccepted or a message on RegisterView.
 */
package ir.tallevio.client.UI.Activities.User.Register.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterView;
import ir.tallevio.client.UI.Activities.User.Register.model.RegisterModel;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;
import ir.jalratro.pdialogs.dialog.GeneralDialog;

public class RegisterPresenter implements RegisterListener {

    private RegisterView view;
    private RegisterModel model;
    private Context context;

    public RegisterPresenter(Context context, RegisterView registerView) {
        this.view = registerView;
        this.context = context;
        this.model = new RegisterModel();
    }


    public void confirmMobile(final CustomEditText mobile, final short type) {

        // Invalid input stops here with nothing sent. Offline input shows the view's alert, which
        // also hides its loading state.
        if (FormValidator.validatePhone(context, mobile)) {
            if (NetworkHelper.getInstance().isConnected()) {
                // Asks the user to confirm the number before sending the request
                new GeneralDialog(context, context.getString(R.string.mobileNumPrefix) + mobile.getInput()
                        + context.getString(R.string.isBelongToYou), context.getString(R.string.yes),
                        context.getString(R.string.cancel)) {

                    // The first button shows loading, then sends the number without its leading
                    // zero. Type 1 calls sendRegisterRequest, 2 calls sendForgetPassRequest and 3
                    // calls sendChangeMobileRequest, and no other type sends a request.
                    @Override
                    public void onFirstButtonClick() {
                        view.showLoading();
                        switch (type) {
                            case 1:
                                model.sendRegisterRequest(new RegisterSM(mobile.getInput()
                                        .substring(1, 11)), RegisterPresenter.this);
                                break;
                            case 2:
                                model.sendForgetPassRequest(new RegisterSM(mobile.getInput()
                                        .substring(1, 11)), RegisterPresenter.this);
                                break;
                            case 3:
                                model.sendChangeMobileRequest(new RegisterSM(mobile.getInput()
                                        .substring(1, 11)), RegisterPresenter.this);
                                break;
                        }
                    }

                };
            } else
                view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult apiResult, String error) {
        // Request or API failures surface on the view as a plain message.
        view.showMessage(error);
    }

    @Override
    public void onRegisterResponse(JsonObject jsonResponse, String message) {
        // A true "result" means the number was accepted. Otherwise its statusMessage is shown,
        // which also hides the loading state.
        if (jsonResponse.get("result").getAsBoolean())
            view.onMobileAccepted();
        else {
            view.showMessage(jsonResponse.get("statusMessage").getAsString());
        }
    }
}
