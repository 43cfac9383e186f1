/*
 * View contract for the About screen; showError is declared again from MessageView.
 */
package ir.tallevio.client.UI.Fragments.About.View;

import ir.tallevio.client.core.MessageView;

public interface AboutView extends MessageView {
    @Override
    public void showError(String msg);
}
