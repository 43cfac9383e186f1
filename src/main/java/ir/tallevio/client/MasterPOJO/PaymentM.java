/*
 * Immutable set of payment inputs: order id, payment type, discount code, callback URL and extra
 * data. All of them are fixed by the constructor and afterwards only read through getters. Nothing
 * is checked, so null strings pass through unchanged.
 */
package ir.tallevio.client.MasterPOJO;

public class PaymentM {

    private String orderId, discountCode, callbackUrl, additionalData;

    private int paymentType;

    public PaymentM(String orderId, int paymentType, String discountCode, String callbackUrl, String additionalData) {
        this.orderId = orderId;
        this.paymentType = paymentType;
        this.discountCode = discountCode;
        this.callbackUrl = callbackUrl;
        this.additionalData = additionalData;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getAdditionalData() {
        return additionalData;
    }
}
