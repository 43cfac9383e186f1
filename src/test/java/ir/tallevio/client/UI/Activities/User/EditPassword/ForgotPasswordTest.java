/*
 * Resets a forgotten password through the app's screens. toReset walks from Login through the
 * forgot-password mobile screen, its confirm dialog and the verification code the test backend
 * issued, ending on EditPasswordActivity. The tests then fill the new-password fields and check
 * where the app goes. Each test first registers its own number through AppHost.signUp, so the
 * accounts don't collide.
 */
package ir.tallevio.client.UI.Activities.User.EditPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.EditPassword.View.EditPasswordActivity;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;

/** A forgotten password is reset through a code and the new one signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void aResetPasswordSignsIn() {
        // The account must exist before its password can be reset.
        AppHost.signUp("09350500401", "نیما", "کریمی", "secret1");
        AppHost host = toReset("09350500401");
        // In reset mode the old-password field is hidden, since the user no longer knows it.
        assertEquals(View.GONE, host.view(R.id.oldPasswordEdt).getVisibility());

        host.type(R.id.passwordEdt, "newpass1");
        host.type(R.id.confirmPasswordEdt, "newpass1");
        host.click(R.id.confirmImgBtn);

        // A successful reset returns to Login rather than signing in; only the login below, with
        // the new password, reaches Main.
        assertTrue(host.current() instanceof LoginActivity);
        host.type(R.id.mobileEdt, "09350500401");
        host.type(R.id.passwordEdt, "newpass1");
        host.click(R.id.loginBtn);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void theResetFormKeepsItsButtonAfterAnErrorAndShowsTheServersRefusal() {
        AppHost.signUp("09350500402", "نیما", "کریمی", "secret1");
        AppHost host = toReset("09350500402");

        host.type(R.id.passwordEdt, "newpass1");
        host.type(R.id.confirmPasswordEdt, "newpass2");
        host.click(R.id.confirmImgBtn);
        // A mismatch is caught on the device, shown among the confirm field's texts, and the
        // confirm button stays on screen for another try.
        assertTrue(AppHost.visibleTexts(host.view(R.id.confirmPasswordEdt)).contains(AppHost.string(R.string.confPasswordNotMatchError)));
        assertTrue(host.view(R.id.confirmImgBtn).isShown());

        // A second code request for the account makes the code the screen verified stale, so the
        // next submit reaches the server and is refused.
        forgetPasswordFromAnotherPhone("9350500402");
        host.type(R.id.confirmPasswordEdt, "newpass1");
        host.click(R.id.confirmImgBtn);
        // The server's refusal is the only dialog text, and the form stays usable.
        assertEquals(Collections.singletonList("کد تایید معتبر نیست"), AppHost.dialogTexts());
        assertTrue(host.current() instanceof EditPasswordActivity);
        assertTrue(host.view(R.id.confirmImgBtn).isShown());
    }

    /** Login, forgot password, the number, "yes", the code sent: on EditPassword in reset mode. */
    private static AppHost toReset(String mobile) {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.forgotPasswordBtn);
        host.type(R.id.mobileEdt, mobile);
        host.click(R.id.confirmBtn);
        host.click(R.id.firstBtn);
        // lastCode reads the code the test backend issued for this number. It has to be read after
        // confirmBtn and firstBtn have caused the send.
        host.type(R.id.verifyEdt, AppHost.backend().lastCode(mobile));
        host.click(R.id.verifyBtn);
        assertTrue(host.current() instanceof EditPasswordActivity);
        return host;
    }

    /** Another request for a code on that number replaces the one the screen holds. */
    private static void forgetPasswordFromAnotherPhone(String mobile) {
        // Called with a null token, as a request made with no session.
        AppHost.api("User/ForgetPassword", "{\"username\":\"" + mobile + "\"}", null);
    }
}
