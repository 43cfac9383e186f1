/*
 * Holds one order as parsed by Gson and derives display strings and long amounts from it. Amounts
 * are kept as doubles. The formatted getters pass them through TextFormatter, and the ...Int
 * getters truncate them with a long cast. Part price, its confirmation flag, the last paid amount
 * and the debt combine into totals and differences, and the setters let callers overwrite those
 * amounts after parsing. Item lists are copied into new ItemM or FVM lists, so callers get fresh
 * items rather than the ones in orderItems.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.TextFormatter;

import java.util.ArrayList;

public class OrderM {

    @SerializedName("id")
    private String orderId;

    @SerializedName("categoryTitle")
    private String orderTitle;

    @SerializedName("catdescription")
    private String catDescription;

    private String bgColor;

    private String categoryId;

    @SerializedName("description")
    private String orderDesc;

    @SerializedName("invoiceTrackingCode")
    private String orderNumber;

    @SerializedName("formattedAddress")
    private String orderAddress;

    /**
     * Stays 0 when the JSON has no gmapLat or gmapLng, because Gson builds the object through the
     * no-arg constructor and keeps field initializers.
     */
    @SerializedName("gmapLat")
    private double lat = 0;

    @SerializedName("gmapLng")
    private double lng = 0;

    @SerializedName("gmapAddress")
    private String googleAddress;

    @SerializedName("addressDistrictNO")
    private int district;

    @SerializedName("serviceDate")
    private String orderDate;

    @SerializedName("serviceTime")
    private String orderTime;

    /**
     * Starts empty, so a response without items gives an empty list. An explicit null in the JSON
     * replaces it with null, which getOrderItemsValues checks but the conversion methods do not.
     */
    @SerializedName("items")
    private ArrayList<ItemM> orderItems = new ArrayList<>();

    @SerializedName("cs_carModelYear")
    private CarFeaturesM carFeatures;

    @SerializedName("technician")
    private TechM techInfo;

    @SerializedName("user")
    private UserM userInfo;

    @SerializedName("categoryIconUrl")
    private String orderIcon;

    @SerializedName("categoryImageUrl")
    private String orderCircleIcon;

    @SerializedName("tel")
    private String tel;

    @SerializedName("totalDiscountAmount")
    private double orderDiscountAmount;

    @SerializedName("totalPriceAmount")
    private double orderTotalPrice;

    private double lastPaidAmount;

    /**
     * Decides whether totalPartPrice is counted in the totals and in getDifferencePriceLastFirst.
     */
    @SerializedName("isConfirm")
    private boolean isPricPartConfirmed;

    private boolean discountCodeUsed;

    private double debt;

    private boolean isPaid;

    /**
     * Read from a totalPartPrice key. It stays 0 when that key is absent, which keeps it out of
     * getOrderTotalPrice.
     */
    private double totalPartPrice = 0;

    private String discountCode;

    private boolean showConfidentialInfo;

    private String additionalInfo;

    private int paymentType;

    private boolean delay;

    /**
     * Gson calls this constructor, so techInfo and userInfo are non-null empty objects unless the
     * JSON supplies its own technician or user value.
     */
    public OrderM() {
        techInfo = new TechM();
        userInfo = new UserM();
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Returns an empty string instead of failing when orderItems is null. Otherwise TextFormatter
     * renders the whole list.
     */
    private String getOrderItemsValues() {
        return orderItems != null ? new TextFormatter(orderItems).getText() : "";
    }

    /**
     * Builds new ItemM instances from five fields of each item, in order. Changes to the returned
     * list or its items do not reach orderItems, and an empty list gives an empty result.
     */
    public ArrayList<ItemM> getConvertedItems() {
        ArrayList<ItemM> tempList = new ArrayList<>();
        for (int i = 0; i < orderItems.size(); i++) {
            tempList.add(new ItemM(orderItems.get(i).getIdCategoryUnit(),
                    orderItems.get(i).getCategoryUnitValue(),
                    orderItems.get(i).getItemType(),
                    orderItems.get(i).getCategoryUnitMetricTitle(),
                    orderItems.get(i).getCategoryUnitTitle()));
        }

        return tempList;
    }

    /**
     * Same copy as getConvertedItems, with each item's feature id and bill price carried over as
     * well.
     */
    public ArrayList<ItemM> getConvertedItemsCar() {
        ArrayList<ItemM> tempList = new ArrayList<>();
        for (int i = 0; i < orderItems.size(); i++) {
            tempList.add(new ItemM(orderItems.get(i).getIdCategoryUnit(),
                    orderItems.get(i).getCategoryUnitValue(),
                    orderItems.get(i).getItemType(),
                    orderItems.get(i).getCategoryUnitMetricTitle(),
                    orderItems.get(i).getCategoryUnitTitle(),
                    orderItems.get(i).getIdCategoryFeature(),
                    orderItems.get(i).getBillPriceInt()));
        }

        return tempList;
    }

    /**
     * Maps each item to an FVM made of its unit id, converted to a String, and its unit value,
     * keeping list order.
     */
    public ArrayList<FVM> getConvertedFVMItem(){
        ArrayList<FVM> tempFVMList = new ArrayList<>();
        for (int i = 0; i < orderItems.size(); i++) {
            tempFVMList.add(new FVM(String.valueOf(orderItems.get(i).getIdCategoryUnit()),
                    orderItems.get(i).getCategoryUnitValue()));
        }

        return tempFVMList;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getOrderDate() {
        return new TextFormatter(orderDate, TextFormatter.REFORMAT_DATE).getText();
    }

    /**
     * Takes the text before the first colon, so "09:30" gives 9. Throws if orderTime is null or
     * that part is not numeric.
     */
    public int getOrderHour() {
        return Integer.parseInt(orderTime.split(":")[0]);
    }

    /**
     * Takes the text after the first colon, so "09:30" gives 30. A time with no colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getOrderMinutes() {
        return Integer.parseInt(orderTime.split(":")[1]);
    }

    public String getOrderDateTime() {
        return new TextFormatter(orderDate, orderTime).getText();
    }

    public String getOrderIcon() {
        return orderIcon;
    }

    public String getOrderCircleIcon() {
        return orderCircleIcon;
    }

    public String getTel() {
        return tel;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    /**
     * Formats "0" whenever discountCode is null or empty, whatever orderDiscountAmount holds.
     * Otherwise it formats the stored amount.
     */
    public String getOrderDiscountAmount() {
        return discountCode == null || discountCode.isEmpty() ? new TextFormatter("0", true).getText() : new TextFormatter(String.valueOf(orderDiscountAmount), true).getText();
    }

    /**
     * Adds totalPartPrice only when it is positive and isPricPartConfirmed is set. For example,
     * total 1000 and part 500 give 1500 when confirmed and 1000 otherwise. The total is cast to
     * long before the part price is added.
     */
    public String getOrderTotalPrice() {
        return totalPartPrice > 0 && isPricPartConfirmed
                ? new TextFormatter(String.valueOf((long) orderTotalPrice + totalPartPrice), true).getText()
                : new TextFormatter(String.valueOf((long) orderTotalPrice), true).getText();
    }

    /**
     * Formats orderTotalPrice minus lastPaidAmount, so a total of 1200 after paying 1000 gives
     * 200. A negative difference is passed on unchanged.
     */
    public String getDifferencePrice() {
        return new TextFormatter(String.valueOf(orderTotalPrice - lastPaidAmount), true).getText();
    }

    public String getDebt() {
        return new TextFormatter(String.valueOf(debt), true).getText();
    }

    public String getPartPrice() {
        return new TextFormatter(String.valueOf(totalPartPrice), true).getText();
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getCatDescription() {
        return catDescription;
    }

    /**
     * Must only run when carFeatures is non-null, which getItems checks first. A null or blank
     * additionalInfo gives the prefix and the car title alone. Otherwise a space, a fixed phrase
     * and additionalInfo as stored are appended.
     */
    private String getCompleteCarTitle() {
        return additionalInfo != null ? additionalInfo.trim().isEmpty()
                ? AppConstants.TEXT_PREFIX + carFeatures.getCompleteTitle()
                : AppConstants.TEXT_PREFIX + carFeatures.getCompleteTitle() + " " + "با شماره شاسی " + getAdditionalInfo()
                : AppConstants.TEXT_PREFIX + carFeatures.getCompleteTitle();
    }

    /**
     * With car features, the car title line comes before the item text, separated by a newline,
     * and getCompleteCarTitle adds its own prefix as well. Without car features, only the item
     * text follows the prefix.
     */
    public String getItems() {
        return carFeatures != null ? AppConstants.TEXT_PREFIX + getCompleteCarTitle() + "\n" + getOrderItemsValues() : AppConstants.TEXT_PREFIX + getOrderItemsValues();
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getDistrict() {
        return district;
    }

    /**
     * Unlike getOrderTotalPrice, this adds totalPartPrice whenever the price is confirmed, even
     * when the part price is 0, and then truncates the sum. For example, 1000.0 plus 500.5 gives
     * 1500.
     */
    public long getOrderPriceTotalInt() {
        return isPricPartConfirmed ? (long) (orderTotalPrice + totalPartPrice) : (long) orderTotalPrice;
    }

    /**
     * Adds the discount back onto the total: a total of 900 and a discount of 100 give 1000.
     */
    public long getOrderEditTotalPrice() {
        return (long) (orderTotalPrice + orderDiscountAmount);
    }

    /**
     * Positive when the total exceeds what was last paid. Fractions are dropped by the long cast.
     */
    public long getDifferencePriceInt() {
        return (long) (orderTotalPrice - lastPaidAmount);
    }

    /**
     * Subtracts in the opposite direction from getDifferencePriceInt, and adds a confirmed
     * positive part price. For example, paid 1000, total 800 and part 300 give 500, or 200 when
     * unconfirmed.
     */
    public long getDifferencePriceLastFirst() {
        return totalPartPrice > 0 && isPricPartConfirmed ? (long) (lastPaidAmount - orderTotalPrice + totalPartPrice)
                : (long) (lastPaidAmount - orderTotalPrice);
    }

    public long getLastPaidAmountInt() {
        return (long) lastPaidAmount;
    }

    public long getDebtInt() {
        return (long) debt;
    }

    public long getPartPriceInt() {
        return (long) totalPartPrice;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isPricePartConfirmed() {
        return isPricPartConfirmed;
    }

    public boolean isDiscountCodeUsed() {
        return discountCodeUsed;
    }

    public boolean isShowConfidentialInfo() {
        return showConfidentialInfo;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isDelay() {
        return delay;
    }

    public TechM getTechInfo() {
        return techInfo;
    }

    public UserM getUserInfo() {
        return userInfo;
    }

    public CarFeaturesM getCarFeatures() {
        return carFeatures;
    }

    /**
     * These setters take long amounts and widen them into the double fields.
     */
    public void setOrderTotalPrice(long orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public void setLastPaidAmount(long lastPaidAmount) {
        this.lastPaidAmount = lastPaidAmount;
    }

    public void setDebt(long debt) {
        this.debt = debt;
    }

    public void setOrderDiscountAmount(long orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setDiscountCodeUsed(boolean discountCodeUsed) {
        this.discountCodeUsed = discountCodeUsed;
    }
}
