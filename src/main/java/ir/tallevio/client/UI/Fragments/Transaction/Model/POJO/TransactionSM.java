/*
 * Holds a transaction request's parameters as strings, defaulting to type "1", page "1" and page
 * size "1000".
 */
package ir.tallevio.client.UI.Fragments.Transaction.Model.POJO;

public class TransactionSM {
    String type = "1";
    String pageIndex = "1";
    String pageSize = "1000";
}
