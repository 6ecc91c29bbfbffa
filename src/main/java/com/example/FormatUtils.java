/*
 * Converts amounts between user-entered text and Turkish-formatted display strings, and formats
 * installment labels and masked card numbers. Every method is static and keeps no state.
 */
package com.example;

import android.content.Context;

import com.lantefen.bexandroidsdk.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatUtils {

    public static double parseAmount(String amount, boolean hasDecimals) {
        try {
            // Commas and dots are stripped first, so with decimals "1.234,56" becomes 123456 and
            // then 1234.56; unparsable or null input yields 0.
            if (hasDecimals)
                return Double.parseDouble(amount.replaceAll("[,.]", "")) / 100.0D;
            else
                return Double.parseDouble(amount.replaceAll("[,.]", ""));
        } catch (Exception e) {
            return 0.0D;
        }
    }

    public static String getCurrencyLabel(Context activity) {
        return activity.getString(R.string.bxsdk_tl);
    }

    public static String formatAmount(Context activity, double amount, boolean withDecimals, boolean withCurrency) {
        String str;
        try {
            // Turkish symbols group with a dot and separate decimals with a comma, so 1234.5 with
            // decimals formats as "1.234,50".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("tr", "TR"));
            str = new DecimalFormat(withDecimals ? "#,###,##0.00" : "#,###,##0", symbols).format(amount);
        } catch (Exception e) {
            str = withDecimals ? "0,00" : "0";
        }
        return str + (withCurrency ? " " + getCurrencyLabel(activity) : "");
    }

    public static String formatInstallment(Context activity, int installmentCount, String label, boolean useLabel) {
        // Counts of 0 and 1 share one fixed string resource; otherwise the label is shown only
        // when useLabel is set and the label is non-empty, and the bare count is shown in every
        // other case.
        if ((installmentCount == 0) || (installmentCount == 1))
            return activity.getString(R.string.bxsdk_installment_1_exp);
        return useLabel ? StringUtils.isNullOrEmpty(label) ? String.valueOf(installmentCount) : label : String.valueOf(installmentCount);
    }

    public static String maskCardNumber(String firstDigits, String lastDigits) {

        firstDigits = StringUtils.defaultIfEmpty(firstDigits, "");
        lastDigits = StringUtils.defaultIfEmpty(lastDigits, "");
        // Short inputs are padded with X to six and four characters, so a first part of "45"
        // becomes "45XXXX".
        firstDigits = firstDigits + "XXXXXX".substring(firstDigits.length(), 6);
        lastDigits = lastDigits + "XXXX".substring(lastDigits.length(), 4);

        // A first digit of 3 uses five stars instead of six, so "378282" and "1234" give "3782
        // 82****  *1234", while "454360" gives "4543  60**  ****  1234".
        return firstDigits.substring(0, 4) + "  " + firstDigits.substring(4, 6) + (firstDigits.charAt(0) == '3' ? "****  *" : "**  ****  ") + lastDigits;
    }
}
