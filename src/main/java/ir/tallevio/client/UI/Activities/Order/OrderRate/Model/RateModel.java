/*
 * Sends an order rating to OrderService.rateOrderTechnician through ApiRequestHandler, with itself
 * as the result callback, and relays the outcome to the RateCallback kept from the latest
 * rateOrder call.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.UI.Activities.Order.OrderRate.Model.POJO.RateSM;
import ir.tallevio.client.UI.Activities.Order.OrderRate.Presenter.RateCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class RateModel extends NoOpApiCallback {

    private RateCallback callback;

    @Override
    public void onSuccess(ApiResult post, JsonObject response, String responseNo) {
        // Only request code 1, which rateOrder tags its call with, reaches the callback; any other
        // code is dropped.
        switch (post.getCode()) {
            case 1:
                callback.onRateResponse(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult post, String message) {
        callback.onError(post, message);
    }

    public void rateOrder(RateSM rate, RateCallback callback) {
        // Stored before execute so it is in place when a reply arrives; a second rateOrder
        // replaces it, so later replies go to the newer callback.
        this.callback = callback;
        new ApiRequestHandler().execute(new ApiResult<>(1,
                JsonApiClient.getRetrofit().create(OrderService.class).rateOrderTechnician(rate)), this);
    }
}
