/*
 * Sends two kinds of requests through ApiRequestHandler, each wrapped in an ApiResult tagged with
 * a code: 1 for the car feature request and 2 for order creation. It passes itself as the
 * callback, so onSuccess can use the code to route the reply to the matching listener method. The
 * listener is kept in a field that each request method overwrites, so replies go to whichever
 * listener was passed most recently. Failures go to the base class first and then to the
 * listener's onError.
 */
package ir.tallevio.client.UI.Activities.Car.Oil.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.Oil.Presenter.OilResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class OilApi extends NoOpApiCallback {
    /**
     * Set by fetchCarFeatures and submitOrder before their request starts; it is null until one of
     * them has been called.
     */
    private OilResponseListener presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String responseText) {
        // The code comes from the ApiResult built in the request methods; any code other than 1 or
        // 2 is ignored.
        switch (result.getCode()) {
            case 1: {
                presenter.onFeaturesLoaded(response);
            }
            break;

            case 2: {
                presenter.onOrderSubmitted(response);
            }
            break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String responseText) {
        // The base handling runs before the listener is told, so the listener sees the failure
        // after it.
        super.onFailure(result, responseText);
        presenter.onError(result, responseText);
    }

    public void fetchCarFeatures(CarFeaturesSM data, OilResponseListener presenter) {
        // Assigned before execute so the field is already set when the reply arrives.
        this.presenter = presenter;
        new ApiRequestHandler().execute(
                new ApiResult<>(1,
                        JsonApiClient.getRetrofit()
                                .create(CarService.class)
                                .getCategoryFeatures(data)
                ), this);
    }


    public void submitOrder(SubmitOrderM data, OilResponseListener presenter) {
        this.presenter = presenter;
        // The tag 2 links this request to onOrderSubmitted in onSuccess.
        new ApiRequestHandler().execute(new ApiResult<>(2,
                        JsonApiClient.getRetrofit()
                                .create(OrderService.class)
                                .createOrder(data)),
                this);
    }
}
