/*
 * Fetches the category list for a presenter. loadCategories stores the callback, then hands
 * ApiRequestHandler a request tagged with code 1 and this object as the result listener. onSuccess
 * forwards the JSON only for code 1, and onFailure forwards every error, both to the stored
 * callback, so loadCategories must run first.
 */
package ir.tallevio.client.UI.Fragments.Category.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.ConfigurationService;
import ir.tallevio.client.UI.Fragments.Category.Model.POJO.CategorySM;
import ir.tallevio.client.UI.Fragments.Category.Presenter.CategoryResponseCallback;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class CategoryModel extends NoOpApiCallback {

    private CategoryResponseCallback presenter;

    @Override
    public void onSuccess(ApiResult apiResult, JsonObject response, String token) {
        // Results with any code other than 1 are dropped, and the presenter is not told.
        switch (apiResult.getCode()) {
            case 1:
                presenter.onResponse(response);
                break;
        }
    }

    @Override
    public void onFailure(ApiResult apiResult, String error) {
        presenter.onError(apiResult, error);
    }



    /////////////////////////////////////////////PUBLIC METHODS//////////////////////////////////////////////


    public void loadCategories(CategoryResponseCallback presenter) {
        this.presenter = presenter;
        new ApiRequestHandler().execute(new ApiResult<>(1, JsonApiClient.getRetrofit().create(ConfigurationService.class).getCategories(new CategorySM())), this);
    }


}
