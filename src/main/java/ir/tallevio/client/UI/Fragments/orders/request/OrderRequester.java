/*
 * Builds Retrofit calls for the order endpoints and tags each one with a request code inside an
 * ApiResult. It then runs the call through ApiRequestHandler with itself as the callback.
 * onSuccess routes the reply to the listener method that matches the code, and onFailure forwards
 * the message to onError.
 */
package ir.tallevio.client.UI.Fragments.orders.request;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.OrderSM;
import ir.tallevio.client.UI.Fragments.orders.presenter.OrderResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class OrderRequester extends NoOpApiCallback {

    /**
     * Set by each public request method before its request starts, and read when the callback
     * fires; a later call replaces it, so replies go to the listener of the most recent call.
     */
    private OrderResponseListener listener;

    /**
     * The code read here is the number passed to the ApiResult in the request method, so the two
     * must match; any other code falls through the switch with no callback.
     */
    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String token) {
        // request codes: 1 = load orders, 2 = cancel order, 3 = report delay
        switch (apiResult.getCode()) {
            case 1:
                listener.onOrdersLoaded(response);
                break;

            case 2:
                listener.onCancelled(response);
                break;

            case 3:
                listener.onDelayReported(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult apiResult, String message) {
        listener.onError(apiResult, message);
    }

    public void loadOrders(OrderResponseListener listener) {

        // The listener is stored before execute, so it is already in place when the callback
        // fires.
        this.listener = listener;

        // Only future orders are requested, selected by OrderSM.ORDER_FUTURE.
        new ApiRequestHandler().execute(new ApiResult<>(
                1,
                JsonApiClient.getRetrofit()
                        .create(OrderService.class)
                        .getUserOrders(new OrderSM(OrderSM.ORDER_FUTURE))), this);
    }

    public void cancelOrder(String id, OrderResponseListener listener) {
        this.listener = listener;

        new ApiRequestHandler().execute(new ApiResult<>(
                2,
                JsonApiClient.getRetrofit()
                        .create(OrderService.class)
                        .cancelOrder(id)), this);
    }

    public void reportDelay(String id, OrderResponseListener listener) {
        this.listener = listener;

        new ApiRequestHandler().execute(new ApiResult<>(
                3,
                JsonApiClient.getRetrofit()
                        .create(OrderService.class)
                        .reportOrderDelay(id)), this);
    }
}
