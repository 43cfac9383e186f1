/*
 * Callbacks through which the bill screen hears of bill loads, bill errors, wallet and online
 * payment results, and completion.
 */
package ir.tallevio.client.UI.Activities.Order.OrderBill.View;

import ir.tallevio.client.core.MessageView;

public interface BillView extends MessageView {
    void onWalletPayment(String message);

    void onWalletPaymentFailed(String message);

    void onOnlinePaymentPending(String message);

    void onBillLoaded(String result);

    void onBillError(String message);

    void onPaymentCompleted();
}
