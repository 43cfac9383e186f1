/*
 * Drives a three-step car picker: brands first, then the models of a chosen brand, then the years
 * of a chosen model. Each step asks CarModelRequest for data only while NetworkHelper reports a
 * connection, and otherwise has the view show an alert. Every request names this presenter as its
 * callback, so the replies come back through the response methods below. Each reply's "result"
 * array is parsed by Gson into CFM objects and turned into an id-to-label map for the view.
 * validateSelections then checks all three selectors and hands the chosen year id to the view.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.CarModelRequest;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.BrandSM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.View.CarBrandView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

import java.util.ArrayList;
import java.util.List;

public class CarBrandPresenter implements CarBrandResultListener {

    private Context context;
    private CarBrandView view;
    /**
     * One request model is created per presenter and is used for all three lookups.
     */
    private CarModelRequest model;

    public CarBrandPresenter(Context context, CarBrandView view) {
        this.context = context;
        this.view = view;
        model = new CarModelRequest();
    }

    public void loadBrands() {
        if (NetworkHelper.getInstance().isConnected()) {
            // The reply comes back through onBrandsResponse, or through onError if the request
            // fails.
            model.requestBrands(this);
        } else {
            view.showAlert();
        }
    }

    public void loadModels(String id) {
        if (NetworkHelper.getInstance().isConnected()) {
            // Models and years use the same request type; only the second argument differs (BRAND
            // here, MODEL for years).
            model.requestModels(new BrandSM(id, BrandSM.BRAND), this);
        } else {
            view.showAlert();
        }
    }

    public void loadYears(String id) {
        if (NetworkHelper.getInstance().isConnected()) {
            // The id passed here is the model id picked in the second step, and the years reply
            // arrives in onYearsResponse.
            model.requestYears(new BrandSM(id, BrandSM.MODEL), this);
        } else {
            view.showAlert();
        }
    }

    /**
     * All three selectors are checked rather than stopping at the first empty one, so every
     * missing field gets flagged. Codes 1, 2 and 3 mark brand, model and year; -1 carries the
     * general message.
     */
    public void validateSelections(CustomSelector brandSelector, CustomSelector modelSelector, CustomSelector yearSelector) {
        boolean isReady = true;
        if (brandSelector.getIdSelected().isEmpty()) {
            isReady = false;
            view.onLoadFinished(false, 1, null);
        }
        if (modelSelector.getIdSelected().isEmpty()) {
            isReady = false;
            view.onLoadFinished(false, 2, null);
        }
        if (yearSelector.getIdSelected().isEmpty()) {
            isReady = false;
            view.onLoadFinished(false, 3, null);
        }
        // Only the year id is passed on as the final choice; the brand and model ids are not sent
        // with it.
        if (isReady)
            view.onOrderReady(yearSelector.getIdSelected());
        else
            view.onLoadFinished(true, -1, "\u0644\u0637\u0641\u0627 \u0641\u06cc\u0644\u062f\u0647\u0627\u06cc \u0636\u0631\u0648\u0631\u06cc \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f");
    }

    @Override
    public void onError(ApiResult type, String errorMessage) {
        // The ApiResult type is ignored, so every failure reaches the view the same way: flagged
        // true, with code -1, like the general message in validateSelections.
        view.onLoadFinished(true, -1, errorMessage);
    }

    @Override
    public void onBrandsResponse(JsonObject response) {
        // The response must hold a "result" array. The anonymous TypeToken subclass keeps the
        // List<CFM> element type, which Gson needs to build CFM objects instead of plain maps.
        ArrayList<CFM> brands = new GsonBuilder()
                .create()
                .fromJson(response.getAsJsonArray("result"), new TypeToken<List<CFM>>() {
                }.getType());
        // Keys are CFM ids and values are their titles, added in the order the server listed them.
        IndexedLinkedHashMap<String, String> items = new IndexedLinkedHashMap<>();
        for (int i = 0; i < brands.size(); i++) {
            items.put(brands.get(i).getId(), brands.get(i).getTitle());
        }
        view.onBrandsLoaded(items);
    }

    @Override
    public void onModelsResponse(JsonObject response) {
        ArrayList<CFM> models = new GsonBuilder()
                .create()
                .fromJson(response.getAsJsonArray("result"), new TypeToken<List<CFM>>() {
                }.getType());
        IndexedLinkedHashMap<String, String> items = new IndexedLinkedHashMap<>();
        for (int i = 0; i < models.size(); i++) {
            items.put(models.get(i).getId(), models.get(i).getTitle());
        }
        view.onModelsLoaded(items);
    }

    @Override
    public void onYearsResponse(JsonObject response) {
        ArrayList<CFM> years = new GsonBuilder()
                .create()
                .fromJson(response.getAsJsonArray("result"), new TypeToken<List<CFM>>() {
                }.getType());
        IndexedLinkedHashMap<String, String> items = new IndexedLinkedHashMap<>();
        for (int i = 0; i < years.size(); i++) {
            // Years use getYear as the label instead of getTitle, unlike brands and models.
            items.put(years.get(i).getId(), years.get(i).getYear());
        }
        view.onYearsLoaded(items);
    }
}
