/*
 * View contract for the oil screen: features to show, plus the two order outcomes the presenter
 * reports.
 */
package ir.tallevio.client.UI.Activities.Car.Oil.View;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface OilView extends MessageView {
    @Override
    void showMessage(String message);
    void setupFeatures(ArrayList<CFM> features);
    void onOrderDeleted();
    void onOrderResult(String idOrder, boolean deleted);
}
