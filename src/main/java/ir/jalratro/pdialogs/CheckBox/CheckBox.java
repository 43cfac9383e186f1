/*
 * Implements a toggle row whose layout is inflated through data binding. A tap on the bound root
 * calls setChecked with the opposite state. setChecked runs four animations at once: an icon swap,
 * a shrink pulse, a title colour change and a background tint. It then reports the key and new
 * state to the listener. configure must run before taps are meaningful, because it supplies the
 * enabled flag, the key passed back to the listener and the listener itself. The title comes from
 * the text attribute in the two-argument constructor, or later from setTitle.
 */
package ir.jalratro.pdialogs.CheckBox;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import ir.jalratro.pdialogs.R;
import ir.jalratro.pdialogs.databinding.CheckBoxBinding;

public class CheckBox extends RelativeLayout implements View.OnClickListener {
    CheckBoxBinding binding;
    /**
     * Current state. Only setChecked writes it, and onClick reads it to pick the opposite value.
     */
    boolean checked;
    public CheckedChangeListener listener;
    /**
     * Returned unchanged to the listener on every state change, so one listener can tell several
     * boxes apart.
     */
    String key;
    /**
     * Only configure acts on this flag, by restyling and disabling the root. setEnable stores the
     * value without touching the view, and onClick does not read it.
     */
    boolean enabled;
    Context context;
    /**
     * Stored by setIdFV and returned by getIdFV; nothing else here reads it.
     */
    String idFV;

    private String title;

    /**
     * No attributes are read here, so title stays null and initView sets null text on the title
     * view.
     */
    public CheckBox(final Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CheckBox(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The title must be read before initView, because initView copies it into the title view.
        // The TypedArray is recycled only after that.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customAttrs);
        title = typedArray.getString(R.styleable.customAttrs_text);
        this.context = context;
        initView();
        typedArray.recycle();
    }

    /**
     * Like the one-argument constructor, this one leaves title null even when attrs carries a text
     * value.
     */
    public CheckBox(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing true attaches the inflated layout as a child of this RelativeLayout. The click
        // listener, scale pulse and background tint all act on that child root, not on this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_check_box, this, true);
        binding.getRoot().setOnClickListener(this);
        binding.titleView.setText(title);
    }

    public void configure(boolean enable, String key, CheckedChangeListener listener) {
        this.enabled = enable;
        this.key = key;
        this.listener = listener;
        // Only a false value changes the view. A later configure(true) sets the flag again but
        // does not restore the background or re-enable the root.
        if (!this.enabled) {
            binding.getRoot().setBackgroundResource(R.drawable.shape_radius_200_disable_p_dialog);
            binding.getRoot().setEnabled(false);
        }

    }

    public boolean isChecked() {
        return checked;
    }

    public String getIdFV() {
        return idFV;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onClick(View view) {
        if (!checked)
            setChecked(true);
        else
            setChecked(false);
    }

    /**
     * There is no check for an unchanged state. setChecked(true) on a checked box replays the
     * checked animations and notifies the listener again.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            this.checked = true;

            // The add icon fades out and turns 0 to 180 degrees while the done icon fades in from
            // -180 to 0. Both spin the same way, and the done icon comes to rest upright after 230
            // ms.
            ObjectAnimator fadeOut1 = ObjectAnimator.ofFloat(binding.addImage, View.ALPHA, 1f, 0f);
            ObjectAnimator fadeIn1 = ObjectAnimator.ofFloat(binding.doneImage, View.ALPHA, 0f, 1f);
            ObjectAnimator rotateOut = ObjectAnimator.ofFloat(binding.addImage, View.ROTATION, 0f, 180f);
            ObjectAnimator rotateIn = ObjectAnimator.ofFloat(binding.doneImage, View.ROTATION, -180f, 0f);

            AnimatorSet mAnimationSet = new AnimatorSet();
            mAnimationSet.setInterpolator(new DecelerateInterpolator());
            mAnimationSet.play(fadeOut1).with(fadeIn1).with(rotateOut).with(rotateIn);
            mAnimationSet.setDuration(230);
            mAnimationSet.start();

            ObjectAnimator pulseX = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_X, 1f, 0.9f);
            ObjectAnimator pulseY = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_Y, 1f, 0.9f);
            // One repeat in REVERSE mode scales down to 0.9 and back. At 115 ms each way the
            // pulse lasts 230 ms, the same as the icon and colour animations.
            pulseX.setRepeatCount(1);
            pulseY.setRepeatCount(1);
            pulseX.setRepeatMode(ObjectAnimator.REVERSE);
            pulseY.setRepeatMode(ObjectAnimator.REVERSE);

            AnimatorSet mAnimationSet2 = new AnimatorSet();
            mAnimationSet2.setInterpolator(new DecelerateInterpolator());
            mAnimationSet2.play(pulseX).with(pulseY);
            mAnimationSet2.setDuration(115);
            mAnimationSet2.start();


            ArgbEvaluator evaluator = new ArgbEvaluator();
            ValueAnimator titleColorAnimation = new ValueAnimator();
            // Both ends are whiteDialog, so every frame sets the title text to that one colour.
            titleColorAnimation.setIntValues(ContextCompat.getColor(context, R.color.whiteDialog), ContextCompat.getColor(context, R.color.whiteDialog));
            titleColorAnimation.setEvaluator(evaluator);
            titleColorAnimation.setDuration(230);
            titleColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int argb = (Integer) animator.getAnimatedValue();
                    binding.titleView.setTextColor(argb);
                }

            });
            titleColorAnimation.start();

            ArgbEvaluator colorEvaluator = new ArgbEvaluator();
            ValueAnimator colorAnimation = new ValueAnimator();
            // The background tint moves from blackDialog to greenDialog. SRC_IN paints the
            // animated colour inside the drawable's own shape, so the outline and corners are
            // kept.
            colorAnimation.setIntValues(ContextCompat.getColor(context, R.color.blackDialog), ContextCompat.getColor(context, R.color.greenDialog));
            colorAnimation.setEvaluator(colorEvaluator);
            colorAnimation.setDuration(230);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int argb = (Integer) animator.getAnimatedValue();
                    binding.getRoot().getBackground().setColorFilter(argb, PorterDuff.Mode.SRC_IN);
                }

            });
            colorAnimation.start();

        } else {
            this.checked = false;

            // This mirrors the checked branch with the icons swapped: the done icon fades and
            // turns away, and the add icon turns back in upright.
            ObjectAnimator fadeOut1 = ObjectAnimator.ofFloat(binding.doneImage, View.ALPHA, 1f, 0f);
            ObjectAnimator fadeIn1 = ObjectAnimator.ofFloat(binding.addImage, View.ALPHA, 0f, 1f);
            ObjectAnimator rotateOut = ObjectAnimator.ofFloat(binding.doneImage, View.ROTATION, 0f, 180f);
            ObjectAnimator rotateIn = ObjectAnimator.ofFloat(binding.addImage, View.ROTATION, -180f, 0f);

            AnimatorSet mAnimationSet = new AnimatorSet();
            mAnimationSet.setInterpolator(new DecelerateInterpolator());
            mAnimationSet.play(fadeOut1).with(fadeIn1).with(rotateOut).with(rotateIn);
            mAnimationSet.setDuration(230);
            mAnimationSet.start();

            ObjectAnimator pulseX = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_X, 1f, 0.9f);
            ObjectAnimator pulseY = ObjectAnimator.ofFloat(binding.getRoot(), View.SCALE_Y, 1f, 0.9f);
            pulseX.setRepeatCount(1);
            pulseY.setRepeatCount(1);
            pulseX.setRepeatMode(ObjectAnimator.REVERSE);
            pulseY.setRepeatMode(ObjectAnimator.REVERSE);

            AnimatorSet mAnimationSet2 = new AnimatorSet();
            mAnimationSet2.setInterpolator(new DecelerateInterpolator());
            mAnimationSet2.play(pulseX).with(pulseY);
            mAnimationSet2.setDuration(115);
            mAnimationSet2.start();


            ArgbEvaluator evaluator = new ArgbEvaluator();
            ValueAnimator titleColorAnimation = new ValueAnimator();
            titleColorAnimation.setIntValues(ContextCompat.getColor(context, R.color.whiteDialog), ContextCompat.getColor(context, R.color.whiteDialog));
            titleColorAnimation.setEvaluator(evaluator);
            titleColorAnimation.setDuration(230);
            titleColorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int argb = (Integer) animator.getAnimatedValue();
                    binding.titleView.setTextColor(argb);
                }

            });
            titleColorAnimation.start();


            ArgbEvaluator colorEvaluator = new ArgbEvaluator();
            ValueAnimator colorAnimation = new ValueAnimator();
            // The tint runs in reverse, from greenDialog back to blackDialog.
            colorAnimation.setIntValues(ContextCompat.getColor(context, R.color.greenDialog), ContextCompat.getColor(context, R.color.blackDialog));
            colorAnimation.setEvaluator(colorEvaluator);
            colorAnimation.setDuration(230);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int argb = (Integer) animator.getAnimatedValue();
                    binding.getRoot().getBackground().setColorFilter(argb, PorterDuff.Mode.SRC_IN);
                }

            });
            colorAnimation.start();

        }


        // The listener is called right after the animations start, not when they finish. It is
        // also called for programmatic calls, not only for taps.
        if (listener != null)
            listener.onChanged(key, checked);
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdFV(String idFV) {
        this.idFV = idFV;
    }

    /**
     * Sets both the field and the shown text, so getTitle stays in step with the view.
     */
    public void setTitle(String title) {
        this.title = title;
        binding.titleView.setText(title);
    }

    public interface CheckedChangeListener {
        void onChanged(String key, boolean isChecked);
    }
}
