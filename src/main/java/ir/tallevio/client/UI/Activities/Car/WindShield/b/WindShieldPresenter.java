/*
 * Connects the windshield view to WindShieldRequest. Each public action first checks connectivity
 * through NetworkHelper and shows the view's alert when offline; otherwise it starts the request
 * with this presenter as callback. The callback methods unpack the response's "result" field and
 * hand typed data or server messages back to the view.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield.b;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldView;
import ir.tallevio.client.UI.Activities.Car.WindShield.a.WindShieldRequest;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class WindShieldPresenter implements WindShieldCallback {
    
    private WindShieldRequest request;
    private WindShieldView view;
    
    private Context context;
    
    public WindShieldPresenter(Context context, WindShieldView view) {
        this.context = context;
        this.view = view;
        
        request = new WindShieldRequest();
    }
    
    public void requestCarFeatures(String idYear, String idCategory) {
        if (NetworkHelper.getInstance().isConnected()) {
            request.submitCarFeatures(new CarFeaturesSM(idYear, idCategory), this);
        } else {
            this.view.showAlert();
        }
    }
    
    public void submitOrder(SubmitOrderM submitOrderM) {
        if (NetworkHelper.getInstance().isConnected()) {
            // Order validation happens after the connectivity check: an order with no car items
            // never reaches the server and only shows a fixed prompt to the user.
            if (submitOrderM.getCarItems().size() > 0) {
                this.request.submitOrder(submitOrderM, this);
            } else {
                this.view.showMessage("لطفا حداقل یک آیتم را انتخاب کنید");
            }
        } else {
            this.view.showAlert();
        }
    }
    
    public void deleteOrder(String orderId) {
        if (NetworkHelper.getInstance().isConnected()) {
            this.request.deleteOrder(orderId, this);
        } else {
            this.view.showAlert();
        }
    }
    
    @Override
    public void onError(ApiResult features, String message) {
        this.view.showMessage(message);
    }
    
    @Override
    public void onFeaturesLoaded(JsonObject response) {
        // Gson builds the list from the "result" array using a TypeToken for List<CFM>; for a List
        // target Gson creates an ArrayList, which is why assigning to ArrayList works.
        ArrayList<CFM> features = new GsonBuilder().create().fromJson(response.getAsJsonArray("result"), new com.google.gson.reflect.TypeToken<List<CFM>>() {
        }.getType());
        this.view.showFeatures(features);
    }
    
    @Override
    public void onOrderSubmitted(JsonObject response) {
        // Takes result.orderId from the created order and passes it to the view's address step.
        this.view.openOrderAddress(response.getAsJsonObject("result").get("orderId").getAsString());
    }
    
    @Override
    public void onOrderDeleted(JsonObject response) {
        // Depending on "result", the view either proceeds through onOrderDeleted or shows the
        // server's "statusMessage".
        if (response.get("result").getAsBoolean()) {
            view.onOrderDeleted();
        } else {
            this.view.showMessage(response.get("statusMessage").getAsString());
        }
    }
    
}
