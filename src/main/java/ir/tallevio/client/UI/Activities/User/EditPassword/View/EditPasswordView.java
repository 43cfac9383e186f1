package ir.tallevio.client.UI.Activities.User.EditPassword.View;

import ir.tallevio.client.core.MessageView;

/**
 * View for the password screen; messages and alerts come from MessageView.
 */
public interface EditPasswordView extends MessageView {

    /**
     * Called after a successful password change; the activity then closes.
     */
    public void onPasswordReset();

    /** Shown once the form is valid and the request goes out. */
    void showProgress();
}
