/*
 * Callbacks the verification presenter uses: resend done, success with token, and loading shown.
 */
package ir.tallevio.client.UI.Activities.User.VerifyMobile.View;

import ir.tallevio.client.core.MessageView;

public interface VerifyMobileView extends MessageView {
    void onCodeResent();
    void onVerifySuccess(String token);
    void showLoading();
}
