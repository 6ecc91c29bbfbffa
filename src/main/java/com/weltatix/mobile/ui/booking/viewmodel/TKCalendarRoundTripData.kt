/*
 * Bundles what a round-trip calendar needs: the visible month bounds, the selection mode, the
 * picked departure and return days, and the dates to highlight.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import com.weltatix.mobile.widget.calendarview.SelectionMode
import java.time.LocalDate
import java.time.YearMonth
import java.util.Date

/**
 * Every field except selectionMode is nullable, so consumers must handle any absent value.
 */
data class TKCalendarRoundTripData(
    val startDate: YearMonth?,
    val minDate: YearMonth?,
    val maxData: YearMonth?,
    val selectionMode: SelectionMode,
    val departureDate: LocalDate?,
    val returnDate: LocalDate?,
    val highlightDates: ArrayList<Date>?
)
