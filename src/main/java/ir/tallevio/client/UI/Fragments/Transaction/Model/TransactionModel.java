/*
 * Fetches transactions for a listener. loadTransactions stores the listener, then sends
 * ApiRequestHandler a request tagged with code 1, with this object receiving the result. onSuccess
 * passes the JSON on only for code 1, and onFailure passes every error on, both to the stored
 * listener. loadTransactions must therefore be called before any result arrives.
 */
package ir.tallevio.client.UI.Fragments.Transaction.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.UI.Fragments.Transaction.Model.POJO.TransactionSM;
import ir.tallevio.client.UI.Fragments.Transaction.Presenter.TransactionResponseListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class TransactionModel extends NoOpApiCallback {

    private TransactionResponseListener presenter;

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String token) {
        // Any other result code is ignored, and the listener hears nothing.
        switch (apiResult.getCode()) {
            case 1:
                presenter.onResponse(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult apiResult, String error) {
        presenter.onError(apiResult, error);
    }



    /////////////////////////////////////////////PUBLIC METHODS//////////////////////////////////////////////


    public void loadTransactions(TransactionResponseListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(UserService.class).getTransactions(new TransactionSM())), this);
    }


}
