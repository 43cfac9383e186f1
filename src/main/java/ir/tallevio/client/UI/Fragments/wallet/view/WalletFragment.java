/*
 * Wallet screen that shows the user's credit and lets them charge it with an amount typed into a
 * comma-grouped field. Creating the view inflates the binding, and setUpViews then builds the
 * presenter and requests the wallet. Presenter callbacks update the credit label, hide the
 * button's loading state, show dialogs or hand off to a payment page.
 */
package ir.tallevio.client.UI.Fragments.wallet.view;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.BankPaymentM;
import ir.tallevio.client.MasterPOJO.UserM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.wallet.presenter.WalletPresenter;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.Utils.ThousandsSeparatorWatcher;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentUserWalletBinding;
import ir.tallevio.client.session.UserPrefs;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;

public class WalletFragment extends BaseFragment implements TextWatcher, WalletView {

    WalletPresenter presenter;
    FragmentUserWalletBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setUpViews runs, because the presenter may call showAlert
        // at once when offline, and that writes into the binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_user_wallet, container, false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void showAlert() {
        binding.confirmBtn.hideLoading();
        new InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String message) {
        binding.confirmBtn.hideLoading();
        new ConfirmDialog(context, message, 0);
    }

    @Override
    public void showError(String message) {
        binding.confirmBtn.hideLoading();
        new ConfirmDialog(context, message, 2);
    }

    @Override
    public void showWallet(UserM data) {
        // The credit is saved to UserPrefs first and the label reads its formatted text back from
        // there, so the shown value matches the stored one.
        UserPrefs.getInstance().setCredit(data.getCredit());
        binding.creditTv.setText(UserPrefs.getInstance().getCreditText());
        // Turns off the placeholder skeleton once real data has arrived.
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.refresh();
    }

    @Override
    public void openPayment(String paymentId) {
        binding.confirmBtn.hideLoading();
        // The payment id and a custom-scheme redirect address become query parameters of the
        // payment page address. The ACTION_VIEW intent hands that address to whatever activity
        // handles it.
        String path = new TextFormatter(paymentId, "tallevio://payment/orderPaymentMain/chargeAccount", AppConstants.PAYMENT_TYPE).getText();
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(path));
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s) {
        // Clears the validation error as soon as the field holds any character again.
        if (binding.walletCreditEdt.getEditText().length() > 0)
            binding.walletCreditEdt.clearError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                if (FormValidator.validateAmount(binding.walletCreditEdt)) {
                    // Commas added by the separator watcher are stripped before the amount goes
                    // into the payment model, e.g. "1,250,000" becomes "1250000". The other two
                    // model fields are left empty.
                    BankPaymentM data = new BankPaymentM(new TextFormatter(binding.walletCreditEdt.getInput(), TextFormatter.NUMBERS_ONLY).getText(), "", "");
                    presenter.chargeWallet(data);
                    binding.confirmBtn.showLoading();
                }
                break;
        }
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        presenter = new WalletPresenter(context, this);
        setupToolbar(1, getString(R.string.myWallet), R.color.darkPrimaryColor);
        presenter.loadWallet();
    }

    @Override
    public void onSetUpViews() {
        binding.confirmBtn.setOnClickListener(this);
        // The separator watcher rewrites the text on each edit, while this fragment's own watcher
        // only clears errors.
        binding.walletCreditEdt.getEditText().addTextChangedListener(new ThousandsSeparatorWatcher(binding.walletCreditEdt.getEditText()));
        binding.walletCreditEdt.getEditText().addTextChangedListener(this);
    }
}
