/*
 * Connects the category screen to its model. refresh checks connectivity, then either starts a
 * load or shows the offline alert. The model then calls either onResponse, which parses the "data"
 * array into category objects for the view, or onError, which passes its message to the view.
 */
package ir.tallevio.client.UI.Fragments.Category.Presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.MasterPOJO.CategoriesM;
import ir.tallevio.client.UI.Fragments.Category.Model.CategoryModel;
import ir.tallevio.client.UI.Fragments.Category.View.CategoryView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter implements CategoryResponseCallback {

    private CategoryView view;
    private Context context;
    private CategoryModel model;

    public CategoryPresenter(Context context, CategoryView view) {
        this.context = context;
        this.view = view;
        this.model = new CategoryModel();
    }


    ///////////////////////////////////////////// LISTENERS //////////////////////////////////////////////


    public void refresh() {
        if (NetworkHelper.getInstance().isConnected()) {
            model.loadCategories(this);
        } else {
            view.showAlert();
        }
    }


    ///////////////////////////////////////////// CALLBACKS //////////////////////////////////////////////


    @Override
    public void onError(ApiResult apiResult, String error) {
        view.showMessage(error);
    }

    @Override
    public void onResponse(JsonObject response) {
        ArrayList<CategoriesM> categories;

        // A missing "data" field, a non-array value or a Gson parse failure all land in the catch,
        // and its message is shown.
        try {
            JsonArray categoriesDataJson = response.getAsJsonArray("data");
            // An empty array calls no view method at all.
            if (categoriesDataJson.size() > 0) {
                categories = new GsonBuilder().setLenient().create().fromJson(categoriesDataJson, new TypeToken<List<CategoriesM>>() {}.getType());
                view.showCategories(categories);
            }
        } catch (Exception e) {
            view.showMessage(e.getMessage());
        }
    }
}
