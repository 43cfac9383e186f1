/*
 * Screen where the user enters the code sent to a mobile number, with a two-minute countdown
 * before a resend is offered. It reads the number and flow type from the intent and passes the
 * code, or a resend request, to VerifyMobilePresenter. It reacts to the presenter through
 * VerifyMobileView. On success it branches on the flow type, broadcasts the action
 * RegisterActivity registered for, saves any token, and closes itself.
 */
package ir.tallevio.client.UI.Activities.User.VerifyMobile.View;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.EditPassword.View.EditPasswordActivity;
import ir.tallevio.client.UI.Activities.User.Info.View.InfoActivity;
import ir.tallevio.client.UI.Activities.User.VerifyMobile.presenter.VerifyMobilePresenter;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityVerifyMobileBinding;
import ir.tallevio.client.session.UserPrefs;

import java.util.concurrent.TimeUnit;

public class VerifyMobileActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        VerifyMobileView {

    private VerifyMobilePresenter presenter;

    private ActivityVerifyMobileBinding binding;

    /**
     * Number without its leading zero, as RegisterActivity sends it. It stays null if the intent
     * had no extras.
     */
    private String mobile;
    /**
     * Same flow selector as on RegisterActivity: 1, 2 or 3, with a default of 0.
     */
    private short mobileType = 0;


    @Override
    protected void onNewIntent(Intent intent) {
        Bundle extra = intent.getExtras();
        if (extra != null) {
            mobile = extra.getString("mobile", "");
            mobileType = extra.getShort("mobileType", (short) 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_mobile);

        // Reads mobile and mobileType before any click can pass them to the presenter.
        onNewIntent(getIntent());

        setUp();


    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            binding.verifyBtn.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void showAlert() {
        super.showAlert();
        binding.verifyBtn.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.verifyBtn.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.verifyBtn.hideLoading();
    }


    //    -----------------------------------------------------------------------------
    //    ---------------------------------- Success ----------------------------------
    //    -----------------------------------------------------------------------------

    @Override
    public void showLoading() {
        binding.verifyBtn.showLoading();
    }

    @Override
    public void onCodeResent() {
        // A resend restarts the two-minute countdown, hiding the retry option again.
        startCountDown();
    }

    @Override
    public void onVerifySuccess(String token) {
        // Type 1 opens InfoActivity with the number. Type 2 opens EditPasswordActivity with the
        // number, the entered code and isReset true. Type 3 stores the number with its zero
        // restored as the user id, e.g. "1234567890" becomes "01234567890", matching what
        // LoginPresenter stores. Type 0 only does the steps below.
        switch (mobileType) {
            case 1: {
                startActivity(new Intent(context, InfoActivity.class).putExtra("mobile", mobile));
            }
            break;
            case 2: {
                startActivity(new Intent(context, EditPasswordActivity.class).putExtra("mobile", mobile)
                        .putExtra("code", binding.verifyEdt.getInput()).putExtra("isReset", true));
            }
            break;
            case 3: {
                UserPrefs.getInstance().setUserId("0" + mobile);
            }
            break;
        }

        // Sent for every type before finish, using the action RegisterActivity registered a
        // receiver for.
        sendBroadcast(new Intent().setAction("finishRegisterMobileActivity"));

        // A null token leaves any stored token unchanged.
        if (token != null)
            UserPrefs.getInstance().setToken(token);


        finish();
    }


    //    -----------------------------------------------------------------------------
    //    ---------------------------------- Others -----------------------------------
    //    -----------------------------------------------------------------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the field's error as soon as it holds a non-blank character.
        if (binding.verifyEdt.getInput().trim().length() > 0) {
            binding.verifyEdt.clearError();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verifyBtn:
                AppConstants.hideKeyboard(this);
                presenter.verifyCode(binding.verifyEdt, mobile, mobileType);
                break;
            // The retry layout is hidden while the countdown runs and shown again when it
            // finishes, so this branch is reached only after that.
            case R.id.retryVerifyCodeLy:
                AppConstants.hideKeyboard(this);
                presenter.requestCode(mobile, mobileType);
                break;
        }
    }


    @Override
    protected void setUp() {
        super.setUp();
        presenter = new VerifyMobilePresenter(context, this);
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.registerVerifyTitle));
        // The countdown starts as soon as the screen opens, treating the code as just sent.
        startCountDown();
    }

    @Override
    public void onSetUp() {
        binding.retryVerifyCodeLy.setOnClickListener(this);
        binding.verifyBtn.setOnClickListener(this);
        binding.verifyEdt.getEditText().setOnEditorActionListener(this);
        binding.verifyEdt.getEditText().addTextChangedListener(this);
    }

    // Hides the retry option and shows a two-minute countdown until it is offered again
    private void startCountDown() {
        binding.retryVerifyCodeLy.setVisibility(View.GONE);

        binding.verifyProgress.setVisibility(View.VISIBLE);

        // Progress starts at 1 and gains 1 per tick, about 120 ticks over the two minutes.
        binding.verifyProgress.setProgress(1);

        new CountDownTimer(120000L, 1000L) {

            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                binding.verifyProgress.setProgress(binding.verifyProgress.getProgress() + 1);
                // Shows minutes and remaining seconds without zero padding, e.g. 95000 ms gives "1
                // : 35" and 65000 ms gives "1 : 5".
                binding.countDownTv.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            @Override
            public void onFinish() {
                // Offers the retry option again and replaces the timer text with a fixed string
                // resource.
                binding.retryVerifyCodeLy.setVisibility(View.VISIBLE);
                binding.countDownTv.setText(getString(R.string.countDown));
            }

        }.start();
    }
}
