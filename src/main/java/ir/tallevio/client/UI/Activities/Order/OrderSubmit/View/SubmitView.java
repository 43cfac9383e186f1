package ir.tallevio.client.UI.Activities.Order.OrderSubmit.View;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.core.MessageView;

/**
 * View contract for order submission. It has callbacks for the bill, onAudioUploaded and API
 * errors.
 */
public interface SubmitView extends MessageView {

    void showBill(BillM bill);

    @Override
    void showMessage(String message);

    void onAudioUploaded();

    void showApiError(String errorMessage);

}
