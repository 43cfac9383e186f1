/*
 * Checks connectivity, then asks CarFeatureApi either to load features for a year and category or
 * to delete a draft order. It turns the replies into view calls. Without a connection the view's
 * alert is shown and no request is made. Feature replies are parsed from the response's result
 * array into CFM objects. Delete replies close the screen on a true result or show the server's
 * statusMessage.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarView;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.interactor.CarFeatureApi;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class AddToCartPresenter implements AddToCartContract {
    private Context ctx;
    private AddToCartCarView view;
    private CarFeatureApi cartRequest;

    public AddToCartPresenter(Context context, AddToCartCarView addToCartView) {
        this.ctx = context;
        this.view = addToCartView;
        // One interactor per presenter; the presenter passes itself in on each call so the replies
        // come back here.
        cartRequest = new CarFeatureApi();
    }

    public void loadCarServices(String idYear, String idCategory) {
        NetworkHelper networkHelper = NetworkHelper.getInstance();

        if (networkHelper.isConnected()) {
            cartRequest.submitCarFeatures(new CarFeaturesSM(idYear, idCategory), this);
        } else {
            view.showAlert();
        }
    }

    /**
     * An empty list shows a fixed prompt instead of proceeding.
     */
    public void validateSelection(ArrayList<FVM> selectedList) {
        //this will check if any item selected in parts
        if (selectedList.size() > 0)
            view.onItemsSelected();
        else
            view.showMessage("\u0644\u0637\u0641\u0627 \u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0645\u0648\u0631\u062f \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0648\u062f");
    }

    public void deleteOrder(String orderId) {
        NetworkHelper networkHelper = NetworkHelper.getInstance();

        if (networkHelper.isConnected()) {
            cartRequest.deleteOrder(orderId, this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String errorMessage) {
        // Only the message text reaches the view; the ApiResult is ignored.
        view.showMessage(errorMessage);
    }

    /**
     * Called for request code 1; the "result" field becomes the list passed to showCarServices.
     */
    public void handleFeaturesResult(JsonObject response) {
        // The TypeToken is needed so Gson builds CFM elements rather than generic maps for the
        // erased List type.
        ArrayList<CFM> services = new GsonBuilder().create().fromJson(
                response.getAsJsonArray("result"), new com.google.gson.reflect.TypeToken<List<CFM>>() {
                }.getType());
        view.showCarServices(services);
    }

    public void handleDeleteResult(JsonObject response) {
        // Expects a boolean result field; statusMessage is only read when result is false.
        if (response.get("result").getAsBoolean())
            view.closeActivity();
        else
            view.showMessage(response.get("statusMessage").getAsString());
    }
}
