/*
 * Follows a new user through Register, VerifyMobile, Info and Main, and the errors each screen
 * handles on the way. toVerify brings a host to VerifyMobile with a code sent.
 * AppHost.backend().lastCode then supplies the code the test backend issued for that number.
 * Clock-driven behaviour is reached by advancing the main looper, and links leaving the app are
 * read from host.external.
 */
package ir.tallevio.client.UI.Activities.User.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Info.View.InfoActivity;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterActivity;
import ir.tallevio.client.UI.Activities.User.VerifyMobile.View.VerifyMobileActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** A new user signs up: Register, VerifyMobile, Info, then Main. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void aNewUserSignsUpAndLandsOnMainWithTheirNameAndCredit() {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.registerLy);

        host.type(R.id.mobileEdt, "09350500301");
        host.click(R.id.confirmBtn);
        // Only the dialog's first text, the question with the typed number inserted, is compared;
        // its later texts are not checked.
        assertEquals(Collections.singletonList("آیا شماره 09350500301 متعلق به شماست؟"), AppHost.dialogTexts().subList(0, 1));
        // firstBtn answers yes, which sends the code and opens VerifyMobile.
        host.click(R.id.firstBtn);

        assertTrue(host.current() instanceof VerifyMobileActivity);
        host.type(R.id.verifyEdt, AppHost.backend().lastCode("09350500301"));
        host.click(R.id.verifyBtn);

        assertTrue(host.current() instanceof InfoActivity);
        host.type(R.id.firstNameEdt, "سارا");
        host.type(R.id.lastNameEdt, "محمدی");
        host.type(R.id.emailEdt, "sara@example.com");
        host.type(R.id.passwordEdt, "secret1");
        host.type(R.id.confirmPasswordEdt, "secret1");
        host.click(R.id.confirmImgBtn);

        assertTrue(host.current() instanceof MainActivity);
        // The sign-up screens are finished along the way, leaving Main alone in the stack.
        assertEquals(1, host.stack.size());
        assertEquals("سارا محمدی", UserPrefs.getInstance().getFullName());
        assertEquals("09350500301", UserPrefs.getInstance().getUserId());
        assertEquals(100000, UserPrefs.getInstance().getCredit());
        host.click(R.id.profile);
        // The profile tab shows the stored name and number. The message prints the screen's texts
        // if the check fails.
        assertTrue(host.screenTexts().toString(), host.screenTexts().containsAll(List.of("سارا محمدی", "09350500301")));
    }

    @Test
    public void theMobileScreenKeepsItsButtonAfterAnErrorOrACancelledDialogAndShowsTheServersRefusal() {
        // The number is registered in advance so that the last step below meets the server's
        // refusal.
        AppHost.signUp("09350500302", "سارا", "محمدی", "secret1");
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.registerLy);

        host.click(R.id.confirmBtn);
        assertTrue(AppHost.visibleTexts(host.view(R.id.mobileEdt)).contains(AppHost.string(R.string.enterMobileError)));
        assertTrue(host.view(R.id.confirmBtn).isEnabled());

        host.type(R.id.mobileEdt, "09350500303");
        host.click(R.id.confirmBtn);
        // secondBtn declines the confirmation. The screen stays and its button is enabled again.
        host.click(R.id.secondBtn);
        assertTrue(host.current() instanceof RegisterActivity);
        assertTrue(host.view(R.id.confirmBtn).isEnabled());

        host.type(R.id.mobileEdt, "09350500302");
        host.click(R.id.confirmBtn);
        host.click(R.id.firstBtn);
        // A number that is already registered is refused by the server, with its message as the
        // only dialog text.
        assertEquals(Collections.singletonList("این شماره قبلا ثبت نام کرده است. لطفا وارد شوید"), AppHost.dialogTexts());
        assertTrue(host.current() instanceof RegisterActivity);
        assertTrue(host.view(R.id.confirmBtn).isEnabled());
    }

    @Test
    public void theCodeIsCheckedForLengthAndAfterTheCountdownANewOneCanBeSent() {
        AppHost host = toVerify("09350500304");
        // The first code is kept to show that the retry issues a different one and that the old
        // one is then refused.
        String first = AppHost.backend().lastCode("09350500304");

        host.click(R.id.verifyBtn);
        assertTrue(AppHost.visibleTexts(host.view(R.id.verifyEdt)).contains(AppHost.string(R.string.enterVerifyCodeError)));
        // Three digits is too short and fails the length check locally.
        host.type(R.id.verifyEdt, "123");
        host.click(R.id.verifyBtn);
        assertTrue(AppHost.visibleTexts(host.view(R.id.verifyEdt)).contains(AppHost.string(R.string.verifyCodeLimitError)));
        assertTrue(host.view(R.id.verifyBtn).isEnabled());
        // The retry control stays hidden while the countdown runs.
        assertEquals(View.GONE, host.view(R.id.retryVerifyCodeLy).getVisibility());

        // Advancing the main looper's clock by 120 seconds lets the countdown finish. settle then
        // lets the screen update before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        host.settle();
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.countDown)));
        host.click(R.id.retryVerifyCodeLy);
        String second = AppHost.backend().lastCode("09350500304");
        assertNotEquals(first, second);
        // Retrying sends a new code and hides the control again until the next countdown.
        assertEquals(View.GONE, host.view(R.id.retryVerifyCodeLy).getVisibility());

        host.type(R.id.verifyEdt, first);
        host.click(R.id.verifyBtn);
        assertEquals(Collections.singletonList("کد تایید وارد شده صحیح نیست"), AppHost.dialogTexts());
        // The dialog is closed before the second attempt.
        AppHost.dialog().cancel();
        host.type(R.id.verifyEdt, second);
        host.click(R.id.verifyBtn);
        assertTrue(host.current() instanceof InfoActivity);
    }

    @Test
    public void theInfoFormChecksEachFieldAsItselfAndOpensThePolicy() {
        AppHost host = toVerify("09350500305");
        host.type(R.id.verifyEdt, AppHost.backend().lastCode("09350500305"));
        host.click(R.id.verifyBtn);

        host.type(R.id.firstNameEdt, "سارا");
        host.type(R.id.lastNameEdt, "محمدی");
        host.type(R.id.emailEdt, "not-an-email");
        host.type(R.id.passwordEdt, "secret1");
        host.type(R.id.confirmPasswordEdt, "secret2");
        // Invalid email and mismatched confirmation are submitted together to show that each error
        // appears on its own field.
        host.click(R.id.confirmImgBtn);

        assertTrue(AppHost.visibleTexts(host.view(R.id.emailEdt)).contains(AppHost.string(R.string.invalidEmailError)));
        // The password field shows only its value: the mismatch is reported on the confirm field
        // alone.
        assertEquals(List.of("secret1"), AppHost.visibleTexts(host.view(R.id.passwordEdt)));
        assertTrue(AppHost.visibleTexts(host.view(R.id.confirmPasswordEdt)).contains(AppHost.string(R.string.confPasswordNotMatchError)));
        assertTrue(host.current() instanceof InfoActivity);
        assertTrue(host.view(R.id.confirmImgBtn).isShown());

        host.click(R.id.policyTv);
        // host.external collects the intents sent outside the app, in order. The policy link is
        // the first.
        Intent policy = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString(), policy.getDataString().endsWith("agreements.html"));
        // The token is already stored once the code is verified, before the info form is
        // completed.
        assertFalse(UserPrefs.getInstance().getToken().isEmpty());
    }

    /** Login, Register, "yes" in the dialog: on VerifyMobile with a code sent. */
    private static AppHost toVerify(String mobile) {
        AppHost host = new AppHost();
        host.launch();
        host.click(R.id.registerLy);
        host.type(R.id.mobileEdt, mobile);
        host.click(R.id.confirmBtn);
        host.click(R.id.firstBtn);
        assertTrue(host.current() instanceof VerifyMobileActivity);
        return host;
    }
}
