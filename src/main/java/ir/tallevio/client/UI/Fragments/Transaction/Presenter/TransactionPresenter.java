/*
 * Connects the transaction screen to its model and routes each outcome to one view method.
 * loadTransactions checks connectivity first and starts a request only when the device is online.
 * The model reports back through the TransactionResponseListener methods here, so the presenter
 * passes itself as the callback. A parsed non-empty list goes to showTransactions, an empty list
 * goes to showEmpty, and errors go to showMessage.
 */
package ir.tallevio.client.UI.Fragments.Transaction.Presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.TransactionM;
import ir.tallevio.client.UI.Fragments.Transaction.Model.TransactionModel;
import ir.tallevio.client.UI.Fragments.Transaction.View.TransactionView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class TransactionPresenter implements TransactionResponseListener {
    private TransactionModel model;
    private TransactionView view;
    private Context context;

    public TransactionPresenter(Context context, TransactionView view) {
        this.context = context;
        this.view = view;
        model = new TransactionModel();
    }

    public void loadTransactions(){
        // When offline, no request is made and showAlert is the only reaction.
        if (NetworkHelper.getInstance().isConnected())
            model.loadTransactions(this);
        else view.showAlert();
    }

    @Override
    public void onError(ApiResult result, String message) {
        // Only the message text reaches the view, and the ApiResult is not used.
        view.showMessage(message);
    }

    @Override
    public void onResponse(JsonObject response) {
        // Gson reads the "result" array of the response into TransactionM objects, and the
        // TypeToken supplies the generic List element type that a plain class literal would lose.
        ArrayList<TransactionM> transactions = new GsonBuilder().create().fromJson( response.getAsJsonArray("result"),
                new com.google.gson.reflect.TypeToken<List<TransactionM>>() {}.getType());

        // A zero-length array gives showEmpty, so the view always gets exactly one of the two
        // outcomes.
        if (transactions.size() > 0)
            view.showTransactions(transactions);
        else view.showEmpty();
    }

}
