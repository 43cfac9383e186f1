/*
 * Issues the splash screen's three network requests through ApiRequestHandler and routes each
 * reply back to a SplashResponseListener. Each request method stores the listener in a shared
 * field. It then wraps its Retrofit call in an ApiResult tagged with a request code (1 update
 * check, 2 configurations, 3 user info) and passes itself as the callback. onSuccess switches on
 * that code to pick the listener method, and onFailure forwards every failure unchanged. One
 * listener field serves all three calls, so replies go to whichever listener was stored last.
 */
package ir.tallevio.client.UI.Activities.General.Splash.model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.ConfigurationService;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.UpdateSM;
import ir.tallevio.client.UI.Activities.General.Splash.presenter.SplashResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class SplashRemoteSource extends NoOpApiCallback {

    private SplashResponseListener listener;

    /**
     * Pass the response to the listener according to its request code
     *
     * @param result - request result holding the request code
     */
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String tag) {
        // A code outside 1 to 3 matches no case, so such a reply is dropped without notifying the
        // listener.
        switch (result.getCode()) {
            case 1:
                listener.onUpdateResponse(response);
                break;
            case 2:
                listener.onConfigResponse(response);
                break;
            case 3:
                listener.onUserResponse(response);
                break;
        }
    }


    @Override
    public void onFailure(ApiResult result, String message) {
        listener.onError(result, message);
    }

    public void checkAppUpdate(SplashResponseListener listener) {
        this.listener = listener;
        new ApiRequestHandler().execute(new ApiResult<>(1,
                JsonApiClient.getRetrofit()
                        .create(ConfigurationService.class)
                        .checkAppUpdate(new UpdateSM())
        ), this);
    }

    public void loadConfigs(SplashResponseListener listener) {
        this.listener = listener;
        new ApiRequestHandler().execute(new ApiResult<>(2,
                JsonApiClient.getRetrofit()
                        .create(ConfigurationService.class)
                        .getConfigurations()), this);

    }

    public void loadUser(SplashResponseListener listener) {
        this.listener = listener;
        new ApiRequestHandler().execute(new ApiResult<>(3,
                JsonApiClient.getRetrofit()
                        .create(UserService.class)
                        .getUserInfo()), this);
    }
}
