/*
 * Sends the login credential to the server and forwards the reply or the failure to the listener
 * given with the request.
 */
package ir.tallevio.client.UI.Activities.User.Login.service;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.UI.Activities.User.Login.presenter.LoginListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class LoginRequester extends NoOpApiCallback {

    /**
     * Replaced on every sendLogin call, so replies reach the latest caller.
     */
    private LoginListener presenter;

    @Override
    public void onSuccess(ApiResult aResult, JsonObject response, String token) {

        switch (aResult.getCode()) {
            // Only code 1, the tag used in sendLogin, is forwarded; the third string is passed on
            // as the token.
            case 1:

                presenter.onLoginResponse(response, token);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult aResult, String message) {

        presenter.onError(aResult, message);
    }

    public void sendLogin(RegisterSM credential, LoginListener presenterHandler) {

        presenter = presenterHandler;

        // Code 1 marks this call so that onSuccess can recognize its reply.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(UserService.class).authenticate(credential)), this);
    }
}
