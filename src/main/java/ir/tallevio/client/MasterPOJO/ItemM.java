/*
 * A single bill line, parsed by Gson or built on the client, that turns its unit, metric, feature
 * and type into the Persian text shown on a bill. itemType selects the wording: install and
 * replace add the matching verb, the car type builds a line from the feature, and the other types
 * show the unit alone. Prices are doubles; the String getters format the truncated long with
 * TextFormatter, and the Int getters return the truncated long. Only parsing sets itemType, so
 * items built on the client stay at 0 and take the default wording.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.TextFormatter;

public class ItemM {
    /**
     * Feature ids compared in getCarItem: the two tire ids select the ring wording and the eleven
     * ampere ids select the battery wording.
     */
    private static final String REAR_TIRE = "15";
    private static final String FRONT_TIRE = "14";
    private static final String ID_35_AMPER = "78";
    private static final String ID_45_AMPER = "79";
    private static final String ID_55_AMPER = "80";
    private static final String ID_56_AMPER = "81";
    private static final String ID_60_AMPER = "82";
    private static final String ID_66_AMPER = "83";
    private static final String ID_70_AMPER = "84";
    private static final String ID_74_AMPER = "85";
    private static final String ID_95_AMPER = "86";
    private static final String ID_100_AMPER = "87";
    private static final String ID_120_AMPER = "88";

    /**
     * Values of itemType; CAR is private and is matched only inside this class.
     */
    public static final int INSTALL = 1;
    public static final int REPLACE = 2;
    public static final int REPAIR = 3;
    private static final int CAR = 5;

    /**
     * False unless the JSON carries it, the third constructor is used or the setter is called.
     */
    private boolean hasWorkPrice = false;
    @SerializedName("categoryUnitId")
    private String idCategoryUnit;
    private int categoryUnitValue;
    private String categoryUnitMetricTitle;
    private String categoryUnitTitle;
    private int categoryUnitType;
    @SerializedName("categoryFeatureId")
    private String idCategoryFeature;
    private String categoryFeatureTitle;
    private double totalPrice;
    private double workPrice;
    private int itemType;

    /**
     * Builds an item from unit data only, leaving the feature id, prices and itemType unset.
     */
    public ItemM(String idCategoryUnit, int categoryUnitValue, int categoryUnitType,
                 String categoryUnitMetricTitle, String categoryUnitTitle) {
        this.idCategoryUnit = idCategoryUnit;
        this.categoryUnitValue = categoryUnitValue;
        this.categoryUnitType = categoryUnitType;
        this.categoryUnitMetricTitle = categoryUnitMetricTitle;
        this.categoryUnitTitle = categoryUnitTitle;
    }

    /**
     * Adds the feature id and a whole-number price, which is stored as a double.
     */
    public ItemM(String idCategoryUnit, int categoryUnitValue, int categoryUnitType,
                 String categoryUnitMetricTitle, String categoryUnitTitle,
                 String idCategoryFeature, long totalPrice) {
        this.idCategoryUnit = idCategoryUnit;
        this.categoryUnitValue = categoryUnitValue;
        this.categoryUnitType = categoryUnitType;
        this.idCategoryFeature = idCategoryFeature;
        this.categoryUnitMetricTitle = categoryUnitMetricTitle;
        this.categoryUnitTitle = categoryUnitTitle;
        this.totalPrice = totalPrice;
    }

    /**
     * Has no unit id, unit type or feature, only title, value, metric, price and the work price
     * flag.
     */
    public ItemM(String categoryUnitTitle, int categoryUnitValue, String categoryUnitMetricTitle,
                 long totalPrice, boolean hasWorkPrice) {
        this.categoryUnitTitle = categoryUnitTitle;
        this.categoryUnitValue = categoryUnitValue;
        this.categoryUnitMetricTitle = categoryUnitMetricTitle;
        this.totalPrice = totalPrice;
        this.hasWorkPrice = hasWorkPrice;
    }

    public String getIdCategoryUnit() {
        return idCategoryUnit;
    }

    public int getCategoryUnitValue() {
        return categoryUnitValue;
    }

    public int getItemType() {
        return itemType;
    }

    public int getCategoryUnitType() {
        return categoryUnitType;
    }

    public long getBillPriceInt() {
        return (long) totalPrice;
    }

    public long getWorkPriceInt() {
        return (long) workPrice;
    }

    /**
     * For a replace item with value 2, metric title M and unit title U, the text is the prefix
     * followed by "2 M", the replace word and "U", separated by spaces. REPAIR has no case here
     * and takes the default text.
     */
    public String getItem() {
        String item;
        switch (itemType) {
            case INSTALL:
                item = AppConstants.prefix + categoryUnitValue + " " + categoryUnitMetricTitle + " " + "نصب" + " " + categoryUnitTitle;
                break;
            case REPLACE:
                item = AppConstants.prefix + categoryUnitValue + " " + categoryUnitMetricTitle + " " + "تعویض" + " " + categoryUnitTitle;
                break;
            case CAR:
                item = getCarItem();
                break;
            default:
                item = AppConstants.prefix + categoryUnitValue + " " + categoryUnitMetricTitle + " " + categoryUnitTitle;
                break;
        }
        return item;
    }

    /**
     * Count text only, e.g. value 3 followed by a space and the metric title.
     */
    public String getBillCount() {
        return categoryUnitValue + " " + categoryUnitMetricTitle;
    }

    /**
     * Subject line without the count. Install and replace put a space after the prefix, and the
     * other types join the prefix directly to the text.
     */
    public String getBillSubject() {
        String subject;
        switch (itemType) {
            case INSTALL:
                subject = AppConstants.prefix + " " + "نصب" + " " + categoryUnitTitle;
                break;
            case REPLACE:
                subject = AppConstants.prefix + " " + "تعویض" + " " + categoryUnitTitle;
                break;
            case REPAIR:
                subject = AppConstants.prefix + categoryUnitTitle;
                break;
            case CAR:
                subject = AppConstants.prefix + getCarItemWithoutLabel();
                break;
            default:
                subject = AppConstants.prefix + categoryUnitTitle;
                break;
        }
        return subject;
    }

    public String getBillPrice() {
        TextFormatter t = new TextFormatter(String.valueOf((long) totalPrice), true);
        return t.getText();
    }

    public String getWorkPrice() {
        TextFormatter t = new TextFormatter(String.valueOf((long) workPrice), true);
        return t.getText();
    }

    public String getCategoryUnitMetricTitle() {
        return categoryUnitMetricTitle;
    }

    public String getCategoryUnitTitle() {
        return categoryUnitTitle;
    }

    private String getCarItem() {
        String item;
        // A null feature id makes this switch throw NullPointerException, so car items need
        // idCategoryFeature set.
        switch (idCategoryFeature) {
            case FRONT_TIRE:
            case REAR_TIRE:
                item = " حلقه ";
                break;
            case ID_35_AMPER:
            case ID_45_AMPER:
            case ID_55_AMPER:
            case ID_56_AMPER:
            case ID_60_AMPER:
            case ID_66_AMPER:
            case ID_70_AMPER:
            case ID_74_AMPER:
            case ID_95_AMPER:
            case ID_100_AMPER:
            case ID_120_AMPER:
                item = " عدد باتری ";
                break;
            default:
                item = " عدد ";
                break;
        }
        // Car line: prefix, count, the unit word chosen above, then the feature and unit titles. A
        // front tire with value 4 reads prefix, 4, the ring word and then the titles.
        return AppConstants.prefix + categoryUnitValue + item + categoryFeatureTitle + " " + categoryUnitTitle;
    }

    private String getCarItemWithoutLabel() {
        // getBillSubject adds the prefix again in front of this result.
        return AppConstants.prefix + categoryFeatureTitle + " " + categoryUnitTitle;
    }

    public String getIdCategoryFeature() {
        return idCategoryFeature;
    }

    public String getCategoryFeatureTitle() {
        return categoryFeatureTitle;
    }

    public boolean isHasWorkPrice() {
        return hasWorkPrice;
    }

    /**
     * Replaces the price read by both getBillPrice and getBillPriceInt.
     */
    public void setBillPrice(long price) {
        this.totalPrice = price;
    }

    public void setHasWorkPrice(boolean hasWorkPrice) {
        this.hasWorkPrice = hasWorkPrice;
    }
}
