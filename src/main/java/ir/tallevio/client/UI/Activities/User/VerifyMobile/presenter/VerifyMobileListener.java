/*
 * Receives verify-mobile replies with their token: onResult for code requests, onVerifyResult for
 * verifications, plus errors.
 */
package ir.tallevio.client.UI.Activities.User.VerifyMobile.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface VerifyMobileListener extends ErrorCallback {
    void onResult(JsonObject response, String token);
    void onVerifyResult(JsonObject response, String token);
}
