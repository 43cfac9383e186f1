/*
 * Connects the About screen to the update check. checkVersion either starts the request, with
 * itself as receiver, or shows the offline alert. The reply handlers turn the result into a dialog
 * on the view.
 */
package ir.tallevio.client.UI.Fragments.About.Presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.About.Model.UpdateRequester;
import ir.tallevio.client.UI.Fragments.About.View.AboutView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class AboutPresenter implements UpdateResultView {
    private UpdateRequester requester;
    private Context context;
    private AboutView view;

    public AboutPresenter(Context context, AboutView view) {
        this.context = context;
        this.view = view;
        requester = new UpdateRequester();
    }

    public void checkVersion() {
        // When offline no request is made, and showAlert alone ends the wait that onClick started.
        if (NetworkHelper.getInstance().isConnected()) {
            requester.requestUpdate(this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult source, String errMsg) {
        // The network or server message is shown as received.
        view.showError(errMsg);
    }

    @Override
    public void onUpdateResponse(JsonObject response) {
        // a null "result" means the server sent its reason in "statusMessage"
        if (!response.get("result").isJsonNull()) {
            // When updateAvailable is true the update-app text is shown, and when false the
            // up-to-date text; both go through showError, as failed requests do.
            if (response.get("result").getAsJsonObject().get("updateAvailable").getAsBoolean())
                view.showError(context.getString(R.string.updateApp));
            else
                view.showError(context.getString(R.string.versionIsUpToDate));
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }
}
