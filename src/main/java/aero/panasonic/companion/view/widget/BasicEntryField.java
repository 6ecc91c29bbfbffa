/*
 * Wraps one edit text in a vertical layout and copies the layout's android:hint onto it. Entry
 * text, error messages and text watchers all pass straight through to that child.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A single text entry field of a form, with its validation error shown on the field. The layout's
 * android:hint becomes the field's hint.
 */
public class BasicEntryField extends LinearLayout {

    /**
     * Protected, so subclasses work on the same child that the getters and setters use.
     */
    protected final EditText editText;

    public BasicEntryField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new AppCompatEditText(context);
        if (attrs != null) {
            // A hint given as a resource reference is resolved from its id. A result of 0 means
            // the hint is literal text or absent, and an absent hint reads as null, which leaves
            // the field without a hint.
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
            if (hintRes != 0) {
                editText.setHint(hintRes);
            } else {
                editText.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint"));
            }
        }
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getEntry() {
        // An absent text returns "" instead of null, so callers can always call string methods on
        // the result.
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    public void setEntry(String entry) {
        editText.setText(entry);
    }

    public void setError(String error) {
        editText.setError(error);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }
}
