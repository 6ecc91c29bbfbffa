package com.weltatix.mobile.widget.calendarview.calendar.core

import java.io.Serializable
import java.time.YearMonth

/**
 * A month of the calendar as week rows of seven days, the first and last rows filled with days
 * of the neighbouring months.
 */
data class CalendarMonth(
    val yearMonth: YearMonth,
    val weekDays: List<List<CalendarDay>>,
) : Serializable
