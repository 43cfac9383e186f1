package ir.tallevio.client.UI.Activities.General.Bill.b;

import com.google.gson.n;

import ir.tallevio.client.core.ErrorCallback;

/**
 * Receives the raw bill response; failures arrive through onError from ErrorCallback.
 */
public interface BillCallback extends ErrorCallback {
    
    void onBillLoaded(n response);
    
}
