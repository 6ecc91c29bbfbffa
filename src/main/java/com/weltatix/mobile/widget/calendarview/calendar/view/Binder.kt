package com.weltatix.mobile.widget.calendarview.calendar.view

import android.view.View
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarDay
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarMonth

/**
 * Makes the container of a day cell's view and fills it for a day.
 */
interface MonthDayBinder<Container : ViewContainer> {
    fun create(view: View): Container
    fun bind(container: Container, data: CalendarDay)
}

/**
 * Makes the container of a month header or footer view and fills it for a month.
 */
interface MonthHeaderFooterBinder<Container : ViewContainer> {
    fun create(view: View): Container
    fun bind(container: Container, data: CalendarMonth)
}
