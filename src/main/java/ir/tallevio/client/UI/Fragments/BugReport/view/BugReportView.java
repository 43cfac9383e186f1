/*
 * View contract the bug report presenter drives, restating MessageView's showMessage and
 * showError.
 */
package ir.tallevio.client.UI.Fragments.BugReport.view;

import ir.tallevio.client.core.MessageView;

public interface BugReportView extends MessageView {
        @Override
        void showMessage(String msg);

        @Override
        void showError(String msg);
}
