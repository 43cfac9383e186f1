/*
 * Receives the logout response. Errors arrive through the inherited ErrorCallback method.
 */
package ir.tallevio.client.UI.Fragments.logout.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface LogoutApiCallback extends ErrorCallback {
    void onResult(JsonObject response);
}
