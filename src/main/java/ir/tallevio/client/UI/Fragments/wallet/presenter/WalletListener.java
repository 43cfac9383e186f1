/*
 * Callbacks through which the wallet request hands server replies and errors to its listener.
 */
package ir.tallevio.client.UI.Fragments.wallet.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface WalletListener extends ErrorCallback{
    void onInfoLoaded(JsonObject response);
    void onPaymentResult(JsonObject response);
}
