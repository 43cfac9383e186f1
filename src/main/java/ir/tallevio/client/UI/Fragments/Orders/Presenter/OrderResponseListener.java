package ir.tallevio.client.UI.Fragments.orders.presenter;

import com.google.gson.n;

import ir.tallevio.client.core.ErrorCallback;

/**
 * One callback per request code. Failures arrive through onError from ErrorCallback.
 */
public interface OrderResponseListener extends ErrorCallback {
    void onOrdersLoaded(n response);

    void onCancelled(n response);

    void onDelayReported(n response);
}
