/*
 * Shows the password form in two modes: a reset reached with a mobile number and a verification
 * code, which hides the old password field, and a plain change. Intent extras set the mode before
 * setUp builds the presenter. A tap on the confirm button is handled in onClick, which hands the
 * three fields and the mode to the presenter's submitPassword. Each result method hides the
 * progress before it shows a dialog or closes the screen, and hiding the progress also brings the
 * confirm button back.
 */
package ir.tallevio.client.UI.Activities.User.EditPassword.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.EditPassword.b.EditPasswordPresenter;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityEditPasswordBinding;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;

public class EditPasswordActivity extends BaseActivity implements TextView.OnEditorActionListener, EditPasswordView {

    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Missing extras fall back to an empty mobile and code and to the change mode. A later
            // intent updates these fields, but setUp does not run again, so the old password field
            // keeps the visibility set in onCreate.
            mobile = bundle.getString("mobile","");
            code = bundle.getString("code","");
            isReset = bundle.getBoolean("isReset", false);
        }
    }

    private ActivityEditPasswordBinding binding;
    private EditPasswordPresenter presenter;
    private boolean isReset;
    private String mobile, code;

    public EditPasswordActivity() {
        isReset = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
        // Reading the launch intent before setUp lets setUp see isReset when it decides whether to
        // hide the old password field.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // The keyboard's Go key on the confirm field acts like a tap on the toolbar confirm
            // button.
            binding.toolbarConfirmClose.confirmImageButton.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void showAlert() {
        hideProgress();
        new InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        // An empty message shows no dialog, but the progress is still hidden.
        if (!message.isEmpty()) {
            new ConfirmDialog(context, message, 0);
        }
    }

    @Override
    public void showError(String message) {
        hideProgress();
        new ConfirmDialog(context, message, 2);
    }

    @Override
    public void onPasswordReset() {
        hideProgress();
        // A successful reset closes the screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.confirmImgBtn:
                AppConstants.hideKeyboard(this);
                // Only a reset carries a verification code; a change from the profile has none.
                presenter.submitPassword(
                        binding.oldPasswordEdt,
                        binding.passwordEdt,
                        binding.confirmPasswordEdt, isReset, mobile, isReset ? Integer.parseInt(code) : 0);
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        // The presenter is made here, after the intent is read, and holds this activity as its
        // view.
        presenter = new EditPasswordPresenter(context, this);
        setupToolbar(4, R.color.darkPrimaryColor, getString(R.string.editPasswordTitle));
        // A reset via verification code does not ask for the old password
        if (isReset)
            binding.oldPasswordEdt.setVisibility(View.GONE);
    }

    @Override
    public void onSetUp() {
        binding.confirmPasswordEdt.getEditText().setOnEditorActionListener(this);
        attachClearErrorWatcher(binding.oldPasswordEdt.getEditText());
        attachClearErrorWatcher(binding.passwordEdt.getEditText());
        attachClearErrorWatcher(binding.confirmPasswordEdt.getEditText());
    }

    public void attachClearErrorWatcher(final AppCompatEditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher finds which field fired by comparing the edited view with each
                // wrapper's EditText. It clears only that wrapper's error, and only once the
                // trimmed text is non-empty, so typing only spaces keeps the error.
                if (editText == binding.oldPasswordEdt.getEditText()) {
                    if (binding.oldPasswordEdt.getInput().trim().length() > 0) {
                        binding.oldPasswordEdt.clearError();
                    }
                } else if (editText == binding.passwordEdt.getEditText()) {
                    if (binding.passwordEdt.getInput().trim().length() > 0) {
                        binding.passwordEdt.clearError();
                    }
                } else if (editText == binding.confirmPasswordEdt.getEditText()) {
                    if (binding.confirmPasswordEdt.getInput().trim().length() > 0) {
                        binding.confirmPasswordEdt.clearError();
                    }
                }

            }
        });
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Hiding the confirm button while a request runs keeps it from being tapped again;
        // hideProgress shows it again once a result arrives.
        binding.toolbarConfirmClose.confirmImageButton.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        binding.toolbarConfirmClose.confirmImageButton.setVisibility(View.VISIBLE);
    }
}
