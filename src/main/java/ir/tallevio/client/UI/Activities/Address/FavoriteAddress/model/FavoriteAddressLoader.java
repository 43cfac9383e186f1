/*
 * Sends the favorite-address list and delete requests through ApiRequestHandler and hands each
 * reply to a single FavoriteAddressCallback. Each request carries a numeric code in its ApiResult.
 * onSuccess uses that code to choose the callback method, and any failure goes to onError whatever
 * its code.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.presenter.FavoriteAddressCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class FavoriteAddressLoader extends NoOpApiCallback {

    /**
     * Each request method sets this just before sending, so every reply goes to the callback of
     * the latest request.
     */
    private FavoriteAddressCallback callback;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String statusMessage) {
        // request codes: 1 = address list, 2 = delete address
        switch (result.getCode()) {
            case 1:
                callback.onFavoritesLoaded(response);
                break;
            case 2:
                callback.onFavoriteDeleted(response);
                break;
            // Replies with any other code are dropped without notifying the callback.
            default:
                break;
        }
    }

    @Override
    public void onFailure(ApiResult result, String statusMessage) {
        callback.onError(result, statusMessage);
    }

    public void fetchAllFavorites(FavoriteAddressCallback callback) {
        this.callback = callback;
        // Fixed arguments go to getSelectedAddressList, and code 1 routes the reply to
        // onFavoritesLoaded.
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient
                .getRetrofit().create(UserService.class).getSelectedAddressList("1","1000")), this);
    }

    /**
     * Sends deleteSelectedAddress tagged with code 2, so the reply reaches onFavoriteDeleted.
     */
    public void deleteFavorite(String addressId, FavoriteAddressCallback callback) {
        this.callback = callback;
        new ApiRequestHandler().execute(new ApiResult<>(2, JsonApiClient
                .getRetrofit().create(UserService.class).deleteSelectedAddress(addressId)), this);
    }

}
