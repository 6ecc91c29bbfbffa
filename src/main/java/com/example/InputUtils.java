/*
 * Static helpers that move focus into a field with the soft keyboard open, close the keyboard for
 * a view or a whole activity, and empty a field; each one returns quietly on a null argument.
 */
package com.example;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus and keyboard helpers of the input fields.
 */
public class InputUtils {
    /**
     * Focuses the field, puts the cursor at its end and opens the keyboard.
     */
    public static void focusInput(EditText input) {
        if (input == null) return;
        input.requestFocus();
        // A selection at the text length puts the cursor after the last character, e.g. index 11
        // for an 11-digit number.
        input.setSelection(input.getText().length());
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focused = activity.getCurrentFocus();
        // With no focused view, the window token of the decor view is used, so the keyboard still
        // closes.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void clearField(EditText input) {
        if (input != null) input.setText("");
    }
}
