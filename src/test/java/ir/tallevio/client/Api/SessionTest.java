/*
 * Runs the app end to end through AppHost against the backend. One test starts with a stored
 * session that the backend does not accept. The other logs in through the screens and logs out
 * from the profile menu. Both expect the login screen alone on the stack and the stored session
 * fields emptied.
 */
package ir.tallevio.client.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** A session the server no longer knows, and logging out from the profile menu. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void aReplyWithStatus401ClearsTheSessionAndOpensLogin() {
        AppHost host = new AppHost();
        // Set after new AppHost(), because that constructor replaces the UserPrefs singleton.
        UserPrefs.getInstance().setToken("expired-token");
        UserPrefs.getInstance().setFullName("علی رضایی");
        UserPrefs.getInstance().setUserId("09350500601");

        assertTrue(host.launch() instanceof LoginActivity);
        // One controller left means every screen opened before login was finished and removed, so
        // back cannot return to them.
        assertEquals(1, host.stack.size());
        assertEquals("", UserPrefs.getInstance().getToken());
        assertEquals("", UserPrefs.getInstance().getFullName());
        assertEquals("", UserPrefs.getInstance().getUserId());
    }

    @Test
    public void loggingOutEndsTheSessionOnTheServerAndOpensLogin() {
        // Creates the account on the backend directly, before the host starts, so the screens only
        // have to log in.
        AppHost.signUp("09350500602", "علی", "رضایی", "secret1");
        AppHost host = new AppHost();
        host.launch();
        host.type(R.id.mobileEdt, "09350500602");
        host.type(R.id.passwordEdt, "secret1");
        host.click(R.id.loginBtn);
        String token = UserPrefs.getInstance().getToken();
        assertFalse(token.isEmpty());

        host.click(R.id.profile);
        host.click(exitRow(host));

        assertTrue(host.current() instanceof LoginActivity);
        assertEquals(1, host.stack.size());
        assertEquals("", UserPrefs.getInstance().getToken());
        assertEquals("", UserPrefs.getInstance().getFullName());

        // A fresh host wipes the app's singletons as a new process would. Restoring the old token
        // afterwards makes the app look logged in, so landing on login shows the backend itself
        // ended the session, not just the phone.
        AppHost later = new AppHost();
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("علی رضایی");
        assertTrue(later.launch() instanceof LoginActivity);
    }

    /** Scrolls the profile menu down, as a person would, to the exit row. */
    private static View exitRow(AppHost host) {
        RecyclerView menu = host.view(R.id.profileRv);
        // The update clause scrolls after each check, by half the list's height, so consecutive
        // views overlap and no row is skipped; ten checks cover about four and a half heights
        // below the first view.
        for (int scroll = 0; scroll < 10; scroll++, menu.scrollBy(0, menu.getHeight() / 2)) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                View row = menu.getChildAt(i);
                // Answers the row's itemRly, since click() fails on a view without a click
                // handler.
                if (AppHost.visibleTexts(row).contains(AppHost.string(R.string.exit))) return row.findViewById(R.id.itemRly);
            }
        }
        throw new AssertionError("no exit row");
    }
}
