/*
 * Callback for the mobile-number requests, carrying errors plus the raw JSON response and message.
 */
package ir.tallevio.client.UI.Activities.User.Register.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface RegisterListener extends ErrorCallback {
    void onRegisterResponse(JsonObject jsonResponse, String message);
}
