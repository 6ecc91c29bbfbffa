/*
 * Radio button that, outside the layout preview, resolves its XML text through Strings.getString,
 * picks its typeface from a font-type attribute and uses the blue checkbox drawable as its button.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;

public class TRadioButton extends AppCompatRadioButton {

    public TRadioButton(Context context) {
        super(context);
        init(context, null);
    }

    public TRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // In the layout preview everything below is skipped, including the button drawable.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int []{android.R.attr.text});
            String text = typedArray.getString(0);
            typedArray.recycle();

            if (!TextUtils.isEmpty(text)) {
                Spanned spanned = Strings.getString(text);
                // When Strings.getString returns null, the attribute text is shown unchanged.
                if (spanned == null) {
                    setText(text);
                } else {
                    setText(spanned);
                }
            }

            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextStyle);

            try {
                // Index 7 of BaseTextStyle holds the font type; when it is absent, NORMAL is used.
                FontType fontType = FontType.parse(array.getInt(7, FontType.NORMAL.getIndex()));
                setTypeface(TypeFaces.getFont(context, fontType));
            } finally {
                array.recycle();
            }
        }

        // Set after the attributes are read, so it replaces any button drawable given in XML.
        setButtonDrawable(getResources().getDrawable(R.drawable.bg_checkbox_blue));
    }
}
