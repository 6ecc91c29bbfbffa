/*
 * Shows a date as separate day, short month and year texts inside a RelativeLayout. Construction
 * inflates WidgetAwardDateviewBinding, adds its root as the only child, then shows today's date
 * from the app-wide data. The date is not filled in inside the layout editor. setCalendar can
 * replace the date later, and the colour setters only restyle the three texts.
 */
package com.weltatix.mobile.widget.flightdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.WidgetAwardDateviewBinding
import com.weltatix.mobile.util.DateUtil

import java.util.Calendar

class TAwardFlightDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    
    private var binding: WidgetAwardDateviewBinding? = null
    
    init {
        // The binding is inflated without a parent, so its root is not attached here. The next
        // line attaches it.
        binding = WidgetAwardDateviewBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
        
        initCalendar()
    }
    
    fun initCalendar() {
        if (isInEditMode) {
            return
        }
        setCalendar(THYAppData.getInstance().todayCalendar)
    }
    
    fun setCalendar(pCal: Calendar?) {
        binding?.dateWidgetTvDateDay?.text = DateUtil.getDay(pCal)
        binding?.dateWidgetTvDateMonth?.text = DateUtil.getMonthShort(pCal)
        binding?.dateWidgetTvDateYear?.text = DateUtil.getYear(pCal)
    }
    
    /**
     * The day text keeps its colour. Only the month and year take the new one.
     */
    fun setNameColor(pColor: Int) {
        binding?.dateWidgetTvDateMonth?.setTextColor(pColor)
        binding?.dateWidgetTvDateYear?.setTextColor(pColor)
    }
    
    fun setTextColor(pColor: Int) {
        binding?.dateWidgetTvDateDay?.setTextColor(pColor)
        binding?.dateWidgetTvDateMonth?.setTextColor(pColor)
        binding?.dateWidgetTvDateYear?.setTextColor(pColor)
    }
    
    /**
     * Expects a colour resource id that is resolved through resources. setTextColor instead takes
     * a ready colour value.
     */
    fun setColor(pColor: Int) {
        binding?.dateWidgetTvDateDay?.setTextColor(resources.getColor(pColor))
        binding?.dateWidgetTvDateMonth?.setTextColor(resources.getColor(pColor))
        binding?.dateWidgetTvDateYear?.setTextColor(resources.getColor(pColor))
    }
}
