/*
 * Callbacks that the car selection screen implements: one per loaded list of brands, models or
 * years, onLoadFinished to end a load with an optional message and a reqType naming a selector to
 * flag, and onOrderReady once selection is complete.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.View;

import ir.tallevio.client.core.MessageView;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

public interface CarBrandView extends MessageView {
    void onLoadFinished(boolean canShowMsg, int reqType, String msg);

    void onBrandsLoaded(IndexedLinkedHashMap<String, String> data);

    void onModelsLoaded(IndexedLinkedHashMap<String, String> data);

    void onYearsLoaded(IndexedLinkedHashMap<String, String> data);

    void onOrderReady(String idYear);

}
