/*
 * Reformats an EditText after every edit so the number shows commas between groups of three
 * digits, keeping any fractional part and placing the cursor at the end. It detaches itself before
 * rewriting, because setText would otherwise call it again. It re-attaches in both the normal path
 * and the exception path.
 */
package ir.tallevio.client.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class ThousandsSeparatorWatcher implements TextWatcher {

    private EditText editText;

    public ThousandsSeparatorWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no action
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no action
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            editText.removeTextChangedListener(this);

            String enteredText = editText.getText().toString();

            if (!enteredText.equals("")) {
                // A leading '.' becomes "0.", and a leading zero not followed by '.' clears the
                // field, so typing 0 first leaves it empty.
                if (enteredText.startsWith("."))
                    editText.setText("0.");
                if (enteredText.startsWith("0") && !enteredText.startsWith("0."))
                    editText.setText("");
                // Reads the field again, because the two lines above may have replaced its text.
                String textToConvert = editText.getText().toString().replaceAll(",", "");

                if (!enteredText.equals("")) {
                    editText.setText(addThousandsSeparators(textToConvert));
                }
                // Puts the cursor after the last character once the text has been rewritten.
                editText.setSelection(editText.getText().toString().length());
            }
            editText.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }

    private static String addThousandsSeparators(String numberString) {
        // Use a StringTokenizer to get any fractional part of the number
        StringTokenizer st = new StringTokenizer(numberString, ".");
        String fraction = "";
        if (st.countTokens() > 1) {
            // We have more than one token, so there must be a fractional part
            // of the number
            numberString = st.nextToken();
            fraction = st.nextToken();
        }
        StringBuilder sb = new StringBuilder();
        int index = numberString.length() - 1;
        // StringTokenizer yields one token for "1234.", so it arrives here whole. The trailing dot
        // seeds the builder so the user can keep typing, giving "1,234.".
        if (numberString.charAt(numberString.length() - 1) == '.') {
            index--;
            sb = new StringBuilder(".");
        }
        int digitCount = 0;
        while (index >= 0) {
            // Digits are inserted right to left with a comma before every fourth, e.g.
            // "1234567.89" gives "1,234,567" and then ".89".
            if (digitCount == 3) {
                sb.insert(0, ",");
                digitCount = 0;
            }
            sb.insert(0, numberString.charAt(index--));
            digitCount++;
        }
        if (fraction.length() > 0) {
            sb.append(".").append(fraction);
        }
        return sb.toString();
    }

}
