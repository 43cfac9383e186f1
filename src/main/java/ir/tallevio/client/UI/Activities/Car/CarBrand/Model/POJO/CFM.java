/*
 * Gson-mapped item holding ids, titles, icon URLs and a list of FVM values, plus position and
 * selection state kept on the client. Server fields arrive only through Gson. Only position,
 * titleSelected and the selection flag have setters, so those are the parts that can change after
 * parsing. getFVLinkedMap turns the value list into an ordered id-to-title map.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO;

import com.google.gson.annotations.SerializedName;

import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

import java.util.ArrayList;

public class CFM {
    private String id;
    private String year;
    private String parentId;
    @SerializedName("usualIconUrl")
    private String icon;
    @SerializedName("selectedIconiconUrl")
    private String selectedIcon;
    private String title;
    private String titleSelected;
    private int position;
    private boolean isSelected;
    /**
     * Gson runs the no-arg constructor, so this list stays empty, not null, when the JSON has no
     * featureValues key.
     */
    private ArrayList<FVM> featureValues = new ArrayList<>();

    public CFM() {
        this.isSelected = false;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public String getParentId() {
        return parentId;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getTitleSelected() {
        return titleSelected;
    }

    public ArrayList<FVM> getFeatureValues() {
        return featureValues;
    }
    /**
     * Builds a new map on every call, in the order of featureValues. Each key is an FVM id and
     * each value is getTitle, which already includes AppConstants.titlePrefix.
     */
    public IndexedLinkedHashMap<String, String> getFVLinkedMap() {
        IndexedLinkedHashMap<String, String> map = new IndexedLinkedHashMap<>();
        for (FVM item:featureValues)
            map.put(item.getId(), item.getTitle());
        return map;
    }
    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleSelected(String titleSelected) {
        this.titleSelected = titleSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
