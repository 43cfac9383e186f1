/*
 * Holds shared constants for text prefixes, HTTP timeouts, payment types, permission request codes
 * and the voice-note file extension. It also has four static helpers the screens call directly:
 * hiding the soft keyboard, swapping a fragment into the main container, guessing from Build
 * fields whether the device is an emulator, and opening this app's page in system settings. None
 * of them keeps state between calls.
 */
package ir.tallevio.client.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.tallevio.client.R;

/**
 * Constants and small helpers shared by the screens.
 */
public class AppConstants {

    // Leading text of the generated item, order and label lines.
    public static final String prefix = "";
    public static final String TEXT_PREFIX = "";
    public static final String LABEL_PREFIX = "";
    public static final String titlePrefix = "";

    // HTTP timeouts, in seconds.
    public static final long CONNECT_TIMEOUT = 30;
    public static final long READ_TIMEOUT = 60;
    public static final long WRITE_TIMEOUT = 60;

    // The paymentType the bank page is opened with: an order paid online or from the wallet, or a
    // wallet charge.
    public static final String ONLINE_PAYMENT_GATEWAY = "2";
    public static final String WALLET_PAYMENT_GATEWAY = "1";
    /**
     * Refers to ONLINE_PAYMENT_GATEWAY, so it is "2" and changes along with it.
     */
    public static final String PAYMENT_GATEWAY = ONLINE_PAYMENT_GATEWAY;
    public static final String PAYMENT_TYPE = "0";

    /**
     * Two distinct codes, so the permission result callback can tell the two requests apart by
     * value.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;
    public static final int PERMISSIONS_REQUEST_CODE = 101;

    // Voice notes are recorded as MPEG-4 audio.
    public static final String AUDIO_FILE_EXTENSION = ".m4a";

    public static void hideKeyboard(Activity activity) {
        // The focused view gives the window token the input method needs to close the keyboard.
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new View built on the activity supplies the token instead,
            // so the call below never gets a null view.
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the fragment in the main screen's container; back returns to the one before.
     */
    public static void openFragment(FragmentActivity activity, Fragment fragment) {
        // commit() queues the transaction to run later on the main thread rather than at once;
        // committing after the activity has saved its state throws IllegalStateException.
        activity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commit();
    }

    public static boolean isEmulator() {
        // Answers true as soon as one Build field matches a pattern, e.g. a FINGERPRINT starting
        // with "generic" or a MANUFACTURER containing "Genymotion"; any device whose fields match
        // is reported as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static void openAppSettings(Context context) {
        // The package URI names this app, so the settings screen opens on this app's own details
        // page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen; Android requires it when starting from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
