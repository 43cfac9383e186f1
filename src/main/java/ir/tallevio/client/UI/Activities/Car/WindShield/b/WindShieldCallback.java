/*
 * Receives the parsed JSON of each successful windshield request, one method per request kind,
 * plus the inherited error callback.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield.b;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface WindShieldCallback extends ErrorCallback {
    
    void onFeaturesLoaded(JsonObject response);
    
    void onOrderSubmitted(JsonObject response);
    
    void onOrderDeleted(JsonObject response);
    
}
