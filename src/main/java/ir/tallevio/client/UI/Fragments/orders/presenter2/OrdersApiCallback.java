/*
 * Receives the orders response. Errors arrive through the inherited ErrorCallback method.
 */
package ir.tallevio.client.UI.Fragments.orders.presenter2;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface OrdersApiCallback extends ErrorCallback {
    void onResult(JsonObject response);
}
