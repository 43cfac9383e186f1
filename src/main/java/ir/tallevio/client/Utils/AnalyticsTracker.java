/*
 * Sends login, sign-up and other named events to Crashlytics Answers and Firebase Analytics,
 * through one lazily created shared instance. Every event carries the same device and build
 * attributes. logEvent always sends to Firebase, and also sends an Answers login or sign-up event
 * for the two matching keys. logFreshInstall sends a one-time install event to both services,
 * guarded by the UserPrefs first-run flag.
 */
package ir.tallevio.client.Utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.tallevio.client.session.UserPrefs;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;
    /**
     * Computed once when the class loads, joining brand, model and SDK level with underscores,
     * e.g. a device on SDK 28 yields "Brand_Model_28".
     */
    private static final String deviceInfo = Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT;

    private AnalyticsTracker() {
        // Singleton class
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    public void logEvent(Context context, String key) {
        switch (key) {
            case "Log In":
                Answers.getInstance().logLogin(new LoginEvent()
                        .putCustomAttribute("Brand_Model_Version", deviceInfo)
                        .putCustomAttribute("mobile", UserPrefs.getInstance().getUserId())
                        .putCustomAttribute("flavor", "GooglePlay")
                        .putCustomAttribute("version", "1.1.9")
                        .putSuccess(true));
                break;
            case "Sign Up":
                Answers.getInstance().logSignUp(new SignUpEvent()
                        .putCustomAttribute("Brand_Model_Version", deviceInfo)
                        .putCustomAttribute("mobile", UserPrefs.getInstance().getUserId())
                        .putCustomAttribute("flavor", "GooglePlay")
                        .putCustomAttribute("version", "1.1.9")
                        .putSuccess(true));
                break;
        }
        // Runs for every key, including the two above, so a login reaches both Answers and
        // Firebase. The key itself is used as the Firebase event name.
        Bundle bundle = new Bundle();
        bundle.putString("Brand_Model_Version", deviceInfo);
        bundle.putString("mobile", UserPrefs.getInstance().getUserId());
        bundle.putString("flavor", "GooglePlay");
        bundle.putString("version", "1.1.9");
        FirebaseAnalytics.getInstance(context).logEvent(key, bundle);
    }

    void logFreshInstall(Context context) {
        // The first-run flag is cleared only after both services have been called, so the install
        // event is sent once, until UserPrefs reports a first run again.
        if (UserPrefs.getInstance().isFirstRun()){
            Answers.getInstance().logCustom(new CustomEvent("Fresh_Install_V_36")
                    .putCustomAttribute("Brand_Model_Version", deviceInfo)
                    .putCustomAttribute("flavor", "GooglePlay"));
            Bundle bundle = new Bundle();
            bundle.putString("Brand_Model_Version", deviceInfo);
            bundle.putString("flavor", "GooglePlay");
            FirebaseAnalytics.getInstance(context).logEvent("Fresh_Install_V_36", bundle);
            UserPrefs.getInstance().setFirstRunDone();
        }
    }
}
