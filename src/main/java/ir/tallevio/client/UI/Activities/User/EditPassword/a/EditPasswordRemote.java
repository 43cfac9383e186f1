/*
 * Sends password reset and password change requests through the JSON client and passes each reply
 * to the callback stored by the latest request. Any failure, whichever request it came from, goes
 * to onError with the message as received.
 */
package ir.tallevio.client.UI.Activities.User.EditPassword.a;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Activities.User.EditPassword.b.EditPasswordCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

/**
 * Routes password responses by request code: 1 goes to onResetResult and 2 goes to onChangeResult.
 */
public class EditPasswordRemote extends NoOpApiCallback {

    /**
     * Replaced by each request method, so a reply reaches the callback given to the most recent
     * call.
     */
    private EditPasswordCallback callBack;

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String message) {
        // A code other than 1 or 2 is dropped without any callback.
        switch (apiResult.getCode()) {
            case 1:
                callBack.onResetResult(response, message);
                break;
            case 2:
                callBack.onChangeResult(response, message);
                break;
        }
    }
    @Override
    public void onFailure(ApiResult apiResult, String message) {
        // Failures are not split by code, so the presenter treats reset and change errors alike.
        callBack.onError(apiResult, message);
    }

    public void resetPassword(UserM userM, EditPasswordCallback passwordCallback) {
        callBack = passwordCallback;
        // Code 1 sends this response to onResetResult.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(UserService.class)
                .resetPassword(userM)), this);
    }

    public void changePassword(UserM userM, EditPasswordCallback passwordCallback) {
        callBack = passwordCallback;
        // Code 2 sends this response to onChangeResult.
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(UserService.class)
                .edit(userM)), this);
    }
}
