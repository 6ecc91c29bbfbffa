package com.weltatix.mobile.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;

/**
 * Edit text drawn in a rounded frame (the background comes from the layout or the caller). It can
 * show a clear icon at its end that puts the field back to the "TK " member number prefix.
 */
public class EditTextRounded extends AppCompatEditText {

    private static final String TK_PREFIX = "TK ";

    private boolean clearIconActive;

    public EditTextRounded(Context context) {
        super(context);
        init(context, null);
    }

    public EditTextRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditTextRounded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode() || attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.text,
                android.R.attr.hint
        });
        String text = a.getString(0);
        String hint = a.getString(1);
        a.recycle();

        if (!TextUtils.isEmpty(text)) {
            Spanned parsed = Strings.getString(text);
            setText(parsed == null ? text : parsed);
        }
        if (!TextUtils.isEmpty(hint)) {
            Spanned parsed = Strings.getString(hint);
            setHint(parsed == null ? hint : parsed);
        }

        TypedArray baseStyle = context.obtainStyledAttributes(attrs, R.styleable.BaseTextStyle);
        try {
            // Index 7 of BaseTextStyle holds the font type, with NORMAL when absent.
            FontType fontType = FontType.parse(baseStyle.getInt(7, FontType.NORMAL.getIndex()));
            setTypeface(TypeFaces.getFont(context, fontType));
        } finally {
            baseStyle.recycle();
        }
    }

    public void setTextAppearance(int resId, FontType type) {
        super.setTextAppearance(resId);
        setTypeface(TypeFaces.getFont(getContext(), type));
    }

    /**
     * Shows or hides the clear icon at the end of the field. A tap on the icon leaves only the
     * "TK " prefix, with the cursor after it.
     */
    public void setRightTextClearIconActiveForTK(boolean active) {
        clearIconActive = active;
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = active ? ContextCompat.getDrawable(getContext(), R.drawable.ic_close) : null;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], end, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIconActive && event.getAction() == MotionEvent.ACTION_UP) {
            Drawable end = getCompoundDrawablesRelative()[2];
            if (end != null) {
                boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                int iconStart = rtl ? getPaddingLeft() + end.getBounds().width()
                        : getWidth() - getPaddingRight() - end.getBounds().width();
                boolean onIcon = rtl ? event.getX() <= iconStart : event.getX() >= iconStart;
                if (onIcon) {
                    setText(TK_PREFIX);
                    setSelection(TK_PREFIX.length());
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
