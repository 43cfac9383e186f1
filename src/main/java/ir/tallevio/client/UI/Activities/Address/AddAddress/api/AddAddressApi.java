/*
 * Sends the address as JSON and the snapshot as a multipart upload. Each request is tagged with a
 * code, 1 for the address and 2 for the upload, so one shared pair of success and failure handlers
 * can route results to the right callback. Each call stores its callback in the presenter field,
 * so the most recent caller receives the results of both requests.
 */
package ir.tallevio.client.UI.Activities.Address.AddAddress.api;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.FileApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.MultipartApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.UI.Activities.Address.AddAddress.presenter.AddAddressCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddAddressApi extends NoOpApiCallback {

    private AddAddressCallback presenter;


    @Override
    public void onSuccess(ApiResult result, JsonObject data, String message) {
        // Code 1 goes to the address result and code 2 to the upload result. Any other code is
        // ignored.
        switch (result.getCode()) {
            case 1:
                presenter.onAddressResult(data);
                break;
            case 2:
                presenter.onUploadResult(data);
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        // The ApiResult is passed through so the callback can tell from its code which request
        // failed.
        this.presenter.onError(result, message);
    }

    public void sendAddress(AddressM addressM, AddAddressCallback presenter) {
        this.presenter = presenter;
        UserService service = JsonApiClient.getRetrofit().create(UserService.class);
        new ApiRequestHandler().execute(
                new ApiResult<>(1, service.addSelectedAddress(addressM)), this);
    }

    /**
     * Sends the id part and the file part through the multipart client under code 2.
     */
    public void uploadImage(final RequestBody idAddress, final RequestBody imageBody, final MultipartBody.Part image, AddAddressCallback presenter) {
        this.presenter=presenter;
        UserService service = MultipartApiClient.getRetrofit().create(UserService.class);
        new FileApiRequestHandler().execute(
                new ApiResult<>(2, service.uploadSelectedAddressPicture(idAddress,image)), this);
    }
}
