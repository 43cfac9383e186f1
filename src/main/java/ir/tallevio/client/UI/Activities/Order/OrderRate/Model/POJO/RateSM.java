/*
 * Holds an order id and a whole-number rating, set once in the constructor, for RateModel's
 * rateOrderTechnician call.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate.Model.POJO;

public class RateSM {
    private String idOrder;
    private int rate;

    public RateSM(String idOrder, int rate) {
        this.idOrder = idOrder;
        this.rate = rate;
    }
}
