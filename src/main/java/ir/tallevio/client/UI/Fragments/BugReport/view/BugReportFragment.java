/*
 * Shows the bug report form and sends one submission at a time. onCreateView inflates the binding
 * before calling setUpViews, which needs it to create the presenter, colour part of the intro
 * label, fill the device labels and attach the text watcher. Clicking the confirm button hides the
 * keyboard and validates the description. It then shows progress, hides the button and asks the
 * presenter to send. showAlert, showMessage and showError each hide progress and make the button
 * visible again, so any of them ends an attempt.
 */
package ir.tallevio.client.UI.Fragments.BugReport.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.BugReport.presenter.BugReportPresenter;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.BugReportFragmentBinding;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;

public class BugReportFragment extends BaseFragment implements BugReportView {

    BugReportFragmentBinding binding;
    BugReportPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflater comes from getContext() rather than the inflater argument, and the view is
        // not attached to container here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_bug_report, container, false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void showAlert() {
        hideProgress();
        confirmButton.setVisibility(View.VISIBLE);
        new InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String msg) {
        hideProgress();
        confirmButton.setVisibility(View.VISIBLE);
        new ConfirmDialog(context,msg,0);
    }

    /**
     * The presenter uses this for a successful report, so the description is cleared only then.
     */
    @Override
    public void showError(String msg) {
        hideProgress();
        confirmButton.setVisibility(View.VISIBLE);
        new ConfirmDialog(context,msg,2);
        binding.descEdit.setInput("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmImgBtn:
                AppConstants.hideKeyboard(getActivity());
                if (FormValidator.validateDescription(context, binding.descEdit)) {
                    showProgress();
                    // The button stays hidden until one of the show methods above runs, which
                    // blocks a second submission while one is pending.
                    confirmButton.setVisibility(View.INVISIBLE);
                    presenter.sendReport(binding.descEdit.getInput());
                }
                break;
        }
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // Created here, so clicks depend on setUpViews having run from onCreateView.
        presenter=new BugReportPresenter(context,this);
        setupToolbar(3,getString(R.string.bugReport),R.color.darkPrimaryColor);
        String sp1 = getString(R.string.bugLabel2);
        String sp2 = getString(R.string.bugLabel3);
        String sp3 = getString(R.string.bugLabel4);
        String label = sp1+sp2+sp3;
        Spannable spannableString = new SpannableString(label);
        ForegroundColorSpan color = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.accentColor));
        // Colours only the sp2 part. If sp1 has 10 characters and sp2 has 4, the span covers
        // offsets 10 to 14. The offsets assume label is sp1, sp2 and sp3 joined with nothing in
        // between.
        spannableString.setSpan(color,sp1.length(),sp1.length()+sp2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.bugTv.setText(spannableString, TextView.BufferType.SPANNABLE);
        PackageInfo pInfo = null;
        // All four labels are set inside the try, so a NameNotFoundException leaves every one of
        // them unset, including those that do not use pInfo.
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            binding.modelTv.setText(AppConstants.LABEL_PREFIX + Build.BRAND + " " + Build.MODEL);
            binding.osTv.setText(AppConstants.LABEL_PREFIX + Build.VERSION.RELEASE);
            binding.versionTv.setText(AppConstants.LABEL_PREFIX + (pInfo != null ? pInfo.versionName : null));
            binding.buildNumberTv.setText(AppConstants.LABEL_PREFIX + Build.VERSION.INCREMENTAL);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Called last, after the binding and the presenter exist.
        onSetUpViews();
    }

    @Override
    public void onSetUpViews() {
        addTextWatcher(binding.descEdit.getEditText());
    }

    public void addTextWatcher(final AppCompatEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Text of only whitespace, such as three spaces, trims to length 0 and keeps the
                // error. Any other character clears it.
                if (editText == binding.descEdit.getEditText() && editText.getText().toString().trim().length() > 0)
                    binding.descEdit.clearError();
            }
        });
    }
}
