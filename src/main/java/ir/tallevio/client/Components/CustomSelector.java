/*
 * A compound view showing an icon, a title and a back icon in one of four looks: normal, disabled,
 * selected in the accent colour, or error. select shows a chosen label and sets the selected flag.
 * clearSelection restores the stored title and the normal look, and showError restores the title
 * in error colours. The loading methods swap the title for loadingView in timed steps posted on
 * this view. Padding is reapplied after each background change, since setting a background
 * drawable can replace the view's padding.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import ir.tallevio.client.R;
import ir.tallevio.client.Utils.AnimationUtils2;
import ir.tallevio.client.databinding.CustomSelectorBinding;

public class CustomSelector extends RelativeLayout {

    private Context context;

    /**
     * title is the placeholder text restored after a selection; selectedId is a caller-supplied
     * key that clearSelection empties.
     */
    private String title, selectedId = "";

    private int iconResId, padding;

    /**
     * selected is this view's own flag, and isSelected returns it instead of View's selected
     * state.
     */
    private boolean selectorEnabled, selected;

    private CustomSelectorBinding binding;

    public CustomSelector(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Attributes are read before init so it can apply the title, icon and enabled state. The other
     * constructors leave selectorEnabled false, so those selectors start disabled.
     */
    public CustomSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSelector);
        title = a.getString(2);
        iconResId = a.getResourceId(0, 0);
        selectorEnabled = a.getBoolean(1, true);
        this.context = context;
        init();
        a.recycle();
    }

    public CustomSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_selector, this, true);
        // The dimension is cast from float, so any fraction of a pixel is dropped.
        padding = (int) getResources().getDimension(R.dimen.selectorPadding);
        binding.selectorTv.setText(title);
        setSelectorEnable(selectorEnabled);
        binding.selectorImgv.setImageResource(iconResId);
        binding.getRoot().setPadding(padding, padding, padding, padding);
    }

    /**
     * Shows title as the chosen label but keeps the stored placeholder, so getTitle returns the
     * label and clearSelection can bring the placeholder back.
     */
    public void select(String title) {

        AnimationUtils2.tintText(binding.selectorTv, R.color.accentColor);
        AnimationUtils2.tintIcon(binding.backImgv, R.color.accentColor);
        AnimationUtils2.tintIcon(binding.selectorImgv, R.color.accentColor);
        binding.getRoot().setBackgroundResource(R.drawable.shape_select);

        binding.selectorTv.setText(title);
        selected = true;

        binding.getRoot().setPadding(padding, padding, padding, padding);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Clears the selected flag but not selectedId. Afterwards clearSelection does nothing because
     * it checks selected, so the error look stays until select or setSelectorEnable is called.
     */
    public void showError() {

        AnimationUtils2.tintText(binding.selectorTv, R.color.error);
        AnimationUtils2.tintIcon(binding.backImgv, R.color.error);
        AnimationUtils2.tintIcon(binding.selectorImgv, R.color.error);
        binding.getRoot().setBackgroundResource(R.drawable.shape_error);

        binding.selectorTv.setText(title);
        selected = false;

        binding.getRoot().setPadding(padding, padding, padding, padding);
    }

    /**
     * Colours are set directly here rather than through AnimationUtils2; setEnabled follows the
     * flag so the view's enabled state matches its look.
     */
    public void setSelectorEnable(boolean enable) {
        this.selectorEnabled = enable;
        if (!enable) {
            binding.selectorTv.setTextColor(ContextCompat.getColor(context, R.color.disableColor));
            binding.backImgv.setColorFilter(ContextCompat.getColor(context, R.color.disableColor));
            binding.selectorImgv.setColorFilter(ContextCompat.getColor(context, R.color.disableColor));
            binding.getRoot().setBackgroundResource(R.drawable.shape_disable);
            setEnabled(false);
        } else {
            binding.selectorTv.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
            binding.backImgv.setColorFilter(ContextCompat.getColor(context, R.color.black));
            binding.selectorImgv.setColorFilter(ContextCompat.getColor(context, R.color.black));
            binding.getRoot().setBackgroundResource(R.drawable.shape_normal);
            setEnabled(true);
        }
        binding.getRoot().setPadding(padding, padding, padding, padding);
    }

    public void clearSelection() {
        if (selected) {
            AnimationUtils2.tintText(binding.selectorTv, R.color.textColorSecondary);
            AnimationUtils2.tintIcon(binding.backImgv, R.color.black);
            AnimationUtils2.tintIcon(binding.selectorImgv, R.color.black);
            binding.getRoot().setBackgroundResource(R.drawable.shape_normal);
            binding.selectorTv.setText(title);
            selected = false;
            selectedId = "";

            binding.getRoot().setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Returns the shown text, which after select is the chosen label rather than the stored title.
     */
    public String getTitle() {
        return binding.selectorTv.getText().toString();
    }

    public String getIdSelected() {
        return selectedId;
    }

    public void setTitle(String title) {
        this.title = title;
        binding.selectorTv.setText(this.title);
    }

    public void setIdSelected(String id) {
        this.selectedId = id;
    }

    /**
     * Last step of stopLoading; removeCallbacks drops any other queued copy of this task.
     */
    private final Runnable fadeInTask = new Runnable() {
        @Override
        public void run() {
            binding.selectorTv.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            binding.selectorTv.setVisibility(VISIBLE);
            removeCallbacks(fadeInTask);
        }
    };

    /**
     * Acts only while the title is visible, so a second call before stopLoading is ignored. The
     * title fades out and the view is disabled at once, and the spinner appears 400 ms later.
     */
    public void startLoading() {
        if (binding.selectorTv.getVisibility() == View.VISIBLE) {
            binding.selectorTv.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            binding.selectorTv.setVisibility(INVISIBLE);
            setEnabled(false);

            postDelayed(smoothShowTask, 400);
        }
    }

    private final Runnable smoothShowTask = new Runnable() {
        @Override
        public void run() {
            binding.loadingView.smoothToShow();
            removeCallbacks(smoothShowTask);
        }
    };

    /**
     * Acts only while the title is hidden. At 400 ms the spinner hides and the view is re-enabled,
     * and at 800 ms the title fades back in.
     */
    public void stopLoading() {
        if (binding.selectorTv.getVisibility() != View.VISIBLE) {
            postDelayed(smoothHideTask, 400);
        }
    }

    private final Runnable smoothHideTask = new Runnable() {
        @Override
        public void run() {
            binding.loadingView.smoothToHide();
            postDelayed(fadeInTask, 400);
            setEnabled(true);
        }
    };


}
