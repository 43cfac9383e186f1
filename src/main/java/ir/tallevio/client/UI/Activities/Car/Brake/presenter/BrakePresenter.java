/*
 * Sits between the brake screen's view and BrakeRequest. Each user action first checks
 * connectivity through NetworkHelper and shows the view's alert when offline; otherwise it hands a
 * request model to BrakeRequest, with itself as the callback. Results come back through the
 * BrakeCallback methods, which parse the JSON and push it to the view. The draft flag is stored
 * when an order is submitted and read back when the order response arrives, so the value passed
 * with the latest submitOrder call is the one reported to onOrderSaved.
 */
package ir.tallevio.client.UI.Activities.Car.Brake.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.Brake.View.BrakeView;
import ir.tallevio.client.UI.Activities.Car.Brake.request.BrakeRequest;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class BrakePresenter implements BrakeCallback {

    private Context context;
    private BrakeRequest request;
    private BrakeView view;
    /**
     * Set by every submitOrder call and handed to onOrderSaved with the response; it starts false.
     */
    private boolean draft = false;

    public BrakePresenter(Context context, BrakeView view) {
        this.view = view;
        this.context = context;
        request = new BrakeRequest();
    }

    public void requestFeatures(String idYear, String idCategory) {
        if (NetworkHelper.getInstance().isConnected())
            request.requestFeatures(new CarFeaturesSM(idYear, idCategory), this);
        else
            view.showAlert();
    }
    public void submitOrder(SubmitOrderM order, boolean draft) {
        if (NetworkHelper.getInstance().isConnected()) {
            // Stored before the item check, so a non-draft submit that is rejected for having no
            // items still updates the flag.
            this.draft = draft;
            // Drafts are sent whatever their item count. Only a final order must hold at least one
            // car item; otherwise the view shows a message and no request is made.
            if (!draft) {
                if (order.getCarItems().size() >  0 )
                    request.submitOrder(order, this);
                else
                    view.showMessage("\u0644\u0637\u0641\u0627 \u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0622\u06cc\u062a\u0645 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");

            } else
                request.submitOrder(order, this);

        } else
            view.showAlert();
    }


    @Override
    public void onError(ApiResult response, String msg) {
        // The error text from the request layer is passed straight to the view without changes.
        view.showMessage(msg);
    }

    @Override
    public void onFeaturesLoaded(JsonObject data) {
        Gson gson = new GsonBuilder().create();
        // Reads the "result" array into CFM objects. Gson builds an ArrayList for a List type by
        // default, which is what lets this assignment to ArrayList work.
        ArrayList<CFM> items = gson.fromJson(data.getAsJsonArray("result"),
                new TypeToken<List<CFM>>(){}
                        .getType());
        view.showCategories(items);
    }

    @Override
    public void onOrderSubmitted(JsonObject data) {
        // A "done" key in the result marks a deleted order. Otherwise the result must carry
        // "orderId".
        if (data.getAsJsonObject("result").has("done"))
            view.onOrderDeleted();
        else
            view.onOrderSaved(data.getAsJsonObject("result").get("orderId").getAsString(), draft);

    }
}
