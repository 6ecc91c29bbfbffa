/*
 * Extends the AppCompat text view so that layout attributes set its text, compound drawables,
 * background and typeface when it is built. Each constructor passes to init, which reads
 * android:text once and runs it through Strings.getString in case that yields styled text. It then
 * reads the BaseTextStyle attributes for the drawables and the font. Later, callers can change the
 * text appearance together with a font, or set text that is underlined and coloured over its whole
 * length.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;

/**
 * Text view with custom font and vector drawable attributes
 */
public class TTextView extends AppCompatTextView {

    public TTextView(Context context) {
        super(context);
        init(context, null);
    }

    public TTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * With null attrs, as from the one-argument constructor, nothing is applied, so the view keeps
     * its default text, drawables and font.
     */
    private void init(Context context, AttributeSet attrs) {
        // Do not perform any custom method of TTextView in edit mode of Android Studio
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            // A one-entry attribute array makes index 0 the text. The array is recycled before
            // setText runs.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            String string = styledAttrs.getString(0);
            styledAttrs.recycle();
            if (!TextUtils.isEmpty(string)) {
                Spanned spanned = Strings.getString(string);
                // When Strings.getString gives no Spanned, the raw attribute string is shown as
                // is.
                if (spanned == null) {
                    setText(string);
                } else {
                    setText(spanned);
                }
            }

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextStyle);

            // The finally block recycles the array even if the drawable or typeface lookup throws.
            try {
                // When index 7 is absent, NORMAL's index is used, and FontType.parse maps it back
                // to a FontType.
                int fontType = a.getInt(7, FontType.NORMAL.getIndex());

                setVectorDrawables(a);

                setTypeface(TypeFaces.getFont(context, FontType.parse(fontType)));
            } finally {
                a.recycle();
            }
        }
    }

    private void setVectorDrawables(TypedArray typedArray) {
        Drawable drawableLeft = typedArray.getDrawable(3);
        Drawable drawableTop = typedArray.getDrawable(4);
        Drawable drawableRight = typedArray.getDrawable(2);
        Drawable drawableBottom = typedArray.getDrawable(1);
        Drawable drawableBg = typedArray.getDrawable(0);

        // The relative variant puts the first drawable at the start edge and the third at the end
        // edge, so they follow the layout direction.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);

        // The background is replaced only when the attribute is given; otherwise any background
        // from the style stays.
        if (drawableBg != null) {
            setBackgroundDrawable(drawableBg);
        }
    }

    public void setTextAppearance(int styleId, FontType font) {
        // The style may carry its own typeface, so the font is set afterwards to take precedence.
        setTextAppearance(styleId);
        setTypeface(TypeFaces.getFont(getContext(), font));
    }

    public void setUnderlineAndColor(String text, int color) {
        SpannableString str = new SpannableString(text);
        // Both spans run from 0 to the text length. Empty text gives zero-length spans.
        str.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(str);
    }
}
