/*
 * Gives a check box a typeface loaded from an asset path. The constructors hand their attributes
 * to applyFont, which stores the bxsdk_fontPath value in fontPath and applies it through
 * setTypeface. A check box built in code gets no font until fontPath is set and applyFont is
 * called again.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lantefen.bexandroidsdk.R;
import com.example.StringUtils;

public class BEXCheckBox extends AppCompatCheckBox {

    public String fontPath = null;

    public BEXCheckBox(Context context) {
        super(context);
        applyFont(context, null);
    }

    public BEXCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public BEXCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    public final void applyFont(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Both default-style arguments are 0, so the defStyleAttr given to the three-argument
            // constructor plays no part in the font lookup.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.bxsdk_BEXCheckbox, 0, 0
            );

            try {
                fontPath = a.getString(R.styleable.bxsdk_BEXCheckbox_bxsdk_fontPath);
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
