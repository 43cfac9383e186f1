/*
 * Callback for the login request, carrying errors plus the parsed response and its token.
 */
package ir.tallevio.client.UI.Activities.User.Login.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface LoginListener extends ErrorCallback {
    void onLoginResponse(JsonObject jsonResponse, String token);
}
