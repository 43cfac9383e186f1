/*
 * Sits between the tire screen and TireRequest. Each public action checks connectivity and then
 * sends its request with this presenter as the listener. The listener callbacks turn the raw JSON
 * responses into view calls. With no connection the request is skipped and the view shows its
 * alert instead, and request errors reach the view as a plain message.
 */
package ir.tallevio.client.UI.Activities.Car.Tire.Presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireView;
import ir.tallevio.client.UI.Activities.Car.Tire.Model.TireRequest;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class TirePresenter implements TireResultListener {
    private Context context;
    private TireView view;
    private TireRequest request;

    public TirePresenter(Context context, TireView view) {
        this.context = context;
        this.view = view;
        request = new TireRequest();
    }

    public void loadFeatures(String idYear, String idCategory) {
        if (NetworkHelper.getInstance().isConnected()) {
            request.requestFeatures(new CarFeaturesSM(idYear, idCategory), this);
        } else {
            view.showAlert();
        }
    }

    public void submitOrder(SubmitOrderM order) {
        if (NetworkHelper.getInstance().isConnected()) {
            // An order with no car items never reaches the server; the view shows the fixed
            // message below instead.
            if (order.getCarItems().size() > 0) {
                request.submitOrder(order, this);
            } else {
                view.showMessage("\u0644\u0637\u0641\u0627 \u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0622\u06cc\u062a\u0645 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
            }
        } else {
            view.showAlert();
        }
    }

    public void deleteOrder(String orderId) {
        if (NetworkHelper.getInstance().isConnected()) {
            request.requestDelete(orderId, this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onItemsLoaded(JsonObject response) {
        Gson gson = new GsonBuilder().create();
        // The response's result array is parsed into CFM objects. Gson builds an ArrayList for a
        // List type, which is what lets the result be held as an ArrayList.
        ArrayList<CFM> features = gson.fromJson(response.getAsJsonArray("result"), new TypeToken<List<CFM>>() {
        }.getType());

        view.onCarFeaturesLoaded(features);
    }

    @Override
    public void onOrderCreated(JsonObject response) {
        JsonObject resultObj = response.getAsJsonObject("result");
        // The new order's id is read from result.orderId as a string and handed to the view.
        String orderId = resultObj.get("orderId").getAsString();
        view.onOrderSaved(orderId);
    }

    @Override
    public void onDeleted(JsonObject response) {
        // result is read as a boolean: true tells the view the draft was removed, and false shows
        // the server's statusMessage instead.
        if (response.get("result").getAsBoolean()) {
            view.onOrderDeleted();
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }
}
