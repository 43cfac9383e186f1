/*
 * Checks the wallet transaction list reached from the profile menu. Each row is read as a title
 * and an amount line, and the title's text colour is compared with green for money in and red for
 * money out. The first test covers a new account's single gift row and an offline pull. The second
 * test submits, pays and cancels an order and charges the wallet through the API before opening
 * the list. It then checks all five rows, newest first.
 */
package ir.tallevio.client.UI.Fragments.Transaction.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * Transactions: each kind with its sign (the words after the amount) and its colour.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionFragmentTest {

    /**
     * Both colours are resolved once from the app resources and compared with the title's current
     * text colour.
     */
    private static final int GREEN = ContextCompat.getColor(AppHost.app(), R.color.green);
    private static final int RED = ContextCompat.getColor(AppHost.app(), R.color.red);
    private final AppHost host = new AppHost();
    private String token;

    @Test
    public void aNewUserSeesTheGiftCreditPaidIn() {
        signIn("09126060701");
        openTransactions();
        assertEquals(1, list().getAdapter().getItemCount());
        assertRow(0, GREEN, "اعتبار هدیه ثبت نام", "100,000 تومان واریز به کیف پول");

        // offline, a pull tells why and stops its spinner
        AppHost.online(false);
        host.pull(R.id.swipeRefresh);
        // Connectivity comes back right after the pull. The warning dialog and the stopped spinner
        // are already in place by then, so the checks below still see the offline result.
        AppHost.online(true);
        // The warning dialog is recognised by its wifi button.
        assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
        assertFalse(((SwipeRefreshLayout) host.view(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void payingCancellingAndChargingEachShowTheirSignAndColour() {
        signIn("09126060702");
        LocalDate d = LocalDate.now().plusDays(2);
        // serviceDate is built as year/month/day without zero padding, so a single-digit month or
        // day goes out as one digit.
        String reply = api("Order/SubmitOrder", "{\"categoryId\":\"22\",\"selectedFeatureValues\":[{\"featureValueId\":\"2001\",\"count\":1}],"
                + "\"serviceDate\":\"" + d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth() + "\",\"serviceTimeHour\":10,"
                + "\"serviceTimeMinute\":0,\"formattedAddress\":\"تهران، خیابان آزادی\",\"paymentType\":1}");
        // With (?s), the greedy leading .* spans newlines and lands on the last orderId in the
        // reply. If there is no match, replaceAll returns the whole reply unchanged, and that
        // string is sent on as the id.
        String id = reply.replaceAll("(?s).*\"orderId\":\"(\\d+)\".*", "$1");
        // The three order rows must all show this exact title: the fixed prefix plus the tracking
        // code from the submit reply.
        String number = "سفارش شماره " + reply.replaceAll("(?s).*\"orderTrackingCode\":\"(\\d+)\".*", "$1");
        api("Order/OrderPaymentRequest", "{\"orderId\":\"" + id + "\",\"paymentType\":1}");
        api("Order/CancelOrder", "{\"orderId\":\"" + id + "\"}");
        api("User/ChargeAccountCreditPaymentRequest", "{\"amount\":20000}");
        // The charge counts as a transaction only after the backend marks its last payment as
        // paid.
        AppHost.backend().markPaid(AppHost.backend().lastPaymentId());
        openTransactions();

        // Rows come newest first. The 20,000 charge is first, then the cancellation as a green
        // 30,000 in and a red 30,000 out, then the red 60,000 order payment, and last the green
        // 100,000 sign-up gift.
        assertRow(0, GREEN, "افزایش اعتبار کیف پول", "20,000 تومان شارژ حساب کاربری");
        assertRow(1, GREEN, number, "30,000 تومان واریز به کیف پول");
        assertRow(2, RED, number, "30,000 تومان برداشت لغو");
        assertRow(3, RED, number, "60,000 تومان پرداخت سفارش");
        assertRow(4, GREEN, "اعتبار هدیه ثبت نام", "100,000 تومان واریز به کیف پول");
    }

    // ---- helpers ----

    private void assertRow(int position, int colour, String title, String amount) {
        // Scrolling and settling first makes sure a view holder exists for rows beyond the first
        // screen.
        list().scrollToPosition(position);
        host.settle();
        // The colour is read from messageTitleTv. The texts are all visible texts of the row:
        // index 0 is the title and index 1 is the amount with its sign words.
        TextView titleView = list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.messageTitleTv);
        List<String> texts = AppHost.visibleTexts(list().findViewHolderForAdapterPosition(position).itemView);
        assertEquals(title, texts.get(0));
        assertEquals(amount, texts.get(1));
        assertEquals(colour, titleView.getCurrentTextColor());
    }

    private void signIn(String mobile) {
        token = AppHost.signUp(mobile, "سارا", "محمدی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("سارا محمدی");
    }

    private void openTransactions() {
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // Transactions is row index 4 of the profile menu. The click goes to the row's itemRly,
        // not to the row root.
        host.click(menu.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.itemRly));
    }

    private RecyclerView list() {
        return host.view(R.id.messageRv);
    }

    private String api(String path, String json) {
        return AppHost.api(path, json, token);
    }
}
