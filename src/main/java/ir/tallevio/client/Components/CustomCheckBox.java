/*
 * A tappable chip with a title and two overlapping icons, an add icon and a done icon, that
 * toggles a checked flag on each tap. Only the title and the width mode come from XML; setup fixes
 * the padding, the layout size and the click handler. setChecked runs three parallel animations:
 * an icon swap, a press-scale pulse and a fade of the title color. It then swaps the background
 * and notifies the listener with the key that was registered alongside it. idFV is a free string
 * kept for callers and not used by the view itself.
 */
package ir.tallevio.client.Components;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import ir.tallevio.client.AttrResources;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.DensityUtils;
import ir.tallevio.client.databinding.CustomCheckBoxBinding;

public class CustomCheckBox extends RelativeLayout implements View.OnClickListener {
    //variable
    private Context context;
    private String idFV;
    private String title;
    /**
     * Passed back unchanged in every listener call, so one listener can tell several check boxes
     * apart.
     */
    private String key;
    private String widthMode = "wrap";
    /**
     * Starts false and is changed only in setChecked; no constructor reads an initial state from
     * XML.
     */
    private boolean checked;
    private int paddingVertical;
    private int paddingHorizontal;

    //components
    private CheckedChangeListener listener;
    private CustomCheckBoxBinding binding;

    public CustomCheckBox(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the title and index 1 the width mode in the AttrResources array; no other
        // index is read.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomCheckBox);

        title = array.getString(0);
        widthMode = array.getString(1);
        // Guards the String switch in setup, which throws on null.
        if (widthMode == null) widthMode = "wrap";

        this.context = context;
        setup();

        array.recycle();
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setup();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    private void setup() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_check_box, this, true);

        // dpToPx is applied here and the results are kept in fields, because setChecked reapplies
        // the same padding after each background change.
        paddingVertical = DensityUtils.dpToPx(4);
        paddingHorizontal = DensityUtils.dpToPx(8);

        RelativeLayout.LayoutParams layoutParams;
        switch (widthMode) {
            case "wrap":
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                break;
            case "match":
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                break;
            default:
                layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );
        }


        binding.titleTv.setText(title);
        binding.getRoot().setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        // Taps on the inflated root toggle the state through onClick.
        binding.getRoot().setOnClickListener(this);

        binding.getRoot().setLayoutParams(layoutParams);
    }

    /**
     * Flips the flag through setChecked, so each tap also animates and notifies the listener.
     */
    @Override
    public void onClick(View view) {
        if (!checked) {
            setChecked(true);
        } else {
            setChecked(false);
        }
    }

    /**
     * Both values are replaced together; passing a null listener stops callbacks, since setChecked
     * checks for null.
     */
    public void setCheckedListener(String key, CheckedChangeListener checkedListener) {
        this.key = key;
        this.listener = checkedListener;
    }

    public String getTitle() {
        return title;
    }

    public String getIdFV() {
        return idFV;
    }

    public void setTitle(String title) {
        this.title = title;
        binding.titleTv.setText(title);
    }

    /**
     * Not guarded against the current state: setChecked(true) on a checked box replays the
     * animations and calls the listener again, and calls from code notify the listener just as
     * taps do.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            checked = true;

            // The add icon fades out and turns from 0 to 180 degrees while the done icon fades in
            // from -180 to 0, so the two appear to rotate through each other.
            ObjectAnimator addImageAlpha = ObjectAnimator.ofFloat(binding.addImgV, View.ALPHA, 1f, 0f);
            ObjectAnimator doneImageAlpha = ObjectAnimator.ofFloat(binding.doneImgV, View.ALPHA, 0f, 1f);
            ObjectAnimator addImageRotation = ObjectAnimator.ofFloat(binding.addImgV, View.ROTATION, 0, 180f);
            ObjectAnimator doneImageRotation = ObjectAnimator.ofFloat(binding.doneImgV, View.ROTATION, -180f, 0);

            AnimatorSet alphaAnimationSet = new AnimatorSet();
            alphaAnimationSet.setInterpolator(new DecelerateInterpolator());
            alphaAnimationSet.play(addImageAlpha).with(doneImageAlpha).
                    with(addImageRotation).with(doneImageRotation);
            // Each animator starts from fixed values, so a tap during a running swap jumps to the
            // start value instead of reversing from where it is.
            alphaAnimationSet.setDuration(230);
            alphaAnimationSet.start();

            ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_X, 1.0f, 0.9f);
            ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_Y, 1.0f, 0.9f);
            // One reverse repeat makes each scale go from 1.0 to 0.9 and back; at 115 ms per leg
            // the pulse lasts 230 ms, the same as the icon and color animations.
            scaleAnimationX.setRepeatCount(1);
            scaleAnimationY.setRepeatCount(1);
            scaleAnimationX.setRepeatMode(ObjectAnimator.REVERSE);
            scaleAnimationY.setRepeatMode(ObjectAnimator.REVERSE);

            AnimatorSet scaleAnimationSet = new AnimatorSet();
            scaleAnimationSet.setInterpolator(new DecelerateInterpolator());
            scaleAnimationSet.play(scaleAnimationX).with(scaleAnimationY);
            scaleAnimationSet.setDuration(115);
            scaleAnimationSet.start();

            final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            final ValueAnimator valueAnimator = new ValueAnimator();
            // Colors are packed ARGB ints; ArgbEvaluator blends each channel separately, whereas
            // plain int steps would pass through unrelated hues.
            valueAnimator.setIntValues(ContextCompat.getColor(context, R.color.textColorSecondary),
                    ContextCompat.getColor(context, R.color.textColorPrimary));
            // Set after setIntValues because ValueAnimator applies the evaluator only to values it
            // already holds; called earlier, it would have no effect.
            valueAnimator.setEvaluator(argbEvaluator);
            valueAnimator.setDuration(230);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int color = (int) animator.getAnimatedValue();
                    binding.titleTv.setTextColor(color);
                }
            });
            valueAnimator.start();

            binding.getRoot().setBackgroundResource(R.drawable.shape_check_box_select);

        } else {
            checked = false;

            // Mirror of the checked case with the views swapped: here addImageAlpha fades out the
            // done icon and doneImageAlpha fades in the add icon.
            ObjectAnimator addImageAlpha = ObjectAnimator.ofFloat(binding.doneImgV, View.ALPHA, 1f, 0f);
            ObjectAnimator doneImageAlpha = ObjectAnimator.ofFloat(binding.addImgV, View.ALPHA, 0f, 1f);
            ObjectAnimator addImageRotation = ObjectAnimator.ofFloat(binding.doneImgV, View.ROTATION, 0, 180f);
            ObjectAnimator doneImageRotation = ObjectAnimator.ofFloat(binding.addImgV, View.ROTATION, -180f, 0);

            AnimatorSet alphaAnimationSet = new AnimatorSet();
            alphaAnimationSet.setInterpolator(new DecelerateInterpolator());
            alphaAnimationSet.play(addImageAlpha).with(doneImageAlpha).
                    with(addImageRotation).with(doneImageRotation);
            alphaAnimationSet.setDuration(230);
            alphaAnimationSet.start();

            ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_X, 1.0f, 0.9f);
            ObjectAnimator scaleAnimationY = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_Y, 1.0f, 0.9f);
            scaleAnimationX.setRepeatCount(1);
            scaleAnimationY.setRepeatCount(1);
            scaleAnimationX.setRepeatMode(ObjectAnimator.REVERSE);
            scaleAnimationY.setRepeatMode(ObjectAnimator.REVERSE);

            AnimatorSet scaleAnimationSet = new AnimatorSet();
            scaleAnimationSet.setInterpolator(new DecelerateInterpolator());
            scaleAnimationSet.play(scaleAnimationX).with(scaleAnimationY);
            scaleAnimationSet.setDuration(115);
            scaleAnimationSet.start();

            final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            final ValueAnimator valueAnimator = new ValueAnimator();
            // Reverse of the checked fade, from the primary back to the secondary text color.
            valueAnimator.setIntValues(ContextCompat.getColor(context, R.color.textColorPrimary),
                    ContextCompat.getColor(context, R.color.textColorSecondary));
            valueAnimator.setEvaluator(argbEvaluator);
            valueAnimator.setDuration(230);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int color = (int) animator.getAnimatedValue();
                    binding.titleTv.setTextColor(color);
                }
            });
            valueAnimator.start();

            binding.getRoot().setBackgroundResource(R.drawable.shape_normal);
        }

        // Reapplied because setting a background resource can replace the padding with the
        // drawable's own; without it, the chip's spacing could change after a toggle.
        binding.getRoot().setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        // Receives the requested state, which after this method always equals checked.
        if (listener != null) listener.onCheckedChanged(key, isChecked);
    }

    public void setIdFV(String idFV) {
        this.idFV = idFV;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(String key, boolean checked);
    }
}
