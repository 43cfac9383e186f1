/*
 * Menu taps and logout completion reported back to the profile screen.
 */
package ir.tallevio.client.UI.Fragments.profile.view2;

import ir.tallevio.client.core.MessageView;

public interface ProfileView extends MessageView {
    void onItemSelected(int id);

    void onLoggedOut();
}
