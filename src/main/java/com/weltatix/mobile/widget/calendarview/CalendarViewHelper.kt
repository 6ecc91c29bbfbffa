/*
 * Configures a TKCalendarView in one call from a selection mode, bounds and an optional
 * preselection. initialize sets the mode first, then has correctedMinMaxDates widen the month
 * bounds so any preselected dates lie inside them. It then picks the opening month, stores the
 * preselection for the active mode, calls setup with the corrected bounds and finally installs the
 * day, header and footer binders. The three private setters read the mode stored on the view, so
 * the mode must be set before they run.
 */
package com.weltatix.mobile.widget.calendarview

import com.weltatix.mobile.widget.calendarview.binder.CalendarViewBinder
import com.weltatix.mobile.widget.calendarview.calendar.core.firstDayOfWeekFromLocale
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

object CalendarViewHelper {

    /**
     * Initialize calendar with selection mode's binder
     * Set selection mode to calendar
     * Correct min and max dates according to selection
     * Set decided date to calendar
     *
     * Set month header and footer binder to calendar
     */
    fun TKCalendarView.initialize(
        startDate: YearMonth,
        minDate: YearMonth,
        maxDate: YearMonth,
        calendarViewBinder: CalendarViewBinder,
        selectionMode: SelectionMode = SelectionMode.SINGLE,
        selectedSingleDate: LocalDate? = null,
        selectedMultipleDates: Set<LocalDate>? = null,
        selectedRangeDate: DateSelection? = null,
        locale: Locale = Locale.getDefault(),
        firstDayOfWeek: DayOfWeek = firstDayOfWeekFromLocale(locale),
    ) =
        apply {

            // This must run before the set*SelectionDate calls below, because each of them checks
            // calendarView.selectionMode; assigned later, the preselection would be checked
            // against the view's previous mode.
            this.selectionMode = selectionMode

            // The bounds are only ever widened to cover the preselection. For example, with bounds
            // March to May and a single date in July, max becomes July and min stays March.
            val (min, max) = correctedMinMaxDates(
                minDate = minDate,
                maxDate = maxDate,
                selectionMode = selectionMode,
                selectedSingleDate = selectedSingleDate,
                selectedMultipleDates = selectedMultipleDates,
                selectedRangeDate = selectedRangeDate
            )

            // A preselection for the active mode decides the opening month. Without one, startDate
            // is clamped into the corrected bounds. A preselection for another mode is ignored
            // here.
            val date = when {
                selectionMode == SelectionMode.SINGLE && selectedSingleDate != null -> {
                    YearMonth.from(selectedSingleDate)
                }

                selectionMode == SelectionMode.MULTIPLE && !selectedMultipleDates.isNullOrEmpty() -> {
                    // The earliest selected date picks the opening month, matching the widened
                    // min.
                    val minDate = selectedMultipleDates.minOrNull()
                    YearMonth.from(minDate ?: startDate)
                }

                selectionMode == SelectionMode.RANGE && selectedRangeDate != null -> {
                    YearMonth.from(selectedRangeDate.startDate)
                }

                // For example, a startDate in January with min in March opens at March.
                startDate.isBefore(min) -> {
                    min
                }

                startDate.isAfter(max) -> {
                    max
                }

                else -> {
                    startDate
                }
            }

            // Each setter writes only when its mode matches the view's mode, so only the active
            // mode's preselection is stored.
            setSingleSelectionDate(this, selectedSingleDate)
            setMultipleSelectionDate(this, selectedMultipleDates)
            setRangeSelectionDate(this, selectedRangeDate)

            // setup gets the corrected bounds, so the preselected dates fall inside the displayed
            // range.
            setup(
                startDate = date,
                minDate = min,
                maxDate = max,
                locale = locale,
                firstDayOfWeek = firstDayOfWeek
            )

            // The day binder comes from the same CalendarViewBinder and is chosen per mode; the
            // when covers every SelectionMode value.
            when (selectionMode) {
                SelectionMode.SINGLE -> {
                    setMonthDayBinder(calendarViewBinder.singleModeBinder())
                }

                SelectionMode.MULTIPLE -> {
                    setMonthDayBinder(calendarViewBinder.multipleModeBinder())
                }

                SelectionMode.RANGE -> {
                    setMonthDayBinder(calendarViewBinder.rangeModeBinder())
                }
            }

            // Header and footer binders are the same for every mode.
            setMonthHeaderBinder(calendarViewBinder.headerBinder())
            setMonthFooterBinder(calendarViewBinder.footerBinder())
        }


    /**
     * Check min and max dates
     * If min date greater than max date, use max date as min date
     * If selected single date is not in range of min and max, correct them
     * If selected multiple dates are not in range of min and max, correct them
     * If selected range date is not in range of min and max, correct them
     */
    private fun TKCalendarView.correctedMinMaxDates(
        minDate: YearMonth,
        maxDate: YearMonth,
        selectionMode: SelectionMode,
        selectedSingleDate: LocalDate? = null,
        selectedMultipleDates: Set<LocalDate>? = null,
        selectedRangeDate: DateSelection? = null
    ): Pair<YearMonth, YearMonth> {
        var min = minDate
        var max = maxDate

        // Inverted bounds collapse to max, so June to April becomes April to April before any
        // widening.
        if (min.isAfter(max)) {
            min = max
        }

        when (selectionMode) {
            SelectionMode.SINGLE -> {
                if (selectedSingleDate != null) {
                    // The comparisons are by month, so a selected day anywhere inside the min
                    // month needs no change.
                    if (min.isAfter(YearMonth.from(selectedSingleDate))) {
                        min = YearMonth.from(selectedSingleDate)
                    }

                    if (max.isBefore(YearMonth.from(selectedSingleDate))) {
                        max = YearMonth.from(selectedSingleDate)
                    }
                }
            }

            SelectionMode.MULTIPLE -> {
                // For an empty or null set both lookups give null and the bounds stay as they are.
                val minMultipleDate = selectedMultipleDates?.minOrNull()

                if (minMultipleDate != null && min.isAfter(YearMonth.from(minMultipleDate))) {
                    min = YearMonth.from(minMultipleDate)
                }

                val maxMultipleDate = selectedMultipleDates?.maxOrNull()

                if (maxMultipleDate != null && max.isBefore(YearMonth.from(maxMultipleDate))) {
                    max = YearMonth.from(maxMultipleDate)
                }
            }

            SelectionMode.RANGE -> {
                if (selectedRangeDate != null) {
                    // In RANGE mode, min follows the range start and max follows the range end.
                    if (min.isAfter(YearMonth.from(selectedRangeDate.startDate))) {
                        min = YearMonth.from(selectedRangeDate.startDate)
                    }

                    if (max.isBefore(YearMonth.from(selectedRangeDate.endDate))) {
                        max = YearMonth.from(selectedRangeDate.endDate)
                    }
                }
            }
        }

        return Pair(min, max)
    }

    private fun setSingleSelectionDate(
        calendarView: TKCalendarView,
        selectedSingleDate: LocalDate?
    ) {
        if (calendarView.selectionMode == SelectionMode.SINGLE) {
            // Unlike the other two setters, this one also assigns null, which clears an earlier
            // single selection.
            calendarView.selectedDate = selectedSingleDate
        }
    }

    private fun setMultipleSelectionDate(
        calendarView: TKCalendarView,
        selectedMultipleDates: Set<LocalDate>?
    ) {
        if (calendarView.selectionMode == SelectionMode.MULTIPLE && selectedMultipleDates != null) {
            // Clearing first replaces any dates already held instead of merging with them.
            calendarView.selectedMultipleDates.clear()
            calendarView.selectedMultipleDates.addAll(selectedMultipleDates)
        }
    }

    private fun setRangeSelectionDate(
        calendarView: TKCalendarView,
        selectedRangeDate: DateSelection?
    ) {
        if (calendarView.selectionMode == SelectionMode.RANGE && selectedRangeDate != null) {
            // A null range leaves the view's current range unchanged.
            calendarView.selectionRangeDate = selectedRangeDate
        }
    }
}
