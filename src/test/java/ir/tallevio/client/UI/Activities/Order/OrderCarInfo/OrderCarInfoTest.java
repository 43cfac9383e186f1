/*
 * Checks the order info step, reached with the address helpers, and holds toSubmit and pick, which
 * the bill and detail tests reuse to get past it. The time picker is driven by scrolling its day
 * and half-hour lists and confirming, so slot n is 10:00 plus n half-hours. A test that needs
 * today's slots to be past or free sets the JVM default time zone, and it is restored after each
 * test.
 */
package ir.tallevio.client.UI.Activities.Order.OrderCarInfo;

import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.confirm;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.signUp;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toAddress;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View.OrderCarInfoActivity;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.View.OrderCarSubmitActivity;
import ir.tallevio.client.UI.Fragments.View.MainActivity;

/** The order info screen: phone, exact address and the service time, or closing the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderCarInfoTest {

    /**
     * TimeZone.setDefault changes the whole JVM, so the zone seen when the test object is built is
     * put back after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void phoneAddressAndASlotTwoDaysAheadOpenTheSubmitScreen() {
        AppHost host = new AppHost();
        toAddress(host, signUp(), false);
        toInfo(host);

        toSubmit(host);

        assertTrue(host.current() instanceof OrderCarSubmitActivity);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("آدرس: تهران ، منطقه ۶، خیابان انقلاب، پلاک ۱۲"));
        assertTrue(texts.contains("ساعت 14:00"));
    }

    @Test
    public void everyFieldIsCheckedAndASlotBeforeTheFirstFreeOneIsRefused() {
        // A zone where it is about 13:00 now, so the first free slot is today at 15:00 or 15:30.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(13 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        AppHost host = new AppHost();
        toAddress(host, signUp(), false);
        toInfo(host);

        host.click(R.id.nextBtn);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains(AppHost.string(R.string.enterPhoneError)));
        assertTrue(texts.contains(AppHost.string(R.string.enterCompleteAddressError)));
        assertFalse(((CustomSelector) host.view(R.id.dateLy)).isSelected());
        CustomEditText phone = host.view(R.id.phoneEdt);
        // With the field focused, typing 9 gives 09, so the field supplies the leading zero
        // itself.
        phone.getEditText().requestFocus();
        host.type(R.id.phoneEdt, "9");
        assertEquals("09", phone.getInput());
        // 0912 is too short, so Next shows the invalid phone error rather than the empty one.
        host.type(R.id.phoneEdt, "0912");
        host.click(R.id.nextBtn);
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.invalidPhoneError)));

        host.click(R.id.dateLy);
        // The zone is set to 13 minus the UTC hour, giving a local hour of 13 with the minutes
        // kept. Slot 0 (10:00) is before the first free slot, so it is refused and the selector
        // stays unselected. Slot 14 is 10:00 + 14 × 30 minutes = 17:00 and is accepted.
        pick(host, 0, 0);
        assertEquals(AppHost.string(R.string.timeIsNotValid), AppHost.dialogTexts().get(0));
        assertFalse(((CustomSelector) host.view(R.id.dateLy)).isSelected());
        confirm(host);
        host.click(R.id.dateLy);
        pick(host, 0, 14);
        assertTrue(((CustomSelector) host.view(R.id.dateLy)).isSelected());
        assertTrue(host.screenTexts().toString().contains("ساعت 17:00"));
    }

    @Test
    public void closingAsksThenDeletesTheDraftAndClosesTheOrder() {
        AppHost host = new AppHost();
        toAddress(host, signUp(), false);
        toInfo(host);

        host.click(R.id.closeImgBtn);
        // secondBtn dismisses the question and keeps the screen. On the second ask, firstBtn
        // closes the order.
        host.click(R.id.secondBtn);
        assertTrue(host.current() instanceof OrderCarInfoActivity);
        host.click(R.id.closeImgBtn);
        assertEquals(AppHost.string(R.string.areYouSureToCancelOrder), AppHost.dialogTexts().get(0));
        host.click(R.id.firstBtn);

        assertTrue(host.current() instanceof MainActivity);
        host.click(((RecyclerView) host.view(R.id.generalRv)).findViewHolderForAdapterPosition(0).itemView);
        // Back on the main screen, the car services entry starts again at the brand picker, which
        // shows the draft is gone. The class is matched by simple name only.
        assertEquals("CarBrandActivity", host.current().getClass().getSimpleName());
    }

    /** Fills phone and exact address, picks 14:00 two days ahead and goes Next. */
    public static void toSubmit(AppHost host) {
        host.type(R.id.phoneEdt, "09121234567");
        host.type(R.id.addressEdt, "تهران ، منطقه ۶، خیابان انقلاب، پلاک ۱۲");
        host.click(R.id.dateLy);
        // Day 2 is two days ahead, and slot 8 is 10:00 + 8 × 30 minutes = 14:00, the time the
        // submit test reads.
        pick(host, 2, 8);
        host.click(R.id.nextBtn);
    }

    /** Scrolls the picker's day and time lists as a finger would, to the day and the half-hour slot from 10:00, and confirms. */
    public static void pick(AppHost host, int day, int slot) {
        scroll(host, R.id.dateRv, day);
        scroll(host, R.id.hourRv, slot);
        host.click(R.id.chooseTimeBtn);
    }

    private static void scroll(AppHost host, int list, int row) {
        // The row is placed at the list's top with no offset, then settled, so the picker takes it
        // as the chosen row, as a finger's scroll would end.
        RecyclerView recycler = host.view(list);
        ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        host.settle();
    }
}
