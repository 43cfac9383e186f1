/*
 * Callbacks that the orders presenter and adapter use on the list screen: showing orders or the
 * empty state, and opening an order's detail or its technician info.
 */
package ir.tallevio.client.UI.Fragments.Orders.View;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.TechM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface OrderListView extends MessageView {
    void showOrders(ArrayList<OrderM> items);

    void showEmpty();

    void openOrderDetail(String orderId);

    void showTechInfo(TechM techM);
}
