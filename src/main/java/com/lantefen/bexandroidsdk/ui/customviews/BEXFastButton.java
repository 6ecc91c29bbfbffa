package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's button for quick repeated taps (the round-up minus/plus panels): a BEXButton whose
 * clicks its screen does not lock for the usual 300 ms.
 */
public class BEXFastButton extends BEXButton {

    public BEXFastButton(Context context) {
        super(context);
    }

    public BEXFastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BEXFastButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
