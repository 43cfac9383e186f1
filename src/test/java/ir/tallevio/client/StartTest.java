/*
 * Launches the app from its launcher against the backend replacement twice: once with no stored
 * token, once with the token from a fresh sign-up. Each test checks where the launch lands and
 * what the splash left in AppConfig or UserPrefs. The host's opened list keeps activities in the
 * order they started, so index 0 is the splash.
 */
package ir.tallevio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.UI.Activities.General.Splash.View.SplashActivity;
import ir.tallevio.client.UI.Activities.User.Login.View.LoginActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;

/**
 * The app's start from its launcher: Splash checks for an update and loads the configuration,
 * then opens Login, or with a stored session fetches the user and opens Main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutSessionSplashLoadsTheConfigurationAndOpensLogin() {
        AppHost host = new AppHost();
        Activity shown = host.launch();

        assertEquals(SplashActivity.class, host.opened.get(0).getClass());
        // The splash must be finishing by now, so it does not stay beneath the screen it opened.
        assertTrue(host.opened.get(0).isFinishing());
        assertTrue(shown instanceof LoginActivity);
        // These values come from the backend replacement's configuration, which proves the splash
        // fetched it before moving on.
        assertEquals("02191001234", AppConfig.supportPhone);
        assertEquals("support@example.com", AppConfig.suggestionEmail);
    }

    @Test
    public void withSessionSplashFetchesTheUserAndOpensMainWithTheCategories() {
        AppHost host = new AppHost();
        String token = AppHost.signUp("09120000001", "علی", "رضایی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("علی رضایی");

        Activity shown = host.launch();

        assertTrue(shown instanceof MainActivity);
        assertEquals("09120000001", UserPrefs.getInstance().getUserId());
        // Id and credit are read back from UserPrefs, so the user fetch stored them there before
        // Main opened.
        assertEquals(100000, UserPrefs.getInstance().getCredit());
        RecyclerView categories = shown.findViewById(R.id.generalRv);
        // The backend replacement serves three categories, and all of them must be bound to the
        // list.
        assertEquals(3, categories.getAdapter().getItemCount());
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("شیشه خودرو"));
    }
}
