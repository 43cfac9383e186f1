/*
 * Issues the windshield screen's three API calls (loading category features, creating an order and
 * deleting a draft order) and relays their outcomes to a WindShieldCallback. Each call wraps its
 * Retrofit call in an ApiResult tagged with a code, 1, 2 or 3, and hands it to a new
 * ApiRequestHandler with this object as listener. onSuccess then picks the callback method by that
 * code, while every failure goes to onError whatever its code.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield.a;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.WindShield.b.WindShieldCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class WindShieldRequest extends NoOpApiCallback {
    
    /**
     * Holds only the callback from the most recent call, so a response is delivered to whichever
     * callback was stored last, not necessarily the one passed with the request that produced it.
     */
    private WindShieldCallback callback;
    
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // A code other than 1, 2 or 3 matches no case and the response is dropped without any
        // callback.
        switch (result.getCode()) {
            case 1:
                this.callback.onFeaturesLoaded(response);
                break;
            case 2:
                this.callback.onOrderSubmitted(response);
                break;
            case 3:
                this.callback.onOrderDeleted(response);
                break;
        }
    }
    
    @Override
    public void onFailure(ApiResult result, String message) {
        this.callback.onError(result, message);
    }
    
    public void submitCarFeatures(CarFeaturesSM carFeaturesSM, WindShieldCallback windShieldCallback) {
        this.callback = windShieldCallback;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(CarService.class).getCategoryFeatures(carFeaturesSM)), this);
    }
    
    public void submitOrder(SubmitOrderM submitOrderM, WindShieldCallback windShieldCallback) {
        this.callback = windShieldCallback;
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(OrderService.class).createOrder(submitOrderM)), this);
    }
    
    public void deleteOrder(String orderId, WindShieldCallback windShieldCallback) {
        this.callback = windShieldCallback;
        // Its response is routed to onOrderDeleted through code 3.
        new ApiRequestHandler().execute(new ApiResult<>(3, JsonApiClient.getRetrofit().create(OrderService.class).deleteDraftOrder(orderId)), this);
    }
    
}
