/*
 * Result contract for a rating request: errors through ErrorCallback plus the raw JSON reply.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface RateCallback extends ErrorCallback {

    void onRateResponse(JsonObject response);
}
