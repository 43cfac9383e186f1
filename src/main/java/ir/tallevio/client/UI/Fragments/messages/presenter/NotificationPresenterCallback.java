/*
 * Callback from NotificationRemote to the presenter: the error path comes from ErrorCallback, and
 * this interface adds the success path with the raw JSON.
 */
package ir.tallevio.client.UI.Fragments.messages.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface NotificationPresenterCallback extends ErrorCallback{
    void onNotificationsReceived(JsonObject resultData);
}
