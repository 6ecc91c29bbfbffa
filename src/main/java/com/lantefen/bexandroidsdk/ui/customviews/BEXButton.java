/*
 * Loads a custom typeface from the app's assets into a button. Every constructor calls applyFont
 * after the superclass has finished. applyFont reads the bxsdk_fontPath attribute into fontPath
 * and, when a path is present, creates the Typeface from that asset and sets it on the button.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lantefen.bexandroidsdk.R;
import com.example.StringUtils;

public class BEXButton extends AppCompatButton {

    public String fontPath = null;

    public BEXButton(Context context) {
        super(context);
        applyFont(context, null);
    }

    public BEXButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public BEXButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    /**
     * Final because the constructors call it. With attrs null it reuses the current fontPath, so
     * assigning the field and then calling applyFont(context, null) re-applies a font later.
     */
    public final void applyFont(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.bxsdk_BEXButton, 0, 0
            );

            try {
                fontPath = a.getString(R.styleable.bxsdk_BEXButton_bxsdk_fontPath);
            } finally {
                a.recycle();
            }
        }
        if (StringUtils.isNullOrEmpty(fontPath)) {
            return;
        }

        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), fontPath);
        if (fontFamily == null) return;
        setTypeface(fontFamily);
    }
}
