package ir.tallevio.client.UI.Activities.Order.OrderSubmit.View;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.core.MessageView;

/**
 * View contract for order submission. It has callbacks for the bill, onAddressSaved and API
 * errors.
 */
public interface SubmitView extends MessageView {

    void showBill(BillM bill);

    @Override
    void showMessage(String message);

    void onAddressSaved();

    void showApiError(String errorMessage);

}
