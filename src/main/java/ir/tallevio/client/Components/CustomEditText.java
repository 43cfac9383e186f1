/*
 * A labeled input box made of an edit text with an error line below it, inflated from a layout and
 * configured from XML attributes. The constructors copy the attributes into fields and setup
 * applies them once; later setters change single properties on the edit text. setError and
 * clearError switch the background between the normal and the error shape and fade the error line
 * in or out. Every background change is followed by the same padding from dimension resources.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import ir.tallevio.client.AttrResources;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.AnimationUtils2;
import ir.tallevio.client.Utils.FontManager;
import ir.tallevio.client.databinding.CustomEditTextBinding;

public class CustomEditText extends LinearLayout {
    //binding
    private CustomEditTextBinding binding;

    //variable
    Context context;
    String initialText;
    String hint;
    String errorText;
    int hintColor;
    int textColor;
    int inputType;
    int maxLength;
    int gravity;
    int lines;
    int maxLines;
    int imeOptions;
    int attrExtra;

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setup();
    }

    /**
     * Goes through the two-argument constructor with null attributes, so attribute defaults such
     * as a maxLength of 100 and a gray hint still apply.
     */
    public CustomEditText(Context context) {
        this(context, null);
    }

    /**
     * This constructor, which the one-argument one also runs, sets vertical orientation and full
     * width and reads attributes. The style constructor calls setup with fields at 0 or null,
     * including maxLength 0 and colors 0.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, AttrResources.Styleable.CustomEditText);

        initialText = array.getString(8);
        textColor = array.getColor(9, ContextCompat.getColor(context, R.color.textColorSecondary));
        hint = array.getString(1);
        hintColor = array.getColor(2, ContextCompat.getColor(context, R.color.gray));
        // 0 unless given; the single-line branch of setup applies it, the multi-line branch does
        // not.
        inputType = array.getInt(4, 0);
        // Defaults to 100 characters, which the length filter in setup enforces.
        maxLength = array.getInt(6, 100);
        gravity = array.getInt(0, 0);
        // Without fieldLines, a multi-line field shows fieldMaxLines lines.
        lines = array.getInt(5, array.getInt(7, 0));
        maxLines = array.getInt(7, 0);
        imeOptions = array.getInt(3, 0);
        attrExtra = array.getInt(10, 0);

        setup();
        array.recycle();
    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public void setup() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_edit_text,this, true);
        binding.editText.setTextColor(textColor);
        binding.editText.setHint(hint);
        binding.editText.setHintTextColor(hintColor);
        binding.editText.setMaxLines(maxLines);
        // Multi-line fields ignore the inputType and imeOptions attributes;
        // IME_FLAG_NO_ENTER_ACTION lets Enter add a new line instead of running an editor action.
        if (maxLines > 1) {
            binding.editText.setSingleLine(false);
            binding.editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            binding.editText.setLines(lines);
        } else {
            binding.editText.setInputType(inputType);
            binding.editText.setImeOptions(imeOptions);
            // A single-line field is pinned to one line, even when maxLines is 0.
            binding.editText.setLines(1);
        }
        binding.editText.setBackgroundResource(R.drawable.shape_edit_text);
        binding.editText.setGravity(gravity);
        // For a phone field, the key listener limits typing to the ten digits.
        if (inputType == InputType.TYPE_CLASS_PHONE)
            binding.editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));


        // setFilters replaces every filter on the view, and it runs before setText, so an initial
        // text longer than maxLength is cut to fit.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.editText.setText(initialText);
        binding.textView.setText(errorText);

        // getDimension returns pixels as a float, and the cast drops the fraction, so 12.75 px
        // becomes 12.
        int pr = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int pl = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int pt = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int pb = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);
        // Padding goes after the background, since setBackgroundResource can replace the padding
        // with the drawable's own.
        binding.editText.setPadding(pl, pt, pr, pb);
    }

    public void setInput(String input) {
        int pr = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int pl = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int pt = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int pb = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);
        // Setting text does not clear an error message; it only restores the normal background and
        // leaves the error line as it was.
        binding.editText.setText(input);
        binding.editText.setBackgroundResource(R.drawable.shape_edit_text);
        binding.editText.setPadding(pl, pt, pr, pb);
    }

    /**
     * The new filter replaces the old one and applies only to later edits, so text already longer
     * than the new limit stays.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setHint(String hint) {
        this.hint = hint;
        binding.editText.setHint(hint);
    }

    public void setError(String error) {
        int pr = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int pl = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int pt = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int pb = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);
        binding.textView.setText(error);
        // The fade comes from AnimationUtils2; the text is set first so that it shows as it fades
        // in.
        AnimationUtils2.fadeIn(binding.textView);
        binding.editText.setBackgroundResource(R.drawable.shape_edit_text_error);
        binding.editText.setPadding(pl, pt, pr, pb);
    }

    public void clearError() {
        int pr = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int pl = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int pt = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int pb = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);
        binding.textView.setText("");
        AnimationUtils2.fadeOut(binding.textView);
        binding.editText.setBackgroundResource(R.drawable.shape_edit_text);
        binding.editText.setPadding(pl, pt, pr, pb);
    }

    public AppCompatEditText getEditText() {
        return binding.editText;
    }

    /**
     * Returns the text untrimmed; an empty field gives an empty string.
     */
    public String getInput() {
        return binding.editText.getText().toString();
    }

    /**
     * Sets the English font on the inner edit text only, not on the error line.
     */
    public void applyFont() {
        FontManager.getInstance().setTextViewFont(FontManager.englishFontPath, binding.editText);
    }
}
