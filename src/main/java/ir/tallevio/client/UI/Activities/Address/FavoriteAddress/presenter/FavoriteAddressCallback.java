/*
 * Results of favorite-address requests: the loaded list, the delete reply, and failures through
 * ErrorCallback.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface FavoriteAddressCallback extends ErrorCallback {

    void onFavoritesLoaded(JsonObject response);
    void onFavoriteDeleted(JsonObject response);

}
