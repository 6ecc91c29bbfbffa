package com.weltatix.mobile.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Custom String methods definition
 */
@SuppressWarnings("unused")
public final class StringsUtil {

    private StringsUtil() {
    }

    public static String removeBlanks(String stringToClean) {
        if (isEmpty(stringToClean)) {
            return stringToClean;
        }
        return stringToClean.replace(" ", "");
    }


    /**
     * Compares two strings
     *
     * @param s1 string 1
     * @param s2 string 2
     * @return true if they are same
     */
    public static boolean equals(CharSequence s1, CharSequence s2) {

        // Same reference, including both null, counts as equal.
        if (s1 == s2) {
            return true;
        }

        if (s1 == null || s2 == null) {
            return false;
        }
        int length;
        if ((length = s1.length()) == s2.length()) {
            // Two Strings use String.equals. Other CharSequence types, such as spans, are compared
            // character by character, so styling is ignored.
            if (s1 instanceof String && s2 instanceof String) {
                return s1.equals(s2);
            } else {
                for (int i = 0; i < length; i++) {
                    if (s1.charAt(i) != s2.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static boolean equals(Integer integer, String string) {
        if (integer == null)
            return false;
        if (isEmpty(string))
            return false;

        // Compares the decimal form, so 7 matches "7" but not "07".
        return StringsUtil.equals(String.valueOf(integer), string);
    }

    /**
     * True only when every argument is non-null and non-empty. A null array gives false, and an
     * empty argument list gives true.
     */
    public static boolean isNotEmpty(String... strings) {
        if (strings == null)
            return false;

        for (String string : strings) {
            if (isEmpty(string))
                return false;
        }
        return true;
    }

    /**
     * Pad space to right
     *
     * @param inputString input String
     * @param length      length
     * @return padded
     */
    public static String padSpaceToRight(String inputString, int length) {
        // Pads with trailing spaces up to length; longer input is kept whole. ("AB", 4) gives "AB
        // ".
        return String.format("%-" + length + "s", inputString);
    }

    /**
     * To get the string title of the given key
     *
     * @param id The given key for the string in the static content json
     * @return string title
     */
    public static Spanned getHtmlText(int id) {
        return getHtmlText(Strings.getString(id, true));
    }

    /**
     * To convert a string to the Spanned format
     *
     * @param html string will be converted
     * @return spanned version of the given string
     */
    public static Spanned getHtmlText(String html) {
        // Null or empty input gives an empty span, never null.
        if (isEmpty(html)) {
            return new SpannableString("");
        }

        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }


    /**
     * Mask email
     *
     * @param originalMail input
     * @return processed
     */
    public static String maskEmail(String originalMail) {
        if (originalMail == null) {
            return null;
        }
        int atIndex = originalMail.indexOf("@");
        if (atIndex >= 0) {
            if (atIndex > 2) {
                originalMail = originalMail.substring(0, 3) + "*****" + originalMail.substring(atIndex);
            } else {
                originalMail = originalMail.substring(0, atIndex) + "*****" + originalMail.substring(atIndex);
            }
        }
        return originalMail;
    }

    /**
     * Mask phone number
     *
     * @param phoneNumber input
     * @return processed
     */
    public static String maskPhone(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Keeps the first three and the last four characters: "5551234567" gives
            // "555****4567". Null and empty pass through.
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
        }
        return phoneNumber;
    }

    /**
     * Mask TCKN
     *
     * @param tckn input
     * @return processed
     */
    public static String maskTCKN(String tckn) {
        // Only 11-character input is masked, showing the last three characters. Any other input
        // gives "".
        if (tckn != null && tckn.length() == 11) {
            return "********" + tckn.substring(8, tckn.length());
        } else {
            return "";
        }
    }

    /**
     * Prefixes the country code inside the phone number with "+"
     *
     * @param originalPhone original phone number
     * @param countryCode original country code of phone number
     * @return processed
     */
    public static String maskPhoneCountryCode(String originalPhone, String countryCode) {
        // Only the first occurrence of the code gets a "+". Example: ("905551234",
        // "90") gives "+905551234".
        if (!isEmpty(countryCode) && originalPhone.contains(countryCode)) {
            int codeIndex = originalPhone.indexOf(countryCode);
            return originalPhone.substring(0, codeIndex) + "+" + originalPhone.substring(codeIndex);
        }
        return originalPhone;
    }

    /**
     * @param value,      Source string.
     * @param splitParam, param of the string will be splited.
     * @return Splited values array. If source value is empty, returns null.
     */

    public static String[] getSplitValues(String value, String splitParam) {
        if (isEmpty(value)) {
            return null;
        }
        // splitParam is a regular expression, so "." or "|" must be escaped.
        return value.split(splitParam);
    }

    /**
     * @param idSeperator, seperator param of the string will be concatenated.
     * @param strList,     String list data will be created to string.
     * @return String format of given list.
     */
    public static String convertStringListToString(String idSeperator, ArrayList<String> strList) {

        if (CollectionUtil.isNullOrEmpty(strList)) {
            return idSeperator;
        }

        StringBuilder builder = new StringBuilder();

        if (CollectionUtil.isNullOrEmpty(strList)) {
            return builder.toString();
        }

        for (String str : strList) {
            builder.append(str);
            builder.append(idSeperator);
        }
        // Removes the separator after the last item, so ["a","b"] with "," gives "a,b". A null or
        // empty list returns the separator itself.
        builder.delete(builder.length() - idSeperator.length(), builder.length());
        return builder.toString();
    }

    public static boolean isEmpty(CharSequence text) {

        if (text == null || text.length() == 0)
            return true;

        return false;
    }

    public static String formatPhoneNumber(String maskedPhoneNumber) {

        if (THYApp.getInstance().getLoginInfo() == null || THYApp.getInstance().getLoginInfo().getPersonalInfo() == null)
            return maskedPhoneNumber;

        String phoneCountryCode = THYApp.getInstance().getLoginInfo().getPersonalInfo().getPhoneCountryCode();
        if (phoneCountryCode != null && maskedPhoneNumber != null) {
            // Keeps the country code and the last two characters and stars the rest, skipping the
            // one character right after the code. Example: code "90" with "905551234567" gives
            // "+90*******67".
            if (maskedPhoneNumber.startsWith(phoneCountryCode)) {
                String stars = "*".repeat(maskedPhoneNumber.substring(phoneCountryCode.length() + 1, maskedPhoneNumber.length() - 2).length());
                return "+" + phoneCountryCode + stars + maskedPhoneNumber.substring(maskedPhoneNumber.length() - 2);
            } else {
                // A number that does not start with the code only gets a "+" in front.
                return "+" + maskedPhoneNumber;
            }
        }
        return maskedPhoneNumber;
    }

    /**
     * Mask Credit Card Number
     *
     * @param creditCardNumber string
     * @return processed
     */
    public static String maskCreditCardNumber(String creditCardNumber) {
        try {
            if (creditCardNumber == null) {
                creditCardNumber = "";
            } else {
                // Keeps the first six characters and everything from the thirteenth on. For 16
                // digits that is 6 digits, 6 stars and the last 4.
                creditCardNumber = creditCardNumber.substring(0, 6) + "******" + creditCardNumber.substring(12);
            }
        } catch (Exception ignored) {
        }

        return creditCardNumber;
    }

    public static SpannableString underlineSpecificText(String fullText, String textToUnderline) {
        SpannableString spannableString = new SpannableString(fullText);
        // Only the first occurrence is underlined.
        int startIndex = fullText.indexOf(textToUnderline);

        if (startIndex != -1) {
            int endIndex = startIndex + textToUnderline.length();;

            SpannableStringExtKt.setSpanSafely(spannableString, new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static String extractUrlFromLabel(String label) {
        // Returns the first http or https href value in single or double quotes, or "" when there
        // is none.
        Pattern pattern = Pattern.compile("href=[\"'](https?://[^\"']+)[\"']");
        Matcher matcher = pattern.matcher(label);

        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return "";
        }
    }

    public static SpannableString underlineSpecificTextWithColor(int color, String fullText, String textToUnderline) {
        SpannableString spannableString = new SpannableString(fullText);
        int startIndex = fullText.indexOf(textToUnderline);

        if (startIndex != -1) {
            int endIndex = startIndex + textToUnderline.length();;

            SpannableStringExtKt.setSpanSafely(spannableString, new ForegroundColorSpan(color), startIndex, endIndex, 0);
            SpannableStringExtKt.setSpanSafely(spannableString, new UnderlineSpan(), startIndex, endIndex, 0);
        }

        return spannableString;
    }

    public static int getEMailConfirmationString(int type){
        if (type == 1) {
            // Type 1 selects the duplicate-email message; any other value selects the singular
            // one.
            return R.string.DuplicateEmailConfirmMessage;
        }
        return R.string.SingularEmailConfirmMessage;
    }
}
