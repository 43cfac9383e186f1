/*
 * Drives the signed-in app through the profile menu to change the account's mobile number and
 * password, and checks both the screens reached and the server's refusals. Each test starts with
 * signedIn, which makes an account on the backend with the password secret1 and logs in through
 * the Login screen, so the test begins on MainActivity. openRow then finds a profile menu row by
 * its visible title rather than by its position. Each test uses a different mobile number, so no
 * two tests sign up the same account.
 */
package ir.tallevio.client.UI.Fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.EditPassword.View.EditPasswordActivity;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** Changing the mobile from the profile's edit screen and the password from its menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void theMobileIsChangedThroughACodeSentToTheNewNumber() {
        AppHost host = signedIn("09350500501");
        openRow(host, R.string.editProfile);
        host.click(R.id.mobileTv);
        // Tapping the mobile row must open the change-of-mobile screen, which is recognised by its
        // title text anywhere on the screen.
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.changeMobileTitle)));

        host.type(R.id.mobileEdt, "09350500599");
        host.click(R.id.confirmBtn);
        // firstBtn answers the prompt that appears after confirmBtn. The verification code is then
        // read back from the backend for the new number instead of being typed as a fixed value.
        host.click(R.id.firstBtn);
        host.type(R.id.verifyEdt, AppHost.backend().lastCode("09350500599"));
        host.click(R.id.verifyBtn);

        // A successful verification returns to MainActivity, and both the mobile shown on screen
        // and the stored user id must now be the new number.
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("09350500599", ((TextView) host.view(R.id.mobileTv)).getText().toString());
        assertEquals("09350500599", UserPrefs.getInstance().getUserId());
    }

    @Test
    public void theCurrentNumberIsRefusedByTheServer() {
        AppHost host = signedIn("09350500502");
        openRow(host, R.string.editProfile);
        host.click(R.id.mobileTv);

        host.type(R.id.mobileEdt, "09350500502");
        host.click(R.id.confirmBtn);
        host.click(R.id.firstBtn);

        // Sending the current number is refused by the server, not by the form. Its message is the
        // only dialog text, and the screen stays on RegisterActivity.
        assertEquals(Collections.singletonList("این شماره موبایل فعلی شماست"), AppHost.dialogTexts());
        assertTrue(host.current() instanceof RegisterActivity);
    }

    @Test
    public void thePasswordIsChangedWithTheOldOneAndTheNewOneSignsIn() {
        AppHost host = signedIn("09350500503");
        openRow(host, R.string.changePass);
        assertTrue(host.current() instanceof EditPasswordActivity);

        host.type(R.id.oldPasswordEdt, "secret1");
        host.type(R.id.passwordEdt, "newpass1");
        host.type(R.id.confirmPasswordEdt, "newpass1");
        host.click(R.id.confirmImgBtn);
        // A successful change shows exactly one dialog text, the success string.
        assertEquals(Collections.singletonList(AppHost.string(R.string.changePassSucceeded)), AppHost.dialogTexts());

        // A second host whose session has been cleared must reach MainActivity through the Login
        // screen with the new password, which proves the server kept it.
        AppHost again = new AppHost();
        UserPrefs.getInstance().clear(); // another phone, with no session
        again.launch();
        again.type(R.id.mobileEdt, "09350500503");
        again.type(R.id.passwordEdt, "newpass1");
        again.click(R.id.loginBtn);
        assertTrue(again.current() instanceof MainActivity);
    }

    @Test
    public void theOldPasswordIsRequiredAndAWrongOneIsRefusedByTheServer() {
        AppHost host = signedIn("09350500504");
        openRow(host, R.string.changePass);

        host.type(R.id.passwordEdt, "newpass1");
        host.type(R.id.confirmPasswordEdt, "newpass1");
        host.click(R.id.confirmImgBtn);
        // With the old password left empty, the field shows its own error under it and
        // confirmImgBtn stays shown.
        assertTrue(AppHost.visibleTexts(host.view(R.id.oldPasswordEdt)).contains(AppHost.string(R.string.enterOldPassError)));
        assertTrue(host.view(R.id.confirmImgBtn).isShown());

        host.type(R.id.oldPasswordEdt, "notmine1");
        host.click(R.id.confirmImgBtn);
        // A wrong old password passes the form check but is refused by the server, whose message
        // is the only dialog text. The button stays shown for another try.
        assertEquals(Collections.singletonList("رمز عبور فعلی اشتباه است"), AppHost.dialogTexts());
        assertTrue(host.view(R.id.confirmImgBtn).isShown());
    }

    /** An account made on the backend, signed in on the Login screen: on Main. */
    private static AppHost signedIn(String mobile) {
        // signUp only creates the account on the backend, and the Login form is then used to sign
        // in with the same password.
        AppHost.signUp(mobile, "لیلا", "حسینی", "secret1");
        AppHost host = new AppHost();
        host.launch();
        host.type(R.id.mobileEdt, mobile);
        host.type(R.id.passwordEdt, "secret1");
        host.click(R.id.loginBtn);
        // The test fails here if login did not land on MainActivity, so callers can rely on being
        // on the Main screen.
        assertTrue(host.current() instanceof MainActivity);
        return host;
    }

    /** Opens the profile tab, scrolls its menu down to the row with that title and taps it. */
    private static void openRow(AppHost host, int title) {
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // This makes up to ten passes. Each pass checks the rows currently laid out and then
        // scrolls by half the list's height, so a row lower down is reached without depending on
        // its adapter position. Scrolling by half a height keeps passes overlapping, so no row is
        // skipped between them.
        for (int scroll = 0; scroll < 10; scroll++, menu.scrollBy(0, menu.getHeight() / 2)) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                View row = menu.getChildAt(i);
                if (AppHost.visibleTexts(row).contains(AppHost.string(title))) {
                    // The click goes to the row's itemRly child, not to the row view itself.
                    host.click(row.findViewById(R.id.itemRly));
                    return;
                }
            }
        }
        // This is reached only when ten passes found no row showing the title text.
        throw new AssertionError("no row " + AppHost.string(title));
    }
}
