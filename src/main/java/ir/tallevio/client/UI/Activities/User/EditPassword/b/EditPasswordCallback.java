/*
 * Receives password reset and password change replies with their messages, while errors arrive
 * through the inherited ErrorCallback method.
 */
package ir.tallevio.client.UI.Activities.User.EditPassword.b;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface EditPasswordCallback extends ErrorCallback {
    public void onResetResult(JsonObject response, String message);
    public void onChangeResult(JsonObject response, String message);
}
