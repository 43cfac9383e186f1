/*
 * Callbacks that PaymentRequester invokes: payment replies, order-edit replies, and
 * ErrorCallback's onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderBill.billpresenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface BillResponseListener extends ErrorCallback {
    void onPayResult(JsonObject response);
    void onSubmitResult(JsonObject response);
}
