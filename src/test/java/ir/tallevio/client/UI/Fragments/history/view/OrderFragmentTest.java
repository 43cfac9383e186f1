/*
 * Tests the three-page orders tab of Main. History shows done orders, in progress shows orders due
 * today and future shows later ones, and the pager opens on future. Orders are placed and moved
 * through the server API before the tab opens, and each page is read through its fragment's
 * generalRv list. Dialog texts come from AppHost or from the shown dialogs, and intents leaving
 * the app come from host.external. Pull refreshes are raised by calling each page's own refresh
 * listener directly.
 */
package ir.tallevio.client.UI.Fragments.history.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Bill.View.BillActivity;
import ir.tallevio.client.UI.Activities.Order.OrderDetail.View.OrderDetailActivity;
import ir.tallevio.client.session.UserPrefs;

/**
 * The orders tab: history (past orders and their invoice), in progress (today's orders, their
 * detail) and future (cancel, delay, pay, call), each page pulled to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * Page indexes of the pager and the tab layout. They also serve as the loop bounds in the pull
     * test.
     */
    private static final int HISTORY = 0, IN_PROGRESS = 1, FUTURE = 2;
    private final AppHost host = new AppHost();
    private String token;

    @Test
    public void eachTabListsItsOrdersAndOpensTheirScreens() {
        signIn("09126060301");
        // Day 0 plus SetOrderDone goes to history, day 0 alone to in progress, and day 3 to
        // future. Each uses a different feature value so its row text can be told apart.
        String done = order(0, 3, "2001");
        api("Order/SetOrderDone", "{\"orderId\":\"" + done + "\"}");
        order(0, 2, "2501");
        order(3, 2, "1601");
        openOrders();

        // With no tab clicked yet, the pager starts on the future page.
        assertEquals(FUTURE, pager().getCurrentItem());
        String future = AppHost.visibleTexts(row(FUTURE, 0)).toString();
        assertTrue(future, future.contains("1 عدد روغن موتور بهران سوپر پیشتاز ۴ لیتری") && future.contains("پرداخت نشده"));

        host.click(tab(HISTORY));
        assertEquals(HISTORY, pager().getCurrentItem());
        assertTrue(AppHost.visibleTexts(row(HISTORY, 0)).toString().contains("مایع شیشه‌شوی"));
        host.click(row(HISTORY, 0).findViewById(R.id.invoiceImgBtn));
        assertTrue(host.current() instanceof BillActivity);
        // The invoice of the done order, feature value 2001, must show 60,000.
        assertTrue(host.screenTexts().toString(), host.screenTexts().toString().contains("60,000"));
        host.back();

        host.click(tab(IN_PROGRESS));
        assertTrue(AppHost.visibleTexts(row(IN_PROGRESS, 0)).toString().contains("لنت جلو پارس لنت"));
        String name = ((TextView) row(IN_PROGRESS, 0).findViewById(R.id.techNameTv)).getText().toString();
        host.click(row(IN_PROGRESS, 0).findViewById(R.id.showTechImgBtn));
        // The technician dialog holds only the name shown on the row.
        assertEquals("[" + name + "]", AppHost.dialogTexts().toString());
        AppHost.dialog().dismiss();
        host.click(row(IN_PROGRESS, 0));
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertTrue(host.screenTexts().contains("تهران، خیابان آزادی"));
    }

    @Test
    public void aFutureOrderIsCancelledOnlyAfterConfirmAndShowsWhatItCost() {
        signIn("09126060302");
        String id = order(3, 2, "2001");
        // The order is paid before it is cancelled, and the cancel dialog below expects 30,000 to
        // be taken from the wallet.
        api("Order/OrderPaymentRequest", "{\"orderId\":\"" + id + "\",\"paymentType\":1}");
        openOrders();

        host.click(row(FUTURE, 0).findViewById(R.id.deleteImgBtn));
        assertEquals("[آیا از لغو سفارش اطمینان دارید؟, انصراف, بله]", AppHost.dialogTexts().toString());
        // Cancel closes the confirm dialog and leaves the order listed.
        host.click(R.id.cancelBtn);
        assertNull(AppHost.dialog());
        assertEquals(1, list(FUTURE).getAdapter().getItemCount());

        String number = ((TextView) row(FUTURE, 0).findViewById(R.id.orderNumberTv)).getText().toString();
        host.click(row(FUTURE, 0).findViewById(R.id.deleteImgBtn));
        host.click(R.id.confirmBtn);
        // After confirming, the fee dialog shows 30,000 taken and 70,000 left, which is the
        // 100,000 sign-up credit less the fee. The future page falls back to its empty text, and
        // the stored credit reads 70000.
        assertEquals("[" + number + " لغو شد]", AppHost.dialogTexts().toString());
        List<String> cost = shown(R.id.cancelFeeTv);
        assertEquals("بابت لغو سرویس مبلغ 30,000 تومان از کیف پول شما کسر شد", cost.get(0));
        assertTrue(cost.toString(), cost.containsAll(List.of("30,000 تومان", "70,000 تومان")));
        assertEquals(View.VISIBLE, page(FUTURE).getView().findViewById(R.id.emptyTv).getVisibility());
        assertEquals(70000, UserPrefs.getInstance().getCredit());
    }

    @Test
    public void aDelayTheTechnicianAnnouncedIsReportedOnceAndHidesThePayment() {
        signIn("09126060303");
        String id = order(3, 2, "2001");
        // Marking the technician late before opening makes the row show the delay label in place
        // of the payment link and the unpaid badge.
        AppHost.backend().technicianLate(id);
        openOrders();
        View row = row(FUTURE, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.labelDelayTv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.payOrderTv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.notPaidLy).getVisibility());

        host.click(row.findViewById(R.id.labelDelayTv));
        assertTrue(AppHost.dialogTexts().get(0).endsWith("کارشناسان ما در اسرع وقت پیگیری خواهند کرد."));
        AppHost.dialog().dismiss();
        // A second tap on the same label gets the already-reported message, so a delay is reported
        // only once.
        host.click(row.findViewById(R.id.labelDelayTv));
        assertEquals("[تاخیر این سفارش قبلا گزارش شده است]", AppHost.dialogTexts().toString());
    }

    @Test
    public void aFutureOrderIsPaidAtTheBankAndItsTechnicianCalledAndShown() {
        signIn("09126060304");
        String id = order(3, 2, "2001");
        openOrders();
        host.click(row(FUTURE, 0).findViewById(R.id.callImgBtn));
        // host.external records intents that leave the app, in order. Index 0 is this dial, and
        // index 1 later is the bank page.
        Intent dial = host.external.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        String technician = api("Order/GetUserOrderDetails", "{\"orderId\":\"" + id + "\"}");
        // The dialled number is the data URI's scheme-specific part. It must equal the mobile in
        // the order details.
        assertTrue(technician.contains("\"mobile\":\"" + dial.getData().getSchemeSpecificPart() + "\""));
        String name = ((TextView) row(FUTURE, 0).findViewById(R.id.techNameTv)).getText().toString();
        host.click(row(FUTURE, 0).findViewById(R.id.showTechImgBtn));
        assertEquals("[" + name + "]", AppHost.dialogTexts().toString());
        AppHost.dialog().dismiss();

        host.click(row(FUTURE, 0).findViewById(R.id.payOrderTv));
        host.click(R.id.paymentBtn);
        Uri bank = host.external.get(1).getData();
        // The bank URL carries the backend's latest payment id and the deep link the app returns
        // to, which ends with this order's id.
        assertEquals(AppHost.backend().lastPaymentId(), bank.getQueryParameter("paymentID"));
        String back = bank.getQueryParameter("redirectPage");
        assertEquals("tallevio://payment/orderPaymentMain/paymentFuture/" + id, back);

        AppHost.backend().markPaid(AppHost.backend().lastPaymentId());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(back));
        // The deep link is resolved through the package manager and its activity set explicitly,
        // so host.open starts the screen that the manifest maps to that link.
        link.setComponent(new ComponentName(AppHost.app(), AppHost.app().getPackageManager().resolveActivity(link, 0).activityInfo.name));
        host.open(link);
        // Idling the main looper for one second lets delayed work posted by the return screen run
        // before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle();
        assertEquals("[" + AppHost.string(R.string.payDone) + "]", AppHost.dialogTexts().toString());
        // Once the backend marks the payment paid, the future row switches to the paid badge.
        assertTrue(AppHost.visibleTexts(row(FUTURE, 0)).contains("پرداخت شده"));
    }

    @Test
    public void eachPagePulledShowsWhatChangedAndOfflineOnlyWarns() {
        signIn("09126060305");
        openOrders();
        for (int page = HISTORY; page <= FUTURE; page++)
            assertEquals(View.VISIBLE, page(page).getView().findViewById(R.id.emptyTv).getVisibility());
        order(0, 3, "2001");
        order(3, 3, "2001");
        // The inner order() call runs first, and the day-0 order it makes is set done. The account
        // ends with one order per page: one in progress, one future and one in history.
        api("Order/SetOrderDone", "{\"orderId\":\"" + order(0, 3, "2001") + "\"}");
        for (int page = HISTORY; page <= FUTURE; page++) {
            // The lists were loaded before these orders existed, so each page shows its order only
            // after its own pull.
            pull(page);
            assertEquals(1, list(page).getAdapter().getItemCount());
            assertEquals(View.GONE, page(page).getView().findViewById(R.id.emptyTv).getVisibility());
        }

        AppHost.online(false);
        pull(FUTURE);
        assertNotNull(AppHost.dialog().findViewById(R.id.wifiACBtn));
        // Offline, the pull must still stop the spinner that pull() switched on.
        assertFalse(((SwipeRefreshLayout) page(FUTURE).getView().findViewById(R.id.swipeRefresh)).isRefreshing());
        AppHost.online(true);
    }

    // ---- helpers ----

    /** The texts of the dialog shown now that holds the given view. */
    private static List<String> shown(int id) {
        // The first dialog that is still showing and contains the view wins. isShowing skips
        // dialogs no longer on screen. If none matches, the AssertionError names the id.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return AppHost.visibleTexts(d.getWindow().getDecorView());
        throw new AssertionError("no dialog with " + id);
    }

    /** A pull on the page's list: the refresh layout hands it to the listener the page registered. */
    private void pull(int page) {
        SwipeRefreshLayout layout = page(page).getView().findViewById(R.id.swipeRefresh);
        try {
            // SwipeRefreshLayout offers no getter for its listener, so the private mListener field
            // is read by reflection. A failed lookup surfaces as IllegalStateException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Refreshing is switched on first, as a real pull does, so a later isRefreshing false
            // shows that the page stopped it itself.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Settling lets the page's reload and its list update finish before the caller checks
        // counts or dialogs.
        host.settle();
    }

    private RecyclerView list(int page) {
        return page(page).getView().findViewById(R.id.generalRv);
    }


    private void signIn(String mobile) {
        token = AppHost.signUp(mobile, "سارا", "محمدی", "secret1");
        UserPrefs.getInstance().setToken(token);
        UserPrefs.getInstance().setFullName("سارا محمدی");
    }

    private void openOrders() {
        host.launch();
        host.click(R.id.request);
    }

    private ViewPager pager() {
        return host.view(R.id.historyVp);
    }

    private View tab(int index) {
        // The tab's own view is clicked, so the tab layout drives the pager as a tap would.
        return ((android.support.design.widget.TabLayout) host.view(R.id.historyTl)).getTabAt(index).view;
    }

    private Fragment page(int index) {
        // Callers read this fragment's view, so they rely on getItem returning the page already
        // attached.
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(index);
    }

    private View row(int page, int position) {
        RecyclerView list = page(page).getView().findViewById(R.id.generalRv);
        // No scroll is done here, and every caller asks for position 0, which is laid out once the
        // page shows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Places an order as the user's other phone would; answers its id. */
    private String order(int inDays, int paymentType, String valueId) {
        // inDays decides the page: 0 lands in progress and 3 in future, unless SetOrderDone
        // follows.
        LocalDate d = LocalDate.now().plusDays(inDays);
        String reply = api("Order/SubmitOrder", "{\"categoryId\":\"22\",\"selectedFeatureValues\":[{\"featureValueId\":\""
                + valueId + "\",\"count\":1}],\"serviceDate\":\"" + d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth()
                + "\",\"serviceTimeHour\":10,\"serviceTimeMinute\":0,\"formattedAddress\":\"تهران، خیابان آزادی\",\"paymentType\":"
                + paymentType + ",\"cs_carModelYear\":{\"id\":\"10101\"}}");
        // As in the other tests, the greedy match returns the last orderId. With no match, the
        // whole reply comes back instead of an id.
        return reply.replaceAll("(?s).*\"orderId\":\"(\\d+)\".*", "$1");
    }

    private String api(String path, String json) {
        return AppHost.api(path, json, token);
    }
}
