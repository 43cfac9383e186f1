/*
 * Drives the app from its launcher start through AppHost and checks where the splash screen sends
 * it: an internet warning while offline, an update dialog when the backend reports a newer
 * version, the login screen otherwise, and the main screen once a session is saved. AppHost's
 * online flag and backend are static, so a test that changes them sets them back for the tests
 * that follow.
 */
package ir.tallevio.client.UI.Activities.General.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.jalratro.pdialogs.dialog.InternetWarningDialog;
import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Splash.View.SplashActivity;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** The start screen, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineShowsTheInternetWarningAndTheRetryButtonStartsAgain() {
        AppHost host = new AppHost();
        // Offline is set before launch so that the start meets no connection. Going online again
        // only after the dialog is cancelled is what lets the retry button lead on to login.
        AppHost.online(false);

        assertTrue(host.launch() instanceof SplashActivity);
        assertTrue(AppHost.dialog() instanceof InternetWarningDialog);

        AppHost.dialog().cancel();
        AppHost.online(true);
        host.click(R.id.tryAgainBtn);

        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void aForcedUpdateStopsAtItsDialogAndAnOptionalOneIsShownOnTheWayToLogin() {
        try {
            // Version 37 with the forced flag stops the splash at the update dialog. The finally
            // block restores 36, not forced, so later tests start normally.
            AppHost.backend().setAppVersion(37, true);
            AppHost forced = new AppHost();
            assertTrue(forced.launch() instanceof SplashActivity);
            assertEquals(Collections.singletonList(AppHost.string(R.string.updateApp)), AppHost.dialogTexts());
            // The tap lands on the message text's grandparent, the container that takes the
            // dialog's click. It hands a view intent out of the app, and that intent is recorded
            // in external.
            forced.click((View) forced.view(R.id.dialogMessageTV).getParent().getParent());
            Intent download = forced.external.get(0);
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://example.com/download/app.apk", download.getDataString());
            assertTrue(forced.current() instanceof SplashActivity);

            AppHost.backend().setAppVersion(37, false);
            AppHost optional = new AppHost();
            assertTrue(optional.launch() instanceof LoginActivity);
            assertTrue(AppHost.screenTexts(optional.opened.get(0)).contains(AppHost.string(R.string.updateApp)));
        } finally {
            AppHost.backend().setAppVersion(36, false);
        }
    }

    @Test
    public void aSessionMadeBySigningInOpensMainWithTheUserOnTheNextStart() {
        AppHost.signUp("09350500101", "مریم", "کاظمی", "secret1");
        AppHost first = new AppHost();
        first.launch();
        first.type(R.id.mobileEdt, "09350500101");
        first.type(R.id.passwordEdt, "secret1");
        first.click(R.id.loginBtn);
        assertTrue(first.current() instanceof MainActivity);

        // A second AppHost is a fresh start that keeps the session UserPrefs saved at the first
        // sign-in, so launch goes straight to the main screen.
        AppHost next = new AppHost();
        assertTrue(next.launch() instanceof MainActivity);
        assertEquals("مریم کاظمی", UserPrefs.getInstance().getFullName());
        assertEquals("09350500101", UserPrefs.getInstance().getUserId());
        next.click(R.id.profile);
        assertTrue(next.screenTexts().toString(), next.screenTexts().contains("مریم کاظمی"));
    }
}
