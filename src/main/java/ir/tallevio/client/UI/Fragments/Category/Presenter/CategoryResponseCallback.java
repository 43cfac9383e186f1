/*
 * Receives the category model's raw JSON on success, and errors through the inherited method.
 */
package ir.tallevio.client.UI.Fragments.Category.Presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface CategoryResponseCallback extends ErrorCallback {

    void onResponse(JsonObject response);
}
