/*
 * Callback for the three car lookups; errors arrive through the inherited ErrorCallback method.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface CarBrandResultListener extends ErrorCallback {

    void onBrandsResponse(JsonObject response);

    void onModelsResponse(JsonObject response);

    void onYearsResponse(JsonObject response);

}
