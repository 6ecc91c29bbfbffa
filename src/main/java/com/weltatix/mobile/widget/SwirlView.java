package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Fingerprint sign shown on the sign-in screen; the picture comes from the layout.
 */
public class SwirlView extends AppCompatImageView {

    public SwirlView(Context context) {
        super(context);
    }

    public SwirlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwirlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
