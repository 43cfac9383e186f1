// Stand-in for the Skeleton library's SkeletonGroup (io.rmiri.skeleton), which no registry serves:
// a frame that covers its children with gray placeholders while content loads, with only the
// members the app calls.
package io.rmiri.skeleton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SkeletonGroup extends FrameLayout {

    private final Paint paint = new Paint();
    private boolean showSkeleton = true;

    public SkeletonGroup(Context context) {
        this(context, null);
    }

    public SkeletonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE0E0E0);
        setWillNotDraw(false);
    }

    public void setShowSkeleton(boolean showSkeleton) {
        this.showSkeleton = showSkeleton;
        invalidate();
    }

    /** Ends the loading state: the placeholders go and the real content shows. */
    public void finishAnimation() {
        setShowSkeleton(false);
    }

    /** Starts the loading state again. */
    public void refresh() {
        setShowSkeleton(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showSkeleton) {
            return;
        }
        // Each visible child is covered by a flat gray box that never animates, while the library
        // can shimmer its placeholders.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
