/*
 * Callback through which the login flow delivers the user model and token.
 */
package ir.tallevio.client.UI.Activities.User.Login.View;

import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.core.MessageView;

public interface LoginView extends MessageView {
    
    void onLoginSuccess(UserM userData, String tokenValue);
}
