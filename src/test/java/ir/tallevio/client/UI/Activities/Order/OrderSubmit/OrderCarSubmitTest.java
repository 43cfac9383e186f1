/*
 * Drives the order submit screen end to end through the AppHost harness. Each test signs up a
 * fresh user, walks to the submit screen with toSubmit, then clicks record, stop, delete and
 * submit. It then checks the top dialog's first text, the activity on top, and the order the
 * backend stored. The note() file is state shared by the app and the test: the app records into
 * it, speak() fills it, and whether it still exists shows if the app removed it. The permissions
 * must be granted before recordVoiceLy is clicked.
 */
package ir.tallevio.client.UI.Activities.Order.OrderSubmit;

import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.confirm;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.post;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.signUp;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toAddress;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.OrderCarInfoTest;
import ir.tallevio.client.UI.Activities.Order.OrderBill.View.OrderBillActivity;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.View.OrderCarSubmitActivity;
import ir.tallevio.client.Utils.AppConstants;

/** Submitting the order with a description and an optional voice note, up to the bill. */
@RunWith(RobolectricTestRunner.class)
public class OrderCarSubmitTest {

    /**
     * Exact dialog texts the app shows. They are compared with dialogTexts().get(0), the first
     * text of the dialog on top.
     */
    private static final String SUCCESS = "سفارش شما با موفقیت ثبت شد";
    private static final String VOICE_FAILED = "متاسفانه پیام صوتی شما ارسال نشد مجدد تلاش نمایید";

    @Test
    public void aDescriptionAndAVoiceNoteAreSentThenTheBillOpens() {
        AppHost host = new AppHost();
        String token = signUp();
        toSubmit(host, token);
        host.type(R.id.descEdt, "لطفا قبل از آمدن تماس بگیرید");

        // Granted on the shadowed application before the record click, so recording can start
        // without stopping at a permission request.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.recordVoiceLy);
        // Called between record and stop so that the take has content when stop keeps it.
        speak();
        host.click(R.id.stopRecordLy);
        host.click(R.id.submitOrderBtn);

        assertEquals(SUCCESS, AppHost.dialogTexts().get(0));
        // After a successful submit the recording no longer exists on disk, so the submit path
        // removes the local note once it is sent.
        assertFalse(note().exists());
        host.click(R.id.showInvoice);
        assertTrue(host.current() instanceof OrderBillActivity);
        // Reads the user's orders back from the backend and takes the first. The user was just
        // created by signUp, so this is the order submitted above.
        JsonObject order = post("Order/GetUserOrders", "{\"requestType\":7}", token).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("لطفا قبل از آمدن تماس بگیرید", order.get("description").getAsString());
        // The voice note must be attached to the stored order, not only kept on the device.
        assertEquals(2, order.getAsJsonArray("attachments").get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void aFailedVoiceUploadIsOfferedAgainAndARefusedOrderIsOnlyTold() {
        AppHost host = new AppHost();
        String token = signUp();
        toSubmit(host, token);
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.recordVoiceLy);
        // No speak() runs between record and stop, so the test writes nothing into the take, and
        // the first submit reports VOICE_FAILED.
        host.click(R.id.stopRecordLy);

        host.click(R.id.submitOrderBtn);
        assertEquals(VOICE_FAILED, AppHost.dialogTexts().get(0));
        // Bytes are written before the dialog is confirmed, so the retried upload that confirm
        // triggers finds a filled file and the order goes through.
        speak();
        confirm(host);
        assertEquals(SUCCESS, AppHost.dialogTexts().get(0));

        // The same draft, already sent from the user's other phone, is refused.
        AppHost second = new AppHost();
        String other = signUp();
        toSubmit(second, other);
        // The second user's draft is read from the first category so that the same order can be
        // submitted behind the screen's back.
        JsonObject draft = post("Category/GetCategories", "{}", other).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("draftOrder");
        // Month and day are joined without zero padding into year/month/day. The service time is
        // fixed to 12:00.
        LocalDate day = LocalDate.now().plusDays(3);
        // Submitting the draft directly through the API, with the same user's token, makes the
        // screen's later submit a duplicate that the server refuses.
        post("Order/SubmitOrder", "{\"orderId\":\"" + draft.get("orderId").getAsString() + "\",\"serviceDate\":\"" + day.getYear() + "/"
                + day.getMonthValue() + "/" + day.getDayOfMonth() + "\",\"serviceTimeHour\":12,\"serviceTimeMinute\":0,"
                + "\"formattedAddress\":\"تهران\"}", other);
        second.click(R.id.submitOrderBtn);
        assertEquals("این سفارش قبلا ثبت شده است", AppHost.dialogTexts().get(0));
        confirm(second);
        // A refused order only shows the server's message: the screen stays and no dialog is left
        // open after confirming.
        assertTrue(second.current() instanceof OrderCarSubmitActivity);
        assertEquals(null, AppHost.dialog());
        // The loading button is enabled again, so the user can retry after the refusal.
        assertTrue(((CustomButtonLoading) second.view(R.id.submitOrderBtn)).isEnabled());
    }

    @Test
    public void aDeletedVoiceNoteIsNotSent() {
        AppHost host = new AppHost();
        toSubmit(host, signUp());
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.recordVoiceLy);
        speak();
        host.click(R.id.stopRecordLy);
        // the kept take is not recorded over
        host.click(R.id.recordVoiceLy);
        // The delete control still being enabled after the second record click shows that the
        // first take was kept.
        assertTrue(host.view(R.id.deleteRecordLy).isEnabled());

        host.click(R.id.deleteRecordLy);
        // Deleting asks first with titleDelete. firstBtn is the confirming button.
        assertEquals(AppHost.string(R.string.titleDelete), AppHost.dialogTexts().get(0));
        host.click(R.id.firstBtn);
        assertFalse(note().exists());
        // Once the file is gone, the timer label resets to its startTimer text.
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.startTimer)));

        // With no recording left, the order submits without a voice upload and still succeeds.
        host.click(R.id.submitOrderBtn);
        assertEquals(SUCCESS, AppHost.dialogTexts().get(0));
    }

    @Test
    public void leavingWhileRecordingStopsTheTakeAndItsTimer() {
        AppHost host = new AppHost();
        toSubmit(host, signUp());
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.click(R.id.recordVoiceLy);
        // Back is pressed while the take is still recording, so the screen is left with the
        // recorder and its timer running.
        host.back();
        assertFalse(host.current() instanceof OrderCarSubmitActivity);
        // settle runs the pending work. The looper must then be idle, which a timer still posting
        // due ticks on the main thread would break.
        host.settle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** From the app's start to the submit screen, with the map's point and 14:00 two days ahead. */
    public static void toSubmit(AppHost host, String token) {
        // Order matters: each step starts on the screen the previous one ended on, from address
        // through car info to submit.
        toAddress(host, token, false);
        toInfo(host);
        OrderCarInfoTest.toSubmit(host);
    }

    /** The recording for a 14:00 service, where the app records it. */
    private static File note() {
        // The path is the external storage root, then a folder named by app_name, then this file
        // name with the app's audio extension. It must match where the app records, or the
        // exists() checks prove nothing.
        return new File(new File(Environment.getExternalStorageDirectory(), AppHost.string(R.string.app_name)),
                "OTTO_140" + AppConstants.AUDIO_FILE_EXTENSION);
    }

    /** The microphone's part: Robolectric's MediaRecorder writes no sound into the file it is given. */
    private static void speak() {
        try {
            // Files.write creates or truncates the file but not its folder. speak() therefore
            // relies on the app having created the folder when recording began, which is why it is
            // only called after recordVoiceLy.
            Files.write(note().toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4'});
        } catch (IOException e) {
            // Rethrown unchecked so that tests need no throws clause and fail at once.
            throw new IllegalStateException(e);
        }
    }
}
