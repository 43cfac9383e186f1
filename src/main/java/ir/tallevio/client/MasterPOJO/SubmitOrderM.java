/*
 * Builds up an order submission step by step through setters and is serialized by Gson under the
 * keys in its annotations. Until they are set, the fields keep their defaults: order id "0", an
 * empty address, -1 hour and minute, and the service-only flag true. orderItems holds ItemM
 * entries that the getters turn into joined strings or FVM lists. carItems is only ever rebuilt
 * from FVM entries through setCarItems. Unannotated fields such as time, tel and paymentType are
 * serialized under their own names.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.Utils.AppConstants;

import java.util.ArrayList;

public class SubmitOrderM {

    @SerializedName("orderId")
    private String idOrder = "0";

    @SerializedName("formattedAddress")
    private String address = "";

    @SerializedName("saveAddressAsLandmark")
    private boolean isFavoriteAddress;

    @SerializedName("gmapLat")
    private double lat;

    @SerializedName("gmapLng")
    private double lng;

    @SerializedName("gmapAddress")
    private String googleAddress;

    @SerializedName("serviceDate")
    private String orderDate;

    @SerializedName("addressDistrictNO")
    private int district;

    /**
     * Both stay -1 until setHour and setMinute are called, so -1 values end up in the serialized
     * body if those setters are never called.
     */
    @SerializedName("serviceTimeHour")
    private int hour = -1;

    @SerializedName("serviceTimeMinute")
    private int minute = -1;

    /**
     * Stays true unless setServiceOnly(false) is called.
     */
    @SerializedName("IsServiceOrder")
    private boolean isServiceOnly = true;

    private String time;

    @SerializedName("selectedCategoryUnits")
    private ArrayList<ItemM> orderItems = new ArrayList<>();

    /**
     * Filled only through setCarItems, which converts each FVM entry into a CarItemM.
     */
    @SerializedName("selectedFeatureValues")
    private ArrayList<CarItemM> carItems = new ArrayList<>();

    @SerializedName("cs_carModelYear")
    private CarFeaturesM carFeatures;

    private String description;

    private String tel;

    private String discountCode;

    private String categoryId;

    private String additionalInfo;

    private int paymentType;

    public SubmitOrderM() {
    }

    public SubmitOrderM(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIdOrder() {
        return idOrder;
    }

    public String getAddress() {
        return address;
    }

    public boolean isFavoriteAddress() {
        return isFavoriteAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getDistrict() {
        return district;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean isServiceOnly() {
        return isServiceOnly;
    }

    public String getTime() {
        return time;
    }

    public ArrayList<ItemM> getOrderItems() {
        return orderItems;
    }

    /**
     * Turns each order item into an FVM, deriving a per-unit price by dividing the bill price by
     * the unit value. For example, a bill of 30000 for 3 units gives 10000.
     */
    public ArrayList<FVM> getCarDraftItems() {
        ArrayList<FVM> listFVM = new ArrayList<>();
        for (ItemM item : orderItems) {
            listFVM.add(new FVM(item.getIdCategoryUnit(),
                    item.getIdCategoryFeature(),
                    item.getCategoryUnitTitle(),
                    item.getBillPriceInt() / item.getCategoryUnitValue(),
                    item.getCategoryUnitValue()));
        }
        return listFVM;
    }

    /**
     * Joins each item's getItem text, putting the separator only between neighbours and not after
     * the last item, then adds the prefix. Three items give a, separator, b, separator, c, and an
     * empty list gives the prefix alone.
     */
    public String getItems() {
        StringBuilder tempString = new StringBuilder();
        for (int i = 0; i < orderItems.size(); i++) {
            tempString.append(orderItems.get(i).getItem());
            if (i != orderItems.size() - 1)
                tempString.append(" ، ");
        }
        return AppConstants.TEXT_PREFIX + tempString.toString();
    }

    /**
     * Same joining as getItems, but over unit ids and without the prefix.
     */
    public String getOrderItemsId() {
        StringBuilder tempString = new StringBuilder();
        for (int i = 0; i < orderItems.size(); i++) {
            tempString.append(orderItems.get(i).getIdCategoryUnit());
            if (i != orderItems.size() - 1)
                tempString.append(" ، ");
        }
        return tempString.toString();
    }

    /**
     * Same joining again, over item types and also without the prefix.
     */
    public String getOrderItemsType() {
        StringBuilder tempString = new StringBuilder();
        for (int i = 0; i < orderItems.size(); i++) {
            tempString.append(orderItems.get(i).getItemType());
            if (i != orderItems.size() - 1)
                tempString.append(" ، ");
        }
        return tempString.toString();
    }

    public ArrayList<CarItemM> getCarItems() {
        return carItems;
    }

    /**
     * Returns a new empty CarFeaturesM when none is set, without storing it, so changes made to
     * that object are lost.
     */
    public CarFeaturesM getCarFeatures() {
        return carFeatures == null ? new CarFeaturesM() : carFeatures;
    }

    public String getDescription() {
        return description;
    }

    public String getTel() {
        return tel;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setIdOrder(String idOrder) {
        this.idOrder = idOrder;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFavoriteAddress(boolean favoriteAddress) {
        isFavoriteAddress = favoriteAddress;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setGoogleAddress(String googleAddress) {
        this.googleAddress = googleAddress;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setDistrict(int district) {
        this.district = district;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setServiceOnly(boolean serviceOnly) {
        isServiceOnly = serviceOnly;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show up here.
     */
    public void setOrderItems(ArrayList<ItemM> orderItems) {
        this.orderItems = new ArrayList<>();
        this.orderItems = orderItems;
    }

    /**
     * Replaces any earlier car items with one CarItemM per FVM, built from its id and count in
     * order. A null list throws.
     */
    public void setCarItems(ArrayList<FVM> list) {
        this.carItems = new ArrayList<>();
        for (FVM item : list) {
            carItems.add(new CarItemM(item.getId(), item.getCount()));
        }
    }

    public void setCarFeatures(CarFeaturesM carFeatures) {
        this.carFeatures = carFeatures;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
