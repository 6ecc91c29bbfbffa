/*
 * Text input layout that adds 20-unit side padding and picks a font for its text and error
 * messages from the BaseTextStyle attributes. init sets the padding first, so the preview shows it
 * too. It then stores the parsed font type, which setError later applies to each non-empty error.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.TypefaceSpan;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;

public class TTextInput extends TextInputLayout {

    /**
     * Set only by init when attributes are given outside edit mode; otherwise it stays null.
     */
    public FontType fontType;

    public TTextInput(Context context) {
        super(context);

        init(context, null);
    }

    public TTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public TTextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        if (!TextUtils.isEmpty(error)) {
            SpannableString spannableString = new SpannableString(error);
            // The span covers the whole message, from 0 to its length, so every character uses the
            // stored font.
            SpannableStringExtKt.setSpanSafely(spannableString, new TypefaceSpan(TypeFaces.getFont(getContext(), fontType)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            super.setError(spannableString);
        } else {
            // Null or empty errors pass through unstyled.
            super.setError(error);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        int padding_20 = context.getResources().getDimensionPixelSize(R.dimen.unit20);
        setPadding(padding_20, 0, padding_20, 0);

        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextStyle);

            try {
                fontType = FontType.parse(array.getInt(7, FontType.NORMAL.getIndex()));
                setTypeface(TypeFaces.getFont(context, fontType));
                // The error text appearance is applied only in this attribute branch.
                setErrorTextAppearance(R.style.TextError);
            } finally {
                array.recycle();
            }
        }
    }
}
