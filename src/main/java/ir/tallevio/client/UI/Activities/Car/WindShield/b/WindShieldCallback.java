package ir.tallevio.client.UI.Activities.Car.WindShield.b;

import com.google.gson.n;

import ir.tallevio.client.core.ErrorCallback;

/**
 * Each method receives the raw response of one WindShieldRequest call.
 */
public interface WindShieldCallback extends ErrorCallback {
    
    void onBrandsLoaded(n nVar);
    
    void onOrderSubmitted(n nVar);
    
    void onStatusChecked(n nVar);
    
}
