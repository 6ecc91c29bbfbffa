/*
 * Edit text field whose typeface can come from an asset file named in layout XML. Each constructor
 * passes its attributes to applyFont. applyFont copies bxsdk_fontPath into the public fontPath
 * field, creates a Typeface from the app's assets and sets it on the field.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lantefen.bexandroidsdk.R;
import com.example.StringUtils;

public class BEXEditText extends AppCompatEditText {

    public String fontPath = null;

    public BEXEditText(Context context) {
        super(context);
        applyFont(context, null);
    }

    public BEXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public BEXEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    public final void applyFont(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.bxsdk_BEXEditText, 0, 0
            );

            try {
                fontPath = a.getString(R.styleable.bxsdk_BEXEditText_bxsdk_fontPath);
            } finally {
                // Recycled in finally so the pooled TypedArray is given back even if reading the
                // string throws; it must not be used after this point.
                a.recycle();
            }
        }

        // With no path, the typeface set by the superclass stays in place.
        if (StringUtils.isNullOrEmpty(fontPath)) {
            return;
        }

        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), fontPath);
        if (fontFamily == null) return;
        setTypeface(fontFamily);
    }
}
