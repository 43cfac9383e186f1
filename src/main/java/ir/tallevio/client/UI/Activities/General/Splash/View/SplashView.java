/*
 * Callbacks SplashPresenter uses to drive the startup screen: messages and errors, an update
 * prompt with its URL, and navigation to the main or login screen.
 */
package ir.tallevio.client.UI.Activities.General.Splash.View;

import ir.tallevio.client.core.MessageView;

public interface SplashView extends MessageView {
    
    @Override
    void showMessage(String message);
    
    @Override
    void showError(String text);
    
    void showUpdateDialog(String url);
    
    void showErrorDialog(String text);
    
    /**
     * navigateToMain opens the main screen; navigateToLogin opens login instead.
     */
    void navigateToMain();
    
    void navigateToLogin();
}
