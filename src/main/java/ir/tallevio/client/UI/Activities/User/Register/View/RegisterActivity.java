/*
 * Screen for entering a mobile number in one of three flows, chosen by the mobileType extra, which
 * sets the toolbar title and image. Typing is normalised to start with a zero. The confirm button,
 * or the keyboard's Go action, passes the field to RegisterPresenter. The presenter answers
 * through RegisterView with showLoading, a message, or onMobileAccepted, which opens
 * VerifyMobileActivity with the number and the same mobileType. Every failure callback hides the
 * button's loading state.
 */
package ir.tallevio.client.UI.Activities.User.Register.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Register.presenter.RegisterPresenter;
import ir.tallevio.client.UI.Activities.User.VerifyMobile.View.VerifyMobileActivity;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.RegisterMobileBinding;

public class RegisterActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener,
        RegisterView {

    private RegisterPresenter presenter;

    private RegisterMobileBinding binding;

    /**
     * Flow selector read from the intent. Values 1, 2 and 3 pick the title and image in setUp and
     * are passed on unchanged, while 0, the default, matches no case.
     */
    private short mobileType = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        Bundle extra = intent.getExtras();
        if (extra != null) {
            // A missing key keeps the value at 0.
            mobileType = extra.getShort("mobileType", (short) 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_mobile);

        // Reads the launching intent's extras before setUp, because setUp branches on mobileType.
        onNewIntent(getIntent());

        // The action name is the one VerifyMobileActivity broadcasts after a successful
        // verification.
        registerFinishReceiver("finishRegisterMobileActivity", null);

        setUp();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Go action takes the same path as tapping confirm, and returning true
        // consumes the event.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            binding.confirmBtn.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void showAlert() {
        super.showAlert();
        binding.confirmBtn.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.confirmBtn.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.confirmBtn.hideLoading();
    }


    //    -----------------------------------------------------------------------------
    //    ---------------------------------- Success ----------------------------------
    //    -----------------------------------------------------------------------------

    @Override
    public void showLoading() {
        binding.confirmBtn.showLoading();
    }

    @Override
    public void onMobileAccepted() {
        binding.confirmBtn.hideLoading();
        // The extra carries the number without its leading zero, e.g. "01234567890" becomes
        // "1234567890". Input shorter than 11 characters would throw here.
        startActivity(new Intent(context, VerifyMobileActivity.class)
                .putExtra("mobile", binding.mobileInput.getInput().substring(1, 11))
                .putExtra("mobileType", mobileType));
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
        // The mobile number always starts with a leading zero
        if (binding.mobileInput.getInput().trim().length() == 1) {
            // When the first character typed is not 0 it gets a 0 in front, e.g. typing "9" gives
            // "09". The cursor then moves to the end, position 2, so further typing appends.
            if (!binding.mobileInput.getInput().startsWith("0")) {
                binding.mobileInput.setInput("0" + binding.mobileInput.getInput());
                binding.mobileInput.getEditText().setSelection(binding.mobileInput.getInput().length());
            }
        } else if (binding.mobileInput.getInput().trim().length() > 0) {
            // Once the field holds more than one character, any earlier validation error is
            // cleared.
            binding.mobileInput.clearError();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                AppConstants.hideKeyboard(this);
                // Loading shows once "yes" sends the number. Each showAlert, showMessage and showError
                // override hides it again.
                presenter.confirmMobile(binding.mobileInput, mobileType);
                break;
        }
    }


    @Override
    protected void setUp() {
        super.setUp();

        // The presenter is created here, so confirm clicks depend on setUp having run.
        presenter = new RegisterPresenter(context, this);

        switch (mobileType) {
            case 1:
                setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.registerMobileTitle));
                binding.image.setImageResource(R.drawable.ic_register_mobile);
                break;
            case 2:
                setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.forgetPassMobileTitle));
                binding.image.setImageResource(R.drawable.ic_forget_password);
                break;
            case 3:
                setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.changeMobileTitle));
                binding.image.setImageResource(R.drawable.ic_register_mobile);
                break;
        }
    }

    @Override
    public void onSetUp() {
        // Wires the button, the Go key and the text watcher to this activity's handlers.
        binding.confirmBtn.setOnClickListener(this);

        binding.mobileInput.getEditText().setOnEditorActionListener(this);
        binding.mobileInput.getEditText().addTextChangedListener(this);
    }
}
