/*
 * Shows a clear icon as the end compound drawable only while the field holds text, kept current by
 * a text watcher added at construction. A touch released over the icon's width at the end edge, or
 * the left edge in right-to-left layout, empties the text, calls the clear listener and consumes
 * the event. All other touches get the normal auto-complete handling.
 */
package aero.panasonic.companion.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

/**
 * An auto-complete field with a clear button at its end while it holds text. Tapping the button
 * empties the field and tells the {@link OnClearListener}.
 */
public class ClearableAutoCompleteEditText extends AppCompatAutoCompleteTextView {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;
    private Drawable clearDrawable;

    public ClearableAutoCompleteEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The bounds are set here because setCompoundDrawablesRelative draws each drawable with
        // its existing bounds. If the platform icon can't be loaded, the field simply never shows
        // a clear button.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the setText("") from the clear button,
                // which hides the icon again.
                updateClearButton();
            }
        });
        // Text set from layout attributes arrived in the super constructor before the watcher
        // existed, so the icon state is computed once here.
        updateClearButton();
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable end = getText() != null && getText().length() > 0 ? clearDrawable : null;
        // The relative drawables come in the order start, top, end, bottom. Only the end slot is
        // replaced, so the other three are kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the release is checked. Earlier events of the gesture still reach the normal
        // handling.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit area runs from the icon's inner edge out through the padding. For a 400 px
            // view with 16 px right padding and a 48 px icon, the button starts at 336. In RTL it
            // ends at 16 + 48 = 64.
            int buttonStart = rtl ? getPaddingLeft() + end.getBounds().width() : getWidth() - getPaddingRight() - end.getBounds().width();
            boolean onButton = rtl ? event.getX() <= buttonStart : event.getX() >= buttonStart;
            if (onButton) {
                setText("");
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
                // Returning true without calling super keeps the release on the button from also
                // being handled by the text view.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
