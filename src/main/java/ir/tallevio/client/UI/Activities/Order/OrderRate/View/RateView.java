/*
 * Extends MessageView with the call that shows a server reply message.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate.View;

import ir.tallevio.client.core.MessageView;

public interface RateView extends MessageView {

    void showServerError(String message);
}
