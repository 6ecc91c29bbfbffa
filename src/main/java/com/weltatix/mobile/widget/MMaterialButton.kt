/*
 * Extends MaterialButton so that text and font given in XML are resolved through the app's Strings
 * and TypeFaces helpers. Each constructor calls init. The one-argument constructor passes no
 * attributes, so that button keeps the default text and typeface.
 */
package com.weltatix.mobile.widget

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.weltatix.mobile.R
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.enums.FontType

class MMaterialButton : MaterialButton {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // Skips all setup in the layout editor preview.
        if (isInEditMode) {
            return
        }
        if (attrs != null) {
            // Reads android:text again as a raw string so it can be looked up through
            // Strings.getString; when that lookup returns null, the raw value is used as the text.
            var typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            val value: String? = typedArray.getString(0)
            typedArray.recycle()

            if (!TextUtils.isEmpty(value)) {
                val string: Spanned? = value?.let { Strings.getString(it) }
                if (string == null) {
                    text = value
                } else {
                    text = string
                }
            }

            val a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.BaseTextStyle)
            try {
                // Attribute 7 of BaseTextStyle holds the font type
                val fontType = FontType.parse(a.getInt(7, FontType.NORMAL.index))
                typeface = TypeFaces.getFont(context, fontType)
            } finally {
                a.recycle()
            }
        }
    }
}
