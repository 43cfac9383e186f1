/*
 * Connects the rating screen to RateModel: it checks connectivity, builds a RateSM and submits it,
 * then turns each reply into a RateView call.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate.Presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.UI.Activities.Order.OrderRate.Model.POJO.RateSM;
import ir.tallevio.client.UI.Activities.Order.OrderRate.Model.RateModel;
import ir.tallevio.client.UI.Activities.Order.OrderRate.View.RateView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class RatePresenter implements RateCallback {

    private Context context;
    private RateView view;
    private RateModel model;

    public RatePresenter(Context context, RateView view) {
        this.view = view;
        this.context = context;
        model = new RateModel();
    }

    public void submitRate(String orderId, int rate) {
        // Offline, no request is made and the view shows its alert instead.
        if (NetworkHelper.getInstance().isConnected()) {
            model.rateOrder(new RateSM(orderId, rate), this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult post, String message) {
        view.showMessage(message);
    }

    @Override
    public void onRateResponse(JsonObject response) {
        // The reply must carry a string statusMessage member; that text, not the whole reply, is
        // what the view shows.
        view.showServerError(response.get("statusMessage").getAsString());
    }
}
