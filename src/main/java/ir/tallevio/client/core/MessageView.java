/*
 * Display contract that BaseActivity and BaseFragment implement for messages, errors and alerts.
 */
package ir.tallevio.client.core;

public interface MessageView {
    void showMessage(String msg);
    void showAlert();
    void showError(String msg);
}
