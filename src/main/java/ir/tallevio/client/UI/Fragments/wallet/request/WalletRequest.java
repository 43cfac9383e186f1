/*
 * Starts the two wallet API calls and routes their replies back to a WalletListener. Each call is
 * tagged with a result code, 1 for user info and 2 for a payment request. onSuccess switches on
 * that code to pick the listener method, and any other code is dropped.
 */
package ir.tallevio.client.UI.Fragments.wallet.request;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.MasterPOJO.BankPaymentM;
import ir.tallevio.client.UI.Fragments.wallet.presenter.WalletListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class WalletRequest extends NoOpApiCallback {

    /**
     * Set by each request method before its call starts, so a reply always goes to the listener of
     * the most recent request.
     */
    private WalletListener presenter;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String message) {
        switch (result.getCode()) {
            case 1:
                presenter.onInfoLoaded(response);
                break;
            case 2:
                presenter.onPaymentResult(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String message) {
        presenter.onError(result, message);
    }

    public void requestWallet(WalletListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1,
                JsonApiClient.getRetrofit().create(UserService.class).getUserInfo()), this);
    }

    public void requestPayment(BankPaymentM data, WalletListener presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(2,
                JsonApiClient.getRetrofit().create(UserService.class).chargeAccountCreditPaymentRequest(data)), this);
    }
}
