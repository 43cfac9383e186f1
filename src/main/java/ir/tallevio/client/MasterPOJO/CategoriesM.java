/*
 * A service category parsed by Gson, carrying display data, whether it is a leaf, whether a draft
 * order exists, its units and the draft itself. The no-arg constructor starts the units list empty
 * and the draft as a new SubmitOrderM, so both are present until the JSON replaces them.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoriesM {
    @SerializedName("imageUrl")
    private String circleIcon;
    @SerializedName("description")
    private String desc;
    @SerializedName("leaf")
    private boolean isLeaf;
    @SerializedName("hasDraft")
    private boolean isDraft;
    @SerializedName("categoryUnits")
    private ArrayList<OrderItemM> itemList;
    private SubmitOrderM draftOrder;
    private String id;
    private String title;
    private String iconUrl;
    private String bgColor;

    public CategoriesM() {
        itemList = new ArrayList<>();
        draftOrder = new SubmitOrderM();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getCircleIcon() {
        // Returns an empty string when no image URL arrived, so callers get a non-null value.
        return circleIcon == null ? "" : circleIcon;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public ArrayList<OrderItemM> getItemList() {
        return itemList;
    }

    public SubmitOrderM getDraftOrder() {
        return draftOrder;
    }

    /**
     * Only the draft flag can be changed; draftOrder is left as it is.
     */
    public void setDraft(boolean draft) {
        isDraft = draft;
    }
}
