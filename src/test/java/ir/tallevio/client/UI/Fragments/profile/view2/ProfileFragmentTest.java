/*
 * Signs in through UserPrefs, opens the profile tab and taps the menu rows at positions 10, 11 and
 * 12. It then checks, in order, the three intents the app sent outward as recorded in
 * host.external: a dial of the support number, a mailto with the suggestions subject, and a
 * chooser that wraps the share text and the store link.
 */
package ir.tallevio.client.UI.Fragments.profile.view2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * The profile menu's ways out: the support call, the suggestion e-mail and sharing the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private final AppHost host = new AppHost();

    @Test
    public void supportIsCalledSuggestionsMailedAndTheAppShared() {
        UserPrefs.getInstance().setToken(AppHost.signUp("09126060821", "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(R.id.profile);
        // The rows are reached by adapter position, so reordering the menu changes which rows
        // these taps hit.
        tap(10);
        tap(11);
        tap(12);

        Intent call = host.external.get(0);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("02191001234", call.getData().getSchemeSpecificPart());
        Intent mail = host.external.get(1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals(AppHost.string(R.string.suggestions), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Intent chooser = host.external.get(2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT, so it is unwrapped
        // before its text is read.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppHost.string(R.string.shareText) + "\nhttps://play.google.com/store/apps/details?id=ir.tallevio.client",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void tap(int position) {
        RecyclerView menu = host.view(R.id.profileRv);
        // Rows this far down are not laid out at first. Scrolling to the position and letting the
        // host settle creates the view holder, without which findViewHolderForAdapterPosition
        // would give null.
        menu.scrollToPosition(position);
        host.settle();
        host.click(menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemRly));
    }
}
