/*
 * A compound view that shows an integer between a minus and a plus button and keeps it inside
 * minValue..maxValue. A tap runs onClick, which moves the value by one step. A long press posts a
 * self-repeating Runnable to the Handler that calls increment or decrement every repeatDelay ms
 * until onTouch sees the finger lift or the gesture cancel. Every accepted change rewrites
 * numberTv and, once bindListener has supplied an id, reports the new value to the listener. The
 * step is 1, or 25 when meter is set.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import ir.tallevio.client.R;
import ir.tallevio.client.databinding.CustomNumberPickerBinding;

public class CustomNumberPicker extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    private Context context;
    private String title = "";
    /**
     * pickerId -1 means no listener is bound. Init replaces the starting value of 1 with
     * defaultValue. When attributes are not read, min, max and default all stay 0, so neither
     * button can move the value until the setters run.
     */
    private int pickerId = -1, value = 1, minValue, maxValue, defaultValue;
    private boolean titleAtStart, meter;
    private OnValueChangedListener listener;
    private CustomNumberPickerBinding binding;

    /**
     * Bound to the looper of the thread that builds the view; both repeat tasks are posted to and
     * removed from it.
     */
    private Handler handler = new Handler();
    private int repeatDelay = 50;

    /**
     * Each run makes one step and schedules the next run repeatDelay ms later, so at 50 ms a held
     * button is tried about 20 times a second. Once the bound is reached the steps are refused,
     * but the task is still rescheduled until onTouch removes it.
     */
    private Runnable incrementTask = new Runnable() {
        @Override
        public void run() {
            increment();
            handler.postDelayed(this, repeatDelay);
        }
    };

    /**
     * Mirror of incrementTask for the minus button.
     */
    private Runnable decrementTask = new Runnable() {
        @Override
        public void run() {
            decrement();
            handler.postDelayed(this, repeatDelay);
        }
    };

    public CustomNumberPicker(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init() because init copies the title, the flags and
        // defaultValue into the views. Absent attributes give min 1, max 12 and default 1.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomNumberPicker);
        title = a.getString(5);
        minValue = a.getInteger(4, 1);
        maxValue = a.getInteger(3, 12);
        defaultValue = a.getInteger(0, 1);
        titleAtStart = a.getBoolean(2, titleAtStart);
        meter = a.getBoolean(1, meter);
        this.context = context;
        init();
        a.recycle();
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    /**
     * Inflates the layout as a child of this view and shows the starting value. The title goes to
     * titleVerticalTv when titleAtStart is set, otherwise to titleTv. Both buttons get tap,
     * long-press and touch handling.
     */
    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_number_picker, this, true);

        value = defaultValue;
        binding.numberTv.setText(String.valueOf(value));

        if (titleAtStart) {
            binding.titleVerticalTv.setText(title);
            binding.titleTv.setVisibility(VISIBLE);
            binding.titleTv.setVisibility(GONE);
        } else {
            binding.titleTv.setText(title);
            binding.titleTv.setVisibility(VISIBLE);
            binding.titleVerticalTv.setVisibility(GONE);
        }
        binding.minusImgBtn.setOnClickListener(this);
        binding.minusImgBtn.setOnLongClickListener(this);
        binding.minusImgBtn.setOnTouchListener(this);
        binding.plusImgBtn.setOnClickListener(this);
        binding.plusImgBtn.setOnLongClickListener(this);
        binding.plusImgBtn.setOnTouchListener(this);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int id, int value);
    }

    /**
     * Starts the repeat task for the pressed button; returning false leaves the long press
     * unconsumed.
     */
    @Override
    public boolean onLongClick(View view) {

        switch (view.getId()) {
            case R.id.minusImgBtn:
                handler.post(decrementTask);
                break;
            case R.id.plusImgBtn:
                handler.post(incrementTask);
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.minusImgBtn:
                // Meter mode moves by 25 and otherwise by 1, and the guard checks that step.
                if (value - (meter ? 25 : 1) >= minValue) {
                    if (meter)
                        value -= 25;
                    else
                        value--;
                    binding.numberTv.setText(String.valueOf(value));
                    // The listener is only reached after bindListener, which sets pickerId and
                    // listener together.
                    if (pickerId != -1)
                        listener.onValueChanged(pickerId, getCount());
                }
                break;
            case R.id.plusImgBtn:
                // Example in meter mode with max 200 and value 175: 175+25=200 passes and value
                // becomes 200. A further tap tests 225>200 and is ignored.
                if (value + (meter ? 25 : 1) <= maxValue) {
                    if (meter)
                        value += 25;
                    else
                        value++;
                    binding.numberTv.setText(String.valueOf(value));
                    if (pickerId != -1)
                        listener.onValueChanged(pickerId, getCount());
                }
                break;
        }
    }

    /**
     * Only release or cancel clears a pending repeat task, and any view other than plus clears the
     * decrement task. Returning false lets the button still handle click and long click.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        int viewId = view.getId();

        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (viewId == R.id.plusImgBtn) {
                handler.removeCallbacks(incrementTask);
            } else {
                handler.removeCallbacks(decrementTask);
            }
        }
        return false;
    }

    public int getCount() {
        return value;
    }

    public void bindListener(int id, OnValueChangedListener listener) {
        this.pickerId = id;
        this.listener = listener;
    }

    /**
     * Sets and shows the value with no range check and no listener call.
     */
    public void setValue(int value) {
        this.value = value;
        binding.numberTv.setText(String.valueOf(value));
    }

    /**
     * Goes back to minValue, not defaultValue, and does not notify the listener.
     */
    public void reset() {
        this.value = minValue;
        binding.numberTv.setText(String.valueOf(value));
    }

    /**
     * Only titleVerticalTv gets the new text; titleTv keeps whatever it showed.
     */
    public void setTitle(String title) {
        this.title = title;
        binding.titleVerticalTv.setText(title);
    }

    /**
     * This setter and the min and max setters change only the guards used by later steps; the
     * shown value is neither clamped nor redrawn.
     */
    public void setMeter(boolean meter) {
        this.meter = meter;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Also replaces the current value and its display, without notifying the listener.
     */
    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        value = this.defaultValue;
        binding.numberTv.setText(String.valueOf(value));
    }

    /**
     * Uses the same guard as onClick. Example, not in meter mode with max 12: at value 12 the test
     * 13<=12 fails, and the else branch removes the pending increment task.
     */
    public void increment() {
        if (value + (meter ? 25 : 1) <= maxValue) {
            if (meter)
                value += 25;
            else
                value++;
            binding.numberTv.setText(String.valueOf(value));
            if (pickerId != -1)
                listener.onValueChanged(pickerId, getCount());
        } else {
            handler.removeCallbacks(incrementTask);
        }
    }

    /**
     * Example in meter mode with min 50: 100 goes to 75, then to 50. At 50 the test 25>=50 fails
     * and the pending decrement task is removed.
     */
    public void decrement() {
        if (value - (meter ? 25 : 1) >= minValue) {
            if (meter)
                value -= 25;
            else
                value--;
            binding.numberTv.setText(String.valueOf(value));
            if (pickerId != -1)
                listener.onValueChanged(pickerId, getCount());
        } else {
            handler.removeCallbacks(decrementTask);
        }
    }
}
