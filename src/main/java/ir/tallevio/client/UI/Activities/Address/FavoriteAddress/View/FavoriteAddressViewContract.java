/*
 * What the favorites presenter calls on its screen: a loaded or empty list, a delete confirmation
 * for an id, and delete success.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface FavoriteAddressViewContract extends MessageView {
    void showFavorites(ArrayList<AddressM> favorites);
    void confirmDelete(String addressId);
    void onDeleteSuccess();
    void showEmptyList();
}
