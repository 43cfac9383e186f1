/*
 * A category unit offered in an order, parsed by Gson. The JSON keys id, title and metricTitle are
 * renamed, while the install and replace flags and the maximum value match by name. Every member
 * is a read-only getter.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class OrderItemM {
    @SerializedName("id")
    private String idItem;
    @SerializedName("title")
    private String itemTitle;
    @SerializedName("metricTitle")
    private String itemMetric;
    private boolean hasInstallation;
    private boolean hasReplacement;
    private int maxValue;

    public String getIdItem() {
        return idItem;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemMetric() {
        return itemMetric;
    }

    public boolean isHasInstallation() {
        return hasInstallation;
    }

    public boolean isHasReplacement() {
        return hasReplacement;
    }

    public int getMaxValue() {
        return maxValue;
    }
}
