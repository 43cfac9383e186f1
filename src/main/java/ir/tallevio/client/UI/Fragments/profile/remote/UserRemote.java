/*
 * Sends profile load and update requests and routes their results. Each send stores the listener,
 * then hands ApiRequestHandler a call tagged with a code: 1 for getUserInfo, 2 for edit. onSuccess
 * picks onUserLoaded or onUserUpdated by that code and ignores any other code, while every failure
 * goes to onError. One listener field serves both requests, so the listener from the latest send
 * receives later callbacks.
 */
package ir.tallevio.client.UI.Fragments.profile.remote;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Fragments.profile.presenter.UserResultListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class UserRemote extends NoOpApiCallback {

    private UserResultListener presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject body, String message) {
        // These cases must match the codes given to ApiResult in fetchUser and updateUser.
        switch (result.getCode()) {
            case 1:
                presenter.onUserLoaded(body);
                break;
            case 2:
                presenter.onUserUpdated(body);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onError(result,message);
    }

    public void fetchUser(UserResultListener presenter) {
        // Stored before execute so that the callback for this request finds the listener already
        // set.
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(UserService.class).getUserInfo())
                ,this);
    }

    public void updateUser(UserM user,UserResultListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(UserService.class).edit(
                user))
                ,this);
    }
}
