/*
 * Connects the orders screen to the network layer. Each user action first checks NetworkHelper's
 * connectivity flag and then goes to one shared OrderRequester, which calls back into this
 * presenter through OrderResponseListener. The callbacks turn the JSON replies into view calls:
 * the "result" array becomes a list of orders or the empty state, and a cancellation reply updates
 * the stored credit before the cost dialog opens. A delay reply counts as a success when its
 * "statusMessage" is empty. Errors from any request reach the view as a message.
 */
package ir.tallevio.client.UI.Fragments.orders.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.CancellationM;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.UI.Fragments.orders.request.OrderRequester;
import ir.tallevio.client.UI.Fragments.orders.view.OrdersView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.session.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter implements OrderResponseListener {

    private Context context;
    private OrdersView view;
    private OrderRequester requester;

    public OrderPresenter(Context context, OrdersView view) {
        this.context = context;
        this.view = view;
        // One requester serves all three actions, and each call passes this presenter as the
        // listener, so every reply comes back here.
        this.requester = new OrderRequester();
    }

    public void loadOrders() {

        // When offline, no request is sent and the view gets showAlert; in the fragment this also
        // stops the refresh spinner and the skeleton.
        if (NetworkHelper.getInstance().isConnected())
            requester.loadOrders(this);

        else
            view.showAlert();
    }

    public void cancelOrder(String id) {

        if (NetworkHelper.getInstance().isConnected())
            requester.cancelOrder(id, this);

        else
            view.showAlert();
    }

    public void reportDelay(String id) {

        if (NetworkHelper.getInstance().isConnected())
            requester.reportDelay(id, this);

        else
            view.showAlert();
    }

    @Override
    public void onError(ApiResult apiResult, String statusMessage) {
        view.showMessage(statusMessage);
    }

    @Override
    public void onOrdersLoaded(JsonObject response) {
        // The reply is read as a JSON array of OrderM under "result", parsed with a lenient Gson.
        ArrayList<OrderM> orders = new GsonBuilder()
                .setLenient().create()
                .fromJson(response.getAsJsonArray("result"), new com.google.gson.reflect.TypeToken<List<OrderM>>() {
                }.getType());

        // An empty array shows the empty state instead of an adapter with no rows.
        if (orders.size() > 0) {
            view.showOrders(orders);
        } else {
           view.showEmptyState();
        }
    }

    @Override
    public void onCancelled(JsonObject response) {
        // A JSON null "result" means the reply has no cancellation data, so only the server's
        // statusMessage is shown and the stored credit is left unchanged.
        if (!response.get("result").isJsonNull()) {

            CancellationM cancellationM = new GsonBuilder()
                    .setLenient().create()
                    .fromJson(response.get("result").getAsJsonObject().toString(),
                            CancellationM.class);

            //Update credit
            UserPrefs.getInstance().setCredit(cancellationM.getUserCreditInt());

            // Passes the cancellation cost, returning price, user credit and message in that
            // order.
            view.showCancellationCost(
                    cancellationM.getCancellationCostPrice(),
                    cancellationM.getReturningPrice(),
                    cancellationM.getUserCredit(),
                    response.get("statusMessage").getAsString());

        } else
            view.showMessage(response.get("statusMessage").getAsString());
    }

    @Override
    public void onDelayReported(JsonObject response) {
        // An empty statusMessage is treated as success and shows the fixed delay confirmation; any
        // non-empty text is shown as it is.
        if (response.get("statusMessage").getAsString().isEmpty())
            view.showDelayReport();
        else
            view.showMessage(response.get("statusMessage").getAsString());
    }
}
