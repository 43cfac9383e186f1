package ir.tallevio.client.UI.Activities.Car.Battery.presenter;

import com.google.gson.n;

import ir.tallevio.client.core.ErrorCallback;

/**
 * Receives BatteryRequest replies by request type, and failures through ErrorCallback.
 */
public interface BatteryPresenter extends ErrorCallback {

    void onFeaturesLoaded(n response);

    void onOrderSubmitted(n response);
}
