/*
 * Receives the two success outcomes of submitting an order, the order itself and its voice upload,
 * with errors arriving through ErrorCallback.
 */
package ir.tallevio.client.UI.Activities.Order.OrderSubmit.b;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface OrderSubmitCallback extends ErrorCallback {
    public void onSubmitSuccess(JsonObject response);
    public void onAudioUploaded(JsonObject response);
}
