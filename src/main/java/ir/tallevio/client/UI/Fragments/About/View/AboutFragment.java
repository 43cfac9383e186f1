/*
 * Shows the About screen: the app version, a description with a colored middle part, and links to
 * the agreement and FAQ pages, which open in an outside viewer. Tapping the version row shows
 * progress and asks AboutPresenter to check for updates. The presenter answers through showAlert,
 * showMessage or showError, and each of these hides progress before opening its dialog.
 */
package ir.tallevio.client.UI.Fragments.About.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.About.Presenter.AboutPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.AboutBindingBase;
import ir.tallevio.client.session.AppConfig;

public class AboutFragment extends BaseFragment implements AboutView {
    /**
     * PRIVACY_URL and POLICY_URL build the same address, so both links open the same page.
     */
    static private String PRIVACY_URL = AppConfig.siteUrl + "agreements.html";
    static public String POLICY_URL = AppConfig.siteUrl + "agreements.html";
    static private String FAQ_URL = AppConfig.siteUrl + "faq.html";
    AboutBindingBase binding;
    AboutPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUpViews reads binding, so the inflate must come before it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext())
                , R.layout.fragment_about, container, false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }


    @Override
    public void showAlert() {
        // Reached when checkVersion finds no connection; hiding progress here undoes the
        // showProgress from onClick.
        hideProgress();
        new ir.jalratro.pdialogs.dialog.InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String message) {
        hideProgress();
        new ir.jalratro.alert.ConfirmDialog(context, message, 0);
    }

    @Override
    public void showError(String errMsg) {
        hideProgress();
        // Used for failures and for both update-check outcomes; it differs from showMessage only
        // in the third dialog argument.
        new ir.jalratro.alert.ConfirmDialog(context, errMsg, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkVersionLy:
                // Progress is shown before the call, and each presenter outcome calls one of the
                // show methods above, which hide it again.
                showProgress();
                presenter.checkVersion();
                break;

            case R.id.policyTv:
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(POLICY_URL)));
                break;

            case R.id.privacyTv:
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(PRIVACY_URL)));
                break;

            case R.id.qaTv:
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(FAQ_URL)));
                break;
        }
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // The presenter is created before onSetUpViews attaches the click listeners, so onClick
        // cannot run before it exists.
        presenter = new AboutPresenter(context, this);

        binding.privacyTv.setPaintFlags(binding.privacyTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.policyTv.setPaintFlags(binding.policyTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.qaTv.setPaintFlags(binding.qaTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // If the package lookup fails, pInfo stays null and the version text ends with the word
        // null, since Java string concatenation prints a null reference that way.
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = context.getString(R.string.version) + (pInfo != null ? pInfo.versionName : null);
        binding.versionTv.setText(version);

        String aboutText1 = getString(R.string.aboutDesc1),
                aboutText2 = getString(R.string.aboutDesc2),
                aboutText3 = getString(R.string.aboutDesc3),
                aboutText = aboutText1 + aboutText2 + aboutText3;

        // the middle part of the description is drawn in the accent color
        Spannable content = new SpannableString(aboutText);
        // The span runs from the end of aboutText1 to the end of aboutText2; for parts of 10, 5
        // and 8 characters it colors indexes 10 to 14. The inclusive flags let text inserted at
        // either edge take the color.
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accentColor)), aboutText1.length(), aboutText1.length() + aboutText2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.aboutDescTv.setText(content, TextView.BufferType.SPANNABLE);

        setupToolbar(1, getString(R.string.about), R.color.darkPrimaryColor);
        // Listeners are attached last, after every view is filled.
        onSetUpViews();
    }

    @Override
    public void onSetUpViews() {
        binding.checkVersionLayout.setOnClickListener(this);
        binding.privacyTv.setOnClickListener(this);
        binding.policyTv.setOnClickListener(this);
        binding.qaTv.setOnClickListener(this);
    }
}
