/*
 * Contract the windshield screen fulfils; the adapter reports each pick and each clear through
 * onFeatureSelected and removeFeature.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield.View;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface WindShieldView extends MessageView {
    void showFeatures(ArrayList<CFM> items);
    void onFeatureSelected(FVM fvm);
    @Override
    void showMessage(String message);
    void removeFeature(String id);
    void openOrderAddress(String orderId);
    void onOrderDeleted();
}
