/*
 * Value with an id, a title, idCF, a count, and unit and work prices, used both as parsed data and
 * as an order line built through its constructors. Prices are held as doubles, but every price
 * getter truncates to long with a cast. For example, unitPrice 1500.9 and workPrice 200.5 give
 * getTotalPriceUnitInt 1701, because the sum 1701.4 is truncated, while the separate getters give
 * 1500 and 200.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO;

import ir.tallevio.client.Utils.AppConstants;

public class FVM {

    /**
     * The string fields default to empty, so the short constructors leave no null id, title or
     * idCF.
     */
    private String id = "";
    private String title = "";
    private String idCF = "";
    private boolean isSelected;
    private int count;
    private double unitPrice, workPrice;

    public FVM() {
    }

    public FVM(String id, String idCF, String title, double unitPrice, int count) {
        this.id = id;
        this.idCF = idCF;
        this.title = title;
        this.unitPrice = unitPrice;
        this.count = count;
    }

    public FVM(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        // Every read prepends AppConstants.titlePrefix, so passing getTitle back into setTitle
        // stores the prefix twice.
        return AppConstants.titlePrefix + title;
    }

    public String getIdCF() {
        return idCF;
    }

    public long getUnitPrice() {
        return (long) unitPrice;
    }

    public long getWorkPrice() {
        return (long) workPrice;
    }

    public long getTotalPriceUnitInt() {
        return (long) (unitPrice + workPrice);
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCF(String idCF) {
        this.idCF = idCF;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Both price setters take a long and widen it into the double field, so values set here have
     * no fraction.
     */
    public void setUnitPrice(long price) {
        this.unitPrice = price;
    }

    public void setWorkPrice(long price) {
        this.workPrice = price;
    }

}
