/*
 * Draws one dashed line with rounded dash ends through the centre of the view, either horizontally
 * or vertically. The stroke width can come from XML, and setOrientation switches direction at
 * runtime and redraws.
 */
package com.weltatix.mobile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltatix.mobile.R

class RoundedDashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var orientation = Orientation.HORIZONTAL

    private var lineStrokeWidth = 8f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        if (attrs != null) {
            val attributeArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundedDashView,
                    defStyleAttr, defStyleRes)
            // Index 0 of the RoundedDashView styleable is read as a pixel dimension. Without that
            // attribute the stroke stays 8 px.
            lineStrokeWidth = attributeArray.getDimension(0, lineStrokeWidth)
            attributeArray.recycle()
        }
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeMiter = 8f
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = lineStrokeWidth
        paint.color = ContextCompat.getColor(context, R.color.boarding_line_dashed)
        // Dashes are 10 px on and 20 px off, starting 20 px into the pattern. Round caps add half
        // the stroke width at each end of a dash, so at 8 px a dash shows about 18 px long with 12
        // px gaps.
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 20f)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // The control point lies on the segment between start and end, so the quadratic curve
        // renders as a straight line. Integer halving puts the line at x = 50 for a width of 101.
        if (orientation == Orientation.VERTICAL) {
            path.moveTo((width / 2).toFloat(), 0f)
            path.quadTo((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), height.toFloat())
        } else {
            path.moveTo(0f, (height / 2).toFloat())
            path.quadTo((width / 2).toFloat(), (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat())
        }
        canvas.drawPath(path, paint)
    }

    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
        invalidate()
    }

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }
}
