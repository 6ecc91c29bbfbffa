/*
 * Text view that takes its typeface from a font file in the app's assets. Construction runs
 * applyFont, which pulls the asset path from bxsdk_fontPath, keeps it in fontPath and calls
 * setTypeface with the created Typeface.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.bexandroidsdk.R;
import com.example.StringUtils;

public class BEXTextView extends AppCompatTextView {

    public String fontPath = null;

    public BEXTextView(Context context) {
        super(context);
        applyFont(context, null);
    }

    public BEXTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public BEXTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    /**
     * When attrs is non-null the attribute value replaces fontPath, and a missing attribute yields
     * null, so inflation without bxsdk_fontPath keeps the default font. With attrs null the field
     * is used as it is.
     */
    public final void applyFont(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.bxsdk_BEXTextView, 0, 0
            );

            try {
                fontPath = a.getString(R.styleable.bxsdk_BEXTextView_bxsdk_fontPath);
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
