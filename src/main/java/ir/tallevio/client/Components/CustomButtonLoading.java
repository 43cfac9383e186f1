/*
 * A button built from an inflated layout that holds a title, a left and a right icon, and a
 * loading indicator. Its settings come from XML attributes or stay at the field defaults. setup
 * inflates the layout and applies those fields once. showLoading and hideLoading then swap the
 * title and the indicator through three posted runnables spaced 400 ms apart. Both methods test
 * the title's visibility, and setEnabled follows it, so the button cannot be clicked while it is
 * loading.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import ir.tallevio.client.AttrResources;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.DensityUtils;
import ir.tallevio.client.databinding.CustomButtonLoadingBinding;

public class CustomButtonLoading extends RelativeLayout {
    //components
    private CustomButtonLoadingBinding binding;

    //variable
    private Context context;
    private boolean loading;
    private String title;
    private String widthMode = "wrap";
    private String iconSide = "left";
    private int backgroundRes;
    private int textColor;
    private int indicatorColor;
    private int iconRes;
    /**
     * Pixel values read by getDimension, where -1 means the attribute was absent; the one- and
     * three-argument constructors leave both at 0.
     */
    private float horizontalPadding;
    private float verticalMargin;


    public CustomButtonLoading(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public CustomButtonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The indexes below are positions in the AttrResources styleable array, so they must
        // follow its order.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomButtonLoading);

        title = array.getString(7);
        widthMode = array.getString(9);
        // A switch on a null String throws, so a missing attribute falls back to wrap here.
        if (widthMode == null) widthMode = "wrap";
        iconSide = array.getString(3);
        if (iconSide == null) iconSide = "left";
        backgroundRes = array.getResourceId(1, R.drawable.btn_radius_accent);
        textColor = array.getColor(8, ContextCompat.getColor(context, R.color.white));
        indicatorColor = array.getColor(4, ContextCompat.getColor(context, R.color.white));
        iconRes = array.getResourceId(2, 0);
        loading = array.getBoolean(0, false);
        horizontalPadding = array.getDimension(6, -1);
        verticalMargin = array.getDimension(5, -1);

        this.context = context;
        setup();

        array.recycle();
    }

    public CustomButtonLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setup();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public void setup() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_button_loading, this, true);

        // Vertical padding is a fixed 8 dp whenever the custom horizontal padding is applied.
        int pt = DensityUtils.dpToPx(8);
        // The attributes were read with getDimension, so they are already in pixels.
        int pl = (int) horizontalPadding;
        int defaultVerticalMargin = DensityUtils.dpToPx(4);
        int vm = (int) verticalMargin;

        RelativeLayout.LayoutParams layoutParams;
        // Only match gives full width; wrap and any other value both wrap content.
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

        // Alpha 0 hides the title at once, so the fade-out in showLoading is not seen; alpha does
        // not change visibility, so showLoading's VISIBLE check still passes.
        if (loading) {
            binding.buttonTv.setAlpha(0);
            showLoading();
        }

        if (iconRes == 0) {
            binding.buttonIconLeftImgv.setVisibility(GONE);
            binding.buttonIconRightImgv.setVisibility(GONE);
        } else {
            if (iconSide.equals("left")) {
                binding.buttonIconRightImgv.setVisibility(GONE);
                binding.buttonIconLeftImgv.setVisibility(VISIBLE);
                binding.buttonIconLeftImgv.setImageResource(iconRes);
            } else {
                binding.buttonIconRightImgv.setVisibility(VISIBLE);
                binding.buttonIconLeftImgv.setVisibility(GONE);
                binding.buttonIconRightImgv.setImageResource(iconRes);
            }
        }

        binding.getRoot().setBackgroundResource(backgroundRes);
        binding.buttonTv.setText(title);
        binding.buttonTv.setTextColor(textColor);
        binding.buttonLoading.setIndicatorColor(indicatorColor);

        // Example: a 24.7 px attribute gives 24 px left and right and 8 dp top and bottom; without
        // the attribute, the layout's own padding stays.
        if (horizontalPadding != -1) {
            binding.buttonLy.setPadding(pl, pt, pl, pt);
        }

        // A value of -1 falls back to a 4 dp top and bottom margin; the constructors that skip
        // attributes pass 0, which gives no margin.
        if (verticalMargin != -1) {
            layoutParams.setMargins(0, vm, 0, vm);
        } else {
            layoutParams.setMargins(0, defaultVerticalMargin, 0, defaultVerticalMargin);
        }


        binding.getRoot().setLayoutParams(layoutParams);
    }

    public void setTitleButton(String title) {
        this.title = title;
        binding.buttonTv.setText(title);
    }

    @Override
    public void setBackgroundResource(int backgroundResource) {
        binding.getRoot().setBackgroundResource(backgroundResource);
    }

    /**
     * Does nothing unless the title is VISIBLE, so repeated calls don't post the indicator again;
     * the indicator appears 400 ms after the fade-out begins.
     */
    public void showLoading() {
        if (binding.buttonTv.getVisibility() == VISIBLE) {
            binding.buttonTv.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            binding.buttonTv.setVisibility(INVISIBLE);
            binding.buttonTv.setEnabled(false);
            setEnabled(false);
            postDelayed(showProgressTask, 400);
        }
    }

    /**
     * Acts only while the title is hidden: the indicator starts hiding at 400 ms and the title
     * returns at 800 ms.
     */
    public void hideLoading() {
        if (binding.buttonTv.getVisibility() != VISIBLE) {
            postDelayed(hideProgressTask, 400);
        }
    }

    /**
     * These runnables are assigned after the superclass constructor returns and before the
     * constructor body runs, so setup can already post them.
     */
    private Runnable showProgressTask = new Runnable() {
        @Override
        public void run() {
            binding.buttonLoading.smoothToShow();
            removeCallbacks(showProgressTask);
        }
    };
    private Runnable showButtonTask = new Runnable() {
        @Override
        public void run() {
            binding.buttonTv.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            binding.buttonTv.setAlpha(1);
            binding.buttonTv.setVisibility(VISIBLE);
            binding.buttonTv.setEnabled(true);
            removeCallbacks(showButtonTask);
        }
    };
    private Runnable hideProgressTask = new Runnable() {
        @Override
        public void run() {
            binding.buttonLoading.smoothToHide();
            postDelayed(showButtonTask, 400);
            // The view is enabled again when the indicator hides, 400 ms before the title is shown
            // and enabled.
            setEnabled(true);
        }
    };
}
