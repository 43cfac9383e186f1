/*
 * Connects the bug report screen to its model. sendReport checks connectivity, then either builds
 * a BugReportSM from the description and submits it with itself as listener, or shows the offline
 * alert. Replies come back through onResult and onError, which choose a view dialog from the
 * response's result and statusMessage fields.
 */
package ir.tallevio.client.UI.Fragments.BugReport.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.BugReport.Model.BugReportModel;
import ir.tallevio.client.UI.Fragments.BugReport.Model.POJO.BugReportSM;
import ir.tallevio.client.UI.Fragments.BugReport.view.BugReportView;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

public class BugReportPresenter implements BugReportListener {
    private BugReportModel model;
    private BugReportView view;
    private Context context;

    public BugReportPresenter(Context context, BugReportView view) {
        this.context=context;
        this.view=view;
        model = new BugReportModel();
    }

    public void sendReport(String description) {
        // When offline no request is made, and the fragment's showAlert restores the confirm
        // button it hid.
        if (NetworkHelper.getInstance().isConnected()){
            model.submitReport(new BugReportSM(description),this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult result, String errorMessage) {
        view.showMessage(errorMessage);
    }

    @Override
    public void onResult(JsonObject response) {
        // The success dialog appears only when isJsonNull() is false and getAsBoolean() is true. Both other paths show
        // response's statusMessage.
        if (!response.get("result").isJsonNull()) {
            if(response.get("result").getAsBoolean()) {
                // Success is shown through showError. On the fragment this opens a type 2 dialog
                // with the success text and clears the description box.
                view.showError(context.getString(R.string.bugReportSucceeded));
            } else {
                view.showMessage(response.get("statusMessage").getAsString());
            }
        } else {
            view.showMessage(response.get("statusMessage").getAsString());
        }
    }
}
