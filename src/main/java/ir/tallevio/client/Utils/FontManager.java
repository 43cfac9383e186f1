/*
 * Loads the app's two bundled font assets, caches each Typeface by its asset path, and applies
 * them to text views and edit texts through a lazily created singleton. Every load goes through
 * the application context from AppController. The cache is static, so all callers share the
 * typefaces already loaded. A separate reflective method replaces the platform MONOSPACE typeface
 * with a font from the assets.
 */
package ir.tallevio.client.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Hashtable;

public class FontManager {
    private static FontManager instance;
    /**
     * A path is stored only after createFromAsset returns, so a load that threw is attempted again
     * on the next call.
     */
    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();
    public static String persianFontPath = "fonts/iran_sans.ttf";
    public static String englishFontPath = "fonts/english.ttf";

    private FontManager() {

    }

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    void setMonospaceFont(String font) {
        final Field field;
        try {
            // Overwrites the static Typeface.MONOSPACE through reflection, so later lookups of the
            // monospace family get the asset font. Reflection errors are only printed.
            field = Typeface.class.getDeclaredField("MONOSPACE");
            field.setAccessible(true);
            Typeface materialFontFace = Typeface.createFromAsset(AppController.getInstance().getApplicationContext().getAssets(), font);
            field.set(null, materialFontFace);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setTextViewFont(String fontPath, TextView textView) {
        Typeface tf = loadTypeface(AppController.getInstance().getApplicationContext(), fontPath);
        // A null typeface from a failed load leaves the view's current typeface as it was.
        if (tf != null) {
            textView.setTypeface(tf);
        }
    }

    public void setEditTextFont(String fontPath, AppCompatEditText editText) {
        Typeface tf = loadTypeface(AppController.getInstance().getApplicationContext(), fontPath);
        if (tf != null) {
            editText.setTypeface(tf);
        }
    }

    private Typeface loadTypeface(Context c, String fontPath) {
        Typeface tf = fontCache.get(fontPath);
        if (tf == null) {
            try {
                if (fontPath.equals(FontManager.persianFontPath)) {
                    tf = Typeface.createFromAsset(c.getAssets(), FontManager.persianFontPath);
                } else if (fontPath.equals(FontManager.englishFontPath)) {
                    tf = Typeface.createFromAsset(c.getAssets(), FontManager.englishFontPath);
                }
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontPath, tf);
        }
        return tf;
    }


}
