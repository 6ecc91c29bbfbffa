package com.weltatix.mobile.widget.calendarview.calendar.core

import java.io.Serializable
import java.time.LocalDate

/**
 * A day cell of the calendar: its date and where it stands in the shown month.
 */
data class CalendarDay(val date: LocalDate, val position: DayPosition) : Serializable
