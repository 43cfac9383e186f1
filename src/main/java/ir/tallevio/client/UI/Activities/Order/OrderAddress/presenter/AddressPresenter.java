/*
 * Drives the order address screen: it checks that an order has a location and loads the user's
 * saved addresses for an OrderAddressView. Requests go out through AddressRequest, which gets this
 * presenter as its AddressView and calls back with the parsed JSON or an error message. The reply
 * is turned into AddressM objects with Gson before being handed to the view.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressView;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.request.AddressRequest;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenter implements AddressView {
    private Context context;
    private OrderAddressView view;
    private AddressRequest request;

    public AddressPresenter(Context context, OrderAddressView view) {
        this.context = context;
        this.view = view;
        request = new AddressRequest();
    }

    /**
     * Both coordinates must be strictly positive, so a zero or negative value counts as missing;
     * for example (35.7, 0) shows the error.
     */
    public void checkLocation(SubmitOrderM order) {
        if (order.getLat() > 0 && order.getLng() > 0)
            view.onAddressSaved();
        else
            view.showMessage(context.getString(R.string.enterLatLngError));
    }

    /**
     * Asks for offset 0 and count 1000, both as strings. When offline it shows the alert and sends
     * nothing.
     */
    public void loadAddresses(){
        if (NetworkHelper.getInstance().isConnected())
            request.fetchAddresses("0","1000",this);
        else
            view.showAlert();
    }

    @Override
    public void onError(ApiResult result, String errorMessage) {
        view.showMessage(errorMessage);
    }

    @Override
    public void showAddresses(JsonObject response) {
        // The response must carry a numeric total and a result array; a missing key fails here.
        int total = response.get("total").getAsInt();
        com.google.gson.JsonArray results = response.getAsJsonArray("result");
        List<AddressM> addresses = new GsonBuilder().create().fromJson(results,new com.google.gson.reflect.TypeToken<List<AddressM>>(){}.getType());
        // The cast holds because Gson builds an ArrayList for a List target type.
        view.showAddressSheet((ArrayList<AddressM>) addresses,total);
    }
}
