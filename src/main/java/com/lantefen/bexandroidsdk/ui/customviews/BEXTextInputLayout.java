/*
 * Applies an asset typeface to a Material text input layout. Constructors pass their attributes to
 * applyFont, which reads bxsdk_fontPath into fontPath. It then hands the resulting Typeface to
 * TextInputLayout.setTypeface, which styles the layout's hint and label views. The font of text
 * typed into a child edit text is not set here.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lantefen.bexandroidsdk.R;
import com.example.StringUtils;
import com.google.android.material.textfield.TextInputLayout;

public class BEXTextInputLayout extends TextInputLayout {

    public String fontPath = null;

    public BEXTextInputLayout(Context context) {
        super(context);
        applyFont(context, null);
    }

    public BEXTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public BEXTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    public final void applyFont(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.bxsdk_BEXTextInputLayout, 0, 0
            );

            try {
                fontPath = a.getString(R.styleable.bxsdk_BEXTextInputLayout_bxsdk_fontPath);
            } finally {
                a.recycle();
            }
        }
        // Returns before touching assets when the path is missing, leaving the layout's default
        // typeface in place.
        if (StringUtils.isNullOrEmpty(fontPath)) {
            return;
        }

        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), fontPath);
        if (fontFamily == null) return;
        setTypeface(fontFamily);
    }
}
