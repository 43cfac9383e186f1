/*
 * Callbacks the screen receives: loaded features to show, a value picked or a row cleared in the
 * list, and an order submitted or deleted.
 */
package ir.tallevio.client.UI.Activities.Car.Battery.View;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface BatteryView extends MessageView {
    void showCarModels(ArrayList<CFM> featureList);

    void onFeatureSelected(FVM featureValue);

    void onOrderSubmitted(String orderId, boolean isDraft);

    @Override
    void showMessage(String message);

    void onFeatureRemoved(String idCF);

    void onOrderDeleted();
}
