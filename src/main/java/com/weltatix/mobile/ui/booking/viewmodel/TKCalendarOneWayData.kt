/*
 * Immutable inputs for a one-way calendar: month bounds, selection mode, an optional preselected
 * day and dates to highlight, each nullable field meaning absent.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import com.weltatix.mobile.widget.calendarview.SelectionMode
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date

data class TKCalendarOneWayData (
    val startDate: YearMonth?,
    val minDate : YearMonth?,
    val maxData : YearMonth?,
    val selectionMode: SelectionMode,
    val selectedDate : LocalDate?,
    val highlightDates: ArrayList<Date>?
)
