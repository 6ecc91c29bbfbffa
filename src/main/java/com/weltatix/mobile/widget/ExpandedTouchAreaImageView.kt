/*
 * Image view whose tappable area extends beyond its bounds by a margin read from its style
 * attributes. After each size change it gives its parent a TouchDelegate covering its hit
 * rectangle plus that margin on every side.
 */
package com.weltatix.mobile.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.weltatix.mobile.R

class ExpandedTouchAreaImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Pixels added to each side of the hit area; 0 when the attribute is absent, which leaves the
     * area unchanged.
     */
    private var extraPadding: Int = 0

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandedTouchAreaImageView, 0, 0)
        try {
            extraPadding = a.getDimensionPixelSize(R.styleable.ExpandedTouchAreaImageView_extra_padding, 0)
        } finally {
            // TypedArray must be recycled, even if reading the attribute throws.
            a.recycle()
        }

    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the hit rectangle is read after the layout pass has placed this view in its
        // parent.
        post {
            (parent as? View)?.let { parentView ->
                val rect = Rect()
                getHitRect(rect)
                rect.top -= extraPadding
                rect.bottom += extraPadding
                rect.left -= extraPadding
                rect.right += extraPadding
                // A parent holds just one TouchDelegate, so this replaces any other delegate on
                // it. A 48 px view with 12 px padding becomes 72 px.
                parentView.touchDelegate = TouchDelegate(rect, this)
            }
        }
    }
}
