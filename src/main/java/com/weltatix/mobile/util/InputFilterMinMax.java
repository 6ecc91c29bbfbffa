/*
 * Reads the amount being typed by joining the current text and the new input with "." separators
 * removed, and reports it to a listener. The filter returns null, so each edit is applied as
 * typed. Text that cannot be parsed as an int is not reported.
 */
package com.weltatix.mobile.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class InputFilterMinMax implements InputFilter {

    private long min;
    private long max;
    private OnInputFilterListener listener;

    public InputFilterMinMax(final long minAmount, final long maxAmount,
                             final OnInputFilterListener OnInputFilterListener) {
        this.min = minAmount;
        this.max = maxAmount;
        this.listener = OnInputFilterListener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int result = 0;

        try {
            String sourceStr = source.toString().replace(".", "");
            String destStr = dest.toString().replace(".", "");

            if (!TextUtils.isEmpty(sourceStr)) {
                // The new text is appended to the whole field, whatever the cursor position. For
                // dest "1.000" and source "5", "10005" parses to 10005.
                result = Integer.parseInt(destStr + sourceStr);
            } else {
                // An empty source means a deletion, so one trailing digit is dropped. For dest
                // "12" the result is 1. A single-digit field becomes "", whose parse throws.
                if (!TextUtils.isEmpty(destStr)) {
                    destStr = destStr.substring(0, destStr.length() - 1);
                    result = Integer.parseInt(destStr);
                }
            }

            if (listener != null) {
                listener.onAmountEntered(result);
            }

            isInRange(min, max, result);
        } catch (NumberFormatException nfe) { }

        return null;
    }

    /**
     * The bounds may be given in either order.
     */
    private boolean isInRange(long a, long b, long c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    public interface OnInputFilterListener {
        void onAmountEntered(int amount);
    }
}
