/*
 * Screen contract the notification presenter drives: a non-empty list or the empty state, plus
 * MessageView's alert and message.
 */
package ir.tallevio.client.UI.Fragments.notification.view;

import ir.tallevio.client.MasterPOJO.NotificationM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface NotificationView extends MessageView {
    void showNotifications(ArrayList<NotificationM> notifications);
    void showEmpty();
}
