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
import ir.tallevio.client.UI.Fragments.about.view.AboutFragment;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityInfoBinding;
import ir.tallevio.client.session.UserPrefs;

/**
 * Screen that completes registration: name, last name, password, its repeat and a code, for the
 * mobile number passed in the "mobile" extra.
 */
public class InfoActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, InfoView {

    private String mobile;
    private ActivityInfoBinding binding;
    private InfoPresenter presenter;

    @Override
    protected void onNewIntent(Intent intent) {

        Bundle extra = intent.getExtras();
        if(extra != null) {
            // Without extras, mobile keeps its previous value, which is null on first launch. It
            // is saved with a leading "0", so "123" becomes user id "0123".
            mobile = extra.getString("mobile", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);

        // Reuses the extra parsing for the launch intent, so mobile is set before the confirm
        // button can be pressed.
        onNewIntent(getIntent());

        setUp();

        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.policyTv.setPaintFlags(binding.policyTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {

        // The keyboard's Go action takes the same path as the toolbar confirm button.
        if(id == EditorInfo.IME_ACTION_GO) {

            binding.toolbar.confirmImgBtn.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void showAlert() {

        // Every message path restores the confirm button that showProgress hid, so the user can
        // retry.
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
    public void onAddressSaved() {
        /*
        ---> Go To The Main
         */
        Intent mainIntent = new Intent(context, MainActivity.class);
        // Order: open main, close the login screen through its "finishLoginActivity" receiver,
        // save the user, then finish this screen.
        startActivity(mainIntent);

        /*
        ---> Close The Login Page
         */
        sendBroadcast(new Intent().setAction("finishLoginActivity"));

        /*
        ---> Save User Data & Close Current Page
         */
        UserPrefs.getInstance().setUserId("0" + mobile);
        // The stored name is first and last name joined by one space.
        UserPrefs.getInstance().setUserName(binding.nameInput.getInput() + " " + binding.lastNameInput.getInput());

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
     * only once the field is non-blank, but the code field counts whitespace too.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        if(binding.nameInput.getEditText().hasFocus()) {

            if(binding.nameInput.getInput().trim().length() > 0) {

                binding.nameInput.clearError();
            }
        }
        else if(binding.lastNameInput.getEditText().hasFocus()) {

            if(binding.lastNameInput.getInput().trim().length() > 0) {

                binding.lastNameInput.clearError();
            }
        }
        else if(binding.passInput.getEditText().hasFocus()) {

            if(binding.passInput.getInput().trim().length() > 0) {

                binding.passInput.clearError();
            }
        }
        else if(binding.rePassInput.getEditText().hasFocus()) {

            if(binding.rePassInput.getInput().trim().length() > 0) {

                binding.rePassInput.clearError();
            }
        }
        else if(binding.codeInput.getEditText().hasFocus()) {

            if(binding.codeInput.getInput().length() > 0) {

                binding.codeInput.clearError();
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.confirmImgBtn:

                AppConstants.hideKeyboard(this);
                showProgress();

                // The user id is set before submitting and set again on success.
                UserPrefs.getInstance().setUserId("0" + mobile);

                presenter.submit(binding.nameInput, binding.lastNameInput, binding.passInput, binding.rePassInput, binding.codeInput);
                break;

            case R.id.policyTv:

                // Opens the policy page in whatever app handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(AboutFragment.POLICY_URL)));

                break;
        }
    }

    @Override
    protected void setUp() {

        super.setUp();

        presenter = new InfoPresenter(context, this);

        setupToolbar(4, R.color.darkPrimaryColor, getString(R.string.registerInfoTitle));
    }

    @Override
    public void onSetUp() {

        binding.toolbar.confirmImgBtn.setOnClickListener(this);
        binding.policyTv.setOnClickListener(this);

        binding.nameInput.getEditText().addTextChangedListener(this);
        binding.lastNameInput.getEditText().addTextChangedListener(this);
        binding.passInput.getEditText().addTextChangedListener(this);
        binding.rePassInput.getEditText().addTextChangedListener(this);
        binding.codeInput.getEditText().addTextChangedListener(this);
    }

    @Override
    public void showProgress() {

        super.showProgress();

        // Hiding confirm while progress shows prevents a second submit.
        binding.toolbar.confirmImgBtn.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {

        super.hideProgress();

        binding.toolbar.confirmImgBtn.setVisibility(View.VISIBLE);
    }
}
