/*
 * Connects the favorite-address screen to FavoriteAddressLoader. A request is sent only when
 * NetworkHelper reports a connection; otherwise the view shows an alert. Replies come back through
 * the FavoriteAddressCallback methods, which parse the JSON and choose which view method to call.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.model.FavoriteAddressLoader;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View.FavoriteAddressViewContract;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAddressPresenter implements FavoriteAddressCallback {
    
    private FavoriteAddressLoader loader;
    private FavoriteAddressViewContract view;
    private Context context;

    public FavoriteAddressPresenter(Context context, FavoriteAddressViewContract view) {
        this.context = context;
        this.view = view;
        // One loader serves both requests, and the presenter passes itself as the callback each
        // time.
        loader = new FavoriteAddressLoader();
    }

    public void loadFavorites() {
        if (NetworkHelper.getInstance().isConnected()) {
            loader.fetchAllFavorites(this);
        } else {
            // Shown when offline, and no request is made.
            view.showAlert();
        }
    }

    public void deleteFavorite(String addressId) {
        if (NetworkHelper.getInstance().isConnected()) {
            loader.deleteFavorite(addressId, this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String statusMessage) {
        // A failed request shows its status message text.
        view.showMessage(statusMessage);
    }

    @Override
    public void onFavoritesLoaded(JsonObject response) {
        // Gson maps the response's "result" array onto AddressM objects.
        ArrayList<AddressM> addresses = new GsonBuilder().create().fromJson(response.getAsJsonArray("result"), new TypeToken<List<AddressM>>(){
        }.getType());
        // An empty list goes to showEmptyList instead of showFavorites.
        if (addresses.size() > 0) {
            view.showFavorites(addresses);
        } else {
            view.showEmptyList();
        }
    }

    @Override
    public void onFavoriteDeleted(JsonObject response) {
        // The delete reply carries a boolean "result". On false, the server's "statusMessage" text
        // is shown instead of the success path.
        if (response.get("result").getAsBoolean()) {
            view.onDeleteSuccess();
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }

}
