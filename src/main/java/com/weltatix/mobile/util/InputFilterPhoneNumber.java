/*
 * Caps the number of characters in a phone field. It trims pasted text to fit and avoids splitting
 * a surrogate pair. When the country code is "90", it also refuses a "0" typed at the very start.
 */
package com.weltatix.mobile.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class InputFilterPhoneNumber implements InputFilter {
    private final int mMax;
    private final String countryCode;

    public InputFilterPhoneNumber(int max, String countryCode) {
        mMax = max;
        this.countryCode = countryCode;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // The room left is the limit minus the text that survives the replacement. With max 10,
        // dest length 8 and nothing replaced, keep is 2.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            if (countryCode != null && TextUtils.equals(countryCode, "90")) { //TURKEY
                // Rejects "0" when the field is empty or the insert happens at position 0.
                if ((dest.toString().equalsIgnoreCase("") || dstart == 0 && dend == 0) && source != null && "0".contains(source + ""))
                    return "";
            }
            return null;
        } else {
            // keep becomes an end index into source. Pasting "123" with keep 2 returns "12".
            keep += start;
            // If the cut would fall after a high surrogate, that char is dropped too. When nothing
            // is left, the insert is rejected.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                if (--keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

}
