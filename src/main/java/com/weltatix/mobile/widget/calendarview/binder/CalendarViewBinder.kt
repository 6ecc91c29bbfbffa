package com.weltatix.mobile.widget.calendarview.binder

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarDay
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarMonth

/**
 * Gives the functions that fill the calendar's cells: the day cells in each selection mode, the
 * month headers and footers.
 */
abstract class CalendarViewBinder {

    abstract fun <T : ViewDataBinding> singleModeBinder(): (T, CalendarDay) -> Unit

    abstract fun <T : ViewDataBinding> multipleModeBinder(): (T, CalendarDay) -> Unit

    abstract fun <T : ViewDataBinding> rangeModeBinder(): (T, CalendarDay) -> Unit

    abstract fun <T : ViewDataBinding> headerBinder(): (T, CalendarMonth) -> Unit

    abstract fun <T : ViewDataBinding> footerBinder(): (T, CalendarMonth) -> Unit
}
