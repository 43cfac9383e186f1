package ir.tallevio.client.UI.Fragments.orders.view;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.TechM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface OrdersView extends MessageView {

    void showOrders(ArrayList<OrderM> orders);

    void showCancellationCost(String amount, String cost, String refundText, String message);

    void showDelayReport();

    void showEmptyState();

    /**
     * Receives the whole order, despite the parameter name orderId.
     */
    void showCancelDialog(OrderM orderId);

    void showTech(TechM tech);

    void showPayment(OrderM orderId);

    /**
     * The fragment reads the argument as an order id and files a delay report.
     */
    void showToast(String message);

    void callTech(String tech);
}
