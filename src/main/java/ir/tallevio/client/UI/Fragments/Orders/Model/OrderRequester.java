/*
 * Fetches the user's current orders. requestOrders stores the caller and queues an OrderService
 * request tagged with code 1. A success carrying that code hands the JSON to onOrdersResponse,
 * other codes are ignored, and any failure goes to onError.
 */
package ir.tallevio.client.UI.Fragments.Orders.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.OrderSM;
import ir.tallevio.client.UI.Fragments.Orders.Presenter.OrderView;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class OrderRequester extends NoOpApiCallback {
    /**
     * Set by requestOrders and read by both callbacks; a newer call replaces the receiver of any
     * reply still pending.
     */
    private OrderView presenter;

    @Override
    public void onSuccess(ApiResult source, JsonObject response, String token) {
        switch (source.getCode()) {
            case 1:
                presenter.onOrdersResponse(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult source, String errMsg) {
        presenter.onError(source, errMsg);
    }

    public void requestOrders(OrderView presenter) {
        this.presenter = presenter;
        // request code 1 is matched in onSuccess
        new ApiRequestHandler().execute(new ApiResult<>(
                        1, JsonApiClient.getRetrofit()
                        .create(OrderService.class)
                        .getUserOrders(new OrderSM(OrderSM.ORDER_CURRENT))),
                this);
    }
}
