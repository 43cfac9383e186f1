/*
 * Runs the car brand, model and year lookups and relays their results to a CarBrandResultListener.
 * Each request method stores the listener, builds the matching CarService call and tags it with
 * code 1 for brands, 2 for models or 3 for years. onSuccess reads the code back to choose
 * onBrandsResponse, onModelsResponse or onYearsResponse. Failures of any of the three go to the
 * listener's onError, and the superclass is not called.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.BrandSM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.presenter.CarBrandResultListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class CarModelRequest extends NoOpApiCallback {

    /**
     * Replaced on every request; it receives both the success and the failure callbacks.
     */
    private CarBrandResultListener presenter;

    @Override
    public void onSuccess(ApiResult response, JsonObject data, String msg) {
        // Codes other than 1, 2 and 3 are ignored, so nothing reaches the listener for them.
        switch (response.getCode()) {
            case 1:
                presenter.onBrandsResponse(data);
                break;
            case 2:
                presenter.onModelsResponse(data);
                break;
            case 3:
                presenter.onYearsResponse(data);
                break;
        }
    }


    @Override
    public void onFailure(ApiResult response, String error) {
        presenter.onError(response, error);
    }

    public void requestBrands(CarBrandResultListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1,
                JsonApiClient.getRetrofit().create(CarService.class).getBrands()), this);
    }

    public void requestModels(BrandSM model, CarBrandResultListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(2,
                JsonApiClient.getRetrofit().create(CarService.class).getModels(model)), this);
    }

    /**
     * Years are requested with a BrandSM as well, so the id sent depends on which requestFor value
     * that BrandSM was built with.
     */
    public void requestYears(BrandSM model, CarBrandResultListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(3,
                JsonApiClient.getRetrofit().create(CarService.class).getModelYears(model)), this);
    }

}
