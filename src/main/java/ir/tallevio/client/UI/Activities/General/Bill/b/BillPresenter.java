/*
 * Loads an order's bill through BillRequest when the device is online, otherwise shows the view's
 * alert, and turns the JSON reply into a BillM for the view.
 */
package ir.tallevio.client.UI.Activities.General.Bill.b;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.UI.Activities.General.Bill.View.BillView;
import ir.tallevio.client.UI.Activities.General.Bill.a.BillRequest;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class BillPresenter implements BillCallback {
    
    private BillView view;
    private BillRequest request;
    
    private Context context;
    
    public BillPresenter(Context context, BillView view) {
        this.context = context;
        this.view = view;
        
        request = new BillRequest();
    }
    
    public void loadBill(String orderId){
        if (NetworkHelper.getInstance().isConnected())
            request.requestBill(orderId, this);
        else
            view.showAlert();
    }
    
    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }
    
    @Override
    public void onBillLoaded(JsonObject response) {
        // A JSON null "result" means no bill came back, so the server's statusMessage is shown;
        // otherwise the object is serialised back to a string and parsed by a lenient Gson into
        // BillM.
        if (!response.get("result").isJsonNull())
            view.showBill(new GsonBuilder().setLenient().create().fromJson(response.get("result").getAsJsonObject().toString(), BillM.class));
        else
            view.showMessage(response.get("statusMessage").getAsString());
    }
}
