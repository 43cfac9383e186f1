/*
 * Receives the bug report reply as JSON, plus the inherited error callback.
 */
package ir.tallevio.client.UI.Fragments.BugReport.presenter;

import com.google.gson.JsonObject;

import ir.tallevio.client.core.ErrorCallback;

public interface BugReportListener extends ErrorCallback{
    void onResult(JsonObject response);
}
