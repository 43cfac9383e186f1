/*
 * Loads the current orders for the list screen. loadOrders starts the request when online or shows
 * the offline alert. The reply is parsed into OrderM items and shown as a list or as the empty
 * state, and failures become a message.
 */
package ir.tallevio.client.UI.Fragments.Orders.Presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.UI.Fragments.Orders.Model.OrderRequester;
import ir.tallevio.client.UI.Fragments.Orders.View.OrderListView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter implements OrderView {
    private OrderListView view;
    private OrderRequester requester;
    private Context context;

    public OrderPresenter(Context context, OrderListView view) {
        this.context = context;
        this.view = view;
        requester = new OrderRequester();
    }

    public void loadOrders() {
        if (NetworkHelper.getInstance().isConnected())
            requester.requestOrders(this);
        else
            view.showAlert();
    }

    @Override
    public void onError(ApiResult source, String errMsg) {
        // Errors end the loading state through showMessage, which also stops the spinner and
        // skeleton.
        view.showMessage(errMsg);
    }

    @Override
    public void onOrdersResponse(JsonObject response) {
        // Gson's lenient parser turns the result array into a list, which Gson builds as an
        // ArrayList. An empty array gives zero items and so leads to showEmpty.
        ArrayList<OrderM> items = new GsonBuilder().setLenient()
                .create().fromJson(response.getAsJsonArray("result"),
                        new com.google.gson.reflect.TypeToken<List<OrderM>>() {
                        }.getType());
        if (items.size() > 0)
            view.showOrders(items);
        else
            view.showEmpty();
    }
}
