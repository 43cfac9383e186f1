/*
 * Tests LoginActivity through AppHost: a successful sign-in and what it stores in UserPrefs, the
 * client-side field checks, the server's refusal of a wrong password, and the two links to
 * RegisterActivity. Field errors are read with lastText, which takes the last visible text inside
 * a field's view as its error line. Each test that needs an account registers a distinct number
 * first.
 */
package ir.tallevio.client.UI.Activities.User.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** Signing in on the Login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void signingInStoresTheSessionAndOpensMain() {
        AppHost.signUp("09350500201", "رضا", "احمدی", "secret1");
        AppHost host = new AppHost();
        host.launch();

        host.type(R.id.mobileEdt, "09350500201");
        host.type(R.id.passwordEdt, "secret1");
        host.click(R.id.loginBtn);

        assertTrue(host.current() instanceof MainActivity);
        // Login is finished when Main opens, so Main is the only activity left in the stack and
        // back does not return to Login.
        assertEquals(1, host.stack.size());
        UserPrefs prefs = UserPrefs.getInstance();
        // The stored session is a non-empty token, the full name as first name, a space, then last
        // name, the mobile number as userId, and the new account's credit of 100000.
        assertFalse(prefs.getToken().isEmpty());
        assertEquals("رضا احمدی", prefs.getFullName());
        assertEquals("09350500201", prefs.getUserId());
        assertEquals(100000, prefs.getCredit());
    }

    @Test
    public void eachValidationErrorShowsOnItsFieldAndTheButtonStaysUsable() {
        AppHost host = new AppHost();
        host.launch();

        // Submitting empty fields reports both errors at once: mobile first, then password.
        host.click(R.id.loginBtn);
        assertEquals(errors(R.string.enterMobileError, R.string.enterPasswordError), fieldErrors(host));

        // This number fails the mobile format check. The five-character password fails the length
        // check, while the seven-character "secret1" used elsewhere passes.
        host.type(R.id.mobileEdt, "08120000201");
        host.type(R.id.passwordEdt, "12345");
        host.click(R.id.loginBtn);
        assertEquals(errors(R.string.invalidMobileError, R.string.passwordLimitError), fieldErrors(host));
        // These errors come from local checks, so no dialog opens and the button stays enabled.
        assertNull(AppHost.dialog());
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(host.view(R.id.loginBtn).isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndLetsTheUserTryAgain() {
        AppHost.signUp("09350500202", "رضا", "احمدی", "secret1");
        AppHost host = new AppHost();
        host.launch();

        host.type(R.id.mobileEdt, "09350500202");
        host.type(R.id.passwordEdt, "wrong-pass");
        host.click(R.id.loginBtn);

        assertEquals(Collections.singletonList("شماره موبایل یا رمز عبور اشتباه است"), AppHost.dialogTexts());
        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(host.view(R.id.loginBtn).isEnabled());
        // A refused login stores no token.
        assertTrue(UserPrefs.getInstance().getToken().isEmpty());
    }

    @Test
    public void registerAndForgotPasswordOpenTheMobileScreenUnderTheirTitles() {
        AppHost host = new AppHost();
        host.launch();

        host.click(R.id.registerLy);
        assertTrue(host.current() instanceof RegisterActivity);
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.registerMobileTitle)));

        // Back returns to Login. Both links open the same RegisterActivity, told apart only by
        // their titles.
        host.back();
        host.click(R.id.forgotPasswordBtn);
        assertTrue(host.current() instanceof RegisterActivity);
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.forgetPassMobileTitle)));
    }

    private static List<String> errors(int mobileError, int passwordError) {
        // Expected errors in the same mobile-then-password order that fieldErrors builds.
        return Arrays.asList(AppHost.string(mobileError), AppHost.string(passwordError));
    }

    private static List<String> fieldErrors(AppHost host) {
        return Arrays.asList(lastText(host, R.id.mobileEdt), lastText(host, R.id.passwordEdt));
    }

    /** The error line under a field: its last visible text. */
    private static String lastText(AppHost host, int field) {
        List<String> texts = AppHost.visibleTexts(host.view(field));
        // Null when the field shows no text, so a missing error fails the list comparison with
        // null in its place.
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }
}
