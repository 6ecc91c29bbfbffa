/*
 * Draws a small rounded, coloured text badge over another view. The constructor that takes a
 * target runs init, which sets the default text size, padding, colours and top-right position.
 * init then calls applyTo, which swaps the target in its parent for a FrameLayout holding the
 * target and the badge, which starts hidden. show later gives the badge a rounded background if it
 * has none, positions it inside that FrameLayout with gravity and margins, and makes it visible.
 * All sizes are given in dip and converted to pixels by dipToPixels.
 */
package aero.panasonic.companion.view.widget.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class BadgeView : AppCompatTextView {

    private var mContext: Context? = null
    private var target: View? = null

    private var badgePosition: Int = 0
    private var badgeMarginH: Int = 0
    private var badgeMarginV: Int = 0
    private var badgeColor: Int = 0
    private var badgeBg: ShapeDrawable? = null
    private var mIsShown: Boolean = false

    private val positionTopLeft = 1
    private val positionTopRight = 2
    private val positionBottomLeft = 3
    private val positionBottomRight = 4
    private val positionCenter = 5

    /**
     * Zero, so by default the badge sits flush against the target's edges.
     */
    private var defaultMarginDIP: Int = 0
    private val defaultLRPaddingDIP = 5
    private val defaultCornerRadiusDIP = 8

    private val defaultPosition = positionTopRight
    /**
     * ARGB string; the CC alpha byte makes the red partly transparent.
     */
    private val defaultBadgeColor = Color.parseColor("#CCFF0000")
    private val defaultTextColor = Color.WHITE

    /**
     * These two constructors skip init, so no target is wrapped and the fields keep their zero
     * values; for example, badgePosition 0 matches no branch in applyLayoutParams.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, target: View) : super(context) {
        init(context, target)
    }

    private fun init(context: Context, target: View) {
        mContext = context
        this.target = target

        // The textSize setter takes sp units.
        textSize = 9f
        badgePosition = defaultPosition
        badgeMarginH = dipToPixels(defaultMarginDIP)
        badgeMarginV = badgeMarginH
        badgeColor = defaultBadgeColor

        typeface = Typeface.DEFAULT_BOLD

        val paddingPixels = dipToPixels(defaultLRPaddingDIP)
        setPadding(paddingPixels, 0, paddingPixels, 0)
        setTextColor(defaultTextColor)

        mIsShown = false

        applyTo(target)
    }

    private fun applyTo(target: View) {
        // The target's own layout params are handed to the container, so the container takes
        // exactly the target's slot.
        val lp = target.layoutParams
        val parent = target.parent
        val container = FrameLayout(context)

        // Wrap the target in a FrameLayout so the badge can be drawn on top of it
        val group = parent as ViewGroup
        val index = group.indexOfChild(target)

        // The target is removed before the container is inserted, so index still refers to the
        // target's old position.
        group.removeView(target)
        group.addView(container, index, lp)

        container.addView(target)

        visibility = View.GONE
        // Added after the target, so it is drawn above it.
        container.addView(this)

        group.invalidate()
    }


    fun show() {
        // A background already set by a caller is kept; the default one is built once and reused.
        if (background == null) {

            if (badgeBg == null) {
                badgeBg = getDefaultBackground()
            }

            setBackground(badgeBg)
        }

        applyLayoutParams()

        visibility = View.VISIBLE
        mIsShown = true

    }

    private fun applyLayoutParams() {

        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Each corner position adds margins only on the two edges it touches; top-right, for
        // example, gets a top and an end margin.
        when (badgePosition) {
            positionTopLeft -> {
                lp.gravity = Gravity.START or Gravity.TOP
                lp.setMargins(badgeMarginH, badgeMarginV, 0, 0)
            }

            positionTopRight -> {
                lp.gravity = Gravity.END or Gravity.TOP
                lp.setMargins(0, badgeMarginV, badgeMarginH, 0)
            }

            positionBottomLeft -> {
                lp.gravity = Gravity.START or Gravity.BOTTOM
                lp.setMargins(badgeMarginH, 0, 0, badgeMarginV)
            }

            positionBottomRight -> {
                lp.gravity = Gravity.END or Gravity.BOTTOM
                lp.setMargins(0, 0, badgeMarginH, badgeMarginV)
            }

            positionCenter -> {
                lp.gravity = Gravity.CENTER
                lp.setMargins(0, 0, 0, 0)
            }
        }

        layoutParams = lp;

    }

    private fun getDefaultBackground(): ShapeDrawable {
        val r = dipToPixels(defaultCornerRadiusDIP)
        // RoundRectShape takes eight radii, an x and a y for each of the four corners; equal
        // values round every corner the same, and a null inset makes the shape solid.
        val outerR = floatArrayOf(r.toFloat(), r.toFloat(), r.toFloat(), r.toFloat(), r.toFloat(), r.toFloat(), r.toFloat(), r.toFloat())

        val rr = RoundRectShape(outerR, null, null)

        val drawable = ShapeDrawable(rr)
        drawable.paint.color = badgeColor

        return drawable
    }

    private fun dipToPixels(dip: Int): Int {
        val r = resources
        // applyDimension multiplies by the screen density and toInt truncates: 5 dip at density
        // 2.625 gives 13.125, so 13 px.
        val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip.toFloat(),
                r.displayMetrics)
        return px.toInt()
    }

}
