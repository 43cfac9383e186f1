/*
 * Receives the registration reply JSON and message; errors arrive through the inherited onError.
 */
package ir.tallevio.client.UI.Activities.User.Info.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface InfoResponseListener extends ErrorCallback {

	void onResponse(JsonObject response, String message);
}
