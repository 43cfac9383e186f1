/*
 * Sends car-feature and draft-order-delete requests through ApiRequestHandler and routes each
 * reply back to an AddToCartPresenter. Each request method first stores the presenter in a shared
 * field, then starts the call with this object as the callback and tags the ApiResult with a code
 * that onSuccess later switches on. Failures go to the presenter's onError whatever the code.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar.interactor;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.presenter.AddToCartPresenter;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class CarFeatureApi extends NoOpApiCallback {
    /**
     * Overwritten on every request, so all replies, including those still in flight, reach
     * whichever presenter was passed last.
     */
    private AddToCartPresenter addToCartPresenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // The code set in the ApiResult when the request is made picks the handler. Code 1 goes to
        // handleFeaturesResult, code 2 to handleDeleteResult, and any other code is dropped.
        switch (result.getCode()) {
            case 1:
                addToCartPresenter.handleFeaturesResult(response);
                break;
            case 2:
                addToCartPresenter.handleDeleteResult(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String errorMessage) {
        addToCartPresenter.onError(result, errorMessage);
    }

    public void submitCarFeatures(CarFeaturesSM features, AddToCartPresenter presenter) {
        // Stored before execute because both callbacks read this field.
        addToCartPresenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(CarService.class).getCategoryFeatures(features)), this);
    }

    public void deleteOrder(String orderId, AddToCartPresenter presenter) {
        addToCartPresenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(OrderService.class).deleteDraftOrder(orderId)), this);
    }
}
