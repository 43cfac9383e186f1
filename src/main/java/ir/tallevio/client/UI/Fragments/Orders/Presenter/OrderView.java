/*
 * Receiver for the orders request: the JSON reply arrives through onOrdersResponse and failures
 * through the inherited onError.
 */
package ir.tallevio.client.UI.Fragments.Orders.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface OrderView extends ErrorCallback {
    void onOrdersResponse(JsonObject response);
}
