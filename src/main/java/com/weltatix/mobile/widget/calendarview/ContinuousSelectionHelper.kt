package com.weltatix.mobile.widget.calendarview

import com.weltatix.mobile.widget.calendarview.calendar.core.atStartOfMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.nextMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.previousMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.yearMonth
import java.time.LocalDate

/**
 * Helper class for continuous selection
 *
 */

object ContinuousSelectionHelper {

    // If startDate is not null and endDate is null, and clicked date is not before startDate, select startDate to clicked date
    // Otherwise select clicked date as startDate, then endDate is null

    fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection): DateSelection {
        val (startDate, endDate) = dateSelection

        return when {
            // A click starts a new range when there is no start, when the range is already
            // complete, or when the click falls before the start. For example, with start on the
            // 5th and no end, clicking the 9th gives the 5th to the 9th, while clicking the 3rd
            // restarts at the 3rd.
            startDate != null && clickedDate >= startDate && endDate == null -> {
                when {
                    clickedDate > startDate -> {
                        DateSelection.create(startDate, clickedDate)
                    }

                    else -> {
                        // Clicking the start again closes a one-day range where start equals end.
                        DateSelection.create(startDate, startDate)
                    }
                }
            }

            else -> {
                DateSelection.create(clickedDate, null)
            }
        }
    }

    // Returns true if the first date of the month after inDate's month is between startDate and endDate, but not startDate
    fun isInDateBetweenSelection(
        inDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate
    ): Boolean {
        // if startDate and endDate are in same month, return false
        if (startDate.yearMonth == endDate.yearMonth) {
            // Inside a one-month range this is always false, whatever inDate is.
            return false
        } else {
            // if inDate is in same month with startDate, return true
            if (inDate.yearMonth == startDate.yearMonth) {
                return true
            } else {
                // first date of the month after inDate's month
                val firstDateOfYear = inDate
                    .yearMonth
                    .nextMonth
                    .atStartOfMonth()

                // Example: a range from 20 Jan to 10 Mar with an inDate in Feb gives 1 Mar, which
                // is inside the range, so the result is true. It is false when the range starts
                // exactly on that first day.
                return firstDateOfYear >= startDate && firstDateOfYear <= endDate && startDate != firstDateOfYear
            }
        }
    }

    // Returns true if the last date of the month before outDate's month is between startDate and endDate, but not endDate
    fun isOutDateBetweenSelection(
        outDate: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate
    ): Boolean {
        // if startDate and endDate are in same month, return false
        if (startDate.yearMonth == endDate.yearMonth) {
            return false
        } else {
            // if outDate is in same month with endDate, return true
            if (outDate.yearMonth == endDate.yearMonth) {
                return true
            } else {
                // Example: a range from 20 Jan to 10 Mar with an outDate in Feb gives 31 Jan,
                // which is inside the range, so the result is true.
                val lastDateOfPrevYear = outDate
                    .yearMonth
                    .previousMonth.atEndOfMonth()

                // last date of the previous month is between startDate and endDate, but not endDate
                return lastDateOfPrevYear >= startDate && lastDateOfPrevYear <= endDate && endDate != lastDateOfPrevYear
            }
        }
    }
}
