/*
 * Sends three kinds of API requests (loading tire features, creating an order and deleting a draft
 * order) and routes each response back to a listener. Each request method stores the listener,
 * tags the call with a numeric code inside an ApiResult and hands it to an ApiRequestHandler with
 * this object as the callback. onSuccess then dispatches on that code, and onFailure forwards
 * errors to the same listener. The listener is a single shared field, so responses go to whichever
 * listener the latest request supplied.
 */
package ir.tallevio.client.UI.Activities.Car.Tire.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.Tire.Presenter.TireResultListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class TireRequest extends NoOpApiCallback {
    private TireResultListener presenter;

    /**
     * A code outside 1 to 3 matches no case, so that response is dropped without any listener
     * call.
     */
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String statusMessage) {
        // request codes: 1 = features, 2 = submitted order, 3 = deleted order
        switch (result.getCode()) {
            case 1:
                presenter.onItemsLoaded(response);
                break;
            case 2:
                presenter.onOrderCreated(response);
                break;
            case 3:
                presenter.onDeleted(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        // The base class handles the failure first, then the listener gets the same result and
        // message so the view can react.
        super.onFailure(result, message);
        presenter.onError(result, message);
    }

    public void requestFeatures(CarFeaturesSM features, TireResultListener listener) {
        presenter = listener;
        // Code 1 is what onSuccess matches to send this response to onItemsLoaded. A new service
        // proxy is created from the shared Retrofit instance on every call.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(CarService.class)
                .getCategoryFeatures(features)), this);
    }

    public void submitOrder(SubmitOrderM order, TireResultListener listener) {
        presenter = listener;
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient.getRetrofit().create(OrderService.class)
                .createOrder(order)), this);
    }

    public void requestDelete(String idOrder, TireResultListener listener) {
        presenter = listener;
        new ApiRequestHandler().execute(new ApiResult<>(3, JsonApiClient.getRetrofit().create(OrderService.class)
                .deleteDraftOrder(idOrder)), this);
    }
}
