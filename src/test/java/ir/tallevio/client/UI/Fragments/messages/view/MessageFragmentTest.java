/*
 * Tests the messages list opened from profile menu row 3. The first test reads the single welcome
 * message of a new account. The second moves orders through the API and checks the title and body
 * each kind of message gets, using the tracking code and technician name read from the order
 * details. It then checks that a pull picks up newer messages and that an offline pull warns and
 * stops its spinner.
 */
package ir.tallevio.client.UI.Fragments.messages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * Messages (type 10): the messages the server wrote for the user, each kind in its own format.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private final AppHost host = new AppHost();
    private String token;

    @Test
    public void aNewUserReadsTheWelcomeMessage() {
        signIn("09126060601");
        openMessages();
        assertEquals(1, list().getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which is position 0 because the list has not
        // been scrolled.
        View row = list().getChildAt(0);
        List<String> texts = AppHost.visibleTexts(row);
        assertEquals("خوش آمدید", texts.get(0));
        // The welcome body quotes the sign-up credit without a thousands separator, unlike the
        // 50,000 in the charge message.
        assertTrue(texts.get(1).startsWith("حساب کاربری شما ساخته شد و 100000 تومان"));
        // The date line has a four-digit year, a two-digit month and day, a bar, then a two-digit
        // hour and minute.
        assertTrue(texts.get(2).matches("\\d{4}/\\d{2}/\\d{2} \\| ساعت \\d{2}:\\d{2}"));
        // The only row is also the last one, and the last row's separator is INVISIBLE rather than
        // GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.separator).getVisibility());
    }

    @Test
    public void eachKindOfMessageHasItsFormatAndAPullShowsNewOnes() {
        signIn("09126060602");
        // An order for today that is then set done produces the search, assignment and done
        // messages, and the first two cite its tracking code.
        String done = order(0);
        api("Order/SetOrderDone", "{\"orderId\":\"" + done + "\"}");
        openMessages();
        List<String> texts = all();
        assertTrue(texts.toString(), texts.containsAll(List.of("انجام سفارش", "جستجوی تکنسین", "تکنسین سفارش مشخص شد")));
        assertTrue(texts.toString(), texts.contains("سفارش شماره " + tracking(done) + " توسط تکنسین "
                + technician(done) + " با موفقیت پذیرفته شد"));
        assertTrue(texts.toString(), texts.contains("جستجوی تکنسین برای سفارش شماره " + tracking(done) + " آغاز گردید"));

        String cancelled = order(3);
        // A future order is cancelled and a 50,000 charge marked paid after the list was loaded,
        // so their messages can appear only after the pull.
        api("Order/CancelOrder", "{\"orderId\":\"" + cancelled + "\"}");
        api("User/ChargeAccountCreditPaymentRequest", "{\"amount\":50000}");
        AppHost.backend().markPaid(AppHost.backend().lastPaymentId());
        pull();
        texts = all();
        assertTrue(texts.toString(), texts.containsAll(List.of("لغو سفارش", "سفارش شماره " + tracking(cancelled) + " لغو گردید",
                AppHost.string(R.string.orderBankPayment), "مبلغ 50,000 تومان به حساب شما افزوده شد")));

        AppHost.online(false);
        pull();
        assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
        assertFalse(((SwipeRefreshLayout) host.view(R.id.swipeRefresh)).isRefreshing());
        AppHost.online(true);
    }

    // ---- helpers ----

    private void signIn(String mobile) {
        token = AppHost.signUp(mobile, "سارا", "محمدی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("سارا محمدی");
    }

    private void openMessages() {
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        host.click(menu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.itemRly));
    }

    private RecyclerView list() {
        return host.view(R.id.messageRv);
    }

    /** The texts of every row, each scrolled into view in turn. */
    private List<String> all() {
        // Every row's texts go into one flat list, so the tests check membership without depending
        // on row order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // Each row is scrolled into view and settled, because rows off screen have no view
            // holder.
            list().scrollToPosition(i);
            host.settle();
            texts.addAll(AppHost.visibleTexts(list().findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    private void pull() {
        host.pull(R.id.swipeRefresh);
    }

    private String order(int inDays) {
        LocalDate d = LocalDate.now().plusDays(inDays);
        String reply = api("Order/SubmitOrder", "{\"categoryId\":\"22\",\"selectedFeatureValues\":[{\"featureValueId\":\"2001\",\"count\":1}],"
                + "\"serviceDate\":\"" + d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth() + "\",\"serviceTimeHour\":10,"
                + "\"serviceTimeMinute\":0,\"formattedAddress\":\"تهران، خیابان آزادی\",\"paymentType\":3}");
        return reply.replaceAll("(?s).*\"orderId\":\"(\\d+)\".*", "$1");
    }

    private String tracking(String id) {
        // The message cites invoiceTrackingCode from the order details. The greedy match takes the
        // last such code in the reply.
        return api("Order/GetUserOrderDetails", "{\"orderId\":\"" + id + "\"}").replaceAll("(?s).*\"invoiceTrackingCode\":\"(\\d+)\".*", "$1");
    }

    private String technician(String id) {
        String order = api("Order/GetUserOrderDetails", "{\"orderId\":\"" + id + "\"}");
        // Joins the technician's name and family with a space. [^}]* keeps both inside one object,
        // and the leading greedy .* means the last technician object in the reply is used.
        return order.replaceAll("(?s).*\"technician\":\\{[^}]*\"name\":\"([^\"]+)\",\"family\":\"([^\"]+)\".*", "$1 $2");
    }

    private String api(String path, String json) {
        return AppHost.api(path, json, token);
    }
}
