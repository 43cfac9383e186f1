/*
 * Sends the draft-deletion request and routes its outcome to a CarInfoResponseListener. A
 * successful reply goes to onDraftDeleted by its code, and a failure goes to onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderCarInfo.carinforequest;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.OrderService;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.carinfopresenter.CarInfoResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class CarInfoRequester extends NoOpApiCallback {
	private CarInfoResponseListener presenter;
	@Override
	public void onSuccess(ApiResult apiResult, JsonObject response, String message) {
		// Only code 1 is handled; replies with any other code are dropped silently.
		switch (apiResult.getCode()) {
			case 1:
				presenter.onDraftDeleted(response);
				break;
		}
	}

	@Override
	public void onFailure(ApiResult apiResult, String message) {
		presenter.onError(apiResult, message);
	}

	public void deleteDraftOrder(String orderId, CarInfoResponseListener presenter){
		// The listener is stored before the request is sent, so the callbacks have a target when
		// the reply arrives.
		this.presenter = presenter;
		// Code 1 tags this request so onSuccess routes its reply to onDraftDeleted.
		new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(OrderService.class).deleteDraftOrder(orderId)),this);
	}
}
