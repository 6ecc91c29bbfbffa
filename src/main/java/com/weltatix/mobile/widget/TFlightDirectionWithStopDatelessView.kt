/*
 * Shows a compact route: departure and arrival codes joined by a line, with a middle marker and
 * stop count shown only when there are intermediate ports. The view inflates its layout into
 * itself during construction and applies the circle drawable and colour read from FlightLegWidget
 * attributes. setFlights then fills the codes from a FlightWrapper's port list. Because setFlights
 * ends by restoring the default colours, any setColor call must come after it to last.
 */
package com.weltatix.mobile.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.interfaces.FlightWrapper
import com.weltatix.mobile.util.logger.L

class TFlightDirectionWithStopDatelessView : LinearLayout {
    private lateinit var root: View
    private lateinit var tvDepCode: TTextView
    private lateinit var tvArrCode: TTextView
    private lateinit var tvNumberOfStop: TTextView
    private lateinit var ivStop: ImageView
    private lateinit var ivDep: ImageView
    private lateinit var ivArr: ImageView
    private lateinit var vLine: View
    /**
     * Both values stay 0 when the view is built without an AttributeSet, because the let block is
     * skipped.
     */
    private var defaultCircle: Int = 0
    private var defaultColor: Int = 0

    constructor(context: Context?): super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Runs from every constructor. The attributes must be read before inflation, because
     * setDefaultColor at the end uses defaultCircle and defaultColor.
     */
    private fun init(set: AttributeSet?) {
        gravity = Gravity.CENTER

        set?.let {
            val ta: TypedArray = context.obtainStyledAttributes(it, R.styleable.FlightLegWidget, 0, 0)
            try {
                // Index 0 supplies the circle drawable, falling back to circle_black. Index 2
                // supplies the text and line colour. Index 1 is not read.
                defaultCircle = ta.getResourceId(0, R.drawable.circle_black)
                defaultColor = ta.getColor(2,
                    resources.getColor(R.color.black_dark))
            } finally {
                ta.recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        // Passing this as the parent attaches the inflated children to this LinearLayout, and root
        // is this view itself.
        root = inflater.inflate(R.layout.cv_flight_with_stop_direction_dateless,this)

        tvDepCode = root.findViewById(R.id.cvReissueFlightList_tvDepAirPortCode)
        tvArrCode = root.findViewById(R.id.cvReissueFlightList_tvArrivalAirPortCode)
        tvNumberOfStop = root.findViewById(R.id.cvReissueFlightList_tvNumberOfStop)
        ivStop = root.findViewById(R.id.cvReissueFlightList_ivStop)
        ivDep = root.findViewById(R.id.ivDEP)
        ivArr = root.findViewById(R.id.ivARR)
        vLine = root.findViewById(R.id.cvReissueFlightList_viLine)
        setDefaultColor()
    }

    private fun setDefaultColor() {
        tvDepCode.setTextColor(defaultColor)
        tvArrCode.setTextColor(defaultColor)
        ivStop.setImageResource(defaultCircle)
        ivDep.setImageResource(defaultCircle)
        ivArr.setImageResource(defaultCircle)
        vLine.setBackgroundColor(defaultColor)
    }

    /**
     * Recolours the codes, the line and all three circles, but leaves the stop-count text colour
     * unchanged.
     */
    fun setColor(color: Int, circleRes: Int) {
        tvDepCode.setTextColor(color)
        tvArrCode.setTextColor(color)
        ivStop.setImageResource(circleRes)
        ivDep.setImageResource(circleRes)
        ivArr.setImageResource(circleRes)
        vLine.setBackgroundColor(color)
    }

    /**
     * Also tints the stop-count text. The same drawable instance is set on all three ImageViews.
     */
    fun setColor(color: Int, circleColor: Drawable) {
        tvDepCode.setTextColor(color)
        tvArrCode.setTextColor(color)
        tvNumberOfStop.setTextColor(color)
        ivStop.setImageDrawable(circleColor)
        ivDep.setImageDrawable(circleColor)
        ivArr.setImageDrawable(circleColor)
        vLine.setBackgroundColor(color)
    }

    fun setFlights(wrapper: FlightWrapper) {
        // A null port list leaves the view unchanged.
        wrapper.ports ?: return

        // More than two ports means stops. For [A, B, C, D] the codes become A and D, and the
        // label reads 2 followed by the Stop string.
        if (wrapper.ports.size > 2) {
            try {
                tvDepCode.text = wrapper.ports[0]
                tvArrCode.text = wrapper.ports[wrapper.ports.size - 1]
            } catch (e: Exception) {
                L.e(e)
            }

            ivStop.visibility = VISIBLE
            tvNumberOfStop.visibility = VISIBLE
            tvNumberOfStop.text = (wrapper.ports.size-2).toString() + Strings.getString(R.string.Stop)

        } else {
            // With a single port, both codes show it. With no ports, indexing throws, the
            // exception goes to L.e, and the previous codes remain.
            ivStop.visibility = GONE
            tvNumberOfStop.visibility = GONE
            try {
                tvDepCode.text = wrapper.ports[0]
                tvArrCode.text = wrapper.ports[wrapper.ports.size - 1]
            } catch (e: Exception) {
                L.e(e)
            }
        }
        // Runs on every call and overrides colours set by an earlier setColor.
        setDefaultColor()
    }
}
