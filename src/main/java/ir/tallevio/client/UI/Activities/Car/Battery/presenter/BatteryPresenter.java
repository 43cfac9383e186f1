/*
 * Callbacks through which request replies reach the battery presenter: loaded features, a
 * submitted order, and errors.
 */
package ir.tallevio.client.UI.Activities.Car.Battery.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface BatteryPresenter extends ErrorCallback {

    void onFeaturesLoaded(JsonObject response);

    void onOrderSubmitted(JsonObject response);
}
