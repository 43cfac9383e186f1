/*
 * Receives the parsed server responses for the address and the snapshot upload, plus errors.
 */
package ir.tallevio.client.UI.Activities.Address.AddAddress.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface AddAddressCallback extends ErrorCallback {
    void onAddressResult(JsonObject jsonObject);

    void onUploadResult(JsonObject jsonObject);
}
