/*
 * Receiver for the update check: errors arrive through the inherited onError and replies through
 * onUpdateResponse.
 */
package ir.tallevio.client.UI.Fragments.About.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface UpdateResultView extends ErrorCallback {
    void onUpdateResponse(JsonObject response);
}
