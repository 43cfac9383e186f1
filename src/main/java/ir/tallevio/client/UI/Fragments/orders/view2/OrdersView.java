/*
 * Calls the orders presenter and adapter make on the screen: show a list, show the empty state, or
 * open an order's bill.
 */
package ir.tallevio.client.UI.Fragments.orders.view2;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface OrdersView extends MessageView {
    void showOrders(ArrayList<OrderM> items);

    void openBill(String idOrder, String orderNo);

    void showEmptyState();
}
