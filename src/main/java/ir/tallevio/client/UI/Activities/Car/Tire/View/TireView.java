/*
 * Callbacks the tire screen receives: messages, loaded tire features, and the outcome of saving or
 * deleting an order.
 */
package ir.tallevio.client.UI.Activities.Car.Tire.View;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface TireView extends MessageView {
    @Override
    void showMessage(String message);

    void onCarFeaturesLoaded(ArrayList<CFM> list);

    void onOrderSaved(String orderId);
    void onOrderDeleted();

}
