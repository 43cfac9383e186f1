/*
 * Callbacks OilApi uses to return parsed replies, plus errors through ErrorCallback.
 */
package ir.tallevio.client.UI.Activities.Car.Oil.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface OilResponseListener extends ErrorCallback {
    void onFeaturesLoaded(JsonObject result);

    void onOrderSubmitted(JsonObject result);
}
