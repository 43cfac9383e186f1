package ir.tallevio.client.UI.Activities.User.Register.View;

import ir.tallevio.client.core.MessageView;

/**
 * Implemented by RegisterActivity. onMobileAccepted means the number was accepted.
 */
public interface RegisterView extends MessageView {
    void onMobileAccepted();
    void showLoading();
}
