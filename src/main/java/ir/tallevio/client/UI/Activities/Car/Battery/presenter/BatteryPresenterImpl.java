/*
 * Checks connectivity, then forwards car-feature and order requests to a BatteryRequest and turns
 * the JSON replies into calls on the BatteryView. Replies come back through the BatteryPresenter
 * callbacks that BatteryRequest invokes. The draft flag of the latest submitOrder call is kept in
 * a field so onOrderSubmitted can pass it on.
 */
package ir.tallevio.client.UI.Activities.Car.Battery.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.Battery.View.BatteryView;
import ir.tallevio.client.UI.Activities.Car.Battery.request.BatteryRequest;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class BatteryPresenterImpl implements BatteryPresenter {
    private BatteryView view;
    private Context context;
    private BatteryRequest request;
    /**
     * Holds the flag of the most recent submitOrder call and is read when its reply arrives.
     */
    private boolean isDraft = false;

    public BatteryPresenterImpl(Context context, BatteryView view) {
        this.view = view;
        this.context = context;
        request = new BatteryRequest();
    }

    /**
     * Without a connection no request is made and only the view's alert appears; otherwise the
     * reply reaches onFeaturesLoaded or onError.
     */
    public void loadCarFeatures(String idYear, String idCategory) {
        if (NetworkHelper.getInstance().isConnected()) {
            request.fetchFeatures(new CarFeaturesSM(idYear, idCategory), this);
        } else {
            view.showAlert();
        }
    }

    public void submitOrder(SubmitOrderM submitOrderM, boolean isDraft) {
        if (NetworkHelper.getInstance().isConnected()) {
            this.isDraft = isDraft;
            // A non-draft order must carry at least one car item, or a fixed message is shown
            // instead of a request; drafts are sent even when empty.
            if (!isDraft) {
                if (submitOrderM.getCarItems().size() > 0) {
                    request.submitOrder(submitOrderM, this);
                } else {
                    view.showMessage("لطفا حداقل یک آیتم را انتخاب کنید");
                }
            } else {
                request.submitOrder(submitOrderM, this);
            }
        } else {
            view.showAlert();
        }
    }



    @Override
    public void onError(ApiResult requestId, String errorMsg) {
        // Failures of both request kinds end here; only the message is shown and the request id is
        // not used.
        view.showMessage(errorMsg);
    }

    @Override
    public void onFeaturesLoaded(JsonObject response) {
        // Parses the "result" array into CFM objects through a Gson type token; the cast below
        // relies on Gson building an ArrayList for a List type.
        List<CFM> categories = new GsonBuilder()
                .create().fromJson(
                        response.getAsJsonArray("result"), new com.google.gson.reflect.TypeToken<List<CFM>>() {
                        }.getType());
        view.showCarModels((ArrayList<CFM>) categories);
    }

    @Override
    public void onOrderSubmitted(JsonObject response) {
        // A true "done" flag in "result" ends the flow through onOrderDeleted. Otherwise "orderId"
        // is passed on with the draft flag from the last submitOrder call.
        if (response.getAsJsonObject("result").has("done")) {
            view.onOrderDeleted();
        } else view.onOrderSubmitted(response.getAsJsonObject("result").get("orderId").getAsString(), isDraft);
    }
}
