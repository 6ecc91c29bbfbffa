/*
 * Builds a TextWatcher that keeps an EditText's whole text matching a regex by trimming failing
 * input and showing an error.
 */
package com.weltatix.mobile.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.weltatix.mobile.R;

import java.util.regex.Pattern;

public class EditTextRegexChecker {

    public static TextWatcher getRegexWatcher(final String regex, final EditText editText) {
        return new TTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();

                if (!TextUtils.isEmpty(s) && !isValidInput(regex, s)) {
                    // Drops the last character; setText re-enters this watcher, so trimming
                    // repeats until the text matches or is empty, and then the cursor moves to the
                    // end.
                    s = s.substring(0, s.length() - 1);
                    editText.setText(s);
                    editText.setSelection(editText.getText().toString().length());
                    editText.setError(Strings.getString(R.string.EnterValidCharacter));
                } else {
                    editText.setError(null);
                }
            }
        };
    }

    private static boolean isValidInput(String regex, String newString) {
        // matches() requires the whole text to match, and the pattern is compiled anew on every
        // call.
        return Pattern.compile(regex).matcher(newString).matches();
    }
}
