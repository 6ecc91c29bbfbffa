package com.example;

import android.content.Context;
import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.lantefen.bexandroidsdk.R;

/**
 * Checks of the SDK's form fields. Each validate method shows its message on the field's layout
 * when the value fails and clears it when it passes.
 */
public class FieldValidator {

    /**
     * A phone number of ten digits starting with 5, as typed without its leading zero.
     */
    public static boolean isValidMsisdn(String value) {
        return value != null && value.matches("5[0-9]{9}");
    }

    /**
     * A Turkish identity number: eleven digits, not starting with 0, whose last two digits are the
     * check digits of the first nine and ten.
     */
    public static boolean isIdentityNumber(String value) {
        if (value == null || !value.matches("[1-9][0-9]{10}")) return false;
        int[] d = new int[11];
        for (int i = 0; i < 11; i++) d[i] = value.charAt(i) - '0';
        int odd = d[0] + d[2] + d[4] + d[6] + d[8];
        int even = d[1] + d[3] + d[5] + d[7];
        int tenth = ((odd * 7 - even) % 10 + 10) % 10;
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += d[i];
        return d[9] == tenth && d[10] == sum % 10;
    }

    private static boolean isEmail(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    private static boolean result(Context context, TextInputLayout layout, boolean valid, int messageRes) {
        if (valid) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        } else {
            layout.setErrorEnabled(true);
            layout.setError(context.getString(messageRes));
        }
        return valid;
    }

    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * The user name is an e-mail address, a phone number or an identity number.
     */
    public static boolean validateUserName(Context context, EditText editText, TextInputLayout layout) {
        String value = text(editText);
        boolean valid = isEmail(value) || isValidMsisdn(value) || isIdentityNumber(value);
        return result(context, layout, valid, R.string.bxsdk_validator_message_username_non_valid);
    }

    /**
     * At least six characters.
     */
    public static boolean validatePassword(Context context, EditText editText, TextInputLayout layout) {
        return result(context, layout, editText.length() >= 6, R.string.bxsdk_validator_message_password_non_valid);
    }

    /**
     * A code that is not empty and has at least minLength characters.
     */
    public static boolean validateCode(Context context, EditText editText, TextInputLayout layout, int minLength) {
        String value = text(editText);
        return result(context, layout, !value.isEmpty() && value.length() >= minLength, R.string.bxsdk_validator_message_code_non_valid);
    }

    public static boolean validateTckn(Context context, EditText editText, TextInputLayout layout) {
        return result(context, layout, isIdentityNumber(text(editText)), R.string.bxsdk_validator_message_turkish_identity_no_non_valid);
    }

    /**
     * The customer number of a non-citizen: digits only, not empty.
     */
    public static boolean validateCustomerNumber(Context context, EditText editText, TextInputLayout layout) {
        return result(context, layout, text(editText).matches("[0-9]+"), R.string.bxsdk_validator_message_customer_no_non_valid);
    }

    public static boolean validateEmail(Context context, EditText editText, TextInputLayout layout) {
        return result(context, layout, isEmail(text(editText)), R.string.bxsdk_validator_message_email_non_valid);
    }

    /**
     * The phone number as typed in its mask "(5xx)xxx xx xx".
     */
    public static boolean validatePhone(Context context, EditText editText, TextInputLayout layout) {
        String digits = text(editText).replaceAll(" ", "").replace("(", "").replace(")", "");
        return result(context, layout, isValidMsisdn(digits), R.string.bxsdk_validator_message_phone_non_valid);
    }
}
