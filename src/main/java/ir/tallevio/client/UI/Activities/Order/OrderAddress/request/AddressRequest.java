/*
 * Sends the saved-address request through ApiRequestHandler and routes the outcome to the
 * AddressView given to fetchAddresses. The request is tagged with code 1, and onSuccess forwards
 * only results carrying that code. Every failure goes to onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.request;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.CarService;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.presenter.AddressView;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class AddressRequest extends NoOpApiCallback {

   /**
    * Each fetchAddresses call overwrites this, so replies go to the latest caller.
    */
   private AddressView presenter;
    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        switch (result.getCode()){
            case 1:
              presenter.showAddresses(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String errorMessage) {
        presenter.onError(result,errorMessage);
    }

    /**
     * Must run before any callback arrives, because it stores the receiver the callbacks use.
     */
    public void fetchAddresses(String offset, String count,AddressView view){
        this.presenter = view;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(CarService.class).getSelectedAddresses(offset,count)), this);
    }
}
