/*
 * Holds the figures of an order cancellation: its cost, the amount returned and the user's credit.
 * Each String getter truncates the double to a long and formats it with TextFormatter, and
 * getUserCreditInt returns the truncated credit as a plain number.
 */
package ir.tallevio.client.MasterPOJO;

import ir.tallevio.client.Utils.TextFormatter;

public class CancellationM {
    private double cancellationCostPrice;
    private double returningPrice;
    private double userCredit;

    public String getCancellationCostPrice() {
        TextFormatter t = new TextFormatter(String.valueOf((long) cancellationCostPrice), true);
        return t.getText();
    }

    public String getReturningPrice() {
        TextFormatter t = new TextFormatter(String.valueOf((long) returningPrice), true);
        return t.getText();
    }

    public String getUserCredit() {
        TextFormatter t = new TextFormatter(String.valueOf((long) userCredit), true);
        return t.getText();
    }

    public long getUserCreditInt() {
        return (long) userCredit;
    }
}
