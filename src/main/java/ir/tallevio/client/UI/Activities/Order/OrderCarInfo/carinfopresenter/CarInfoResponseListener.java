/*
 * Callbacks for CarInfoRequester: draft-deletion replies plus ErrorCallback's onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderCarInfo.carinfopresenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface CarInfoResponseListener extends ErrorCallback {
	void onDraftDeleted(JsonObject response);
}
