/*
 * View contract for the car-info step: messages, closing after cancellation, and opening
 * submission.
 */
package ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View;

import ir.tallevio.client.core.MessageView;

public interface CarInfoView extends MessageView {
	@Override
	void showMessage(String message);
	void onOrderCancelled();
	void openSubmit();
}
