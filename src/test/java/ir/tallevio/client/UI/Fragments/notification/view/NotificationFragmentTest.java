/*
 * Tests the gifts list opened from profile menu row 5. A new account holds two discount codes, and
 * once both are used in orders, the list is hidden behind its empty text.
 */
package ir.tallevio.client.UI.Fragments.notification.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * Gifts (type 9): the user's discount codes, and the empty list once all are used.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private final AppHost host = new AppHost();
    private String token;

    @Test
    public void aNewUserSeesTheDiscountCodesGivenToNewUsers() {
        signIn("09126060611");
        openGifts();
        // Codes are listed in descending number order, and only the first row's description is
        // checked in full.
        assertEquals(2, list().getAdapter().getItemCount());
        List<String> texts = AppHost.visibleTexts(list().getChildAt(0));
        assertEquals("کد تخفیف DC-1000000002", texts.get(0));
        assertEquals("با ثبت این کد در هنگام سفارش 10 % تا سقف 50,000 تومان از سفارش شما کسر می گردد", texts.get(1));
        assertEquals("کد تخفیف DC-1000000001", AppHost.visibleTexts(list().getChildAt(1)).get(0));
        // The last row hides its separator with INVISIBLE, as the messages list does.
        assertEquals(View.INVISIBLE, list().getChildAt(1).findViewById(R.id.separator).getVisibility());
    }

    @Test
    public void theListIsEmptyOnceEveryCodeIsUsed() {
        signIn("09126060612");
        // Each order for tomorrow uses one code, so after both orders no unused code is left to
        // list.
        order("DC-1000000001");
        order("DC-1000000002");
        openGifts();
        // An empty result hides the RecyclerView with GONE and shows emptyTv, rather than just
        // showing zero rows.
        assertEquals(View.GONE, list().getVisibility());
        assertEquals(View.VISIBLE, host.view(R.id.emptyTv).getVisibility());
    }

    // ---- helpers ----

    private void signIn(String mobile) {
        token = AppHost.signUp(mobile, "سارا", "محمدی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("سارا محمدی");
    }

    private void openGifts() {
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // Gifts is row index 5 of the profile menu, clicked through the row's itemRly.
        host.click(menu.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.itemRly));
    }

    private RecyclerView list() {
        return host.view(R.id.discountRv);
    }

    private void order(String discountCode) {
        LocalDate d = LocalDate.now().plusDays(1);
        api("Order/SubmitOrder", "{\"categoryId\":\"22\",\"selectedFeatureValues\":[{\"featureValueId\":\"2001\",\"count\":1}],"
                + "\"serviceDate\":\"" + d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth() + "\",\"serviceTimeHour\":10,"
                + "\"serviceTimeMinute\":0,\"formattedAddress\":\"تهران، خیابان آزادی\",\"paymentType\":3,\"discountCode\":\"" + discountCode + "\"}");
    }

    private String api(String path, String json) {
        return AppHost.api(path, json, token);
    }
}
