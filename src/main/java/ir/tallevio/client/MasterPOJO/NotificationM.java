/*
 * A notification message parsed by Gson. The JSON keys id, messageTitle, messageBody, date, time
 * and seen are renamed onto these fields, and the others match by name. Date and time stay strings
 * as sent. Only the read flag and the list position are mutable, and notificationPosition has no
 * annotation and can be set through its setter.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class NotificationM {
    @SerializedName("id")
    private String idNotification;
    @SerializedName("messageTitle")
    private String notificationTitle;
    @SerializedName("messageBody")
    private String notificationDesc;
    private int notificationType;
    private int entityType;
    private String additionalInfo;
    @SerializedName("date")
    private String notificationDate;
    @SerializedName("time")
    private String notificationTime;
    @SerializedName("seen")
    private boolean isRead;
    private int notificationPosition;

    public String getIdNotification() {
        return idNotification;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationDesc() {
        return notificationDesc;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public int getEntityType() {
        return entityType;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public int getNotificationPosition() {
        return notificationPosition;
    }

    /**
     * Changes only this object's read flag.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setNotificationPosition(int notificationPosition) {
        this.notificationPosition = notificationPosition;
    }
}
