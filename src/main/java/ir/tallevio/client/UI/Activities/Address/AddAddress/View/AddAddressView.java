/*
 * Callbacks the presenter uses to report each stage of saving an address and its snapshot.
 */
package ir.tallevio.client.UI.Activities.Address.AddAddress.View;

import ir.tallevio.client.core.MessageView;

public interface AddAddressView extends MessageView {
    @Override
    void showMessage(String message);

    void onAddressAdded(String addressId);

    void showUploadError(String error);
    void onAddressSaved();
}
