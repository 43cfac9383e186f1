/*
 * Read-only transaction record that Gson fills from the additionalInfo, transactionAmount, date
 * and time keys, plus transactionType under its own name. The amount stays a String, so any
 * numeric formatting or parsing is left to the caller.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class TransactionM {

    private int transactionType;

    @SerializedName("additionalInfo")
    private String transactionTitle;

    @SerializedName("transactionAmount")
    private String transactionValue;

    @SerializedName("date")
    private String transactionDate;

    @SerializedName("time")
    private String transactionTime;

    public TransactionM() {
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public String getTransactionValue() {
        return transactionValue;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }
}
