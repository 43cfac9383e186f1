/*
 * Sits between the wallet screen and its network request. Each user action first checks
 * connectivity, then starts a request with this presenter as listener. The listener callbacks turn
 * the JSON reply into view calls. When offline, the view gets the internet alert and no request is
 * made.
 */
package ir.tallevio.client.UI.Fragments.wallet.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;

import ir.tallevio.client.MasterPOJO.BankPaymentM;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.UI.Fragments.wallet.request.WalletRequest;
import ir.tallevio.client.UI.Fragments.wallet.view.WalletView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class WalletPresenter implements WalletListener {

    private Context context;
    private WalletView view;
    private WalletRequest request;

    public WalletPresenter(Context context, WalletView view) {
        this.view = view;
        this.context = context;
        this.request = new WalletRequest();
    }

    public void loadWallet() {
        if (NetworkHelper.getInstance().isConnected()) {
            request.requestWallet(this);
        } else {
            view.showAlert();
        }
    }

    public void chargeWallet(BankPaymentM data) {
        if (NetworkHelper.getInstance().isConnected()) {
            request.requestPayment(data, this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    @Override
    public void onInfoLoaded(JsonObject response) {
        // Round-trips the JsonObject through its string form so that Gson can bind the fields onto
        // UserM.
        view.showWallet(new GsonBuilder().create().fromJson(response.toString(), UserM.class));
    }

    @Override
    public void onPaymentResult(JsonObject response) {
        // A non-null "result" object carries the payment Id that opens the payment page. A JSON
        // null result means the server gave no payment, and its statusMessage is shown instead.
        if (!response.get("result").isJsonNull()) {
            view.openPayment(response.get("result").getAsJsonObject().get("Id").getAsString());
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }
}
