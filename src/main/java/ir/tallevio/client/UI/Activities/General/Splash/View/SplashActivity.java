/*
 * Runs the startup screen: it keeps the screen on, captures a link from a VIEW intent, and starts
 * SplashPresenter by clicking the try-again button unless running on an emulator. The presenter
 * reports back through SplashView, which opens the main or login screen, offers an update dialog,
 * or shows an error. Each error path hides the button's loading state so the user can click it
 * again, which calls presenter.start once more.
 */
package ir.tallevio.client.UI.Activities.General.Splash.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Splash.presenter.SplashPresenter;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity implements SplashView {
    
    private ActivitySplashBinding binding;
    private SplashPresenter presenter;
    
    /**
     * Stays an empty string when no VIEW link arrived, so the main screen always gets a non-null
     * "scheme" extra.
     */
    private String dataUri = "";
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        if (intent.getAction() != null) {
            // The link is stored only for ACTION_VIEW intents that carry a data string.
            String dataUri = getIntent().getDataString();
            if (intent.getAction().equals(Intent.ACTION_VIEW) && dataUri != null)
                this.dataUri = dataUri;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        
        onNewIntent(this.getIntent());
        
        setUp();
    }
    
    @Override
    public void showAlert() {
        super.showAlert();
        
        binding.tryAgainBtn.hideLoading();
    }
    
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        
        binding.tryAgainBtn.hideLoading();
    }
    
    @Override
    public void showUpdateDialog(String url) {
        new ir.jalratro.alert.ConfirmDialog(this.context, getString(R.string.updateApp), 2) {
            @Override
            public void onConfirm() {
                // Confirming opens the update URL through an ACTION_VIEW intent, leaving the
                // choice of handler to the system.
                SplashActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        };
    }
    
    @Override
    public void showErrorDialog(String text) {
        binding.tryAgainBtn.hideLoading();
        new ir.jalratro.alert.ConfirmDialog(this.context, text, 0);
    }
    
    @Override
    public void navigateToMain() {
        navigate(true);
    }
    
    @Override
    public void navigateToLogin() {
        navigate(false);
    }
    
    public void navigate(boolean loggedIn) {
        Intent intent;
        if (loggedIn) {
            // NEW_TASK with CLEAR_TASK drops the splash from the back stack, so Back from the next
            // screen does not return here.
            intent = new Intent(this.context, MainActivity.class).putExtra("scheme", dataUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = new Intent(this.context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }
    
    @Override
    public void onClick(View v) {
        binding.tryAgainBtn.showLoading();
        presenter.start();
    }
    
    @Override
    protected void setUp() {
        super.setUp();
        
        presenter = new SplashPresenter(this.context, this);
        
        // On an emulator only the notice dialog is shown and the presenter is never started from
        // here; otherwise performClick reaches onClick only if onSetUp has already registered this
        // activity as the button's listener.
        if (AppConstants.isEmulator())
            new ir.jalratro.pdialogs.dialog.GeneralDialog(this.context, getString(R.string.emulatorDesc), null, null);
        else
            binding.tryAgainBtn.performClick();
    }
    
    @Override
    public void onSetUp() {
        binding.tryAgainBtn.setOnClickListener(SplashActivity.this);
    }
    
}
