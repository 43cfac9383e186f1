/*
 * Screen contract for the notification list. It adds a filled-list outcome and an empty outcome to
 * MessageView, and the presenter calls one of them after a successful load.
 */
package ir.tallevio.client.UI.Fragments.messages.view;

import ir.tallevio.client.MasterPOJO.NotificationM;

import java.util.ArrayList;

public interface NotificationsView extends ir.tallevio.client.core.MessageView {
    void showNotifications(ArrayList<NotificationM> notifications);

    void showEmpty();
}
