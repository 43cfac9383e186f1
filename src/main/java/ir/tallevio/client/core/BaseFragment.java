/*
 * Drives the toolbar, title, buttons and progress indicator found in the host activity's window,
 * and shows MessageView dialogs. activity and context come from onAttach and are refreshed in
 * onResume. initToolbar must run before setupToolbar, showProgress or hideProgress, because those
 * methods use view fields that stay null until it finds them. setupToolbar then sets button
 * visibility by mode and colours by theme.
 */
package ir.tallevio.client.core;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.tallevio.client.R;

public class BaseFragment extends Fragment implements View.OnClickListener,MessageView {
    protected Context context;
    /**
     * Host activity, from getActivity(); initToolbar and the back handlers use it.
     */
    public FragmentActivity activity;
    public RelativeLayout toolBar;
    public TextView titleView;
    public AppCompatImageButton backButton;
    public AppCompatImageButton confirmButton;
    public AVLoadingIndicatorView progressView;
    @Override
    public void onAttach(Context context) {
        // Caches the context passed in and the activity from getActivity().
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onResume() {
        // Refreshed before super.onResume() so both fields are set when later code reads them.
        this.context = getContext();
        this.activity = getActivity();
        super.onResume();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showAlert() {
        new ir.jalratro.pdialogs.dialog.InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String msg) {
        new ir.jalratro.alert.ConfirmDialog(context,msg, 0);
    }

    @Override
    public void showError(String msg) { new ir.jalratro.alert.ConfirmDialog(context,msg, 2); }

    public void initToolbar() {
        // Searched in the host activity's window, so these ids must exist there once the fragment
        // is attached.
        toolBar = (RelativeLayout) activity.findViewById(R.id.toolBar);
        progressView = (AVLoadingIndicatorView) activity.findViewById(R.id.mainProgressView);
        confirmButton = (AppCompatImageButton) activity.findViewById(R.id.confirmImgBtn);
        backButton = (AppCompatImageButton) activity.findViewById(R.id.backImgBtn);
        titleView = (TextView) activity.findViewById(R.id.mainTitleTv);
        // Starts with the indicator hidden until showProgress is called.
        hideProgress();
    }

    /**
     * backpress picks the mode: 1 is back only, 2 is confirm only, 3 is both, and 4 hides the
     * whole toolbar. Any other value shows the toolbar with no buttons. A null title clears the
     * text to an empty string. Mode 4 leaves button visibility from an earlier call untouched, and
     * earlier click listeners stay attached in every mode.
     */
    public void setupToolbar(int backpress, String title, int theme) {
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
        switch (backpress) {
            case 1: //Back
                toolBar.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.INVISIBLE);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back pops the top entry of the activity's fragment back stack rather
                        // than finishing the activity.
                        activity.getSupportFragmentManager().popBackStack();
                    }
                });
                break;
            case 2: //Confirm
                toolBar.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                // Confirm clicks call this.onClick, which is empty here, so subclasses override
                // onClick to handle them.
                confirmButton.setOnClickListener(this);
                break;
            case 3:
                toolBar.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setOnClickListener(this);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                });
                break;
            case 4:
                toolBar.setVisibility(View.GONE);
                break;
            default:
                toolBar.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                confirmButton.setVisibility(View.INVISIBLE);
                break;
        }

        // theme is a colour resource id. Only R.color.accentColor selects the accent variant;
        // every other value gets the dark one. Using R.color values as case labels needs them to
        // be compile-time constants, which holds in an app module but not in an Android library
        // module.
        switch (theme) {
            case R.color.accentColor:
                toolBar.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                backButton.setImageResource(R.drawable.ic_back_white);
                titleView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.darkPrimaryColor));
                // Status bar colour needs API 21. Toolbar, title and indicator colours apply on
                // every version, even when mode 4 has hidden the toolbar.
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                }
                // Indicator colour is the toolbar's two colours swapped: the accent toolbar gets
                // the dark indicator, and the default branch does the reverse.
                progressView.setIndicatorColor(android.support.v4.content.ContextCompat.getColor(context, R.color.darkPrimaryColor));
                break;
            default:
                toolBar.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.darkPrimaryColor));
                backButton.setImageResource(R.drawable.ic_back);
                titleView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.textColorSecondary));
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(context, R.color.darkPrimaryColor));
                }
                progressView.setIndicatorColor(android.support.v4.content.ContextCompat.getColor(context, R.color.accentColor));
                break;
        }
    }

    /**
     * Template hook; subclasses put view setup in onSetUpViews.
     */
    public void setUpViews(){
        onSetUpViews();
    }

    public void onSetUpViews(){
        //'Do nothing' if not over-ridden
    }

    public void showProgress() {
        // progressView is null until initToolbar has run.
        progressView.smoothToShow();
    }

    public void hideProgress() {
        progressView.hide();
    }

}
