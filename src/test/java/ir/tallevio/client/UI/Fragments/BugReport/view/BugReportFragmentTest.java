/*
 * Checks the Bug Report screen, reached as the tenth profile row: the device details it shows, the
 * check on its description, and the report the test backend receives. openBugReport signs up and
 * stores the session before launch. Reports are read from the backend's shared list, so each test
 * compares against the last entry or against a count taken beforehand.
 */
package ir.tallevio.client.UI.Fragments.BugReport.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * Bug report: the device details shown, the description's check, and the report sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BugReportFragmentTest {

    /**
     * A new instance is made per test, so each test has its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Test
    public void aDescribedBugIsSentWithTheDeviceDetailsShown() {
        openBugReport("09126060811");
        // Device details come from android.os.Build. The model line is brand and model joined by a
        // space.
        assertEquals(Build.BRAND + " " + Build.MODEL, text(R.id.modelTv));
        assertEquals(Build.VERSION.RELEASE, text(R.id.osTv));
        assertEquals("1.1.9", text(R.id.versionTv));
        assertEquals(Build.VERSION.INCREMENTAL, text(R.id.buildNumberTv));

        host.type(R.id.descEdt, "صفحه پرداخت بسته نمی‌شود");
        host.click(R.id.confirmImgBtn);
        assertEquals("[" + AppHost.string(R.string.bugReportSucceeded) + "]", AppHost.dialogTexts().toString());
        // After a successful send the description field is emptied.
        assertEquals("", ((CustomEditText) host.view(R.id.descEdt)).getInput());
        List<JsonObject> reports = AppHost.backend().bugReports();
        // The backend's list is shared across tests, so the report just sent is its last entry.
        JsonObject sent = reports.get(reports.size() - 1);
        assertEquals("صفحه پرداخت بسته نمی‌شود", sent.get("description").getAsString());
        assertEquals("09126060811", sent.get("user").getAsString());
        // The sent report carries the user's number and device info in which the model appears as
        // model=.
        assertTrue(sent.get("deviceInfo").getAsString().contains("model=" + Build.MODEL));
    }

    @Test
    public void aBlankDescriptionIsRefusedAndOfflineOnlyWarns() {
        openBugReport("09126060812");
        // Counting first lets the last assertion show that neither the blank nor the offline
        // attempt reached the backend.
        int before = AppHost.backend().bugReports().size();
        // Two spaces count as blank, so the text is trimmed before the check.
        host.type(R.id.descEdt, "  ");
        host.click(R.id.confirmImgBtn);
        // The error is set on the field's inner textView rather than shown in a dialog.
        assertEquals(AppHost.string(R.string.enterDescError), ((TextView) host.view(R.id.descEdt).findViewById(R.id.textView)).getText().toString());
        assertNull(AppHost.dialog());

        host.type(R.id.descEdt, "برنامه کند است");
        AppHost.online(false);
        host.click(R.id.confirmImgBtn);
        assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
        // Online is restored right after the warning, so the shared harness is not left offline.
        AppHost.online(true);
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.confirmImgBtn).getVisibility());
        // The offline warning keeps both the button and the typed description, so the user can
        // send again.
        assertEquals("برنامه کند است", ((CustomEditText) host.current().findViewById(R.id.descEdt)).getInput());
        assertEquals(before, AppHost.backend().bugReports().size());
    }

    // ---- helpers ----

    private void openBugReport(String mobile) {
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // Row 9 is scrolled into view and laid out by settle before its holder is looked up, since
        // rows that are not laid out have none.
        menu.scrollToPosition(9);
        host.settle();
        host.click(menu.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.itemRly));
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }
}
