package ir.tallevio.client.scratch;

import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.OrderCarInfoTest;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    void show(AppHost host, String step) {
        System.out.println("== " + step + ": " + host.current().getClass().getSimpleName() + " " + host.screenTexts());
    }
    @Test
    public void explore() {
        AppHost host = new AppHost();
        OrderAddressTest.toAddress(host, OrderAddressTest.signUp(), false);
        OrderAddressTest.toInfo(host);
        OrderCarInfoTest.toSubmit(host);
        show(host, "submit");
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.out.println("recording...");
        host.click(R.id.recordVoiceLy);
        show(host, "recording");
        host.click(R.id.stopRecordLy);
        show(host, "stopped");
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStorageDirectory(), AppHost.string(R.string.app_name));
        System.out.println("files " + java.util.Arrays.toString(dir.listFiles()));
        host.click(R.id.submitOrderBtn);
        show(host, "submitted");
    }
}
