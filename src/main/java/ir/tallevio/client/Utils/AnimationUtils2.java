/*
 * Static helpers that animate a view's opacity, vertical offset or tint color. Fades run for 1000
 * ms with deceleration. Tints run for 500 ms and use ArgbEvaluator to move from the view's current
 * color to a color resource, resolved through the application instance.
 */
package ir.tallevio.client.Utils;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class AnimationUtils2 {

    public static long shortDuration = 500L;
    public static long longDuration = 2000L;

    public static void fadeIn(View view){
        // The check skips a view that is already fully opaque; otherwise the fade always restarts
        // from 0. The view is enabled at once, not when the fade ends.
        if (view.getAlpha() != 1) {
            final ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(fadeInAnimation);
            animatorSet.setDuration(1000);
            animatorSet.start();
            view.setEnabled(true);
        }
    }

    public static void fadeOut(View view){
        // Mirror of fadeIn: it starts from 1 whenever alpha is not already 0, and disables the
        // view immediately, while it is still visible.
        if (view.getAlpha() != 0) {
            final ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(fadeOutAnimation);
            animatorSet.setDuration(1000);
            animatorSet.start();
            view.setEnabled(false);
        }
    }

    public static void translateY(View view, float y, long duration) {
        // A ViewPropertyAnimator starts on its own, so no start call is needed. y is an absolute
        // translation, not an offset added to the current one.
        view.animate()
                .setDuration(duration)
                .translationY(y);
    }

    public static void tintIcon(AppCompatImageView view, int colorRes) {
        // The "colorFilter" property name makes the animator call setColorFilter(int) on the view
        // each frame.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "colorFilter", view.getSolidColor(), ContextCompat.getColor(AppController.getInstance(), colorRes));
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    public static void tintText(TextView view, int colorRes){
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(view, "textColor", view.getCurrentTextColor(), ContextCompat.getColor(AppController.getInstance(), colorRes));
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }
}
