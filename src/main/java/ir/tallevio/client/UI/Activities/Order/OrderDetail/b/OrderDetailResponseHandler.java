/*
 * Reply callbacks that OrderDetailApi calls after a successful request, one per request kind;
 * failures go through the inherited error callback.
 */
package ir.tallevio.client.UI.Activities.Order.OrderDetail.b;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface OrderDetailResponseHandler extends ErrorCallback {

    void onOrderFetched(JsonObject response);

    void onOrderFinished(JsonObject response);

    void onPriceConfirmed(JsonObject response);
}
