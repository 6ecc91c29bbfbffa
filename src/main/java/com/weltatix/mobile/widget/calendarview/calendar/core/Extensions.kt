package com.weltatix.mobile.widget.calendarview.calendar.core

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)

val YearMonth.nextMonth: YearMonth
    get() = this.plusMonths(1)

val YearMonth.previousMonth: YearMonth
    get() = this.minusMonths(1)

fun YearMonth.atStartOfMonth(): LocalDate = this.atDay(1)

/**
 * The first day of the week in the given locale (Monday in Turkey, Sunday in the US).
 */
fun firstDayOfWeekFromLocale(locale: Locale = Locale.getDefault()): DayOfWeek =
    WeekFields.of(locale).firstDayOfWeek

@JvmName("firstDayOfWeekOfLocale")
fun Locale.firstDayOfWeekFromLocale(): DayOfWeek = firstDayOfWeekFromLocale(this)

/**
 * The seven days of the week, starting from firstDayOfWeek.
 */
fun daysOfWeek(firstDayOfWeek: DayOfWeek = firstDayOfWeekFromLocale()): List<DayOfWeek> {
    val pivot = 7 - firstDayOfWeek.ordinal
    val daysOfWeek = DayOfWeek.values()
    // Ordering: firstDayOfWeek to the last day, then the days before it.
    return (daysOfWeek.takeLast(pivot) + daysOfWeek.dropLast(pivot))
}

/**
 * Builds the week rows of a month: the first row starts on firstDayOfWeek with days of the
 * previous month, the last row ends with days of the next month.
 */
internal fun getCalendarMonthData(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
    val firstDay = yearMonth.atStartOfMonth()
    val inDays = (firstDay.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
    val lastDay = yearMonth.atEndOfMonth()
    val lastDayOfWeek = firstDayOfWeek.plus(6)
    val outDays = (lastDayOfWeek.value - lastDay.dayOfWeek.value + 7) % 7
    val start = firstDay.minusDays(inDays.toLong())
    val totalDays = inDays + yearMonth.lengthOfMonth() + outDays

    val days = (0 until totalDays).map { offset ->
        val date = start.plusDays(offset.toLong())
        val position = when {
            date.yearMonth < yearMonth -> DayPosition.InDate
            date.yearMonth > yearMonth -> DayPosition.OutDate
            else -> DayPosition.MonthDate
        }
        CalendarDay(date, position)
    }
    return CalendarMonth(yearMonth, days.chunked(7))
}
