/*
 * Screen contract for the wallet: show loaded user data, or open a payment by its id.
 */
package ir.tallevio.client.UI.Fragments.wallet.view;

import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.core.MessageView;

public interface WalletView extends MessageView{
    void showWallet(UserM data);
    void openPayment(String paymentId);
}
