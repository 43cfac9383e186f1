/*
 * Loads the user's orders through OrderRemote and tells OrdersView what to show. loadOrders checks
 * connectivity first. The remote then calls onResult with the raw response, or onError with a
 * message that goes straight to the view.
 */
package ir.tallevio.client.UI.Fragments.orders.presenter2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.UI.Fragments.orders.remote.OrderRemote;
import ir.tallevio.client.UI.Fragments.orders.view2.OrdersView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class OrdersPresenter implements OrdersApiCallback {
    private OrdersView view;
    private Context context;
    private OrderRemote model;

    public OrdersPresenter(Context context, OrdersView view) {
        this.context = context;
        this.view = view;
        this.model = new OrderRemote();
    }

    public void loadOrders() {
        // When offline, the view shows its alert and no request is made.
        if (!NetworkHelper.getInstance().isConnected()) {
            view.showAlert();
            return;
        }

        model.loadOrders(this);
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onResult(JsonObject response) {
        // The "result" array is parsed with a lenient Gson into OrderM objects. For a List type,
        // Gson builds an ArrayList, which is why the value can be assigned here.
        ArrayList<OrderM> orders = new GsonBuilder()
                .setLenient()
                .create()
                .fromJson(response.getAsJsonArray("result"), new TypeToken<List<OrderM>>() {
                }.getType());

        // An empty array, for example [], gives size 0, so the empty state is shown instead of the
        // list.
        if (orders.size() > 0) {
            view.showOrders(orders);
        } else {
            view.showEmptyState();
        }
    }
}
