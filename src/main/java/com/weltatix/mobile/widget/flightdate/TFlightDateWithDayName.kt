/*
 * Shows a date as a day number, short month and short day name, inflating one of two layouts
 * chosen by a boolean styled attribute. Every constructor funnels into init. It inflates a layout,
 * looks up the three text views and fills them with today's date. It then applies sizes, fonts,
 * optional fixed texts and colours from three attribute sets. setCalendar and the colour setters
 * rely on init having run outside the layout editor, because the views are lateinit.
 */
package com.weltatix.mobile.widget.flightdate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.widget.TTextView

import java.util.Calendar

/**
 * This class represent FlightDateWithDayName
 */
class TFlightDateWithDayName : RelativeLayout {
    
    /**
     * A getter that returns EXTRA_BOLD. It is the fallback font for all three text-style
     * attributes read in init.
     */
    private val defaultFont: FontType
            get() = FontType.EXTRA_BOLD
    private lateinit var tvDateDay: TTextView
    private lateinit var tvDateMonth: TTextView
    private lateinit var tvDateDayName: TTextView
    
    /**
     * With no attributes, init inflates the default layout and skips all styling.
     */
    constructor(context: Context): super(context) {
        init(null)
    }
    
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        init(attrs)
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(attrs)
    }
    
    /**
     * Inflates the layout and applies the styled attributes.
     */
    private fun init(attrs: AttributeSet?) {
        // In the layout editor nothing is inflated, and the three text views stay uninitialized.
        if (isInEditMode) {
            return
        }
        if (attrs != null) {
            val themeTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DateWidget)
            // DateWidget index 4 picks the layout: true selects the voucher layout, false or
            // missing selects the default one.
            val isBlackTheme = themeTypedArray.getBoolean(4, false)
            themeTypedArray.recycle()
            if (isBlackTheme) {
                View.inflate(context, R.layout.widget_voucher_dateview_with_day, this)
            } else {
                View.inflate(context, R.layout.widget_dateview_with_day, this)
            }
        } else {
            View.inflate(context, R.layout.widget_dateview_with_day, this)
        }
        
        
        // Both layouts must define these three ids for the lookups to succeed.
        tvDateDay = findViewById(R.id.dateWidget_tvDateDay)
        tvDateMonth = findViewById(R.id.dateWidget_tvDateMonth)
        tvDateDayName = findViewById(R.id.dateWidget_tvDateDayName)
        tvDateMonth.isAllCaps = true
        tvDateDayName.isAllCaps = true
        // Today's date is written first, so the fixed texts read further down can override it.
        setCalendar(THYAppData.getInstance().todayCalendar)
        
        if (attrs != null) {
            val baseTypedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTextStyle)
            val dateSizeTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DateSizeWidget)
            val dateTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DateWidget, 0, 0)
            val daySize: Int
            val monthSize: Int
            val dayNameSize: Int
            val dfContent: CharSequence?
            val mfContent: CharSequence?
            val dnfContent: CharSequence?
            val monthTextSize: Int
            val dayNameTextSize: Int
            try {
                // DateSizeWidget indexes 0–2 hold style resource ids for day, month and day name.
                // The defaults are TextXXXLarge for the day and TextNormal for the other two.
                daySize = dateSizeTypedArray.getResourceId(0, R.style.TextXXXLarge)
                // BaseTextStyle indexes 7, 5 and 6 hold the font for day, month and day name. Each
                // value is converted by FontType.parse.
                val textStyle = baseTypedArray.getInt(7, defaultFont.index)
                tvDateDay.setTextAppearance(daySize, FontType.parse(textStyle))
                
                dfContent = dateTypedArray.getText(0)
                if (dfContent != null) {
                    tvDateDay.text = dfContent
                }
                
                monthSize = dateSizeTypedArray.getResourceId(1, R.style.TextNormal)
                val textMonthStyle = baseTypedArray.getInt(5, defaultFont.index)
                tvDateMonth.setTextAppearance(monthSize, FontType.parse(textMonthStyle))
                tvDateMonth.maxLines = 1
                
                mfContent = dateTypedArray.getText(1)
                if (mfContent != null) {
                    tvDateMonth.text = mfContent
                }
                
                dayNameSize = dateSizeTypedArray.getResourceId(2, R.style.TextNormal)
                val textDayNameStyle = baseTypedArray.getInt(6, defaultFont.index)
                tvDateDayName.setTextAppearance(dayNameSize, FontType.parse(textDayNameStyle))
                tvDateDayName.maxLines = 1
                
                dnfContent = dateTypedArray.getText(5)
                if (dnfContent != null) {
                    tvDateDayName.text = dnfContent
                }
                
                // -0x1 is used as the "not set" marker. When index 2 is missing, setNameColor is
                // skipped.
                monthTextSize = dateTypedArray.getColor(2, -0x1)
                if (monthTextSize != -0x1) {
                    setNameColor(monthTextSize)
                }
                
                dayNameTextSize = dateTypedArray.getColor(3, resources.getColor(R.color.text_blue))
                setTextColor(dayNameTextSize)
                
            } finally {
                baseTypedArray.recycle()
                dateSizeTypedArray.recycle()
                dateTypedArray.recycle()
            }
        }
    }
    
    fun setCalendar(pCal: Calendar?) {
        // A null calendar leaves the current texts unchanged.
        if (pCal != null) {
            tvDateDay.text = DateUtil.getDay(pCal)
            tvDateMonth.text = DateUtil.getMonthShort(pCal)
            tvDateDayName.text = DateUtil.getDayShort(pCal)
        }
    }
    
     /**
      * The day number keeps its colour. Only the month and day name change.
      */
     fun setNameColor(pColor: Int) {
        tvDateMonth.setTextColor(pColor)
        tvDateDayName.setTextColor(pColor)
    }

    fun setTextColor(pColor: Int) {
        tvDateDay.setTextColor(pColor)
        tvDateMonth.setTextColor(pColor)
        tvDateDayName.setTextColor(pColor)
    }

    /**
     * Takes a ready colour value, like setTextColor, and colours all three views.
     */
    fun setColor(pColor: Int) {
        tvDateDay.setTextColor(pColor)
        tvDateMonth.setTextColor(pColor)
        tvDateDayName.setTextColor(pColor)
    }


}
