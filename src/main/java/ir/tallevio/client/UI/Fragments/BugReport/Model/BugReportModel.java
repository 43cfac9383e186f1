/*
 * Submits a bug report to the user service and forwards the outcome to a BugReportListener.
 * submitReport stores the listener, then runs the reportBug call through a new ApiRequestHandler,
 * tagged 1, with this model as the callback. onSuccess passes the JSON body on for tag 1 only and
 * drops the token. onFailure forwards the result and the message.
 */
package ir.tallevio.client.UI.Fragments.BugReport.Model;

import com.google.gson.JsonObject;

import ir.tallevio.client.Api.ApiRequestHandler;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Api.service.UserService;
import ir.tallevio.client.UI.Fragments.BugReport.Model.POJO.BugReportSM;
import ir.tallevio.client.UI.Fragments.BugReport.presenter.BugReportListener;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.core.NoOpApiCallback;

public class BugReportModel extends NoOpApiCallback {
    private BugReportListener listener;

    @Override
    public void onSuccess(ApiResult result, JsonObject response, String token) {
        // submitReport only ever sends tag 1, so any other code produces no callback.
        switch (result.getCode()) {
            case 1:
                listener.onResult(response);
                break;

        }
    }

    @Override
    public void onFailure(ApiResult result, String errorMessage) {
        listener.onError(result, errorMessage);
    }

    public void submitReport(BugReportSM bugReportSM, BugReportListener bugReportListener) {
        listener = bugReportListener;
        new ApiRequestHandler().execute(
                new ApiResult<>(
                        1,
                        JsonApiClient
                                .getRetrofit()
                                .create(UserService.class)
                                .reportBug(bugReportSM)
                ),
                this
        );
    }
}
