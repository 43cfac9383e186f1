/*
 * Opens the edit-profile screen from the first row of the profile menu for a newly signed-up
 * account. It checks that the screen loads the server's name and mobile, saves changes, checks
 * each field locally before sending, and leads to the change of mobile. openEditInfo puts the
 * signup token and full name straight into UserPrefs, so launch starts signed in and skips the
 * Login screen. The helpers read a CustomEditText's value through getInput and its error through
 * the inner textView.
 */
package ir.tallevio.client.UI.Fragments.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.User.Register.View.RegisterActivity;
import ir.tallevio.client.session.UserPrefs;

/**
 * Edit profile: loads the user, checks first name, last name and e-mail, saves them, and opens the
 * change of mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInfoFragmentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost();

    @Test
    public void theProfileLoadsIsSavedAndShowsTheNewNameOnTheProfile() {
        openEditInfo("09126060401");
        // The form is filled from the account that signUp made in openEditInfo.
        assertEquals("سارا", input(R.id.firstNameEdt));
        assertEquals("محمدی", input(R.id.lastNameEdt));
        assertEquals("09126060401", ((TextView) host.view(R.id.mobileTv)).getText().toString());

        host.type(R.id.firstNameEdt, "مریم");
        host.type(R.id.lastNameEdt, "کریمی");
        host.type(R.id.emailEdt, "maryam@example.com");
        host.click(R.id.confirmImgBtn);
        // The dialog text list is compared through toString, so it must hold the success string
        // and nothing else.
        assertEquals("[" + AppHost.string(R.string.editInfoSucceeded) + "]", AppHost.dialogTexts().toString());
        // Once the dialog is dismissed and the user goes back, the profile's full name must be the
        // new first and last name joined by a space. Reopening row 0 must show the saved e-mail.
        AppHost.dialog().dismiss();
        host.back();
        assertEquals("مریم کریمی", ((TextView) host.view(R.id.fullNameTv)).getText().toString());
        host.click(menuRow(0));
        assertEquals("maryam@example.com", input(R.id.emailEdt));
    }

    @Test
    public void eachFieldIsCheckedBeforeSendingAndOfflineOnlyWarns() {
        openEditInfo("09126060402");
        // A blank first name, a two-letter last name and an e-mail with no domain each put their
        // own error on their own field, and confirmImgBtn stays visible.
        host.type(R.id.firstNameEdt, " ");
        host.type(R.id.lastNameEdt, "کر");
        host.type(R.id.emailEdt, "maryam@");
        host.click(R.id.confirmImgBtn);
        assertEquals(AppHost.string(R.string.enterFirstNameError), error(R.id.firstNameEdt));
        assertEquals(AppHost.string(R.string.lastNameLimitError), error(R.id.lastNameEdt));
        assertEquals(AppHost.string(R.string.invalidEmailError), error(R.id.emailEdt));
        assertEquals(View.VISIBLE, host.view(R.id.confirmImgBtn).getVisibility());

        host.type(R.id.firstNameEdt, "مریم");
        host.type(R.id.lastNameEdt, "کریمی");
        host.type(R.id.emailEdt, "");
        // With valid names and an empty e-mail the checks pass. While offline, the tap only opens
        // the dialog that holds wifiACBtn.
        AppHost.online(false);
        host.click(R.id.confirmImgBtn);
        assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.confirmImgBtn).getVisibility());
        AppHost.online(true);
        // Online is restored first. UserPrefs must still hold the name set in openEditInfo, so the
        // offline tap saved nothing.
        assertEquals("سارا محمدی", UserPrefs.getInstance().getFullName());
    }

    @Test
    public void aTapOnTheMobileOpensTheChangeOfMobile() {
        openEditInfo("09126060403");
        host.click(R.id.mobileTv);
        assertTrue(host.current() instanceof RegisterActivity);
        // The default of 0 passed to getShortExtra makes a missing mobileType extra fail the
        // assertion.
        assertEquals(3, host.current().getIntent().getShortExtra("mobileType", (short) 0));
    }

    // ---- helpers ----

    private void openEditInfo(String mobile) {
        // The token from signUp is stored directly so launch starts signed in. Then the profile
        // tab is opened and row 0, the edit-info row, is tapped.
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(R.id.profile);
        host.click(menuRow(0));
    }

    private View menuRow(int position) {
        RecyclerView menu = host.view(R.id.profileRv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. Position 0
        // is on screen right after the tab opens.
        return menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemRly);
    }

    private String input(int field) {
        return ((CustomEditText) host.view(field)).getInput();
    }

    private String error(int field) {
        return ((TextView) host.view(field).findViewById(R.id.textView)).getText().toString();
    }
}
