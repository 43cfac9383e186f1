/*
 * Calls FormValidator's static checks directly on CustomEditText fields built in a themed context,
 * with no screen around them. It reads back the error text each rule wrote into the field's inner
 * textView. Each check is given several bad fields at once, to show that every field gets its own
 * error in one call. It is then given good input, to show that it passes and leaves the error
 * empty. Discount codes are the exception: their errors go to a dialog, which dialogMessage reads
 * and dismisses.
 */
package ir.tallevio.client.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

/**
 * The form rules the sign-in, sign-up, password, wallet and payment screens rest on: each rule
 * puts its own error on its own field.
 */
@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    /**
     * Wrapping the application in AppTheme gives the views built here the app's theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private CustomEditText field(String text) {
        // An empty attribute set builds the field with no layout attributes, and setInput then
        // fills in its text.
        CustomEditText field = new CustomEditText(context, Robolectric.buildAttributeSet().build());
        field.setInput(text);
        return field;
    }

    private static String error(CustomEditText field) {
        return ((TextView) field.findViewById(R.id.textView)).getText().toString();
    }

    private String text(int id) {
        return context.getString(id);
    }

    @Test
    public void loginNeedsAMobileNumberAndAPasswordOfSixCharacters() {
        CustomEditText mobile = field("");
        CustomEditText password = field("12345");
        // An empty mobile and a five-character password fail together, each with its own error.
        assertFalse(FormValidator.validateLogin(context, mobile, password));
        assertEquals(text(R.string.enterMobileError), error(mobile));
        assertEquals(text(R.string.passwordLimitError), error(password));

        // 08121234567 is refused as invalid while 09121234567 passes, and both have eleven digits,
        // so more than the length is checked. A password of one space gets the enter-password
        // error rather than the length error, so a lone space counts as empty.
        mobile = field("08121234567");
        password = field(" ");
        assertFalse(FormValidator.validateLogin(context, mobile, password));
        assertEquals(text(R.string.invalidMobileError), error(mobile));
        assertEquals(text(R.string.enterPasswordError), error(password));

        mobile = field("09121234567");
        password = field("secret1");
        assertTrue(FormValidator.validateLogin(context, mobile, password));
        // A field that passes has its error set to an empty string.
        assertEquals("", error(mobile));
    }

    @Test
    public void registrationChecksNamesEmailAndThatTheConfirmationMatches() {
        CustomEditText first = field("Al");
        CustomEditText last = field("");
        CustomEditText email = field("not-an-email");
        CustomEditText password = field("secret");
        CustomEditText confirm = field("secreT");
        // A two-letter first name, an empty last name, an e-mail with no @ and a confirmation that
        // differs only in the case of one letter all fail in the same call.
        assertFalse(FormValidator.validateRegistration(context, first, last, email, password, confirm));
        assertEquals(text(R.string.firstNameLimitError), error(first));
        assertEquals(text(R.string.enterLastNameError), error(last));
        assertEquals(text(R.string.invalidEmailError), error(email));
        assertEquals(text(R.string.confPasswordNotMatchError), error(confirm));

        // The e-mail may be left empty, and a blank one passes.
        assertTrue(FormValidator.validateRegistration(context, field("Ali"), field("Rezaei"), field(""),
                field("secret"), field("secret")));
    }

    @Test
    public void passwordResetSkipsTheOldPasswordButChangeNeedsIt() {
        CustomEditText old = field("");
        // true as the last argument skips the old password, so an empty one passes and gets no
        // error.
        assertTrue(FormValidator.validatePasswordChange(context, old, field("secret"), field("secret"), true));
        assertEquals("", error(old));

        // The same empty old field fails with false and now carries its error.
        assertFalse(FormValidator.validatePasswordChange(context, old, field("secret"), field("secret"), false));
        assertEquals(text(R.string.enterOldPassError), error(old));

        CustomEditText confirm = field("other1");
        // With the old password given, a confirmation that differs from the new password fails on
        // the confirm field.
        assertFalse(FormValidator.validatePasswordChange(context, field("longer"), field("secret"), confirm, false));
        assertEquals(text(R.string.confPasswordNotMatchError), error(confirm));
    }

    @Test
    public void walletAmountIsAtLeastAThousandAndAMultipleOfIt() {
        CustomEditText amount = field("");
        assertFalse(FormValidator.validateAmount(amount));
        assertEquals("لطفا ابتدا مبلغ مورد نظر را وارد نمایید", error(amount));

        amount = field("999");
        assertFalse(FormValidator.validateAmount(amount));
        assertEquals("کمترین مقدار شارژ 1,000 تومان می‌باشد", error(amount));

        // Amounts are read with their separators. 2,500 is above 1,000 but not a multiple of it,
        // 999 is below the minimum, and 30,000 passes.
        amount = field("2,500");
        assertFalse(FormValidator.validateAmount(amount));
        assertEquals("مقدار شارژ ضریبی از 1,000 تومان می‌باشد", error(amount));

        assertTrue(FormValidator.validateAmount(field("30,000")));
    }

    @Test
    public void discountCodeErrorsShowInADialog() {
        // DC-123 gets the length error. XX-1234567890, the same length as the passing code, gets
        // the invalid-code error. The lower-case dc-1234567890 passes, so the prefix is matched
        // whatever its case.
        assertFalse(FormValidator.validateDiscountCode(context, "DC-123"));
        assertEquals(text(R.string.discountCardLimitError), dialogMessage());

        assertFalse(FormValidator.validateDiscountCode(context, "XX-1234567890"));
        assertEquals(text(R.string.invalidDiscountCodeError), dialogMessage());

        assertTrue(FormValidator.validateDiscountCode(context, "dc-1234567890"));
    }

    private static String dialogMessage() {
        // This takes the latest dialog Robolectric recorded, which must still be showing.
        // Dismissing it after reading keeps the isShowing check meaningful for the next dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.dialogMessageTV)).getText().toString();
        dialog.dismiss();
        return message;
    }
}
