/*
 * Issues the brake screen's two API calls and routes their results back to a BrakeCallback. Each
 * request tags its ApiResult with a code, 1 for category features and 2 for order creation, and
 * passes this object to ApiRequestHandler as the callback. onSuccess switches on that code to pick
 * the presenter method. The presenter field is set only by the request methods, so one of them
 * must run before any response can be delivered.
 */
package ir.tallevio.client.UI.Activities.Car.Brake.request;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.Brake.presenter.BrakeCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class BrakeRequest extends NoOpApiCallback {
    private BrakeCallback presenter;

    @Override
    public void onSuccess(ApiResult response, JsonObject data, String msg) {
        // The code set when the request was built decides the target; codes other than 1 and 2
        // fall through without any call.
        switch (response.getCode()) {
            case 1:
                presenter.onFeaturesLoaded(data);
                break;
            case 2:
                presenter.onOrderSubmitted(data);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult response, String error) {
        // The superclass handling runs first, then the presenter receives the same result and
        // error text.
        super.onFailure(response, error);
        presenter.onError(response, error);
    }

    public void requestFeatures(CarFeaturesSM model, BrakeCallback presenter) {
        // Overwritten on every call, so the callback passed last receives every later response.
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1,
                JsonApiClient.getRetrofit().create(CarService.class).
                        getCategoryFeatures(model)), this);
    }
    public void submitOrder(SubmitOrderM model, BrakeCallback presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(2,
                JsonApiClient.getRetrofit().create(OrderService.class).createOrder(model)), this);
    }

}
