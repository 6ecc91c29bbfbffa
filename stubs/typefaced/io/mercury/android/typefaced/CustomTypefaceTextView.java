/*
 * Stand-in for io.mercury.android.typefaced (not served): CustomTypefaceTextView, a TextView
 * made with the app's TypefaceManager.
 */
package io.mercury.android.typefaced;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTypefaceTextView extends AppCompatTextView {
    protected final TypefaceManager typefaceManager;

    public CustomTypefaceTextView(Context context, TypefaceManager typefaceManager) {
        super(context);
        this.typefaceManager = typefaceManager;
    }

    public CustomTypefaceTextView(Context context, AttributeSet attrs, TypefaceManager typefaceManager) {
        super(context, attrs);
        this.typefaceManager = typefaceManager;
    }

    public CustomTypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr, TypefaceManager typefaceManager) {
        super(context, attrs, defStyleAttr);
        this.typefaceManager = typefaceManager;
    }
}
