/*
 * Holds an order's bill as parsed by Gson and derives the amounts shown to the user. Stored
 * amounts are doubles. Each String getter truncates its sum to a long and passes it through
 * TextFormatter with the flag true, while the matching Int getters return the bare truncated long.
 * The item list starts empty, so it can be iterated before Gson fills it.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

import ir.tallevio.client.Utils.TextFormatter;

import java.util.ArrayList;

public class BillM {
    @SerializedName("orderId")
    private String idOrder;
    private String orderTrackingCode;
    @SerializedName("items")
    private ArrayList<ItemM> billItems;
    @SerializedName("returningPriceToWallet")
    private double returnToWallet;
    private double totalDiscount;
    private double lastPaidAmount;
    private double debt;
    private String discountCode;
    private boolean discountCodeUsed;
    private double totalPartPrice;
    private double totalPrice;
    private int paymentType;

    public BillM() {
        billItems = new ArrayList<>();
    }

    public String getIdOrder() {
        return idOrder;
    }

    public String getOrderTrackingCode() {
        return orderTrackingCode;
    }

    public String getReturnToWallet() {
        // The cast drops any fraction, so 1250.9 is formatted as 1250.
        TextFormatter t = new TextFormatter(String.valueOf((long) returnToWallet), true);
        return t.getText();
    }

    public String getDebt() {
        TextFormatter t = new TextFormatter(String.valueOf((long) debt), true);
        return t.getText();
    }

    public String getPriceBeforeDiscount() {
        // Adds the discount back onto the final price, e.g. 80000 plus a 20000 discount shows
        // 100000.
        TextFormatter t = new TextFormatter(String.valueOf((long) (totalPrice + totalDiscount)), true);
        return t.getText();
    }

    public String getTotalPrice() {
        // Sum of order price, carried debt and parts price, e.g. 100000 + 20000 + 30000 gives
        // 150000.
        TextFormatter t = new TextFormatter(String.valueOf((long) (totalPrice + debt + totalPartPrice)), true);
        return t.getText();
    }

    public String getDifferencePrice() {
        // Amount left after the last payment: with totalPrice 100000, debt 20000, lastPaidAmount
        // 90000 and totalPartPrice 30000 it gives 60000. A negative result is formatted as it is.
        TextFormatter t = new TextFormatter(String.valueOf((long) (totalPrice + debt - lastPaidAmount + totalPartPrice)), true);
        return t.getText();
    }

    public String getDifferencePriceLastFirst() {
        // Leaves out the parts price: with lastPaidAmount 90000, totalPrice 100000 and debt 20000
        // it gives 10000.
        TextFormatter t = new TextFormatter(String.valueOf((long) (lastPaidAmount - totalPrice + debt)), true);
        return t.getText();
    }

    public String getTotalDiscount() {
        TextFormatter t = new TextFormatter(String.valueOf((long) totalDiscount), true);
        return t.getText();
    }

    public String getDiscountCode() {
        // A code that was already used comes back as an empty string; otherwise the stored code is
        // returned, which may be null.
        return !discountCodeUsed ? discountCode : "";
    }

    public long getDebtInt() {
        return (long) debt;
    }

    public long getDifferencePriceInt() {
        // This getter and getTotalPriceInt leave out totalPartPrice, so they match the displayed
        // totals only when the parts price is 0.
        return (long) (totalPrice + debt - lastPaidAmount);
    }

    public long getTotalPriceInt() {
        return (long) (totalPrice + debt);
    }

    public long getTotalDiscountInt() {
        return (long) totalDiscount;
    }

    public long getLastPaidAmount() {
        return (long) lastPaidAmount;
    }

    public String getTotalPartPrice() {
        TextFormatter t = new TextFormatter(String.valueOf((long) totalPartPrice), true);
        return t.getText();
    }

    public int getPaymentType() {
        return paymentType;
    }

    public boolean isDiscountCodeUsed() {
        return discountCodeUsed;
    }

    public ArrayList<ItemM> getBillItems() {
        return billItems;
    }

    public void setIdOrder(String idOrder) {
        this.idOrder = idOrder;
    }

    public void setOrderTrackingCode(String orderTrackingCode) {
        this.orderTrackingCode = orderTrackingCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }
}
