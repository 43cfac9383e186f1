/*
 * Adds a raw-JSON success callback to ErrorCallback, so one listener receives both outcomes of a
 * load.
 */
package ir.tallevio.client.UI.Fragments.Transaction.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface TransactionResponseListener extends ErrorCallback {
    void onResponse(JsonObject response);
}
