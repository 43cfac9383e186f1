/*
 * Gives each screen that extends it slide animations on open and close, MessageView dialogs, a
 * toolbar set up by number, a progress indicator, and an optional receiver that finishes the
 * screen when given broadcast actions arrive. setupToolbar and the progress methods look views up
 * by id, so they only work after the subclass has set a layout containing those ids. The finish
 * receiver pairs with the close-with-confirm toolbar: the actions passed to registerFinishReceiver
 * are broadcast when the user confirms closing, so every screen registered for them finishes
 * together.
 */
package ir.tallevio.client.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

abstract public class BaseActivity extends AppCompatActivity implements View.OnClickListener,MessageView{
    /**
     * Set in onCreate through slideIn and again in onResume; the dialogs and the status bar colour
     * use it.
     */
    protected Context context;
    protected AVLoadingIndicatorView progressView;
    public TextView titleView;
    public AppCompatImageButton backButton;
    public AppCompatImageButton closeButton;
    public AppCompatImageButton confirmButton;

    private BroadcastReceiver finishReceiver;
    /**
     * True once registerFinishReceiver has run; both onDestroy and the confirm-close handler check
     * it.
     */
    private boolean hasFinishReceiver = false;
    private String firstAction = "";
    private String secondAction = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the entrance animation and context are set before
        // the subclass's own onCreate code continues.
        slideIn();
    }

    @Override
    protected void onResume() {
        context = this;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the flag.
        if (hasFinishReceiver) {
            unregisterReceiver(finishReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit uses the left-slide animations instead of the
        // default.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
    }

    @Override
    public void showAlert() {
        new ir.jalratro.pdialogs.dialog.InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String msg) {
        new ir.jalratro.alert.ConfirmDialog(context,msg, 0);
    }

    /**
     * Differs from showMessage only in passing 2 instead of 0 as the last argument.
     */
    @Override
    public void showError(String msg) { new ir.jalratro.alert.ConfirmDialog(context,msg, 2); }

    @Override
    public void onClick(View view) {

    }

    private void slideIn() {
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        context = this;
    }

    /**
     * type picks the buttons: 1 is back, 2 is close, 3 is close after a confirmation dialog, and 4
     * is confirm plus close. Any other value wires no button. A null title leaves the title view
     * as it is. color is a colour resource id, resolved with ContextCompat.getColor.
     */
    public void setupToolbar( int type, int color, String title) {
        if (title != null) {
            titleView = (TextView) findViewById(R.id.titleTv);
            titleView.setText(title);
        }
        switch (type){
            case 1: //Back
                backButton = (AppCompatImageButton) findViewById(R.id.backImgBtn);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case 2: //Close
                closeButton = (AppCompatImageButton) findViewById(R.id.closeImgBtn);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      finish();
                    }
                });
                break;
            case 3: //Close with confirm dialog
                closeButton = (AppCompatImageButton) findViewById(R.id.closeImgBtn);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ir.jalratro.pdialogs.dialog.GeneralDialog(context, getString(R.string.areYouSureToCancelOrder), getString(R.string.yes),
                                getString(R.string.cancel)) {
                            @Override
                            public void onFirstButtonClick() {
                                super.onFirstButtonClick();
                                // The screen finishes first, then the stored actions are broadcast
                                // so other screens registered for them close too. Example: after
                                // registerFinishReceiver("A", null), only A is sent. If both
                                // actions are non-null, A then B are sent. If both are null,
                                // nothing is sent.
                                finish();
                                if (hasFinishReceiver) {
                                    if (firstAction == null && secondAction != null) {
                                        sendBroadcast(new Intent().setAction(secondAction));
                                    }
                                    else if (secondAction == null && firstAction != null) {
                                        sendBroadcast(new Intent().setAction(firstAction));
                                    }
                                    else if (secondAction != null){
                                        sendBroadcast(new Intent().setAction(firstAction));
                                        sendBroadcast(new Intent().setAction(secondAction));
                                    }
                                }
                            }
                        };
                    }
                });
                break;
            case 4: //Confirm
                confirmButton = (AppCompatImageButton) findViewById(R.id.confirmImgBtn);
                closeButton = (AppCompatImageButton) findViewById(R.id.closeImgBtn);
                // Confirm clicks go to this.onClick, which is empty here, so a subclass must
                // override onClick to act on them.
                confirmButton.setOnClickListener(this);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            default:
                break;
        }
        // Status bar colouring needs API 21; on older versions only the buttons are set up.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(context, color));
        }
    }

    /**
     * Call at most once per screen: a second call replaces finishReceiver, and onDestroy
     * unregisters only the last one.
     */
    public void registerFinishReceiver(String action1,String action2) {
        hasFinishReceiver = true;
        firstAction = action1;
        secondAction = action2;
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Same null handling as the broadcast in setupToolbar. With both actions null the filter
        // is empty and the receiver never fires.
        if (action1 == null && action2 != null) {
            intentFilter.addAction(action2);
        }
        else if (action2 == null && action1 != null) {
            intentFilter.addAction(action1);
        }
        else if (action2 != null) {
            intentFilter.addAction(action1);
            intentFilter.addAction(action2);
        }
        registerReceiver(finishReceiver, intentFilter);
    }

    public void setupPasswordField(CustomEditText passwordField) {
        // GO becomes the keyboard action and the typed text is masked as a password.
        passwordField.getEditText().setImeOptions(EditorInfo.IME_ACTION_GO);
        passwordField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    protected void setUp(){
        onSetUp();
    }

    public void onSetUp(){}

    public void showProgress() {
        // Looked up again on every call, so the current layout must contain a view with id
        // progressView.
        progressView = (AVLoadingIndicatorView) findViewById(R.id.progressView);
        progressView.smoothToShow();
    }

    public void hideProgress() {
        progressView = (AVLoadingIndicatorView) findViewById(R.id.progressView);
        progressView.hide();
    }
}
