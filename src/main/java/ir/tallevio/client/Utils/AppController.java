/*
 * Application entry point that keeps a static reference to itself and runs one-time startup work.
 * That work covers startup settings, Crashlytics and Firebase setup, the fresh-install analytics
 * event, and caching the screen size in AppConfig.
 */
package ir.tallevio.client.Utils;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.session.AppConfig;

public class AppController extends android.support.multidex.MultiDexApplication {

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because helpers such as TextFormatter and AnimationUtils2 read resources
        // through getInstance(), which returns null before this line.
        instance = this;

        StartupConfig.getInstance().apply(StartupConfig.DEFAULT_SETTING);

        //init crashlytics integration
        Fabric.with(this, new Crashlytics());

        //init firebase analytics
        FirebaseAnalytics.getInstance(this);

        //init app analytics
        AnalyticsTracker.getInstance().logFreshInstall(this);

        //store screen width & height
        AppConfig.screenWidth = ScreenMetrics.getInstance(this).getWidth();
        AppConfig.screenHeight = ScreenMetrics.getInstance(this).getHeight();

        //init logs
        new LogUtils();
    }

    public static synchronized AppController getInstance() {
        return instance;
    }
}
