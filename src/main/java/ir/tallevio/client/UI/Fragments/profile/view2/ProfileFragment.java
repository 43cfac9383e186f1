/*
 * Builds the profile screen, with a menu of thirteen entries plus the stored name and user id, and
 * sends each menu tap to a screen, dialog or system intent. onCreateView calls setUpViews, which
 * creates LogoutPresenter and the menu adapter. Taps come back through onItemSelected with the
 * entry's number. Logout completes through onLoggedOut, which clears stored user data and opens
 * the login screen. Network and server messages from the presenter appear as dialogs.
 */
package ir.tallevio.client.UI.Fragments.profile.view2;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.ProfileM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View.FavoriteAddressView;
import ir.tallevio.client.UI.Activities.User.EditPassword.View.EditPasswordActivity;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Fragments.BugReport.view.BugReportFragment;
import ir.tallevio.client.UI.Fragments.Transaction.View.TransactionFragment;
import ir.tallevio.client.UI.Fragments.About.View.AboutFragment;
import ir.tallevio.client.UI.Fragments.profile.view.EditInfoFragment;
import ir.tallevio.client.UI.Fragments.messages.view.MessageFragment;
import ir.tallevio.client.UI.Fragments.notification.view.NotificationFragment;
import ir.tallevio.client.UI.Fragments.logout.presenter.LogoutPresenter;
import ir.tallevio.client.UI.Fragments.wallet.view.WalletFragment;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.FragmentProfileBinding;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment implements ProfileView {
    private FragmentProfileBinding binding;
    private LogoutPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_profile, container, false);
        initToolbar();
        // setUpViews runs here, after the binding exists, because it fills views through that
        // binding.
        setUpViews();

        return binding.getRoot();
    }

    @Override
    public void showAlert() {
        new InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String message) {
        new ConfirmDialog(context, message, 0);
    }

    @Override
    public void showError(String message) {
        new ConfirmDialog(context, message, 2);
    }

    @Override
    public void onItemSelected(int id) {
        Intent share;
        // The case numbers match the numbers given to the ProfileM entries in setUpViews. Any
        // other number does nothing.
        switch (id) {
            case 0: // edit profile
                AppConstants.openFragment(getActivity(), new EditInfoFragment());
                break;
            case 1: // favorite address
                startActivity(new Intent(context, FavoriteAddressView.class));
                break;
            case 2: // my wallet
                AppConstants.openFragment(getActivity(), new WalletFragment());
                break;
            case 3: // messages
                AppConstants.openFragment(getActivity(), new MessageFragment());
                break;
            case 4: // transactions
                AppConstants.openFragment(getActivity(), new TransactionFragment());
                break;
            case 5: // gift
                AppConstants.openFragment(getActivity(), new NotificationFragment());
                break;
            case 6: // change pass
                // The stored user id is sent as the "mobile" extra, with an empty "code" and
                // "isReset" set to false.
                String number = UserPrefs.getInstance().getUserId();

                startActivity(new Intent(context, EditPasswordActivity.class)
                        .putExtra("mobile", number)
                        .putExtra("code", "")
                        .putExtra("isReset", false)
                );
                break;
            case 7: // exit
                // Logout goes through the presenter. Stored data is cleared only later, in
                // onLoggedOut, after the server reports success.
                presenter.logout();
                break;
            case 8: // about
                AppConstants.openFragment(getActivity(), new AboutFragment());
                break;
            case 9: // bug report
                AppConstants.openFragment(getActivity(), new BugReportFragment());
                break;
            case 10: // support
                // ACTION_DIAL opens the dialer with the support number filled in but does not
                // place the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", AppConfig.supportPhone, null)
                ));
                break;
            case 11: // suggestions
                // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the subject
                // comes from the suggestions string.
                startActivity(new Intent(Intent.ACTION_SENDTO)
                        .setData(Uri.parse("mailto:" + AppConfig.suggestionEmail))
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.suggestions)));
                break;
            case 12: // share

                // Builds a plain-text share whose body is the share text plus a store link made
                // from this app's package name. It is offered through a chooser titled with the
                // shareVia string.
                share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");

                String googlePlay = "GooglePlay";
                switch (googlePlay) {
                    case "GooglePlay":
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText)
                                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        startActivity(Intent.createChooser(share, getString(R.string.shareVia)));
                        break;
                    case "CafeBazaar":
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText)
                                + "\nhttp://cafebazaar.ir/app/?id=" + activity.getPackageName());
                        startActivity(Intent.createChooser(share, getString(R.string.shareVia)));
                        break;
                    default:
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText)
                                + "\nhttp://cafebazaar.ir/app/?id=" + activity.getPackageName());
                        startActivity(Intent.createChooser(share, getString(R.string.shareVia)));
                }

                break;
        }
    }

    @Override
    public void onLoggedOut() {
        // Stored user data is cleared first. Then the login screen opens and the hosting activity
        // finishes, so Back cannot return to it. This requires context to be an Activity for the
        // cast below.
        UserPrefs.getInstance().clear();
        startActivity(new Intent(context, LoginActivity.class));
        ((Activity) context).finish();
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // The presenter is created before the menu, so a tap on the exit entry always has a
        // presenter to call.
        presenter = new LogoutPresenter(context, this);
        setupToolbar(4, null, R.color.darkPrimaryColor);
        // The order of adding sets the menu order. The numbers 0 to 12 match the cases in
        // onItemSelected, and the final true appears only on the exit entry.
        ArrayList<ProfileM> profileItems = new ArrayList<>();

        profileItems.add(new ProfileM(getString(R.string.editProfile), R.drawable.ic_edit_profile, 0, false));
        profileItems.add(new ProfileM(getString(R.string.favoriteAddress), R.drawable.ic_favorite_pin, 1, false));
        profileItems.add(new ProfileM(getString(R.string.myWallet), R.drawable.ic_wallet, 2, false));
        profileItems.add(new ProfileM(getString(R.string.messages), R.drawable.ic_msg, 3, false));
        profileItems.add(new ProfileM(getString(R.string.transactions), R.drawable.ic_transaction, 4, false));
        profileItems.add(new ProfileM(getString(R.string.gift), R.drawable.ic_discount, 5, false));
        profileItems.add(new ProfileM(getString(R.string.changePass), R.drawable.ic_change_pass, 6, false));
        profileItems.add(new ProfileM(getString(R.string.exit), R.drawable.ic_exit, 7, true));
        profileItems.add(new ProfileM(getString(R.string.about), R.drawable.ic_otto, 8, false));
        profileItems.add(new ProfileM(getString(R.string.bugReport), R.drawable.ic_bug, 9, false));
        profileItems.add(new ProfileM(getString(R.string.customerSupport), R.drawable.ic_support, 10, false));
        profileItems.add(new ProfileM(getString(R.string.suggestions), R.drawable.ic_suggestions, 11, false));
        profileItems.add(new ProfileM(getString(R.string.share), R.drawable.ic_share, 12, false));

        binding.profileRv.setLayoutManager(new LinearLayoutManager(context));
        binding.profileRv.setHasFixedSize(true);
        binding.profileRv.setAdapter(new ProfileMenuAdapter(profileItems, this));
        // The header shows the stored full name and the user id. The user id is also what the
        // change-password entry sends as the mobile number.
        binding.fullNameTv.setText(UserPrefs.getInstance().getFullName());
        binding.mobileTv.setText(UserPrefs.getInstance().getUserId());
    }
}
