/*
 * Reformats typed text into uppercase groups of 4, 4 and 2 characters joined by "-", leaving edits
 * that only delete text alone.
 */
package com.weltatix.mobile.util;

import android.text.Editable;

import java.util.Locale;

public class HesCodeFormatTextWatcher extends TTextWatcher {
    public static final String SEPARATOR = "-";
    private static final int[] HES_CODE_FORMAT = new int[]{4, 4, 2};

    /**
     * Replacing the Editable calls afterTextChanged again, so this flag is set around that replace
     * to stop the watcher from recursing.
     */
    private boolean selfChanged = false;
    private boolean isDeleting = false;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count of 0 means nothing was inserted, so deleting leaves the separators for the user
        // to remove.
        isDeleting = count == 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChanged || isDeleting) {
            return;
        }

        selfChanged = true;
        s.replace(0, s.length(), formatHesCode(s.toString()));
        selfChanged = false;
    }

    private String formatHesCode(String hesCode) {
        if (StringsUtil.isEmpty(hesCode)) {
            return hesCode;
        }
        // Existing separators are removed so the text is regrouped from scratch; "abcd1234ef"
        // gives "ABCD-1234-EF".
        String newString = StringsUtil.removeBlanks(hesCode).replaceAll(SEPARATOR, "").toUpperCase(Locale.ENGLISH);
        StringBuilder sb = new StringBuilder();
        int startIndex = 0;
        for (int i = 0; i < HES_CODE_FORMAT.length; i++) {
            final int containerLength = HES_CODE_FORMAT[i];
            final int endIndex = startIndex + containerLength;
            // A short group ends the output, and text past the tenth character is dropped. Exactly
            // "ABCD" gives "ABCD-", since a separator follows each full group except the last.
            if (newString.length() >= endIndex) {
                sb.append(newString.substring(startIndex, endIndex));
                startIndex += containerLength;
                if (i != HES_CODE_FORMAT.length - 1) {
                    sb.append(SEPARATOR);
                }
            } else {
                sb.append(newString.substring(startIndex));
                break;
            }
        }
        return sb.toString();
    }
}
