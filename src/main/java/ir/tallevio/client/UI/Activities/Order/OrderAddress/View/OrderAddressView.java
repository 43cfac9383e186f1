/*
 * Callbacks the order-address screen exposes: showing, choosing and closing the stored-address
 * sheet, continuing once the address is saved, and messages from MessageView.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.View;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface OrderAddressView extends MessageView {
    void showAddressSheet(ArrayList<AddressM> addressList, int total);

    void onAddressSelected(String title, String googleAdd, String districtNo,
                           double lat, double lng, String address);

    void dismissAddressSheet();

    @Override
    void showMessage(String message);

    void onAddressSaved();
}
