/*
 * Requests the user's past orders and passes the answer to an OrdersApiCallback. loadOrders stores
 * the callback, builds an OrderSM with ORDER_PAST and sends the getUserOrders call under request
 * code 1. onSuccess forwards only that code's data to onResult, while onFailure forwards every
 * failure to onError.
 */
package ir.tallevio.client.UI.Fragments.orders.remote;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.OrderSM;
import ir.tallevio.client.UI.Fragments.orders.presenter2.OrdersApiCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class OrderRemote extends NoOpApiCallback {
    /**
     * Set by loadOrders and read by onSuccess and onFailure, so loadOrders must run before any
     * answer arrives.
     */
    private OrdersApiCallback presenter;


    @Override
    public void onSuccess(ApiResult result, JsonObject resultData, String message) {
        switch (result.getCode()){
            // request code 1: user orders
            case 1:
                presenter.onResult(resultData);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onError(result,message);
    }

    public void loadOrders(OrdersApiCallback presenter) {
        this.presenter = presenter;
        OrderSM sm = new OrderSM(OrderSM.ORDER_PAST);
        OrderService service = JsonApiClient.getRetrofit().create(OrderService.class);
        // The code 1 passed here is the value that onSuccess switches on.
        new ApiRequestHandler().execute(new ApiResult<>(1,service.getUserOrders(sm)),this);

    }

}
