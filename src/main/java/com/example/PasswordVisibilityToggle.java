/*
 * Flips a password field between masked and plain text and swaps the eye icon to match; a null
 * transformation method means the text is shown plainly.
 */
package com.example;

import android.text.method.PasswordTransformationMethod;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.lantefen.bexandroidsdk.R;

public class PasswordVisibilityToggle {
    public static void togglePasswordVisibility(AppCompatImageButton eyeButton, AppCompatEditText passwordEdit) {
        if (passwordEdit.getTransformationMethod() != null) {
            passwordEdit.setTransformationMethod(null);
            eyeButton.setImageResource(R.drawable.bxsdk_ic_eye_close);
        } else {
            passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
            eyeButton.setImageResource(R.drawable.bxsdk_ic_eye_open);
        }
        // Puts the cursor back at the end after the switch.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }
}
