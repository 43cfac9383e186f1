/*
 * Callback from UserRemote to the presenter, one method per request kind, plus the inherited
 * onError.
 */
package ir.tallevio.client.UI.Fragments.profile.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface UserResultListener extends ErrorCallback {
    void onUserLoaded(JsonObject body);
    void onUserUpdated(JsonObject body);
}
