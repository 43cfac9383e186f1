/*
 * Sends feature and order calls through ApiRequestHandler, tagging each with a request code, and
 * routes the replies back to the presenter passed in. Code 1 marks the feature call and code 2
 * order creation, and onSuccess dispatches on that code. Only one callback is stored, so each call
 * replaces the presenter that later replies go to.
 */
package ir.tallevio.client.UI.Activities.Car.Battery.request;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.Battery.presenter.BatteryPresenter;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class BatteryRequest extends NoOpApiCallback {
    private BatteryPresenter callback;


    @Override
    public void onSuccess(ApiResult requestId, JsonObject response, String type) {
        // Any code other than 1 or 2 is ignored.
        switch (requestId.getCode()) {
            case 1:
                this.callback.onFeaturesLoaded(response);
                return;
            case 2:
                this.callback.onOrderSubmitted(response);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(ApiResult requestId, String errorMsg) {
        // Both request kinds fail into the same onError; the ApiResult is passed along so the
        // receiver can tell them apart.
        this.callback.onError(requestId, errorMsg);
    }

    public void fetchFeatures(CarFeaturesSM carFeaturesSM, BatteryPresenter callback) {
        this.callback = callback;
        new ApiRequestHandler().execute(
                new ApiResult<>(1,
                        JsonApiClient.getRetrofit().create(CarService.class).getCategoryFeatures(carFeaturesSM)), this);
    }

    public void submitOrder(SubmitOrderM submitOrderM, BatteryPresenter callback) {
        this.callback = callback;

        new ApiRequestHandler().execute(
                new ApiResult<>(2,
                        JsonApiClient.getRetrofit().create(OrderService.class).createOrder(submitOrderM)), this);
    }

}
