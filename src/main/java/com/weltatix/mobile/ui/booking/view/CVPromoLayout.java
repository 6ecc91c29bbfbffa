/*
 * A promo code box made of a checkbox and a label, whose background comes from the view's
 * styleable attribute or falls back to the gray drawable. Every checkbox change, whether from a
 * tap or from setActive, setPassive or setChecked, updates isChecked and is forwarded to
 * OnPromoCheckedListener without a null check, so setOnPromoCheckedListener has to run before any
 * change. setActive and setPassive each pair a checkbox state with its colours.
 */
package com.weltatix.mobile.ui.booking.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * It is UI part for Promo Layout view.
 */

public class CVPromoLayout extends LinearLayout
{
    private TTextView tvPromoCodeText;
    private TCheckBox cbPromoCode;
    /**
     * The drawable read from styleable index 0, or bg_gray when the attribute is missing; it is
     * kept so setPassive can restore it. It stays null when the view is built without attributes.
     */
    private Drawable backgroundColor;
    /**
     * Mirrors the checkbox state as last reported to the change listener.
     */
    private boolean isChecked = false;
    private LinearLayout llPromoCode;
    private OnPromoCheckedListener onPromoCheckedListener;

    public CVPromoLayout(Context context)
    {
        super(context);
        init(context, null);
    }

    public CVPromoLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CVPromoLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        View.inflate(context, R.layout.cv_booking_promo, this);

        llPromoCode = findViewById(R.id.cvPromo_llPromoCode);
        cbPromoCode = findViewById(R.id.cvPromo_cbSelection);
        tvPromoCodeText = findViewById(R.id.cvPromo_tvPromoCode);

        // Only when the view is inflated with XML attributes; the code-only constructor keeps the
        // layout's own background until setPassive runs.
        if(attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CVPromoLayout);
            try
            {
                backgroundColor = a.getDrawable(0);
                if(backgroundColor == null)
                    backgroundColor = getResources().getDrawable(R.drawable.bg_gray);

                Utils.setBackgroundDrawable(llPromoCode, backgroundColor);
            }
            catch (Exception e)
            {

            }
            finally
            {
                // Recycled in finally, so the TypedArray is released even when reading it throws.
                a.recycle();
            }
        }

        // CompoundButton calls this only on a real state change, so setting the same checked state
        // twice notifies the listener once.
        cbPromoCode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CVPromoLayout.this.isChecked = isChecked;
            onPromoCheckedListener.onPromoChecked(isChecked);
        });
    }

    public void refreshViewContent(int textResId)
    {
        tvPromoCodeText.setText(Strings.getString(textResId));
    }

    private void setPromoLayoutColor(int color)
    {
        llPromoCode.setBackgroundColor(color);
    }

    private void setPromoLayoutDrawable(Drawable drawable)
    {
        Utils.setBackgroundDrawable(llPromoCode, drawable);
    }

    private void setPromoTextColor(int color)
    {
        tvPromoCodeText.setTextColor(color);
    }

    /**
     * If the box was unchecked, checking it here also notifies the listener.
     */
    public void setActive()
    {
        cbPromoCode.setChecked(true);
        setPromoLayoutColor(getResources().getColor(R.color.blue_soft));
        setPromoTextColor(getResources().getColor(R.color.blue_dark));
    }

    /**
     * Hides or shows only the inner llPromoCode, not this layout itself.
     */
    public void setAvailability(boolean isPromoAvailable)
    {
        if (!isPromoAvailable)
        {
            llPromoCode.setVisibility(GONE);
        }
        else
        {
            llPromoCode.setVisibility(VISIBLE);
        }
    }

    public void setOnPromoCheckedListener(OnPromoCheckedListener onPromoCheckedListener)
    {
        this.onPromoCheckedListener = onPromoCheckedListener;
    }

    public void setPassive()
    {
        cbPromoCode.setChecked(false);
        // Restores the drawable read from attributes, or bg_gray when none was read.
        setPromoLayoutDrawable(backgroundColor == null ? getResources().getDrawable(R.drawable.bg_gray) : backgroundColor);
        setPromoTextColor(getResources().getColor(R.color.black_dark));
    }

    public void setChecked(boolean trueOrFalse)
    {
        cbPromoCode.setChecked(trueOrFalse);
    }

    public interface OnPromoCheckedListener
    {
        void onPromoChecked(boolean isChecked);
    }
}
