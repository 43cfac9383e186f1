/*
 * Callbacks the car service cart screen implements; the tile adapter calls openCarOption, and
 * showMessage comes from MessageView.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar.View;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface AddToCartCarView extends MessageView {
    void onItemsSelected();

    void openCarOption(String id, String title);

    void showCarServices(ArrayList<CFM> cars);

    void closeActivity();

    @Override
    void showMessage(String message);
}
