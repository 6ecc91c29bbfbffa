package com.weltatix.mobile.widget.calendarview.calendar.core

/**
 * Where a day shown in a month stands: in the month itself, or a day of the previous month
 * (InDate) or the next month (OutDate) that fills the first or last week row.
 */
enum class DayPosition {
    InDate,
    MonthDate,
    OutDate
}
