/*
 * Sends the registration call and forwards its outcome to the listener passed in with the request.
 */
package ir.tallevio.client.UI.Activities.User.Info.service;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Activities.User.Info.presenter.InfoResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class InfoRequester extends NoOpApiCallback {

	/**
	 * Replaced on every sendRegistration call, so callbacks reach the most recent caller.
	 */
	private InfoResponseListener presenter;

	@Override
	public void onSuccess(ApiResult aResult, JsonObject response, String message) {

		switch (aResult.getCode()) {

			// Code 1 tags the registration request built below; replies with any other code are
			// dropped.
			case 1:

				presenter.onResponse(response, message);

				break;
		}
	}

	@Override
	public void onFailure(ApiResult aResult, String message) {

		presenter.onError(aResult, message);
	}

    public void sendRegistration(UserM model, InfoResponseListener handler) {

	    this.presenter = handler;

	    // Wraps the service call with code 1 and registers this object to receive the callbacks.
	    new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(UserService.class).completeRegistrationInfo(model)),
			    this);
    }
}
