/*
 * Drives the add-address form, reached from the profile's saved-address list through the map.
 * openForm signs up a user, launches the app and clicks its way down to AddAddressActivity. One
 * test covers the two required fields, whose error text sits in a child textView of each custom
 * field. The other hides the map snapshot so the picture upload fails, then puts the file back and
 * retries from the error dialog, checking that the address is saved once and its picture loads.
 */
package ir.tallevio.client.UI.Activities.Address.AddAddress.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View.FavoriteAddressView;
import ir.tallevio.client.session.UserPrefs;

/**
 * The form that names a map pick before it is saved: its two required fields, and the picture
 * upload that follows the saved address and can be tried again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    /** From the app's start through the profile's saved addresses and the map to this form. */
    private static AppHost openForm(String mobile) {
        AppHost host = new AppHost();
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "نوری", "secret1"));
        UserPrefs.getInstance().setFullName("سارا نوری");
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // Position 1 of the profile menu leads to saved addresses; the click goes to the row's
        // itemRly view.
        host.click(menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemRly));
        host.click(R.id.addAddressFab);
        host.click(R.id.chooseLocationBtn);
        assertTrue(host.current() instanceof AddAddressActivity);
        return host;
    }

    private static String error(AppHost host, int field) {
        // Each form field is a custom view that holds its own error TextView with id textView; an
        // empty string means the field shows no error.
        return ((TextView) host.view(field).findViewById(R.id.textView)).getText().toString();
    }

    /** The saved card's picture, which Glide loads on its own threads a moment after the list shows. */
    private static boolean pictureShown(AppHost host) {
        // Checks up to 20 times, with one settle after each miss; false after the last check means
        // the picture never loaded.
        for (int i = 0; i < 20; i++, host.settle()) {
            RecyclerView list = host.view(R.id.addressFavoriteRv);
            if (((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addressImgv)).getDrawable() != null) return true;
        }
        return false;
    }

    @Test
    public void titleAndExactAddressAreRequiredAndTypingClearsTheirErrors() {
        AppHost host = openForm("09120000301");
        // A blank exact address is typed and the title left untouched, so both fields fail:
        // whitespace counts as empty.
        host.type(R.id.exactAddressEdt, " ");
        host.click(R.id.addAddressBtn);
        assertTrue(host.current() instanceof AddAddressActivity);
        assertEquals("لطفا آدرس را وارد کنید", error(host, R.id.addressTitleEdt));
        assertEquals("لطفا آدرس دقیق را وارد کنید", error(host, R.id.exactAddressEdt));

        host.type(R.id.addressTitleEdt, "مطب");
        // Typing into a field clears only that field's error; the other field keeps its message
        // until it gets text too.
        assertEquals("", error(host, R.id.addressTitleEdt));
        assertEquals("لطفا آدرس دقیق را وارد کنید", error(host, R.id.exactAddressEdt));
        host.type(R.id.exactAddressEdt, "خیابان انقلاب، پلاک ۱۲، طبقه دوم");
        assertEquals("", error(host, R.id.exactAddressEdt));

        host.click(R.id.addAddressBtn);
        assertTrue(host.current() instanceof FavoriteAddressView);
        // Saving returns to the saved list, whose texts are its heading, the new title and the
        // exact address that was typed.
        assertEquals("[آدرس‌های منتخب, مطب, خیابان انقلاب، پلاک ۱۲، طبقه دوم]", host.screenTexts().toString());
    }

    @Test
    public void aPictureThatFailsToGoUpIsTriedAgainForTheSameAddress() {
        AppHost host = openForm("09120000302");
        // the map's snapshot is not on the disk yet when the person saves
        File snapshot = new File(host.current().getIntent().getStringExtra("path"));
        File aside = new File(snapshot.getPath() + ".late");
        assertTrue(snapshot.renameTo(aside));
        host.type(R.id.addressTitleEdt, "خانه");
        host.click(R.id.addAddressBtn);
        // Only the send-error dialog appears, and the form stays open.
        assertEquals("[خطا در ارسال اطلاعات]", AppHost.dialogTexts().toString());
        assertTrue(host.current() instanceof AddAddressActivity);

        assertTrue(aside.renameTo(snapshot));
        // The first child of the dialog's content root is clicked to retry; the retry has to reuse
        // the address already saved, since the list then holds exactly one entry.
        host.click(((ViewGroup) AppHost.dialog().findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(host.current() instanceof FavoriteAddressView);
        RecyclerView list = host.view(R.id.addressFavoriteRv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(pictureShown(host));
    }
}
