/*
 * Fetches one order's bill through OrderService, tagging the call with code 1 so onSuccess can
 * route it to BillCallback.onBillLoaded; failures go to onError.
 */
package ir.tallevio.client.UI.Activities.General.Bill.a;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.UI.Activities.General.Bill.b.BillCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class BillRequest extends NoOpApiCallback {
    
    /**
     * Set on each requestBill call; responses go to whichever callback was stored last.
     */
    private BillCallback presenter;
    
    public void requestBill(String orderId, BillCallback presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(OrderService.class).getOrderBill(orderId)), this);
    }
    
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        // Only code 1 is handled; any other code is ignored.
        switch (result.getCode()) {
            case 1:
                presenter.onBillLoaded(response);
                break;
        }
    }
    
    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onError(result, message);
    }
}
