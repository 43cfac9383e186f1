/*
 * Login screen that takes a mobile number and password, hands them to LoginPresenter, and on
 * success saves the session and replaces the whole task with the main screen. The mobile field is
 * rewritten as the user types so that it starts with 0, and focus jumps to the password field once
 * the number reaches 11 characters. The screen also opens RegisterActivity for sign-up or password
 * recovery. It listens for the finishLoginActivity broadcast, which the registration screen sends
 * when it completes.
 */
package ir.tallevio.client.UI.Activities.User.Login.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Login.presenter.LoginPresenter;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityLoginBinding;
import ir.tallevio.client.session.UserPrefs;

public class LoginActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, LoginView {

    private ActivityLoginBinding binding;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        setUp();
        // Pairs with the finishLoginActivity broadcast from the registration-info screen, so this
        // screen closes once registration completes.
        registerFinishReceiver("finishLoginActivity", null);

        setupPasswordField(binding.passwordEdt);
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {

        // Keyboard Go on the password field, the only field given this listener, triggers the
        // login button.
        if(id == EditorInfo.IME_ACTION_GO) {

            binding.loginBtn.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if(binding.mobileEdt.getEditText().hasFocus()) {

            // Any non-blank input without a leading 0 gets one prepended, and the cursor moves to
            // the end; e.g. typing 9 yields 09.
            if((binding.mobileEdt.getInput().trim().length() >= 1) && !binding.mobileEdt.getInput().startsWith("0")) {
                binding.mobileEdt.setInput("0" + binding.mobileEdt.getInput());
                binding.mobileEdt.getEditText().setSelection(binding.mobileEdt.getInput().length());
            } else if (binding.mobileEdt.getInput().trim().length() == 11 && binding.mobileEdt.hasFocus()) {
                binding.passwordEdt.requestFocus();
            } else if(binding.mobileEdt.getInput().trim().length() > 0) {
                binding.mobileEdt.clearError();
            }
        }
        else if(binding.passwordEdt.getEditText().hasFocus()) {

            if(binding.passwordEdt.getInput().trim().length() > 0) {
                binding.passwordEdt.clearError();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // The login button leaves its loading state whenever a message or error comes back, so the
        // user can try again.
        super.showMessage(message);
        binding.loginBtn.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.loginBtn.hideLoading();
    }

    @Override
    public void onLoginSuccess(UserM aUserModel, String userToken) {

        /*
        ----> Save User Data
         */
        UserPrefs.getInstance().setToken(userToken);
        UserPrefs.getInstance().setFullName(aUserModel.getFullName());
        // The user id is the mobile field text, which afterTextChanged has already prefixed with
        // 0.
        UserPrefs.getInstance().setUserId(binding.mobileEdt.getInput());
        UserPrefs.getInstance().setCredit(aUserModel.getCredit());

        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so Back from the
        // main screen doesn't return to login.
        startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            
            case R.id.loginBtn:
                
                AppConstants.hideKeyboard(this);
                presenter.login(binding.loginBtn, binding.mobileEdt, binding.passwordEdt);
                break;
            case R.id.registerLy:
                // mobileType 1 for sign-up and 2 for forgot password lets RegisterActivity tell
                // which button opened it.
                startActivity(new Intent(context, RegisterActivity.class).putExtra("mobileType", (short) 1));
                break;
            
            case R.id.forgotPasswordBtn:
                startActivity(new Intent(context, RegisterActivity.class).putExtra("mobileType", (short) 2));
                break;
        }

    }
    
    @Override
    protected void setUp() {
        
        super.setUp();
        
        presenter = new LoginPresenter(context, this);
    }
    
    @Override
    public void onSetUp() {
        
        binding.loginBtn.setOnClickListener(this);
        binding.forgotPasswordBtn.setOnClickListener(this);
        binding.registerLy.setOnClickListener(this);

        binding.passwordEdt.getEditText().setOnEditorActionListener(this);
        binding.mobileEdt.getEditText().addTextChangedListener(this);
        binding.passwordEdt.getEditText().addTextChangedListener(this);
    }
}
