/*
 * Checks whether an app update exists and routes the answer back to a caller. requestUpdate stores
 * the caller, then queues a request tagged with code 1. A success with that code passes the JSON
 * to onUpdateResponse, and any failure goes to onError.
 */
package ir.tallevio.client.UI.Fragments.About.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.ConfigurationService;
import ir.tallevio.client.MasterPOJO.UpdateSM;
import ir.tallevio.client.UI.Fragments.About.Presenter.UpdateResultView;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class UpdateRequester extends NoOpApiCallback {
    /**
     * Set by requestUpdate and read by both callbacks, so requestUpdate must run first; a later
     * call replaces the receiver of any reply still pending.
     */
    private UpdateResultView presenter;

    @Override
    public void onSuccess(ApiResult source, JsonObject response, String token) {
        // Only code 1 is handled; a success with any other code is dropped without a callback.
        switch (source.getCode()) {
            case 1:
                presenter.onUpdateResponse(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult source, String errMsg) {
        presenter.onError(source, errMsg);
    }

    public void requestUpdate(UpdateResultView presenter) {
        this.presenter = presenter;
        // request code 1 is matched in onSuccess
        new ApiRequestHandler().execute(new ApiResult<>(
                        1, JsonApiClient.getRetrofit()
                        .create(ConfigurationService.class)
                        .checkAppUpdate(new UpdateSM())),
                this);
    }
}
