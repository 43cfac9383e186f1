/*
 * Sends the logout request and passes its result to a LogoutApiCallback. logout stores the
 * callback and submits the service call, tagged with code 1, to ApiRequestHandler, with this
 * object as the listener. onSuccess and onFailure then read the stored callback, so logout must
 * run before any result arrives.
 */
package ir.tallevio.client.UI.Fragments.logout.model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.UI.Fragments.logout.presenter.LogoutApiCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class LogoutModel extends NoOpApiCallback {
    private LogoutApiCallback callback;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // Only code 1, the tag set in logout, is forwarded. A success that carries any other code
        // reaches no callback.
        switch (result.getCode()) {
            case 1:
                callback.onResult(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        callback.onError(result, message);
    }

    public void logout(LogoutApiCallback callback) {
        this.callback = callback;

        new ApiRequestHandler().execute(new ApiResult<>(1,
                        JsonApiClient.getRetrofit()
                                .create(UserService.class)
                                .logout()),
                this);
    }
}
