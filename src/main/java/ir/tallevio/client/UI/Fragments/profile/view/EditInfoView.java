/*
 * Screen contract for the profile presenter: show the loaded user and confirm a successful edit,
 * plus MessageView's alert and message.
 */
package ir.tallevio.client.UI.Fragments.profile.view;

import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.core.MessageView;

public interface EditInfoView extends MessageView{
    void showUser(UserM userM);
    void onEditSucceeded();
}
