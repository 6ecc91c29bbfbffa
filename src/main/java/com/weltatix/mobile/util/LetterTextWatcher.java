/*
 * Validates a TTextInput after every edit and shows the given error message while the text fails
 * Utils.isValidName, clearing the error once the text passes; isSpaceAllowed is handed straight to
 * that check.
 */
package com.weltatix.mobile.util;

import android.text.Editable;

import com.weltatix.mobile.widget.TTextInput;

public class LetterTextWatcher extends TTextWatcher
{
    private TTextInput tTextInput;
    private boolean isSpaceAllowed;
    private String errorMessage;

    public LetterTextWatcher(TTextInput tTextInput, boolean isSpaceAllowed, String errorMessage)
    {
        this.tTextInput = tTextInput;
        this.isSpaceAllowed = isSpaceAllowed;
        this.errorMessage = errorMessage;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        super.afterTextChanged(s);

        // Error state and message are set together on both branches, so the field never keeps a
        // stale message after the text becomes valid.
        if (!Utils.isValidName(s.toString(), isSpaceAllowed))
        {
            tTextInput.setErrorEnabled(true);
            tTextInput.setError(errorMessage);
        }
        else
        {
            tTextInput.setErrorEnabled(false);
            tTextInput.setError(null);
        }
    }
}
