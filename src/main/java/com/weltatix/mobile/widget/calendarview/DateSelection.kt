/*
 * Holds a date selection whose start and end may each be missing, with destructuring to (start,
 * end) and a day count between them. create builds it in normalized form, so a lone date sits in
 * startDate and start is never after end.
 */
package com.weltatix.mobile.widget.calendarview

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.LazyThreadSafetyMode

class DateSelection(var startDate: LocalDate? = null, var endDate: LocalDate? = null) {

    // daysBetween is not null if both start and end dates are not null
    val daysBetween by lazy(mode = LazyThreadSafetyMode.NONE) {
        if (startDate != null && endDate != null) {
            ChronoUnit.DAYS.between(startDate, endDate)
        } else null
    }

    operator fun component1(): LocalDate? = startDate

    operator fun component2(): LocalDate? = endDate

    companion object {
        fun create(startDate: LocalDate?, endDate: LocalDate?): DateSelection =
            when {
                // An end given without a start becomes the start, and reversed dates are swapped.
                startDate == null && endDate != null -> {
                    DateSelection(endDate, null)
                }

                startDate != null && endDate != null && endDate.isBefore(startDate) -> {
                    DateSelection(endDate, startDate)
                }

                else -> {
                    DateSelection(startDate, endDate)
                }
            }
    }
}
