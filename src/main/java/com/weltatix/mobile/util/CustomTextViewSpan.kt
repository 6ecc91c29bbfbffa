/*
 * Draws a pill-shaped badge inline in text. A TTextView is built, measured and laid out once at
 * construction, and then painted onto the text canvas. The view gets bold blue text, a rounded
 * background and a down-arrow drawable at its end. getSize returns the cached width and reserves a
 * height split evenly around the baseline. draw shifts the canvas to the span's x and to that
 * centred y, then draws the view there.
 */
package com.weltatix.mobile.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.weltatix.mobile.R
import com.weltatix.mobile.widget.TTextView

class CustomTextViewSpan(private val context: Context, private var text: String): ReplacementSpan() {

    /**
     * The view is never attached to a window; it is drawn by hand in draw, so createView has to
     * measure and lay it out itself.
     */
    private var view: TTextView = TTextView(context)
    /**
     * width and height are set once in createView and reused by every getSize and draw call.
     */
    private var width = 0
    private var height = 0

    init {
        createView()
    }

    private fun createView() {
        with(view) {
            setText(this@CustomTextViewSpan.text)
            // These padding values are raw pixels, whereas the arrow size and its padding below
            // are scaled by density.
            setPadding(16, 6, 16, 6)
            setBackgroundResource(R.drawable.rounded_box_stay_duration)
            setTextColor(ContextCompat.getColor(context, R.color.blue))
            textSize = 16f
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.CENTER

            // Drawable'ı EndCompoundDrawable olarak ekleyin
            ContextCompat.getDrawable(context, R.drawable.ic_arrow_blue_down)?.let { drawable ->
                val density = resources.displayMetrics.density
                // setCompoundDrawables uses the drawable's bounds as they are, so they are set
                // here; at density 2.0 the arrow is 24 by 16 px.
                drawable.setBounds(0, 0, (12 * density).toInt(), (8 * density).toInt())
                setCompoundDrawables(null, null, drawable, null) // left, top, right, bottom
                compoundDrawablePadding = (6 * density).toInt()
            }

            // UNSPECIFIED specs with size 0 let the view take its natural width and height, and
            // layout then gives it those bounds before any drawing.
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }

        width = view.measuredWidth
        height = view.measuredHeight
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.apply {
            // The height is split evenly above and below the baseline, so height 50 gives ascent
            // -25 and descent 25; with an odd height, integer division drops one pixel.
            ascent = -height / 2
            descent = height / 2
            top = ascent
            bottom = descent
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // save and restore keep the translation from shifting anything the canvas draws after this
        // span.
        canvas.save()

        // View'ı başka bir konuma çiz
        val offsetX = x // View'ın yatay ofseti
        // Centres the view on the line's baseline y, matching the height reserved in getSize.
        val offsetY = y - height / 2f // View'ın dikey ofseti

        // View'ı Canvas'a çiz
        canvas.translate(offsetX, offsetY) // Canvas'ı yeni ofsete taşı
        view.draw(canvas) // Özel View'ı çiz

        canvas.restore()
    }
}
