/*
 * A ViewPager that adds nothing of its own; both constructors pass straight through, and the
 * AttributeSet one serves inflation from XML.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the orders screen, one page a tab.
 */
public class CViewPager extends ViewPager {

    public CViewPager(Context context) {
        super(context);
    }

    public CViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
