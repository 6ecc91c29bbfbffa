/*
 * Text field that sets its padding from dimension resources or XML attributes, can strip typed
 * characters that are not in an allowed set, and takes its text, hint, minimum height and typeface
 * from XML. Every constructor calls init. init reads the TEdittext styleable twice: first for the
 * padding flags and the filter, then, outside the layout editor, for the minimum height. Text and
 * hint go through Strings.getString and fall back to the raw string when that returns null.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;

public class TEdittext extends AppCompatEditText {

    public TEdittext(Context context) {
        super(context);
        init(context, null);
    }

    public TEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults used when no attributes are given; the attribute reads below fall back to the
        // same resources.
        int left = context.getResources().getDimensionPixelSize(R.dimen.unit30);
        int top = context.getResources().getDimensionPixelSize(R.dimen.unit15);

        boolean noLeft = false;
        boolean noTop = false;

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    R.styleable.TEdittext);

            // Indices are positions in the R.styleable.TEdittext array, so reordering that
            // styleable changes which attribute each read returns.
            noTop = array.getBoolean(0, false);
            noLeft = array.getBoolean(4, false);

            String allowedDigits = array.getString(1);
            left = (int) array.getDimension(2, getResources().getDimensionPixelSize(R.dimen.unit30));
            top = (int) array.getDimension(7, getResources().getDimensionPixelSize(R.dimen.unit15));
            array.recycle();

            // Strips characters not in allowedDigits and shows an error when any were removed
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A null or empty allowed set turns filtering off and clears any error left
                    // from earlier input.
                    if (allowedDigits == null || allowedDigits.isEmpty()) {
                        setError(null);
                        return;
                    }

                    // Keeps only characters found in allowedDigits, in their order; with
                    // "0123456789", typing "12a" gives "12".
                    StringBuilder res = new StringBuilder();

                    int len = s.length();

                    for (int i = 0; i < len; i++) {
                        char c = s.charAt(i);
                        if (allowedDigits.indexOf(c) != -1) {
                            res.append(c);
                        }
                    }

                    // Any difference means at least one character was dropped, so the error is
                    // shown and the text replaced.
                    if (res.toString().contentEquals(s)) {
                        setError(null);
                    } else {
                        setError(Strings.getString(R.string.EnterValidCharacter));
                        // setText would call onTextChanged again on this watcher, so the watcher
                        // is detached while the filtered text is written.
                        removeTextChangedListener(this);
                        setText(res);
                        addTextChangedListener(this);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }


        // A flag zeroes only the left or top padding; right and bottom always take the left and
        // top values.
        setPadding(noLeft ? 0 : left, noTop ? 0 : top, left, top);

        // In the layout editor only padding is applied; text, hint, height and typeface are
        // skipped.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.text,
                    android.R.attr.hint
            });

            // The watcher is already attached here, so XML text is filtered too and may show the
            // error at once.
            setEnteredText(a.getString(0));
            setEnteredHint(a.getString(1));
            a.recycle();

            TypedArray baseStyle = getContext().obtainStyledAttributes(attrs,
                    R.styleable.BaseTextStyle);
            TypedArray array = getContext().obtainStyledAttributes(attrs,
                    R.styleable.TEdittext);
            try {
                // BOLD is used when the base style gives no font index.
                int font = baseStyle.getInt(7, FontType.BOLD.getIndex());
                setMinHeight((int) array.getDimension(5, getResources().getDimensionPixelSize(R.dimen.unit110)));
                setTypeface(TypeFaces.getFont(context, FontType.parse(font)));
            } finally {
                baseStyle.recycle();
                array.recycle();
            }
        }
    }

    /**
     * Empty or null values leave the current text unchanged.
     */
    private void setEnteredText(String value) {
        if (!TextUtils.isEmpty(value)) {
            Spanned parsedText = Strings.getString(value);
            if (parsedText == null) {
                setText(value);
            } else {
                setText(parsedText);
            }
        }
    }

    private void setEnteredHint(String value) {
        if (!TextUtils.isEmpty(value)) {
            Spanned parsedText = Strings.getString(value);
            if (parsedText == null) {
                setHint(value);
            } else {
                setHint(parsedText);
            }
        }
    }

    /**
     * Applies the appearance first, so the typeface from type replaces any typeface the style set.
     */
    public void setTextAppearance(int resId, FontType type) {
        super.setTextAppearance(resId);
        setTypeface(TypeFaces.getFont(getContext(), type));
    }

    // Reports no autofill type so the field is skipped by autofill services
    @Override
    public int getAutofillType() {
        return 0;
    }
}
