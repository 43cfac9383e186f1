/*
 * Callbacks through which OrderRequester returns each raw JSON reply to the presenter, one per
 * request kind; failures arrive through ErrorCallback's onError.
 */
package ir.tallevio.client.UI.Fragments.orders.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface OrderResponseListener extends ErrorCallback {
    void onOrdersLoaded(JsonObject response);

    void onCancelled(JsonObject response);

    void onDelayReported(JsonObject response);
}
