/*
 * Connects the screen to the API. It checks connectivity before each request and shows the view's
 * alert when offline. It builds the multipart upload from the snapshot path and turns API results
 * into view calls. A failed upload, code 2, goes to showUploadError so the screen can offer a
 * retry. Other failures go to showMessage.
 */
package ir.tallevio.client.UI.Activities.Address.AddAddress.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.UI.Activities.Address.AddAddress.View.AddAddressView;
import ir.tallevio.client.UI.Activities.Address.AddAddress.api.AddAddressApi;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddAddressPresenter implements AddAddressCallback {
    private Context context;
    private AddAddressView view;
    private AddAddressApi api;


    public AddAddressPresenter(Context context, AddAddressView view) {
        this.context = context;
        this.view = view;
        api = new AddAddressApi();
    }


    /**
     * When offline, the button never starts loading and nothing is sent.
     */
    public void addAddress(CustomButtonLoading button, AddressM addressM) {
        if (NetworkHelper.getInstance().isConnected()) {
           button.showLoading();
            api.sendAddress(addressM, this);
        } else {
            view.showAlert();
        }
    }

    public void uploadImage(String idAddress, String imagePath) {
        if (NetworkHelper.getInstance().isConnected()) {
            final File file = new File(imagePath);
            // The id travels as a plain text part next to the file.
            final RequestBody idAddressBody= RequestBody.create( MediaType.parse("multipart/form-data"),idAddress);
            final RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The image is sent under the form field "file", with its own file name and an
            // image/png type.
            final MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
            api.uploadImage(idAddressBody,imageBody,image,this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String error) {
        // Code 2 is the tag AddAddressApi gives the upload request.
        if (result.getCode() == 2) {
            view.showUploadError(error);
        } else
            view.showMessage(error);
    }

    @Override
    public void onAddressResult(JsonObject jsonObject) {
        // A non-null "result" object is expected to hold the new "id". A JSON null result means
        // the address was not created, and the server's statusMessage is shown instead.
        if (!jsonObject.get("result").isJsonNull()) {
            view.onAddressAdded(jsonObject.get("result").getAsJsonObject().get("id").getAsString());
        } else {
            view.showMessage(jsonObject.get("statusMessage").getAsString());
        }
    }

    @Override
    public void onUploadResult(JsonObject jsonObject) {
        view.onAddressSaved();
    }

}
