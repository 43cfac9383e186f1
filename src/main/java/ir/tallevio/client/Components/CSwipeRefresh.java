/*
 * A pull-to-refresh layout that, when inflated from XML, removes any touch listener and draws its
 * spinner in the accent color on a white circle.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import ir.tallevio.client.R;

public class CSwipeRefresh extends SwipeRefreshLayout {

    public CSwipeRefresh(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOnTouchListener(null);
        setColorSchemeResources(R.color.accentColor);
        setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
    }
}
