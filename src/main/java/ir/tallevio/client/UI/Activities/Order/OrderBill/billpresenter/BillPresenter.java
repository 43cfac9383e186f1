/*
 * Bridges the bill screen and the payment requester. payOnline and submitOrder check connectivity,
 * then either hand the order to PaymentRequester with this presenter as listener or show the
 * view's offline alert. Replies come back through onPayResult, onSubmitResult or onError. Each of
 * these picks a BillView callback from the reply's result and statusMessage fields.
 */
package ir.tallevio.client.UI.Activities.Order.OrderBill.billpresenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Order.OrderBill.View.BillView;
import ir.tallevio.client.UI.Activities.Order.OrderBill.billrequest.PaymentRequester;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class BillPresenter implements BillResponseListener {
    private Context context;
    private BillView view;
    private PaymentRequester requester;

    public BillPresenter(Context context, BillView view) {
        this.context = context;
        this.view = view;
        // One requester serves both requests for the life of the presenter, and it keeps the
        // listener from the latest call.
        requester = new PaymentRequester();
    }

    public void payOnline(SubmitOrderM submitOrderM) {
        // When offline, no request is sent and only the alert is shown; submitOrder below follows
        // the same rule.
        if (NetworkHelper.getInstance().isConnected()) {
            requester.requestPayment(submitOrderM,this);
        } else {
            view.showAlert();
        }
    }

    public void submitOrder(SubmitOrderM submitOrderM) {
        if (NetworkHelper.getInstance().isConnected()) {
            requester.submitOrder(submitOrderM,this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult apiResult, String message) {
        // Network failures end here as a plain message, with no payment or bill callback.
        view.showMessage(message);
    }

    @Override
    public void onPayResult(JsonObject response) {
        // An empty statusMessage completes the order through onPaymentCompleted. A non-empty one goes
        // to onOnlinePaymentPending.
        if (response.get("result").isJsonNull()) {
            if (response.get("statusMessage").getAsString().equals("")) {
                view.onPaymentCompleted();
            } else {
                view.onOnlinePaymentPending(response.get("statusMessage").getAsString());
            }
        } else {
            // When result is an object carrying id, that id goes to onWalletPayment. An object
            // without id calls no view method at all.
            try {
                if (response.get("result").getAsJsonObject().has("id")) {
                    view.onWalletPayment(response.get("result").getAsJsonObject().get("id").getAsString());
                }
            } catch (Exception e) {
                // getAsJsonObject throws when result is a primitive, so the catch reads it as a
                // boolean. True sends statusMessage to onWalletPayment, and false sends it to
                // onWalletPaymentFailed.
                if (response.get("result").getAsBoolean()) {
                    view.onWalletPayment(response.get("statusMessage").getAsString());
                } else {
                    view.onWalletPaymentFailed(response.get("statusMessage").getAsString());
                }

            }
        }
    }

    @Override
    public void onSubmitResult(JsonObject response) {
        // The bill is passed as JSON text through toString, not unwrapped, so a string bill "abc"
        // arrives as "\"abc\"" with its quotes.
        if(response.get("statusMessage").getAsString().isEmpty())
            view.onBillLoaded(response.get("result").getAsJsonObject().get("bill").toString());
        else
            view.onBillError(response.get("statusMessage").getAsString());
    }
}
