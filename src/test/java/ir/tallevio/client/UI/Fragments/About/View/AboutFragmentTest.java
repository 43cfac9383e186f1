/*
 * Checks the About screen, reached from the profile menu: its version and description texts, the
 * manual update check against the test backend, and the site links it opens. openAbout signs up,
 * stores the token and name in UserPrefs before launch, and opens the ninth profile row. Version
 * responses are changed on the shared test backend, so they are put back in a finally block.
 */
package ir.tallevio.client.UI.Fragments.About.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;

/**
 * About: the version, the manual update check, and the policy and FAQ pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Test
    public void theVersionShowsAndTheCheckFindsItUpToDate() {
        openAbout("09126060801");
        assertEquals("نسخه 1.1.9", text(R.id.versionTv));
        // The description is the three aboutDesc strings joined with nothing between them.
        assertEquals(AppHost.string(R.string.aboutDesc1) + AppHost.string(R.string.aboutDesc2) + AppHost.string(R.string.aboutDesc3),
                text(R.id.aboutDescTv));
        host.click(R.id.checkVersionLy);
        assertEquals("[" + AppHost.string(R.string.versionIsUpToDate) + "]", AppHost.dialogTexts().toString());
    }

    @Test
    public void aNewerVersionIsAnnouncedOfflineOnlyWarnsAndTheLinksOpenTheSite() {
        openAbout("09126060802");
        // The backend reports version 37, so the check announces an update. The finally block sets
        // it back to 36 even if the assertion fails, so later tests see the app up to date.
        AppHost.backend().setAppVersion(37, false);
        try {
            host.click(R.id.checkVersionLy);
            assertEquals("[" + AppHost.string(R.string.updateApp) + "]", AppHost.dialogTexts().toString());
        } finally {
            AppHost.backend().setAppVersion(36, false);
        }
        // The update dialog is closed before the offline check opens its own.
        AppHost.dialog().dismiss();
        AppHost.online(false);
        host.click(R.id.checkVersionLy);
        // Offline, the check only shows the warning dialog with its wifiACBtn rather than asking
        // the server.
        assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
        // Online is restored before the dismiss, so a failure above leaves the shared harness
        // offline.
        AppHost.online(true);
        AppHost.dialog().dismiss();

        host.click(R.id.policyTv);
        host.click(R.id.privacyTv);
        host.click(R.id.qaTv);
        // Policy and privacy both open agreements.html; FAQ opens faq.html, in click order.
        assertLink(0, AppConfig.siteUrl + "agreements.html");
        assertLink(1, AppConfig.siteUrl + "agreements.html");
        assertLink(2, AppConfig.siteUrl + "faq.html");
    }

    // ---- helpers ----

    private void assertLink(int index, String url) {
        Intent link = host.external.get(index);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(url, link.getDataString());
    }

    private void openAbout(String mobile) {
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // Row 8 may be off screen. Scrolling, then settling, lays it out, because
        // findViewHolderForAdapterPosition gives no holder for a row that is not laid out.
        menu.scrollToPosition(8);
        host.settle();
        host.click(menu.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.itemRly));
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.about)));
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }
}
