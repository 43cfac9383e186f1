/*
 * Callback contract through which the brake request layer hands loaded category features,
 * submitted-order results and, through ErrorCallback, errors back to its presenter.
 */
package ir.tallevio.client.UI.Activities.Car.Brake.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface BrakeCallback extends ErrorCallback {
    void onFeaturesLoaded(JsonObject data);

    void onOrderSubmitted(JsonObject data);
}
