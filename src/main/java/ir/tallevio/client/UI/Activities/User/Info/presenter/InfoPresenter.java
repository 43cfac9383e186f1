/*
 * Validates the registration form, checks connectivity and sends the user model through
 * InfoRequester, then turns the server reply into InfoView calls.
 */
package ir.tallevio.client.UI.Activities.User.Info.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Activities.User.Info.View.InfoView;
import ir.tallevio.client.UI.Activities.User.Info.service.InfoRequester;
import ir.tallevio.client.Utils.AnalyticsTracker;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.session.UserPrefs;

public class InfoPresenter implements InfoResponseListener {

	private InfoView view;
	private Context context;
	private InfoRequester requester;

	public InfoPresenter(Context context, InfoView view) {

		this.context = context;
		this.view = view;

		requester = new InfoRequester();
	}

	public void submit(CustomEditText name, CustomEditText lastName, CustomEditText pass, CustomEditText rePass, CustomEditText code) {

		// The validator receives the code before the two passwords; when validation fails, nothing
		// else happens here.
		if(FormValidator.validateRegistration(context, name, lastName, code, pass, rePass)) {

			// When offline, showAlert is called instead of sending, and progress is never shown.
			if(NetworkHelper.getInstance().isConnected()) {
				view.showProgress();

				// Only the names and both passwords go into the model that is sent.
				UserM userModel = new UserM(name.getInput(), lastName.getInput(), pass.getInput(), rePass.getInput());

				requester.sendRegistration(userModel, this);
			} else {

				view.showAlert();
			}

		}
	}

	@Override
	public void onError(ApiResult aResult, String message) {

		view.showMessage(message);
	}

	@Override
	public void onResponse(JsonObject response, String message) {

		// An empty statusMessage means success; any other text is shown to the user as the reason.
		if (response.get("statusMessage").getAsString().isEmpty()) {

			// The result's userCredit is stored through setCredit.
			UserPrefs.getInstance().setCredit(response.get("result").getAsJsonObject().get("userCredit").getAsLong());

            // Analytics
            AnalyticsTracker.getInstance().logEvent(context, "Sign Up");
			// Credit is stored and the event logged before the view navigates away.
			view.onRegistrationCompleted();

		} else {

			view.showMessage(response.get("statusMessage").getAsString());
		}
	}
}
