/*
 * Validates the car-info inputs and requests draft deletion, mapping the results back to
 * CarInfoView. validateInputs marks each failing field itself and calls openSubmit only when
 * phone, address and date all pass. deleteDraftOrder needs a connection, and its reply returns
 * through onDraftDeleted or onError.
 */
package ir.tallevio.client.UI.Activities.Order.OrderCarInfo.carinfopresenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View.CarInfoView;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.carinforequest.CarInfoRequester;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class CarInfoPresenter implements CarInfoResponseListener {
	private Context context;
	private CarInfoView view;
	private CarInfoRequester requester;

	public CarInfoPresenter(Context context, CarInfoView view) {
		this.context = context;
		this.view = view;
		requester = new CarInfoRequester();
	}
	public void deleteDraftOrder(String orderId){
		// When offline, only the alert is shown and the screen stays open.
		if (NetworkHelper.getInstance().isConnected()) {
			requester.deleteDraftOrder(orderId,this);
		} else {
			view.showAlert();
		}
	}

	/**
	 * Every field is checked even after an earlier failure, so all errors show at once.
	 */
	public void validateInputs(CustomEditText phone, CustomEditText address, CustomSelector date, String googleAddress) {
		boolean isPhoneValid = true;
		boolean isAddressValid = true;
		boolean isDateValid = true;
		if (phone.getInput().trim().isEmpty()) {
			phone.setError(context.getString(R.string.enterPhoneError));
			isPhoneValid = false;
		} else if (phone.getInput().length() < 11) {
			// The length uses the untrimmed input, so any input under 11 characters fails; "0912"
			// fails, while 11 or more characters pass.
			phone.setError(context.getString(R.string.invalidPhoneError));
			isPhoneValid = false;
		}
		if (address.getInput().trim().isEmpty()) {
			address.setError(context.getString(R.string.enterExactAddressError));
			isAddressValid = false;
		} else if (address.getInput().equals(googleAddress)) {
			// An address identical to googleAddress counts as incomplete, so the prefilled text
			// must be edited.
			address.setError(context.getString(R.string.enterCompleteAddressError));
			isAddressValid = false;
		}
		// The date is judged by the selector's own state, not by the order's date fields.
		if (!date.isSelected()) {
			date.showError();
			isDateValid = false;
		}
		// A failed check triggers no view callback; the field errors are the only feedback.
		if (isAddressValid && isPhoneValid && isDateValid)
			view.openSubmit();

	}

	@Override
	public void onError(ApiResult apiResult, String message) {
		view.showMessage(message);
	}

	@Override
	public void onDraftDeleted(JsonObject response) {
		// Success closes the flow through onOrderCancelled. Otherwise the statusMessage is shown.
		if (response.get("result").getAsBoolean()) {
			view.onOrderCancelled();
		} else {
			view.showMessage(response.get("statusMessage").getAsString());
		}
	}
}
