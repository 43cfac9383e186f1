/*
 * Screen contract for the invoice: receives the parsed bill and messages from BillPresenter.
 */
package ir.tallevio.client.UI.Activities.General.Bill.View;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.core.MessageView;

public interface BillView extends MessageView {
    
    void showBill(BillM billM);
    
    @Override
    void showMessage(String message);
    
}
