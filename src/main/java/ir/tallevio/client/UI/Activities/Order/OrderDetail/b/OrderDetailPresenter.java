/*
 * Connects the order-detail screen to OrderDetailApi. Each action first checks connectivity; when
 * offline it shows the view's alert and makes no request. Otherwise it passes itself as the
 * handler so that replies return to the on... methods. Those methods turn a JSON reply into a view
 * call when "result" is not JSON null, and otherwise show the reply's statusMessage. Failed
 * requests also end in showMessage.
 */
package ir.tallevio.client.UI.Activities.Order.OrderDetail.b;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailView;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.a.OrderDetailApi;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class OrderDetailPresenter implements OrderDetailResponseHandler {

    private OrderDetailView view;
    private OrderDetailApi api;
    private Context context;

    public OrderDetailPresenter(Context c, OrderDetailView v) {
        context = c;
        view = v;
        api = new OrderDetailApi();
    }

    public void loadOrder(String orderId) {
        if (NetworkHelper.getInstance().isConnected())
            api.fetchOrder(orderId, this);
        else
            view.showAlert();
    }

    public void finishOrder(String orderId) {
        if (NetworkHelper.getInstance().isConnected())
            api.finishOrder(orderId, this);
        else
            view.showAlert();
    }

    public void confirmPartPrice(String orderId, boolean isConfirmed) {
        if (NetworkHelper.getInstance().isConnected())
            api.confirmPartPrice(orderId, isConfirmed, this);
        else
            view.showAlert();
    }

    /**
     * The status message reaches showMessage, which also stops the screen's button spinners,
     * refresh indicator and skeleton.
     */
    @Override
    public void onError(ApiResult result, String statusMessage) {
        view.showMessage(statusMessage);
    }

    @Override
    public void onOrderFetched(JsonObject response) {
        // The success branch is chosen by isJsonNull() on "result". The other branch shows the server's
        // statusMessage.
        if (!response.get("result").isJsonNull()) {
            // Builds the submit model that the payment dialog receives. Category "22" carries the
            // converted car items, and any other category carries the converted order items.
            SubmitOrderM submitOrderItem = new SubmitOrderM();
            // Gson maps the "result" object onto OrderM by re-parsing its JSON text.
            OrderM orderModel = new GsonBuilder()
                    .create()
                    .fromJson(response.get("result").toString(), OrderM.class);

            submitOrderItem.setCategoryId(orderModel.getCategoryId());
            if (submitOrderItem.getCategoryId().equals("22")) {
                submitOrderItem.setCarItems(orderModel.getConvertedFVMItem());
            } else {
                submitOrderItem.setOrderItems(orderModel.getConvertedItems());
            }

            // Only the id, category, items, payment type and description come from the order.
            // Time, date, address, phone and coordinates are set to fixed zero, "0" or empty
            // values.
            submitOrderItem.setHour(0);
            submitOrderItem.setIdOrder(orderModel.getOrderId());
            submitOrderItem.setMinute(0);
            submitOrderItem.setOrderDate("0");
            submitOrderItem.setAddress("0");
            submitOrderItem.setTel("0");
            submitOrderItem.setGoogleAddress("");
            submitOrderItem.setLat(0.0);
            submitOrderItem.setLng(0.0);
            submitOrderItem.setPaymentType(orderModel.getPaymentType());
            submitOrderItem.setDescription(orderModel.getOrderDesc());

            view.showOrder(orderModel, submitOrderItem);
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }

    @Override
    public void onOrderFinished(JsonObject response) {
        if (!response.get("result").isJsonNull()) {
            view.onOrderFinished();
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }

    @Override
    public void onPriceConfirmed(JsonObject response) {
        if (!response.get("result").isJsonNull()) {
            // The view is given the server's isConfirm value from the result object, not the flag
            // that was sent with the request.
            view.showPartPriceConfirmation(response.get("result").getAsJsonObject().get("isConfirm").getAsBoolean());
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }

    }
}
