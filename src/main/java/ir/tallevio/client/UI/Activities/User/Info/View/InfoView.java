package ir.tallevio.client.UI.Activities.User.Info.View;

import ir.tallevio.client.core.MessageView;

/**
 * Contract for the registration-info screen: success and messages.
 */
public interface InfoView extends MessageView {

    /**
     * Called once the server accepts the registration info.
     */
    void onRegistrationCompleted();

    /** Shown once the form is valid and the request goes out. */
    void showProgress();
}
