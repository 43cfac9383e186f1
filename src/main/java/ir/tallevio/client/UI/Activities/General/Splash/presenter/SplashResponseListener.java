/*
 * Callbacks the splash presenter receives, one per request kind, plus failure handling inherited
 * from ErrorCallback.
 */
package ir.tallevio.client.UI.Activities.General.Splash.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface SplashResponseListener extends ErrorCallback {
    void onUpdateResponse(JsonObject response);

    void onUserResponse(JsonObject response);

    void onConfigResponse(JsonObject response);
}
