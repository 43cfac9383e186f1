/*
 * Receives the raw JSON of a loaded bill, plus the inherited error callback.
 */
package ir.tallevio.client.UI.Activities.General.Bill.b;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface BillCallback extends ErrorCallback {
    
    void onBillLoaded(JsonObject response);
    
}
