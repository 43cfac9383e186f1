package ir.tallevio.client.UI.Activities.General.Splash.presenter;

import com.google.gson.n;

import ir.tallevio.client.core.ErrorCallback;

/**
 * Splash replies arrive here. Failures come through the inherited error callback.
 */
public interface SplashResponseListener extends ErrorCallback {
    void onUpdateResponse(n response);

    void onUserResponse(n response);

    void onConfigResponse(n response);
}
