/*
 * Callback from NotificationRemote to the presenter: the raw body of a successful fetch, plus the
 * inherited onError.
 */
package ir.tallevio.client.UI.Fragments.notification.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface NotificationResultListener extends ErrorCallback{
    void onResponse(JsonObject body);
}
