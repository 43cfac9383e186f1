/*
 * Collects a new user's first and last name, password, its repeat and a code, and hands them to
 * InfoPresenter, which validates them and makes the network call; the result comes back through
 * the InfoView callbacks. The mobile number read from the launching intent gets a leading 0 to
 * form the stored user id. Progress and the confirm button are tied together: showing progress
 * hides the button, and every message, error or alert path hides progress and brings the button
 * back. On success the screen opens the main screen, broadcasts finishLoginActivity so the login
 * screen closes, saves the user's id and name, and finishes.
 */
package ir.tallevio.client.UI.Activities.User.Info.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Info.presenter.InfoPresenter;
import ir.tallevio.client.UI.Fragments.About.View.AboutFragment;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityInfoBinding;
import ir.tallevio.client.session.UserPrefs;

/**
 * Screen that completes registration: name, last name, password, its repeat and a code (emailEdt), for the
 * mobile number passed in the "mobile" extra.
 */
public class InfoActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, InfoView {

    /**
     * Mobile number from the "mobile" extra; it is prefixed with 0 whenever it is saved as the
     * user id.
     */
    private String mobile;
    private ActivityInfoBinding binding;
    private InfoPresenter presenter;

    @Override
    protected void onNewIntent(Intent intent) {

        // Called from onCreate with the launching intent and by the system for later intents; a
        // missing key yields an empty string, while a null bundle leaves mobile as it was.
        Bundle extra = intent.getExtras();
        if(extra != null) {
            mobile = extra.getString("mobile", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);

        // Reads the launching extras before setUp, so mobile is set before any click can use it.
        onNewIntent(getIntent());

        setUp();

        // ORs the underline flag into the existing paint flags, so the text's other paint settings
        // are kept.
        binding.policyTv.setPaintFlags(binding.policyTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {

        // Keyboard Go is routed to the confirm button, so submitting from the keyboard follows the
        // same path as tapping it; returning true consumes the action.
        if(id == EditorInfo.IME_ACTION_GO) {

            binding.toolbarConfirmClose.confirmImageButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * Each of these three overrides hides progress after showing its message, which makes the
     * confirm button visible again for a retry.
     */
    @Override
    public void showAlert() {

        super.showAlert();

        hideProgress();
    }

    @Override
    public void showMessage(String message) {

        super.showMessage(message);

        hideProgress();
    }

    @Override
    public void showError(String message) {

        super.showError(message);

        hideProgress();
    }

    @Override
    public void onRegistrationCompleted() {
        /*
        ---> Go To The Main
         */
        Intent mainIntent = new Intent(context, MainActivity.class);
        startActivity(mainIntent);

        /*
        ---> Close The Login Page
         */
        sendBroadcast(new Intent().setAction("finishLoginActivity"));

        /*
        ---> Save User Data & Close Current Page
         */
        UserPrefs.getInstance().setUserId("0" + mobile);
        // Full name is the first and last input joined by one space, e.g. inputs A and B become "A
        // B".
        UserPrefs.getInstance().setFullName(binding.firstNameEdt.getInput() + " " + binding.lastNameEdt.getInput());

        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * One watcher serves all five fields, so focus decides which field changed. An error clears
     * only once the field is non-blank, but the code field (emailEdt) counts whitespace too.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        if(binding.firstNameEdt.getEditText().hasFocus()) {

            if(binding.firstNameEdt.getInput().trim().length() > 0) {

                binding.firstNameEdt.clearError();
            }
        }
        else if(binding.lastNameEdt.getEditText().hasFocus()) {

            if(binding.lastNameEdt.getInput().trim().length() > 0) {

                binding.lastNameEdt.clearError();
            }
        }
        else if(binding.passwordEdt.getEditText().hasFocus()) {

            if(binding.passwordEdt.getInput().trim().length() > 0) {

                binding.passwordEdt.clearError();
            }
        }
        else if(binding.confirmPasswordEdt.getEditText().hasFocus()) {

            if(binding.confirmPasswordEdt.getInput().trim().length() > 0) {

                binding.confirmPasswordEdt.clearError();
            }
        }
        else if(binding.emailEdt.getEditText().hasFocus()) {

            if(binding.emailEdt.getInput().length() > 0) {

                binding.emailEdt.clearError();
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.confirmImgBtn:

                AppConstants.hideKeyboard(this);

                // The id is saved here, before validation, as "0" plus mobile, e.g. 9123456789
                // becomes 09123456789; onRegistrationCompleted saves the same value again.
                UserPrefs.getInstance().setUserId("0" + mobile);

                // The presenter validates all five fields and shows progress and sends the request
                // only if they pass and the network is up.
                presenter.submit(binding.firstNameEdt, binding.lastNameEdt, binding.passwordEdt, binding.confirmPasswordEdt, binding.emailEdt);
                break;

            case R.id.policyTv:

                // Opens the policy address with ACTION_VIEW, so the system picks the app that
                // handles it.
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AboutFragment.POLICY_URL)));

                break;
        }
    }

    @Override
    protected void setUp() {

        super.setUp();

        // The presenter is built in setUp so it exists before any click reaches onClick.
        presenter = new InfoPresenter(context, this);

        setupToolbar(4, R.color.darkPrimaryColor, getString(R.string.registerInfoTitle));
    }

    @Override
    public void onSetUp() {

        // Every listener is this activity: clicks go to onClick, and text changes in all five
        // fields go to afterTextChanged.
        binding.toolbarConfirmClose.confirmImageButton.setOnClickListener(this);
        binding.policyTv.setOnClickListener(this);

        binding.firstNameEdt.getEditText().addTextChangedListener(this);
        binding.lastNameEdt.getEditText().addTextChangedListener(this);
        binding.passwordEdt.getEditText().addTextChangedListener(this);
        binding.confirmPasswordEdt.getEditText().addTextChangedListener(this);
        binding.emailEdt.getEditText().addTextChangedListener(this);
    }

    @Override
    public void showProgress() {

        super.showProgress();

        // Hiding the confirm button while a request runs keeps it from being sent twice;
        // hideProgress restores it.
        binding.toolbarConfirmClose.confirmImageButton.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {

        super.hideProgress();

        binding.toolbarConfirmClose.confirmImageButton.setVisibility(View.VISIBLE);
    }
}
