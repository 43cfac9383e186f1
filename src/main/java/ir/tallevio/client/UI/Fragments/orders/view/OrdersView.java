/*
 * Receives OrderPresenter's results (orders, empty state, cancellation cost, delay report) and the
 * row taps OrderAdapter forwards (cancel, tech, payment, delay, call).
 */
package ir.tallevio.client.UI.Fragments.orders.view;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.TechM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface OrdersView extends MessageView {

    void showOrders(ArrayList<OrderM> orders);

    void showCancellationCost(String amount, String returningPrice, String userCredit, String message);

    void showDelayReport();

    void showEmptyState();

    void showCancelDialog(OrderM order);

    void showTech(TechM tech);

    void showPayment(OrderM order);

    /**
     * Called when a row's delay label is tapped, with that row's order id.
     */
    void reportDelay(String orderId);

    void callTech(String phone);
}
