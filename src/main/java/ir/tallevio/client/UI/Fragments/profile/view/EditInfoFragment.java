/*
 * Profile edit screen that shows name, family name, mobile and email, and sends edits through
 * UserPresenter. setUpViews creates the presenter and toolbar, attaches the listeners, then calls
 * loadUser; the result arrives in showUser. Confirm validates the three fields, hides the button
 * and shows progress until an outcome arrives. Every message path then restores the button and
 * hides progress. Tapping the mobile field opens RegisterActivity, and the next onResume refreshes
 * the mobile text from UserPrefs.
 */
package ir.tallevio.client.UI.Fragments.profile.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterActivity;
import ir.tallevio.client.UI.Fragments.profile.presenter.UserPresenter;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.session.UserPrefs;
import ir.tallevio.client.databinding.FragmentEditInfoBinding;

public class EditInfoFragment extends BaseFragment implements TextWatcher, EditInfoView {

    FragmentEditInfoBinding binding;
    UserPresenter presenter;
    /**
     * Set when RegisterActivity is launched so that only the next onResume reloads the mobile
     * text.
     */
    boolean returnedFromRegister = false;

    public EditInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_edit_info, container,
                false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(returnedFromRegister){
            // Reads the value from UserPrefs rather than the server, and clears the flag so that
            // later resumes leave the field alone.
            binding.mobileTv.setText(UserPrefs.getInstance().getUserId());
            returnedFromRegister = false;
        }
    }

    @Override
    public void showAlert() {
        super.showAlert();
        // Restores the confirm button hidden in onClick and ends the progress state; the two
        // methods below do the same.
        confirmButton.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public void showMessage(String text) {
        super.showMessage(text);
        confirmButton.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public void showError(String text) {
        super.showError(text);
        confirmButton.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public void showUser(UserM userM) {
        binding.firstNameEdt.setInput(userM.getName());
        binding.lastNameEdt.setInput(userM.getFamily());
        binding.mobileTv.setText(userM.getUsername());
        binding.emailEdt.setInput(userM.getEmail());

        // Caches the loaded credit in UserPrefs as a side effect of displaying the user.
        UserPrefs.getInstance().setCredit(userM.getCredit());

        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void onEditSucceeded() {
        // The success text goes through showError, which also restores the button and hides
        // progress.
        showError(getString(R.string.editInfoSucceeded));
        // Stored as first name, a space, then last name; for example "A" and "B" become "A B".
        UserPrefs.getInstance().setFullName(binding.firstNameEdt.getInput() + " " + binding.lastNameEdt.getInput());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all three fields, so focus decides which field changed. An error is
        // cleared only once the text is non-blank, so whitespace alone keeps it.
        if(binding.firstNameEdt.getEditText().hasFocus()){
            if(binding.firstNameEdt.getInput().trim().length() > 0) {
                binding.firstNameEdt.clearError();
            }
        }else if(binding.lastNameEdt.getEditText().hasFocus()){
            if(binding.lastNameEdt.getInput().trim().length() > 0)
                binding.lastNameEdt.clearError();

        }else if(binding.emailEdt.getEditText().hasFocus()){
            if(binding.emailEdt.getInput().trim().length() > 0)
                binding.emailEdt.clearError();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmImgBtn:
                // Only valid input hides the button and sends the request; on invalid input the
                // button stays visible and nothing is sent.
                if (FormValidator.validateProfile(context, binding.firstNameEdt, binding.lastNameEdt
                        , binding.emailEdt)) {
                    confirmButton.setVisibility(View.GONE);
                    showProgress();
                    // The mobile number is not part of the update; it changes only through
                    // RegisterActivity.
                    presenter.updateUser(new UserM(binding.firstNameEdt.getInput(), binding.lastNameEdt.getInput()
                            , binding.emailEdt.getInput()));
                }
                break;
            case R.id.mobileTv:
                // The extra is put as a short, so the receiving activity has to read it as a
                // short.
                startActivity(new Intent(context, RegisterActivity.class).putExtra("mobileType"
                        , (short) 3));
                returnedFromRegister = true;
                break;
        }
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        presenter = new UserPresenter(context, this);
        setupToolbar(3, getString(R.string.userInfo), R.color.darkPrimaryColor);
        // Listeners are attached before loadUser, so showUser fills fields that are already being
        // watched.
        onSetUpViews();
        presenter.loadUser();
    }

    @Override
    public void onSetUpViews() {
        binding.mobileTv.setOnClickListener(this);
        binding.firstNameEdt.getEditText().addTextChangedListener(this);
        binding.lastNameEdt.getEditText().addTextChangedListener(this);
        binding.emailEdt.getEditText().addTextChangedListener(this);
    }
}
