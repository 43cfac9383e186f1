// Stand-in for Fabric's start-up entry point (io.fabric.sdk.android), which no registry serves and
// whose reporting service can't be had: it keeps the kits it was started with and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static List<Object> kits;

    public static void with(Context context, Object... kits) {
        // Returns void, unlike Fabric's with, which returns the instance.
        Fabric.kits = Arrays.asList(kits);
    }

    public static boolean isInitialized() {
        return kits != null;
    }
}
