/*
 * Sends the three order-detail requests and routes each reply back to a handler. Each request
 * method stores the handler and then runs its call through ApiRequestHandler, tagged with a code:
 * 1 for fetch, 2 for finish and 3 for part-price confirmation. onSuccess picks the handler method
 * by that code, and onFailure passes every failure to onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderDetail.a;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.b.OrderDetailResponseHandler;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class OrderDetailApi extends NoOpApiCallback {

    /**
     * Set by each request method just before it runs; both callbacks use whichever handler was
     * stored last.
     */
    private OrderDetailResponseHandler presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String statusMessage) {
        // A code other than 1, 2 or 3 matches no case, so the reply is dropped.
        switch (result.getCode()) {
            case 1:
                presenter.onOrderFetched(response);
                break;
            case 2:
                presenter.onOrderFinished(response);
                break;
            case 3:
                presenter.onPriceConfirmed(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String statusMessage) {
        presenter.onError(result, statusMessage);
    }

    public void fetchOrder(String orderId, OrderDetailResponseHandler handler) {
        presenter = handler;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(OrderService.class).getUserOrderDetails(orderId)), this);
    }

    public void finishOrder(String orderId, OrderDetailResponseHandler handler) {
        presenter = handler;
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(OrderService.class).setOrderDone(orderId)), this);
    }

    public void confirmPartPrice(String orderId, boolean isConfirmed, OrderDetailResponseHandler handler) {
        presenter = handler;
        new ApiRequestHandler().execute(new ApiResult<>(3, JsonApiClient.getRetrofit().create(OrderService.class).confirmPartPrice(orderId, isConfirmed)), this);
    }
}
