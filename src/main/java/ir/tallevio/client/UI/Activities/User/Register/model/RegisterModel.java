/*
 * Sends one of three mobile-number requests through ApiRequestHandler and relays the result to a
 * RegisterListener. Each send stores the listener and tags the call with code 1. So whichever
 * endpoint was used, a success reaches onRegisterResponse and a failure reaches onError.
 */
package ir.tallevio.client.UI.Activities.User.Register.model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.RegisterSM;
import ir.tallevio.client.UI.Activities.User.Register.presenter.RegisterListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class RegisterModel extends NoOpApiCallback {

    /**
     * Set by each send call, so the callback goes to the listener of the most recent send.
     */
    private RegisterListener listener;

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject jsonResponse, String message) {
        // Dispatches on the tag given at send time. Only code 1 is handled, and every send here
        // uses 1.
        switch (apiResult.getCode()) {
            case 1: {
                listener.onRegisterResponse(jsonResponse, message);
            }
            break;
        }
    }

    @Override
    public void onFailure(ApiResult apiResult, String message) {
        listener.onError(apiResult, message);
    }

    public void sendRegisterRequest(RegisterSM registerSM, RegisterListener listener) {
        this.listener = listener;
        // Passing this makes the handler report back through onSuccess or onFailure.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit()
                .create(UserService.class).registerMobileNumber(registerSM)), this);
    }

    public void sendForgetPassRequest(RegisterSM registerSM, RegisterListener listener) {
        this.listener = listener;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit()
                .create(UserService.class).forgetPassword(registerSM)), this);
    }

    public void sendChangeMobileRequest(RegisterSM registerSM, RegisterListener listener) {
        this.listener = listener;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit()
                .create(UserService.class).changeUsername(registerSM)), this);
    }
}
