package ir.tallevio.client.UI.Activities.Car.Brake.View;

import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

/**
 * Public contract implemented by this screen.
 */
public interface BrakeView extends MessageView {
    /** Shows the loaded car feature categories. */
    void showCategories(ArrayList<CFM> categories);

    /** Displays generic user-facing messages. */
    @Override
    void showMessage(String message);

    /** Handles the submitted order logic. */
    void onOrderSaved(String orderId, boolean isDraft);

    /** Called when the server reports the order as done. */
    void onOrderDeleted();
}
