/*
 * Validates form input from CustomEditText fields for login, phone, verification code,
 * registration, profile, password change, description, address, amount and discount code. Each
 * public method checks every field on its own, sets an error on each failing field, and returns
 * true only when all checked fields pass, so one call can flag several fields at once. Errors are
 * only set here, never cleared. Messages come from string resources through the given Context,
 * except in validateAmount, which uses hard-coded text, and in validateDiscountCode, which reports
 * through a ConfirmDialog.
 */
package ir.tallevio.client.Utils;

import android.content.Context;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;
import ir.jalratro.alert.ConfirmDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidator {

    /**
     * Needs at least 11 characters, and the first four must contain 90, 91, 92 or 93; the
     * three-digit forms with a leading 0 are already covered by the two-digit ones. For example
     * 09121234567 passes because 0912 contains 91, while 9121234567 fails with length 10.
     */
    private static boolean isValidPhone(String phone) {
        if (phone.equals("") || phone.length() < 11) return false;
        return phone.substring(0, 4).contains("091") | phone.substring(0, 4).contains("91") |
                phone.substring(0, 4).contains("090") | phone.substring(0, 4).contains("90") |
                phone.substring(0, 4).contains("093") | phone.substring(0, 4).contains("93") |
                phone.substring(0, 4).contains("092") | phone.substring(0, 4).contains("92");
    }

    private static boolean isValidEmail(String email){
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }



    /**
     * Both inputs are trimmed first. The username must pass the phone check and the password needs
     * at least 6 characters, and both are checked even when the first one fails.
     */
    public static boolean validateLogin(Context c, CustomEditText usernameText, CustomEditText passwordText){
        boolean valid = true;
        boolean isUsernameValid = true;
        boolean isPasswordValid = true;
        String username = usernameText.getInput().trim();
        String password = passwordText.getInput().trim();
        if (username.isEmpty()) {
            usernameText.setError(c.getString(R.string.enterMobileError));
            isUsernameValid = false;
        } else if (!username.isEmpty() && !isValidPhone(username)){
            usernameText.setError(c.getString(R.string.invalidMobileError));
            isUsernameValid = false;
        }

        if (password.trim().isEmpty()) {
            passwordText.setError(c.getString(R.string.enterPasswordError));
            isPasswordValid = false;
        } else if (!password.trim().isEmpty() && password.trim().length() < 6){
            passwordText.setError(c.getString(R.string.passwordLimitError));
            isPasswordValid = false;
        }

        if (!isUsernameValid || !isPasswordValid){
            valid = false;
        }
        return valid;
    }

    /**
     * Unlike validateLogin, the phone check receives the untrimmed input, so surrounding spaces
     * count toward the 11-character minimum and the first four characters.
     */
    public static boolean validatePhone(Context c, CustomEditText usernameText){
        boolean valid = true;
        String username = usernameText.getInput();
        if (username.trim().isEmpty()) {
            usernameText.setError(c.getString(R.string.enterMobileError));
            valid = false;
        } else if (!username.trim().isEmpty() && !isValidPhone(username)){
            usernameText.setError(c.getString(R.string.invalidMobileError));
            valid = false;
        }

        return valid;
    }

    /**
     * Blank input is rejected after trimming, but the 5-character minimum counts the raw length,
     * so spaces around the code count toward it.
     */
    public static boolean validateVerifyCode(Context c, CustomEditText verifyCodeText){
        boolean valid = true;
        if (verifyCodeText.getInput().trim().isEmpty()) {
            verifyCodeText.setError(c.getString(R.string.enterVerifyCodeError));
            valid = false;
        } else if (!verifyCodeText.getInput().trim().isEmpty() && verifyCodeText.getInput().length() < 5){
            verifyCodeText.setError(c.getString(R.string.verifyCodeLimitError));
            valid = false;
        }
        return valid;
    }

    /**
     * Names need at least 3 characters and passwords at least 6, all measured after trimming. The
     * email is optional and is checked only when non-empty.
     */
    public static boolean validateRegistration(Context c, CustomEditText firstNameText, CustomEditText lastNameText, CustomEditText eMailText, CustomEditText passwordText,
                                               CustomEditText confirmPasswordText){
        boolean valid = true;
        String firstName = firstNameText.getInput().trim();
        String lastName = lastNameText.getInput().trim();
        String eMail = eMailText.getInput().trim();
        String password = passwordText.getInput().trim();
        String confPassword = confirmPasswordText.getInput().trim();
        boolean isFirstNameValid = true;
        boolean isLastNameValid = true;
        boolean isEmailValid = true;
        boolean isPasswordValid = true;
        boolean isConfPasswordValid = true;

        // Both names follow the same rule: blank input gets the enter message, and 1 or 2
        // characters get the limit message.
        if (firstName.trim().isEmpty()) {
            firstNameText.setError(c.getString(R.string.enterFirstNameError));
            isFirstNameValid = false;
        } else if (!firstName.trim().isEmpty() && firstName.length() < 3){
            firstNameText.setError(c.getString(R.string.firstNameLimitError));
            isFirstNameValid = false;
        }

        if (lastName.trim().isEmpty()) {
            lastNameText.setError(c.getString(R.string.enterLastNameError));
            isLastNameValid = false;
        } else if (!lastName.trim().isEmpty() && lastName.length() < 3){
            lastNameText.setError(c.getString(R.string.lastNameLimitError));
            isLastNameValid = false;
        }

        if (!eMail.trim().isEmpty() && !isValidEmail(eMail)) {
            eMailText.setError(c.getString(R.string.invalidEmailError));
            isEmailValid = false;
        }

        if (password.trim().isEmpty()) {
            passwordText.setError(c.getString(R.string.enterPasswordError));
            isPasswordValid = false;
        } else if (!password.trim().isEmpty() && password.length() < 6){
            passwordText.setError(c.getString(R.string.passwordLimitError));
            isPasswordValid = false;
        }

        if (confPassword.trim().isEmpty()) {
            confirmPasswordText.setError(c.getString(R.string.enterConfError));
            isConfPasswordValid = false;
        } else if (!confPassword.trim().isEmpty() && confPassword.length() < 6){
            confirmPasswordText.setError(c.getString(R.string.confPasswordLimitError));
            isConfPasswordValid = false;
        } else if (!confPassword.trim().isEmpty() && confPassword.length() >= 6 && !confPassword.trim().equals(password.trim())){
            confirmPasswordText.setError(c.getString(R.string.confPasswordNotMatchError));
            isConfPasswordValid = false;
        }

        // The five flags are combined only after every field has had its chance to show an error.
        if (!isFirstNameValid || !isLastNameValid || !isEmailValid || !isPasswordValid || !isConfPasswordValid){
            valid = false;
        }
        return valid;
    }

    /**
     * Uses the same name rules and optional email rule as validateRegistration, without the
     * password fields.
     */
    public static boolean validateProfile(Context c, CustomEditText firstNameText, CustomEditText lastNameText, CustomEditText eMailText){
        boolean valid = true;
        String firstName = firstNameText.getInput().trim();
        String lastName = lastNameText.getInput().trim();
        String eMail = eMailText.getInput().trim();
        boolean isFirstNameValid = true;
        boolean isLastNameValid = true;
        boolean isEmailValid = true;

        if (firstName.trim().isEmpty()) {
            firstNameText.setError(c.getString(R.string.enterFirstNameError));
            isFirstNameValid = false;
        } else if (!firstName.trim().isEmpty() && firstName.length() < 3){
            firstNameText.setError(c.getString(R.string.firstNameLimitError));
            isFirstNameValid = false;
        }

        if (lastName.trim().isEmpty()) {
            lastNameText.setError(c.getString(R.string.enterLastNameError));
            isLastNameValid = false;
        } else if (!lastName.trim().isEmpty() && lastName.length() < 3){
            lastNameText.setError(c.getString(R.string.lastNameLimitError));
            isLastNameValid = false;
        }

        if (!eMail.trim().isEmpty() && !isValidEmail(eMail)) {
            eMailText.setError(c.getString(R.string.invalidEmailError));
            isEmailValid = false;
        }

        if (!isFirstNameValid || !isLastNameValid || !isEmailValid){
            valid = false;
        }
        return valid;
    }

    /**
     * When change is true, the old-password field is neither checked nor counted in the result, so
     * it may be empty. Otherwise it needs at least 6 characters, like the new password.
     */
    public static boolean validatePasswordChange(Context c, CustomEditText oldPassText, CustomEditText passwordText, CustomEditText confirmPasswordText, boolean change){
        boolean valid = true;
        boolean isOldPasswordValid = true;
        boolean isPasswordValid = true;
        boolean isConfPasswordValid = true;
        String oldPassword = oldPassText.getInput().trim();
        String password = passwordText.getInput().trim();
        String confPassword = confirmPasswordText.getInput().trim();

        if (!change){
            if (oldPassword.trim().isEmpty()){
                oldPassText.setError(c.getString(R.string.enterOldPassError));
                isOldPasswordValid = false;
            } else if (!oldPassword.trim().isEmpty() && oldPassword.length() < 6){
                oldPassText.setError(c.getString(R.string.oldPassLimitError));
                isOldPasswordValid = false;
            }
        }

        if (password.trim().isEmpty()) {
            passwordText.setError(c.getString(R.string.enterPasswordError));
            isPasswordValid = false;
        } else if (!password.trim().isEmpty() && password.length() < 6){
            passwordText.setError(c.getString(R.string.passwordLimitError));
            isPasswordValid = false;
        }

        if (confPassword.trim().isEmpty()) {
            confirmPasswordText.setError(c.getString(R.string.enterConfError));
            isConfPasswordValid = false;
        } else if (!confPassword.trim().isEmpty() && confPassword.length() < 6){
            confirmPasswordText.setError(c.getString(R.string.confPasswordLimitError));
            isConfPasswordValid = false;
        } else if (!confPassword.trim().isEmpty() && confPassword.length() >= 6 && !confPassword.trim().equals(password.trim())){
            confirmPasswordText.setError(c.getString(R.string.confPasswordNotMatchError));
            isConfPasswordValid = false;
        }

        // The result combines only the fields that were checked in this mode.
        if (change){
            if (!isPasswordValid || !isConfPasswordValid){
                valid = false;
            }
        } else if (!isOldPasswordValid || !isPasswordValid || !isConfPasswordValid){
            valid = false;
        }
        return valid;
    }

    /**
     * Rejects only input that is blank after trimming; there is no length limit.
     */
    public static boolean validateDescription(Context c, CustomEditText descriptionText){
        boolean valid = true;
        if (descriptionText.getInput().trim().isEmpty()){
            descriptionText.setError(c.getString(R.string.enterDescError));
            valid = false;
        }
        return valid;
    }

    /**
     * The keyword and the exact address must both be non-blank, and each gets its own message.
     */
    public static boolean validateAddress(Context c, CustomEditText keywordText, CustomEditText addressText){
        boolean valid = true;
        boolean isKeywordValid = true;
        boolean isAddressValid = true;
        String keyword = keywordText.getInput().trim();
        String address = addressText.getInput().trim();

        if (keyword.trim().isEmpty()){
            keywordText.setError(c.getString(R.string.enterAddressError));
            isKeywordValid = false;
        }

        if (address.trim().isEmpty()){
            addressText.setError(c.getString(R.string.enterExactAddressError));
            isAddressValid = false;
        }

        if (!isKeywordValid || !isAddressValid){
            valid = false;
        }

        return valid;
    }

    /**
     * Needs at least 4 characters, commas included, and the amount with commas removed must be a
     * whole multiple of 1000. For example, 500 fails on length, 1,500 parses to 1500 and fails
     * with remainder 500, and 2,000 passes.
     */
    public static boolean validateAmount(CustomEditText amountText){
        boolean valid = true;
        String amount = amountText.getInput().trim();
        if (amount.isEmpty()){
            amountText.setError("لطفا ابتدا مبلغ مورد نظر را وارد نمایید");
            valid = false;
        } else if (amount.length() < 4){
            amountText.setError("کمترین مقدار شارژ 1,000 تومان می‌باشد");
            valid = false;
        } else {
            long input = Long.parseLong(amount.replace(",", ""));
            if (input % 1000 != 0){
                amountText.setError("مقدار شارژ ضریبی از 1,000 تومان می‌باشد");
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Non-empty codes shorter than 13 untrimmed characters are rejected first. Otherwise the code
     * must contain DC- anywhere, ignoring case, and each failure builds a ConfirmDialog with its
     * message.
     */
    public static boolean validateDiscountCode(Context context, String code){
        boolean valid = true;
        if (!code.trim().isEmpty() && code.length() < 13){
            new ConfirmDialog(context, context.getString(R.string.discountCardLimitError), 0);
            valid = false;
        } else if (!code.toUpperCase().contains("DC-")){
            new ConfirmDialog(context, context.getString(R.string.invalidDiscountCodeError), 0);
            valid = false;
        }
        return valid;
    }

}
