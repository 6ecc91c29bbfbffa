/*
 * Pairs a calendar day cell's data binding with the CalendarDay it shows. The day stays null until
 * it is assigned.
 */
package com.weltatix.mobile.widget.calendarview.container

import androidx.databinding.ViewDataBinding

import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarDay

class DayViewContainer<T : ViewDataBinding>(override val binding: T) : BindingViewContainer<T>(binding) {

    var day: CalendarDay? = null

}
