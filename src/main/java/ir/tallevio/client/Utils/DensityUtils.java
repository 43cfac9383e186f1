/*
 * Converts dp to pixels with the system display density, truncating any fraction.
 */
package ir.tallevio.client.Utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
