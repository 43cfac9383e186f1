/*
 * Sends the notification request and routes its answer back to the presenter. loadNotifications
 * stores the callback in a field before the request starts, because onSuccess and onFailure both
 * read it. A second call replaces the stored callback.
 */
package ir.tallevio.client.UI.Fragments.messages.remote;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.NotificationSM;
import ir.tallevio.client.UI.Fragments.messages.presenter.NotificationPresenterCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class NotificationRemote extends NoOpApiCallback {
    private NotificationPresenterCallback presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject resultData, String message) {
        // The code is the one given to ApiResult when the request was built; any code other than 1
        // is ignored.
        switch (result.getCode()){
            // request code 1: notification list
            case 1:
                presenter.onNotificationsReceived(resultData);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onError(result,message);
    }

    public void loadNotifications(NotificationPresenterCallback presenter) {
        this.presenter = presenter;
        // Request code 1 tags this call so that onSuccess can tell which request answered.
        new ApiRequestHandler().execute(new ApiResult<>(1,JsonApiClient.getRetrofit().create(UserService.class).getNotifications(new NotificationSM(NotificationSM.NOTIFICATION))),this);
    }
}
