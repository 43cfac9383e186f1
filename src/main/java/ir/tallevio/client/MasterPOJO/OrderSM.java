/*
 * Request body for an order list query. requestType carries one of the three constants, and the
 * page index and page size are serialized as the strings "1" and "1000".
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class OrderSM {

    public static final short ORDER_CURRENT = 5;
    public static final short ORDER_FUTURE = 7;
    public static final short ORDER_PAST = 6;

    @SerializedName("requestType")
    private int type;

    private String pageIndex = "1";

    private String pageSize = "1000";

    public OrderSM(int type) {
        this.type = type;
    }
}
