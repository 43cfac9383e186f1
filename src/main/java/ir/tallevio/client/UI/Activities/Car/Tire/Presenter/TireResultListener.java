/*
 * Callbacks TireRequest uses to deliver each kind of response; failures arrive through the
 * inherited error callback.
 */
package ir.tallevio.client.UI.Activities.Car.Tire.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface TireResultListener extends ErrorCallback {
    void onItemsLoaded(JsonObject response);
    void onOrderCreated(JsonObject response);
    void onDeleted(JsonObject response);
}
