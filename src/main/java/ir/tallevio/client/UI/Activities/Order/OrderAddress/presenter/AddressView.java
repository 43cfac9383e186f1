/*
 * Success callback for the address fetch; errors come through ErrorCallback.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface AddressView extends ErrorCallback {
    void showAddresses(JsonObject response);
}
