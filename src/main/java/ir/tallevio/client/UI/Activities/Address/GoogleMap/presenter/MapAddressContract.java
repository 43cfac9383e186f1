/*
 * Declares the map address presenter's contract, which adds nothing beyond ErrorCallback.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.presenter;

import ir.tallevio.client.core.ErrorCallback;

public interface MapAddressContract extends ErrorCallback {
}
