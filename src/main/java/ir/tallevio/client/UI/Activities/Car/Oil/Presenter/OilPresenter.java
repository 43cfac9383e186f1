/*
 * Connects OilView to OilApi. Both request methods check connectivity first and show the view's
 * alert when offline; otherwise they forward the request with this presenter as the listener.
 * Replies come back through the OilResponseListener methods. Feature replies are parsed from the
 * "result" array into a CFM list. Order replies become either a deletion notice or an order id
 * paired with the draft flag that was recorded when the order was submitted.
 */
package ir.tallevio.client.UI.Activities.Car.Oil.Presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.CarFeaturesSM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.Oil.Model.OilApi;
import ir.tallevio.client.UI.Activities.Car.Oil.View.OilView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class OilPresenter implements OilResponseListener {
    private OilView view;
    private Context context;
    /**
     * Recorded in submitOrder and read in onOrderSubmitted, so a second submit before the first
     * reply arrives changes the flag that reply is reported with.
     */
    private boolean draft = false;
    private OilApi api;

    public OilPresenter(Context context, OilView view) {
        this.view = view;
        this.context = context;
        api = new OilApi();
    }

    public void loadCarFeatures(String idYear, String idCategory) {
        if (!NetworkHelper.getInstance().isConnected()) {
            view.showAlert();
            return;
        }
        api.fetchCarFeatures(new CarFeaturesSM(idYear, idCategory), this);
    }

    /**
     * A draft is sent even with no car items; a non-draft needs at least one item, otherwise the
     * view gets a fixed message instead of a request.
     */
    public void submitOrder(SubmitOrderM data, boolean isDraft) {
        if (!NetworkHelper.getInstance().isConnected()) {
            view.showAlert();
            return;
        }
        // Stored before the item check, so a rejected non-draft still leaves draft set to false.
        draft = isDraft;
        if (!isDraft) {
            if (data.getCarItems().size() > 0)
                api.submitOrder(data, this);
            else view.showMessage("لطفا حداقل یک آیتم را انتخاب کنید");
        } else api.submitOrder(data, this);
    }

    @Override
    public void onError(ApiResult result, String responseText) {
        // The raw response text is shown to the user as the message.
        view.showMessage(responseText);
    }

    @Override
    public void onFeaturesLoaded(JsonObject result) {
        // Gson maps each element of the "result" array onto CFM through the TypeToken's List type.
        ArrayList<CFM> list =
                new GsonBuilder()
                        .create()
                        .fromJson(result.getAsJsonArray("result"), new TypeToken<List<CFM>>() {
                        }.getType());

        view.setupFeatures(list);
    }

    @Override
    public void onOrderSubmitted(JsonObject response) {
        // When "done" is true the view is told the order was deleted; otherwise the returned
        // orderId goes to the view along with the draft flag.
        if (response.getAsJsonObject("result").has("done")) {
            view.onOrderDeleted();
        } else {
            view.onOrderResult(response.getAsJsonObject("result").get("orderId").getAsString(), draft);
        }
    }
}
