/*
 * Reads the display's pixel size and screen-size class once, from the Context passed to the first
 * getInstance call, then serves the cached values. Later contexts are ignored, so the sizes
 * reflect the orientation at that first call.
 */
package ir.tallevio.client.Utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics {

    private static ScreenMetrics instance;

    private int height;
    private int width;
    private boolean isLargeScreen;

    private ScreenMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // If no window service is returned, height and width stay at their default of zero.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Masked size values at or above LARGE count, so both large and xlarge layouts set the
        // flag.
        isLargeScreen = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static ScreenMetrics getInstance(Context context) {
        if (instance == null)
            instance = new ScreenMetrics(context);
        return instance;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
