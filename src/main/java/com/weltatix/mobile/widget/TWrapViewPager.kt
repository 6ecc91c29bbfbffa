package com.weltatix.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Enables ViewPager to have the height of current view only
 */
open class TWrapViewPager : ViewPager {
    private lateinit var currentView: View
    private val allowedHeight: Float = getViewPagerMaxHeight()

    private fun getViewPagerMaxHeight() : Float {
        // Integer division before the multiply: 480 dpi gives 3 * 320 = 960 px, 420 dpi gives 2 *
        // 320 = 640 px.
        return context.resources.displayMetrics.densityDpi / 160 * 320f
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = heightMeasureSpec

        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Find out if we need to dynamically check for the view height
        if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST) {
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, height)

            try {

                // Measured with unbounded height to get the page's natural height, then capped at
                // allowedHeight.
                currentView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                val measuredHeight:Int = currentView.measuredHeight

                val viewpagerHeight = if (measuredHeight > allowedHeight) {
                    allowedHeight.toInt()
                } else {
                    measuredHeight
                }

                height = View.MeasureSpec.makeMeasureSpec(viewpagerHeight, View.MeasureSpec.EXACTLY)

            } catch (npe: NullPointerException) {
                Log.e(TWrapViewPager::class.simpleName, ": " + npe.message)
            }
        }
        // In EXACTLY mode the incoming spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, height)
    }

    /**
     * Must be called with the visible page before the height can follow it.
     */
    fun measureCurrentView(view: View) {
        this.currentView = view
        requestLayout()
    }

}
