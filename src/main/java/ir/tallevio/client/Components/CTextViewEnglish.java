/*
 * A text view that stores its context and sets the English font through the shared FontManager
 * instance in each of its three constructors, so views built from XML and from code get the same
 * font.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ir.tallevio.client.Utils.FontManager;

public class CTextViewEnglish extends AppCompatTextView {
    /**
     * Set by every constructor; applyFont does not read it.
     */
    Context context;

    public CTextViewEnglish(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyFont();
    }

    public CTextViewEnglish(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyFont();

    }

    public CTextViewEnglish(Context context) {
        super(context);
        this.context = context;
        applyFont();

    }

    public void applyFont() {
        FontManager.getInstance().setTextViewFont(FontManager.englishFontPath, this);
    }
}
