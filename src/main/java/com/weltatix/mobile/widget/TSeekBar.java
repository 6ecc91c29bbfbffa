/*
 * Seek bar that adds nothing to AppCompatSeekBar; each constructor passes its arguments straight
 * to the superclass, so layouts use it like the stock widget.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The app's seek bar (filter time ranges, flight progress).
 */
public class TSeekBar extends AppCompatSeekBar {

    public TSeekBar(Context context) {
        super(context);
    }

    public TSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
