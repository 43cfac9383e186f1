/*
 * Adds nothing to ErrorCallback; the add-to-cart presenter implements it.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar.presenter;

import ir.tallevio.client.core.ErrorCallback;

public interface AddToCartContract extends ErrorCallback {
}
