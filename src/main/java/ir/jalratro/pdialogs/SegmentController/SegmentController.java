/*
 * Implements a segmented selector. init stacks an indicator view beneath a horizontal
 * LinearLayout, and setSegments fills that layout with one equal-weight TextView per label. A tap,
 * or selectIndex, stores currentIndex and then does three things: it moves the indicator, notifies
 * the listener and recolours the titles. The indicator moves either by snapping its leftMargin or
 * by a 300 ms TranslateAnimation. The attach, draw, layout and size callbacks all call
 * updateIndicator(false) to resize the indicator to one slot and place it. The animating flag is
 * set when a translate starts and cleared in onAnimationEnd. While it is set, updateIndicator
 * neither starts another translate nor moves the margin.
 */
package ir.jalratro.pdialogs.SegmentController;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.jalratro.pdialogs.R;

public class SegmentController extends RelativeLayout implements Animation.AnimationListener {
    /**
     * Null until setSegments runs. updateIndicator returns early while it is null, so the
     * indicator keeps its initial full width.
     */
    String segments[];

    LinearLayout container;
    public View indicator;
    TextView segmentViews[];

    private int currentIndex = 0;

    public SegmentSelectListener listener;
    private int lastIndex = 0;

    boolean animating = false;
    /**
     * Overwritten by each setSegments call. It gates taps only; selectIndex and setCurrentIndex
     * ignore it.
     */
    boolean disabled = true;

    /**
     * The two-argument constructor, which the one-argument one also runs, fills these. With the
     * style constructors they stay 0 when init applies them.
     */
    int selectedSegmentRes;
    int backSegmentRes;
    int backTextColor;

    public SegmentController(Context context) {
        this(context, null);
    }

    public SegmentController(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customAttrs);
        selectedSegmentRes = typedArray.getResourceId(R.styleable.customAttrs_selectedSegment, R.drawable.shape_radius_accent_p_dialog);
        backSegmentRes = typedArray.getResourceId(R.styleable.customAttrs_backSegment, R.drawable.border_full_accent_radius_p_dialog);
        backTextColor = typedArray.getColor(R.styleable.customAttrs_backTextColor, ContextCompat.getColor(context, R.color.accentColor));
        init(context, attrs);
        typedArray.recycle();
    }

    public SegmentController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public SegmentController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Segments are always laid out left to right.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        // Added before the container, so the indicator is drawn under the segment titles.
        indicator = new RelativeLayout(context);
        indicator.setBackgroundResource(selectedSegmentRes);
        indicator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(indicator);


        // The container is built with the same attrs as this view.
        container = new LinearLayout(context, attrs);
        addView(container);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(backSegmentRes);
    }

    private void updateIndicator(boolean animated) {
        int w = getWidth();
        if (w <= 0 || segments == null)
            return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        // This is integer division. For example, a width of 301 with 3 segments gives each slot
        // 100 px.
        lp.width = w / segments.length;
        indicator.setLayoutParams(lp);
        if (!animating) {
            if (animated) {
                animating = true;
                // The translate distance is measured in the indicator's own widths. From slot 0 to
                // slot 2 with 100 px slots it moves 2 × 100 = 200 px. This relies on lastIndex
                // being the slot the indicator currently sits in; the tap handler stores it before
                // changing the index.
                TranslateAnimation t = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF /*fromXType*/,
                        0 /*fromXValue*/,
                        Animation.RELATIVE_TO_SELF /*toXType*/,
                        currentIndex - lastIndex /*toXValue*/,
                        Animation.ABSOLUTE /*fromYType*/,
                        0 /*fromYValue*/,
                        Animation.ABSOLUTE /*toYType*/,
                        0 /*toYValue*/
                );
                t.setDuration(300);
                t.setAnimationListener(this);
                indicator.startAnimation(t);

            } else {
                // Non-animated placement, for example index 2 × 100 px gives a leftMargin of 200.
                // The translate does not change the margin, so after it ends, the next call that
                // reaches this branch moves the indicator to the new slot.
                lp.leftMargin = currentIndex * lp.width;
                indicator.setLayoutParams(lp);
            }
        }
    }

    /**
     * setSegments must have run first, because setColorTitles iterates segmentViews. The index is
     * not range-checked. If a selection arrives while a translate is running, it gets no animation
     * of its own, and the indicator jumps to it on a later non-animated update.
     */
    public void selectIndex(int index, boolean animate) {
        currentIndex = index;

        updateIndicator(animate);
        if (listener != null)
            listener.onIndexChanged(this, currentIndex);

        setColorTitles(true);
    }

    public void setSegments(int startIndex, String segments[], boolean disabled) {
        this.segments = segments;
        this.disabled = disabled;
        container.removeAllViews();
        // A weight sum equal to the count, with weight 1 per button, gives every segment an equal
        // share of the width.
        container.setWeightSum(segments.length);
        this.segmentViews = new TextView[segments.length];
        // lastIndex and currentIndex both start at startIndex. selectIndex then places the
        // indicator without animation and still notifies the listener.
        setLastIndex(startIndex);
        int i = 0;
        for (String text : segments) {
            TextView btn = new TextView(getContext());
            container.addView(btn);
            btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            btn.setText(text);
            btn.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            final int segmentIndex = i;
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!SegmentController.this.disabled) {
                        // The current index becomes lastIndex before the new selection, so the
                        // translate distance is measured from where the indicator is.
                        setLastIndex(getCurrentIndex());
                        setCurrentIndex(segmentIndex);
                    }
                }
            });
            segmentViews[i++] = btn;
        }

        selectIndex(startIndex, false);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Any of these callbacks may run before setSegments or before layout. updateIndicator
        // returns early while the width is 0 or there are no segments.
        updateIndicator(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateIndicator(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed)
            updateIndicator(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0)
            updateIndicator(false);
    }

    void setColorTitles(boolean animate) {
        int i = 0;
        for (TextView txt : segmentViews) {
            // The selected title is white. The others use backTextColor.
            int color = i == currentIndex ? Color.WHITE : backTextColor;
            // Before layout, when the width is 0, colours are set directly. Once laid out, each
            // colour animates by reflection on setTextColor, using ArgbEvaluator so the channels
            // blend rather than the raw integer.
            if (getWidth() != 0 && animate) {
                final ObjectAnimator animator = ObjectAnimator.ofInt(txt, "textColor", txt.getCurrentTextColor(), color);
                animator.setEvaluator(new ArgbEvaluator());
                animator.start();
            } else
                txt.setTextColor(color);
            i++;
        }
    }

    /**
     * Always animates, and leaves lastIndex as it was, so the translate distance uses whatever
     * lastIndex holds.
     */
    public void setCurrentIndex(int currentIndex) {
        selectIndex(currentIndex, true);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public interface SegmentSelectListener {
        void onIndexChanged(SegmentController v, int currentIndex);
    }
}
