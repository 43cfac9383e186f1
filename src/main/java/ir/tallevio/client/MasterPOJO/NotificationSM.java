/*
 * Request for one page of notifications of a given type, with page index 1 and page size 1000;
 * NOTIFICATION and DISCOUNT are the type values.
 */
package ir.tallevio.client.MasterPOJO;

public class NotificationSM {
    public static final short NOTIFICATION = 10;
    public static final short DISCOUNT = 9;
    private String pageSize = "1000";
    private String pageIndex = "1";
    private int type;

    public NotificationSM(int type) {
        this.type = type;
    }
}
