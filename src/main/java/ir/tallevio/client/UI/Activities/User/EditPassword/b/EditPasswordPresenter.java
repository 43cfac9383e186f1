/*
 * Validates the password form, checks connectivity, shows progress and sends either a reset or a
 * change through EditPasswordRemote, then maps the replies to the view. A reset succeeds only with
 * an empty status message and then closes the screen, while a change is judged by its boolean
 * result.
 */
package ir.tallevio.client.UI.Activities.User.EditPassword.b;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.EditPassword.View.EditPasswordView;
import ir.tallevio.client.UI.Activities.User.EditPassword.a.EditPasswordRemote;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class EditPasswordPresenter implements EditPasswordCallback {

    private EditPasswordRemote remote;
    private EditPasswordView view;
    private Context context;

    public EditPasswordPresenter(Context context, EditPasswordView view) {
        this.view = view;
        this.context = context;
        remote = new EditPasswordRemote();
    }

    public void submitPassword(CustomEditText old, CustomEditText newPass, CustomEditText confirmPass, boolean isReset, String mobile, int code) {
        // When validation fails, nothing is sent and no view method is called here.
        if (FormValidator.validatePasswordChange(context, old, newPass, confirmPass, isReset)) {
            if (NetworkHelper.getInstance().isConnected()) {
                // Progress is shown only once validation and the connection check have both
                // passed.
                view.showProgress();
                if (isReset) {
                    // A reset sends the mobile number, the code and the new password, while a
                    // change sends the old and new passwords.
                    remote.resetPassword(new UserM(mobile, code, newPass.getInput()), this);
                } else {
                    remote.changePassword(new UserM(old.getInput(),
                            newPass.getInput()), this);
                }
            } else {
                view.showAlert();
            }
        }
    }

    @Override
    public void onError(ApiResult apiResult, String message) {
        view.showMessage(message);
    }

    @Override
    public void onResetResult(JsonObject response, String message) {
        // Only an empty statusMessage counts as success and closes the screen. Any other text is
        // shown.
        if (response.get("statusMessage").getAsString().isEmpty()) {
            view.onPasswordReset();
        } else view.showMessage(response.get("statusMessage").getAsString());
    }

    @Override
    public void onChangeResult(JsonObject response, String message) {
        // A JSON null result and a false result both show statusMessage, and only true shows the
        // success string; for example, {"result":true} leads to changePassSucceeded while the
        // screen stays open.
        if (!response.get("result").isJsonNull()) {
            if(response.get("result").getAsBoolean()) {
                view.showError(context.getString(R.string.changePassSucceeded));
            }else {
                view.showMessage(response.get("statusMessage").getAsString());
            }
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }
}
