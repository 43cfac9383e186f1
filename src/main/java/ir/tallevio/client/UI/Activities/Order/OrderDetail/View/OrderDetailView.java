/*
 * Callbacks the presenter uses to report a loaded order, a finished order or a part-price answer,
 * besides the inherited message methods.
 */
package ir.tallevio.client.UI.Activities.Order.OrderDetail.View;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.core.MessageView;

public interface OrderDetailView extends MessageView {

    void showOrder(OrderM orderItem, SubmitOrderM submitOrderItem);

    void onOrderFinished();

    void showPartPriceConfirmation(boolean isConfirmed);

}
