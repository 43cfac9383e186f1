/*
 * Sends the notification request and routes its outcome back to a listener. fetchNotifications
 * stores the listener, then hands ApiRequestHandler a call tagged with code 1 together with itself
 * as the callback. onSuccess forwards the body only when that code is 1. onFailure forwards every
 * failure to the stored listener.
 */
package ir.tallevio.client.UI.Fragments.notification.remote;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.NotificationSM;
import ir.tallevio.client.UI.Fragments.notification.presenter.NotificationResultListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class NotificationRemote extends NoOpApiCallback {
    /**
     * Set by fetchNotifications; both callbacks read it, so it must be assigned before a request
     * is sent.
     */
    private NotificationResultListener presenter;
    @Override
    public void onSuccess(ApiResult result, JsonObject body, String message) {
        switch (result.getCode()) {
            case 1:
                presenter.onResponse(body);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onError(result,message);
    }

    public void fetchNotifications(NotificationResultListener presenter) {
        // Assigned before execute so that callbacks from this request find the listener already in
        // place.
        this.presenter = presenter;
        // Requests only NotificationSM.DISCOUNT notifications; the tag 1 given to ApiResult is the
        // code onSuccess switches on.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(UserService.class).getNotifications(
                new NotificationSM(NotificationSM.DISCOUNT)))
                ,this);
    }
}
