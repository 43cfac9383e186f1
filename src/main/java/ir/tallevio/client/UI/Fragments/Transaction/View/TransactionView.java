/*
 * Callback contract for a screen that displays either a list of transactions or an empty state, on
 * top of the messaging methods inherited from MessageView.
 */
package ir.tallevio.client.UI.Fragments.Transaction.View;

import ir.tallevio.client.MasterPOJO.TransactionM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface TransactionView extends MessageView {
    void showTransactions(ArrayList<TransactionM> transactions);
    void showEmpty();
}
