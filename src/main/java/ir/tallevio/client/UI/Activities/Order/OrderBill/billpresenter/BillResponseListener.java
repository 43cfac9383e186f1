package ir.tallevio.client.UI.Activities.Order.OrderBill.billpresenter;

import com.google.gson.n;

import ir.tallevio.client.core.ErrorCallback;

/**
 * Callbacks PaymentRequester uses for its payment (code 1) and order-edit (code 2) replies.
 */
public interface BillResponseListener extends ErrorCallback {
    void onPayResult(n response);
    void onSubmitResult(n response);
}
