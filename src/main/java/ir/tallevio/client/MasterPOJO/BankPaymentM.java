/*
 * Immutable carrier for a bank payment request: the constructor fixes the amount, callback URL and
 * extra data, and the getters only read them; the amount is kept as a string.
 */
package ir.tallevio.client.MasterPOJO;

public class BankPaymentM {
    private String amount;
    private String callbackUrl;
    private String additionalData;

    public BankPaymentM(String amount, String callbackUrl, String additionalData) {
        this.amount = amount;
        this.callbackUrl = callbackUrl;
        this.additionalData = additionalData;
    }

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getAdditionalData() {
        return additionalData;
    }
}
