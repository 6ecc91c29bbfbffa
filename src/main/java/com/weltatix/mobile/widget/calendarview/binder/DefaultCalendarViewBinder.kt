/*
 * Renders every day cell and month header of a calendar widget in single-date, multi-date and
 * range selection, layering price, cheapest, sold-out, passive, blocked and no-flight styling on
 * top of the selection look. The host pushes data through the public update and set methods. Each
 * one stores it in a field and, except setDomesticFlight and setDepartureDefaultDate, refreshes
 * the whole adapter. For each day the binder lambdas then reset the cell and run a fixed chain of
 * checks, where later steps override earlier ones. Taps write the new selection back to
 * calendarView, call OnDateSelectedListener and trigger rebinding, so the fields and
 * calendarView's selection state together decide how each cell looks.
 */
package com.weltatix.mobile.widget.calendarview.binder

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.DefaultCalendarDayLayoutBinding
import com.weltatix.mobile.databinding.DefaultCalendarDayTitlesContainerBinding
import com.weltatix.mobile.db.entities.RouteRestriction
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.setTextColorRes
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.calendarview.ContinuousSelectionHelper
import com.weltatix.mobile.widget.calendarview.DateSelection
import com.weltatix.mobile.widget.calendarview.SelectionMode
import com.weltatix.mobile.widget.calendarview.TKCalendarView
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarDay
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.DayPosition
import com.weltatix.mobile.widget.calendarview.calendar.core.daysOfWeek
import com.weltatix.mobile.widget.expriedate.CalendarSelectionListener
import com.weltatix.mobile.widget.expriedate.ExpireDateListener
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar

/**
 * Binder tied to one TKCalendarView. It reads and writes that view's selectedDate,
 * selectionRangeDate and selectedMultipleDates. Day picks are reported through dateListener, and
 * taps on a month header go to monthYearSelected with the month number and year.
 */
class DefaultCalendarViewBinder(
    val calendarView: TKCalendarView,
    private val dateListener: OnDateSelectedListener,
    private val monthYearSelected: CalendarSelectionListener,
) : CalendarViewBinder(), ExpireDateListener {

    companion object {
        /**
         * Price entry that means no flight. checkSoldOutDates compares the raw calendarPrices
         * value with it and, on a match, greys the day and hides its price text.
         */
        private val noFlightPrice = "0 null"
    }

    /**
     * Days that checkBlockedDate fades to 0.3 alpha and disables. The set is replaced as a whole
     * by setRestrictedDates, updateBlockedDates and clearRestrictionsAndRefresh.
     */
    var blockedDates: Set<LocalDate>? = null
    /**
     * Day whose calendarDayMark is shown. Only the range-mode month cells in
     * configureMonthDateAppearance read it.
     */
    var markedDate: LocalDate? = null
    /**
     * Cheapest days. When such a day also has a price entry, checkCheapestPrice gives it the badge
     * and green text, but only while no single date is selected.
     */
    var cheapestDates: Set<LocalDate>? = null
    /**
     * Days whose price text checkSoldOutDates hides; the rest of their styling stays.
     */
    var soldOutDates: Set<LocalDate>? = null
    /**
     * Days whose price text is hidden and whose number is turned black by checkPassiveDates.
     */
    var passiveDates: Set<LocalDate>? = null
    /**
     * Price per date as "amount currency" text. Lookups use the first pair whose date matches, and
     * a date with no pair counts as unpriced in both no-flight checks.
     */
    var calendarPrices: ArrayList<Pair<LocalDate, String>>? = null
    /**
     * When true, price texts and loaders are hidden while binding. setDomesticFlight changes it
     * without refreshing, so it takes effect from the next bind.
     */
    var isDomestic = false
    /**
     * Set by clearDates and reset by any tap selection. While true, single mode shows price text
     * on future days and styles them with setClearDatesUi, and range mode shows price text when
     * nothing is selected.
     */
    var isDatesCleared = false
    /**
     * When false, checkPortValidity strips price, loader, badge and mark from today and later
     * month days, and both no-flight checks are skipped.
     */
    var portsValidated = true
    /**
     * When true, handleError removes any loader still visible at the end of a bind.
     */
    var handleError = false
    /**
     * Until true, checkNoFlightForOW and checkNoFlightForRT do nothing, so unpriced days are not
     * greyed before a price answer arrives.
     */
    var hasResponse = false

    /**
     * Resets everything the later checks can change (alpha, enabled and clickable root,
     * backgrounds, badge, price text), so a binding styled earlier for another day starts clean.
     * It must run before the other checks of a bind.
     */
    private fun initView(binding: DefaultCalendarDayLayoutBinding) {
        if (isDomestic) {
            hidePriceTexts(binding)
        }
        binding.calendarPriceText.text = ""
        binding.roundBackgroundView.gone()
        binding.continuousBackgroundView.gone()
        binding.calendarDayCheapestPrice.gone()
        binding.calendarDayText.setBackgroundResource(R.color.transparent)
        binding.calendarDayText.alpha = 1f
        binding.root.isEnabled = true
        binding.root.isClickable = true
    }

    /**
     * Decides whether this day shows the price loader. Any earlier hiding by initView can be
     * undone here, because this step runs after it.
     */
    private fun checkLoadingAnimationVisibility(
        binding: DefaultCalendarDayLayoutBinding,
        date: LocalDate?,
        isRange: Boolean,
    ) {
        // With the price calendar feature off, every loader is hidden and nothing else is checked.
        if (THYApp.getInstance().isPriceCalendarActive.not()) {
            hideLoadingAnimations(binding = binding)
            return
        }

        // True only when a range start exists and the day lies strictly before it.
        val isDateBeforeStartDate =
            calendarView.selectionRangeDate.startDate != null &&
                    date?.isBefore(calendarView.selectionRangeDate.startDate).getOrFalse()
        // Despite the name, in range mode this is true only when no start date is chosen, since
        // isDateBeforeStartDate is then false. In single mode it means no date is selected yet.
        val isDateAfterStartDate =
            if (isRange) {
                calendarView.selectionRangeDate.startDate == null && !isDateBeforeStartDate
            } else {
                calendarView.selectedDate == null
            }

        // Single mode shows the loader only when nothing is selected and the flight is not
        // domestic, so the spinner appears on every day until the first pick.
        if (!isRange) {
            if (isDateAfterStartDate && !isDomestic) {
                binding.calendarPriceLoading.visible()
                binding.calendarDayText.setTextColorRes(R.color.black)
            } else {
                hideLoadingAnimations(binding = binding)
            }
        } else {
            // Range mode hides the loader only once a start exists and the day is before it or the
            // flight is domestic. For example, with a start on the 10th, the 8th is hidden, and
            // the 12th on an international flight keeps its spinner. With no start, the loader is
            // shown.
            if (!isDateAfterStartDate && (isDomestic || isDateBeforeStartDate)) {
                hideLoadingAnimations(binding = binding)
            } else {
                binding.calendarPriceLoading.visible()
                binding.calendarDayText.setTextColorRes(R.color.black)
            }
        }
    }

    /**
     * Black text with no selection background, used for future days after clearDates.
     */
    private fun setClearDatesUi(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayText.background = null
    }

    /**
     * Acts only when calendarPrices has entries for the date and they pass isNotNullAndEmpty. It
     * writes the price for non-domestic flights and then sets the cheapest-day styling. Any
     * selected single date removes the badge from every cheapest day, not only from the selected
     * one.
     */
    private fun checkCheapestPrice(
        binding: DefaultCalendarDayLayoutBinding,
        date: LocalDate
    ) {
        val cheapestPrice = calendarPrices?.filter { it.first == date }.takeIf { it.isNotNullAndEmpty() }
        if (cheapestPrice != null) {
            binding.calendarPriceLoading.gone()
            if (!isDomestic) {
                setPriceText(
                    binding = binding,
                    date = date
                )
            }
            if (cheapestDates?.contains(date).getOrFalse()) {
                binding.calendarDayCheapestPrice.visible()
                binding.calendarDayText.setTextColorRes(R.color.green)
                binding.calendarDayText.background = null
                binding.calendarPriceLoading.gone()

                calendarView.selectedDate?.let {
                    binding.calendarDayCheapestPrice.gone()
                    binding.calendarDayText.setTextColorRes(R.color.black)
                }
            } else {
                binding.calendarDayCheapestPrice.gone()
                binding.calendarDayText.setTextColorRes(R.color.black)
            }
        }
    }

    /**
     * Runs after the appearance step, so its hiding wins over price text written earlier in the
     * bind. For example, an entry "0 null" is first written as "null 0" by setPriceText, and here
     * the day is greyed and that text hidden.
     */
    private fun checkSoldOutDates(
        binding: DefaultCalendarDayLayoutBinding,
        date: LocalDate
    ) {
        val price = calendarPrices?.find { it.first == date }?.second
        if (soldOutDates?.contains(date).getOrFalse()) {
            binding.calendarPriceText.gone()
        }

        if (price == noFlightPrice) {
            setPastDayStyle(binding = binding)
            binding.calendarPriceText.gone()
        }
    }

    /**
     * Applies only to month days from today on, since compareTo <= 0 means today is not after the
     * date. Those days go back to plain black text with no price, loader, badge or mark.
     */
    private fun checkPortValidity(
        binding: DefaultCalendarDayLayoutBinding,
        day: CalendarDay
    ) {
        if (portsValidated.not()) {
            if (day.position == DayPosition.MonthDate && LocalDate.now().compareTo(day.date) <= 0) {
                binding.calendarPriceLoading.gone()
                binding.calendarPriceText.gone()
                binding.calendarDayCheapestPrice.gone()
                binding.calendarDayMark.gone()
                binding.calendarDayText.setTextColorRes(R.color.black)
            }
        }
    }

    /**
     * With the error flag set, any loader still showing at this point of the bind is removed and
     * the text reset to black, so a failed price load leaves no spinner.
     */
    private fun handleError(binding: DefaultCalendarDayLayoutBinding, date: LocalDate) {
        if (handleError) {
            if (binding.calendarPriceLoading.isVisible) {
                binding.calendarPriceLoading.gone()
                binding.calendarDayText.setTextColorRes(R.color.black)
            }
        }
    }

    /**
     * Passive days keep their cell and clickability but lose their price text.
     */
    private fun checkPassiveDates(
        binding: DefaultCalendarDayLayoutBinding,
        date: LocalDate
    ) {
        if (passiveDates?.contains(date).getOrFalse()) {
            binding.calendarPriceText.gone()
            binding.calendarDayText.setTextColorRes(R.color.black)
        }
    }

    /**
     * Single-date binder. It resets the cell, applies the loader, price and selection look, then
     * runs the override checks in fixed order and attaches the tap handler.
     */
    override fun <T : ViewDataBinding> singleModeBinder(): (T, CalendarDay) -> Unit {
        return { binding, data ->
            if (binding is DefaultCalendarDayLayoutBinding) {
                // The day number is written before initView, which never touches
                // calendarDayText.text.
                binding.calendarDayText.text = data.date.dayOfMonth.toString()

                initView(binding = binding)
                checkLoadingAnimationVisibility(
                    binding = binding,
                    date = data.date,
                    isRange = false,
                )
                checkCheapestPrice(
                    binding = binding,
                    date = data.date
                )


                // Only month days get the selection-aware look; in- and out-days of neighbouring
                // months are greyed and their text disabled.
                if (data.position == DayPosition.MonthDate) {
                    binding.calendarDayText.isEnabled = true
                    updateCalendarDayAppearance(binding = binding, date = data.date)
                } else {
                    disableNonMonthDate(binding = binding)
                }

                // The checks from here on can override the appearance step. checkBlockedDate is
                // last, so a blocked day stays faded and disabled whatever earlier steps did.
                checkSoldOutDates(
                    binding = binding,
                    date = data.date
                )
                checkPassiveDates(
                    binding = binding,
                    date = data.date
                )
                checkPortValidity(
                    binding = binding,
                    day = data
                )
                checkNoFlightForOW(
                    binding = binding,
                    day = data
                )
                handleError(binding = binding, date = data.date)
                checkMaxRange(binding = binding, date = data.date)
                checkBlockedDate(
                    binding = binding,
                    date = data.date
                )

                // The listener is set on every bind so it captures this day. Days disabled by
                // checkMaxRange or checkBlockedDate get no clicks because a disabled view does not
                // deliver them, and handleDateSelection also rejects past and non-month days.
                binding.root.setOnClickListener {
                    handleDateSelection(binding = binding, day = data)
                }
            }
        }
    }

    /**
     * Greys days that have no price once a price answer has arrived, but only while no date is
     * selected.
     */
    private fun checkNoFlightForOW(
        binding: DefaultCalendarDayLayoutBinding,
        day: CalendarDay
    ) {
        if (!hasResponse || !portsValidated) {
            return
        }

        val selectedDate = calendarView.selectedDate
        val hasPrice = calendarPrices?.any { it.first == day.date } ?: false

        // Example: nothing selected and no entry for the 14th, so the 14th turns light grey with
        // no loader.
        if (selectedDate == null && !hasPrice) {
            binding.calendarPriceLoading.gone()
            binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
            binding.calendarDayText.background = null
        } else if (selectedDate != null && day.date.isAfter(LocalDate.now()) &&
            day.date != selectedDate && day.position == DayPosition.MonthDate
        ) {
            binding.calendarDayText.setTextColorRes(R.color.black)
            binding.calendarDayText.background = null
        } else if (selectedDate != null && day.date == selectedDate) {
            binding.calendarDayText.setTextColorRes(R.color.black)
        }
    }

    /**
     * Single-mode look of a month day. Since && binds tighter than ||, the price shows when dates
     * were cleared and the day is in the future, or when the day is the selected one. For example,
     * after clearDates tomorrow shows its price but today does not.
     */
    private fun updateCalendarDayAppearance(binding: DefaultCalendarDayLayoutBinding, date: LocalDate) {
        binding.calendarPriceText.visibility =
            if (isDatesCleared && LocalDate.now().isBefore(date) || date == calendarView.selectedDate) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Once a date is selected, every other day's price text is hidden.
        if (calendarView.selectedDate != null && date != calendarView.selectedDate) {
            binding.calendarPriceText.gone()
        }

        when {
            // Branches are tried in order and the first match wins: the selected day beats today,
            // today beats past days, and a cheapest future day returns early so the green text and
            // badge from checkCheapestPrice stay.
            calendarView.selectedDate == date -> {
                setSelectedDayStyle(binding = binding)
            }

            LocalDate.now() == date -> {
                setTodayStyle(binding = binding)
                setPriceText(
                    binding = binding,
                    date = date
                )
            }

            LocalDate.now().isAfter(date) -> {
                setPastDayStyleOW(binding = binding)
            }

            cheapestDates?.contains(date).getOrFalse() -> {
                return
            }

            // Only reached by future days that are neither selected nor cheapest.
            isDatesCleared -> {
                setClearDatesUi(binding = binding)
            }

            blockedDates?.contains(date).getOrFalse() -> {
                setBlockedDayStyleOW(binding = binding)
            }

            isDomestic -> {
                setDomesticDayStyleOW(binding = binding)
            }

            else -> {
                setSelectableDayStyle(binding = binding)
            }
        }
    }

    /**
     * Black text on the single-day selection background, used for the selected date.
     */
    private fun setSelectedDayStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayText.setBackgroundResource(R.drawable.default_calendar_single_day_selected_bg)
    }

    /**
     * For domestic flights today keeps whatever colour earlier steps gave it.
     */
    private fun setTodayStyle(binding: DefaultCalendarDayLayoutBinding) {
        if (isDomestic) return

        binding.calendarDayText.setTextColorRes(R.color.blue)
        binding.calendarDayText.background = null
    }

    /**
     * Greys past days and drops their loader; they keep no background.
     */
    private fun setPastDayStyleOW(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarPriceLoading.gone()
        binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
        binding.calendarDayText.background = null
    }

    /**
     * Same fade and disable as checkBlockedDate, applied during the appearance step.
     * checkBlockedDate later repeats it for the same days.
     */
    private fun setBlockedDayStyleOW(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarPriceLoading.gone()

        binding.calendarDayText.alpha = 0.3f
        binding.root.isEnabled = false
        binding.root.isClickable = false
    }

    /**
     * Range-mode look of a month day. For example, with a start on the 10th and an end on the
     * 15th, the 10th gets the start style, the 12th the middle style and the 15th the end style.
     * With a start on the 10th and no end, or both on the 10th, the 10th gets the single style.
     */
    private fun configureMonthDateAppearance(
        binding: DefaultCalendarDayLayoutBinding,
        day: CalendarDay,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        binding.calendarDayText.text = day.date.dayOfMonth.toString()
        // The mark follows markedDate exactly and is cleared on every other day.
        binding.calendarDayMark.isVisible =
            day.date == markedDate

        // Past days are tested first, so a selected day in the past still looks past.
        when {
            day.date.isBefore(LocalDate.now()) -> {
                setPastDayStyle(binding = binding)
            }

            // A range whose start equals its end looks like a single pick and shows its price.
            startDate != null && endDate != null && startDate == endDate && day.date == startDate -> {
                setSingleSelectedStyle(binding = binding)
                setPriceText(
                    binding = binding,
                    date = day.date
                )
            }

            // When only a start is chosen it is drawn as a single pick. setPriceText then hides
            // its price text, because the start differs from the null end.
            startDate == day.date && endDate == null -> {
                setSingleSelectedStyle(binding = binding)
                setPriceText(
                    binding = binding,
                    date = day.date
                )
            }

            startDate == day.date -> {
                setRangeStartStyle(binding = binding)
                setPriceText(
                    binding = binding,
                    date = day.date
                )
            }

            // Both bounds are strict, so the start and end days never get the middle style.
            startDate != null && endDate != null && day.date.isAfter(startDate) &&
                    day.date.isBefore(endDate) -> {
                setRangeMiddleStyle(binding = binding)
            }

            day.date == endDate -> {
                setRangeEndStyle(binding = binding)
            }

            day.date == LocalDate.now() -> {
                setTodayStyle(binding = binding)
            }

            blockedDates?.contains(day.date).getOrFalse() -> {
                setBlockedDayStyle(binding = binding)
            }

            isDomestic -> {
                setDomesticDayStyle(binding = binding)
            }

            else -> {
                // While no end is chosen, a priced day shows its price and skips the default
                // style; otherwise it gets black text with no badge.
                if (endDate == null &&
                    calendarPrices?.any { it.first == day.date } == true
                ) {
                    setPriceText(binding = binding, date = day.date)
                    return
                } else {
                    setDefaultSelectableStyle(binding = binding)
                }
            }
        }
    }

    /**
     * Domestic future days in single mode: no loader or price, plain black text.
     */
    private fun setDomesticDayStyleOW(binding: DefaultCalendarDayLayoutBinding) {
        hideLoadingAnimations(binding = binding)

        binding.calendarPriceText.gone()
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayText.background = null
        binding.calendarPriceText.text = ""
    }

    /**
     * Range-mode price visibility: with only a start, days on or after it show prices; with both
     * ends, only the end day does; with neither, prices show only after clearDates. For example,
     * with a start on the 10th, the 9th hides its price and the 11th shows it. Day styling is then
     * chosen by position, and any other DayPosition value is left untouched.
     */
    private fun updateCalendarDayAppearance(
        binding: DefaultCalendarDayLayoutBinding,
        day: CalendarDay,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        binding.calendarPriceText.isVisible =
            when {
                startDate != null && endDate == null -> !day.date.isBefore(startDate)
                startDate != null && endDate != null -> day.date == endDate
                else -> isDatesCleared
            }

        when (day.position) {
            DayPosition.MonthDate -> configureMonthDateAppearance(binding, day, startDate, endDate)
            DayPosition.InDate, DayPosition.OutDate -> configureInOutDateAppearance(
                binding,
                day,
                startDate,
                endDate
            )

            else -> return
        }
    }

    /**
     * Plain black text with no background for ordinary future days in single mode.
     */
    private fun setSelectableDayStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayText.background = null
    }

    /**
     * Greys and disables the text of days outside the shown month and hides their loader, badge
     * and price.
     */
    private fun disableNonMonthDate(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarPriceLoading.gone()
        binding.calendarDayCheapestPrice.gone()
        binding.calendarPriceText.gone()

        binding.calendarDayText.apply {
            isEnabled = false
            setTextColorRes(R.color.gray_divider)
            background = null
        }
    }

    /**
     * Handles a single-mode tap. Days outside the month and past days are ignored; today is
     * accepted because compareTo is then 0.
     */
    private fun handleDateSelection(binding: DefaultCalendarDayLayoutBinding, day: CalendarDay) {
        if (day.position != DayPosition.MonthDate || LocalDate.now().compareTo(day.date) > 0) {
            return
        }

        isDatesCleared = false
        binding.calendarDayCheapestPrice.gone()

        // Tapping the already selected day does nothing; this method has no path that deselects.
        if (calendarView.selectedDate != day.date) {
            val oldSelected = calendarView.selectedDate

            binding.calendarDayText.setBackgroundResource(R.drawable.default_calendar_single_day_selected_bg)
            // selectedDate is set before any notification so the rebinds below see the new
            // selection.
            calendarView.selectedDate = day.date
            binding.calendarSelectedDayPriceLoading.gone()
            binding.calendarDayCheapestPrice.gone()

            if (isDomestic) {
                hideLoadingAnimations(binding = binding)
                binding.calendarPriceText.gone()
            }

            dateListener.onDateSelected(day.date)
            calendarView.notifyDateChanged(day.date)
            // The old date is rebound so it loses the selected background.
            oldSelected?.let { calendarView.notifyDateChanged(it) }
            // Both the calendar view and the adapter are then refreshed, so every cell
            // re-evaluates the price visibility that depends on the selection.
            calendarView.notifyCalendarChanged()
            notifyCalendar()
        }
    }

    /**
     * Writes the formatted price for a date and hides the loader. A missing or blank entry clears
     * the text, and past dates return early, keeping the empty text that initView set.
     */
    private fun setPriceText(binding: DefaultCalendarDayLayoutBinding, date: LocalDate) {
        binding.calendarPriceLoading.gone()

        val price = calendarPrices?.find { it.first == date }?.second

        if (price.isNullOrBlank()) {
            binding.calendarPriceText.text = ""
            binding.calendarPriceLoading.gone()
            return
        }

        if (!date.isAfter(LocalDate.now()) && date != LocalDate.now()) {
            return
        }

        // Future days that are not cheapest get black text and no badge. Today and cheapest days
        // keep the colour set earlier.
        if (cheapestDates?.contains(date).getOrFalse().not() && LocalDate.now() != date) {
            setDefaultSelectableStyle(binding = binding)
        }

        // The price is hidden on the start day of a real range, including a start with no end yet.
        // For example, a start on the 10th with no end hides it, while a start and end both on the
        // 10th shows it.
        binding.calendarPriceText.visibility =
            if (date == calendarView.selectionRangeDate.startDate &&
                calendarView.selectionRangeDate.startDate !=
                calendarView.selectionRangeDate.endDate
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Swap "amount currency" into "currency amount"
        val priceText = price.split(" ", limit = 2).let { parts ->
            if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) {
                "${parts[1]} ${parts[0]}"
            } else price
        }

        // Example: "1250 TRY" becomes "TRY 1250" and a single word stays as it is. Only the first
        // space splits, so "1 250 TRY" becomes "250 TRY 1".
        binding.calendarPriceText.text = priceText
    }

    /**
     * Hides both loaders: the one under the day and the one for the selected day.
     */
    private fun hideLoadingAnimations(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarSelectedDayPriceLoading.gone()
        binding.calendarPriceLoading.gone()
    }

    /**
     * Multi-date binder. It does not call initView, so it only hides the two background views,
     * sets colours and enables or disables the text.
     */
    override fun <T : ViewDataBinding> multipleModeBinder(): (T, CalendarDay) -> Unit {
        return { binding, data ->
            if (binding is DefaultCalendarDayLayoutBinding) {
                binding.calendarDayText.text = data.date.dayOfMonth.toString()
                binding.roundBackgroundView.gone()
                binding.continuousBackgroundView.gone()

                // The loader appears whenever the price text is not visible; the past-day and
                // non-month branches hide it again.
                if (binding.calendarPriceText.visibility != View.VISIBLE) {
                    binding.calendarPriceLoading.visible()
                }

                if (data.position == DayPosition.MonthDate) {
                    // Chosen days get the selection background, checked before the today and
                    // past-day branches.
                    if (calendarView.selectedMultipleDates.contains(data.date)) {
                        binding.calendarDayText.setTextColorRes(R.color.black)
                        binding.calendarDayText.setBackgroundResource(R.drawable.default_calendar_single_day_selected_bg)
                    } else if (LocalDate.now() == data.date) {
                        binding.calendarDayText.setTextColorRes(R.color.red)
                        binding.calendarDayText.background = null
                    } else if (LocalDate.now().compareTo(data.date) > 0) {
                        binding.calendarPriceLoading.gone()
                        binding.calendarDayText.isEnabled = false
                        binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
                        binding.calendarDayText.background = null
                    } else {
                        binding.calendarDayText.setTextColorRes(R.color.black)
                        binding.calendarDayText.background = null
                    }
                } else {
                    binding.calendarPriceLoading.gone()
                    binding.calendarDayText.isEnabled = false
                    binding.calendarDayText.setTextColorRes(R.color.gray_divider)
                    binding.calendarDayText.background = null
                }

                // Taps on today or later month days toggle membership in selectedMultipleDates,
                // and only that one date is rebound.
                binding.root.setOnClickListener {
                    if (data.position == DayPosition.MonthDate && LocalDate.now().compareTo(data.date) <= 0) {
                        if (calendarView.selectedMultipleDates.contains(data.date)) {
                            calendarView.removeMultipleDate(data.date)
                        } else {
                            calendarView.addMultipleDate(data.date)
                        }
                        calendarView.notifyDateChanged(data.date)
                    }
                }
            }
        }
    }

    /**
     * Range binder. The order matches single mode: reset, loader, cheapest price, range
     * appearance, then override checks ending with blocked days, and finally the tap handler.
     */
    override fun <T : ViewDataBinding> rangeModeBinder(): (T, CalendarDay) -> Unit {
        return { binding, data ->
            if (binding is DefaultCalendarDayLayoutBinding) {
                // The text is cleared here and filled only for month days by
                // configureMonthDateAppearance, so in- and out-days stay blank.
                binding.calendarDayText.text = null
                initView(binding = binding)
                checkLoadingAnimationVisibility(
                    binding = binding,
                    date = data.date,
                    isRange = true,
                )
                checkCheapestPrice(binding = binding, date = data.date)
                // The selection is read at bind time, so a rebind after each tap shows the new
                // range.
                updateCalendarDayAppearance(
                    binding = binding,
                    day = data,
                    startDate = calendarView.selectionRangeDate.component1(),
                    endDate = calendarView.selectionRangeDate.component2()
                )
                checkSoldOutDates(binding = binding, date = data.date)
                checkPassiveDates(binding = binding, date = data.date)
                checkPortValidity(binding = binding, day = data)
                checkNoFlightForRT(binding = binding, date = data.date)
                handleError(binding = binding, date = data.date)
                checkMaxRange(binding = binding, date = data.date)
                checkBlockedDate(binding = binding, date = data.date)

                binding.root.setOnClickListener {
                    handleRangeDateSelection(
                        binding = binding,
                        day = data
                    )
                }
            }
        }
    }

    /**
     * Fades the day to 0.3 alpha and disables its root so taps are not delivered. initView undoes
     * this on the next bind.
     */
    private fun checkBlockedDate(binding: DefaultCalendarDayLayoutBinding, date: LocalDate) {
        if (blockedDates?.contains(date).getOrFalse()) {
            binding.calendarPriceLoading.gone()

            binding.calendarDayText.alpha = 0.3f
            binding.root.isEnabled = false
            binding.root.isClickable = false
        }
    }

    /**
     * Days after today plus 355 are greyed and disabled. For example, today plus 355 stays enabled
     * and today plus 356 does not, since isAfter is strict.
     */
    private fun checkMaxRange(binding: DefaultCalendarDayLayoutBinding, date: LocalDate) {
        if (date.isAfter(LocalDate.now().plusDays(355))) {
            binding.root.isEnabled = false
            binding.root.isClickable = false
            binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
            binding.calendarPriceLoading.gone()
            binding.calendarDayCheapestPrice.gone()
        }
    }

    /**
     * Range-mode no-flight styling, active only after a price answer and with valid ports. The
     * branches are tried in order and the first match wins.
     */
    private fun checkNoFlightForRT(binding: DefaultCalendarDayLayoutBinding, date: LocalDate) {
        if (!hasResponse || !portsValidated) {
            return
        }

        val startDate = calendarView.selectionRangeDate.startDate
        val endDate = calendarView.selectionRangeDate.endDate
        val hasPrice = calendarPrices?.any { it.first == date } ?: false

        // Nothing chosen: every unpriced day turns light grey.
        if (startDate == null && endDate == null && !hasPrice) {
            binding.calendarPriceLoading.gone()
            binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
            binding.calendarDayText.background = null
        } else if (startDate != null && endDate == null && date.isAfter(startDate) && !hasPrice) {
            binding.calendarPriceLoading.gone()
            binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
            binding.calendarDayText.background = null
        } else if (date == startDate || date == endDate) {
            binding.calendarDayText.setTextColorRes(R.color.black)
            binding.calendarPriceLoading.gone()
        } else if (startDate != null && endDate != null &&
            date.isAfter(startDate) && date.isBefore(endDate)
        ) {
            binding.calendarPriceLoading.gone()
            binding.calendarDayText.setTextColorRes(R.color.black)
            binding.calendarDayText.background = null
        } else if (startDate != null && endDate == null && date.isBefore(startDate) &&
            date.isAfter(LocalDate.now()) || (
                    startDate != null && endDate != null && date.isAfter(endDate)
                    )
        ) {
            binding.calendarDayText.setTextColorRes(R.color.black)
            binding.calendarPriceLoading.gone()
            binding.calendarDayText.background = null
        }
    }

    /**
     * In- and out-days are always greyed and blanked. They get the middle range background only
     * when both ends exist and ContinuousSelectionHelper puts the day inside the range.
     */
    private fun configureInOutDateAppearance(
        binding: DefaultCalendarDayLayoutBinding,
        day: CalendarDay,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        setNonSelectableDayStyle(binding = binding)

        val isBetween = startDate?.let { start ->
            endDate?.let { end ->
                when (day.position) {
                    DayPosition.InDate -> ContinuousSelectionHelper.isInDateBetweenSelection(day.date, start, end)
                    DayPosition.OutDate -> ContinuousSelectionHelper.isOutDateBetweenSelection(day.date, start, end)
                    else -> false
                }
            }
        } ?: false

        if (isBetween) {
            binding.continuousBackgroundView.visible()
            binding.continuousBackgroundView.background =
                R.drawable.default_calendar_range_day_middle_bg.asDrawable(binding.root.context)
        }
    }

    /**
     * Handles a range-mode tap. Like single mode it ignores non-month and past days, then lets
     * ContinuousSelectionHelper.getSelection derive the new range from the tapped day and the
     * current one.
     */
    private fun handleRangeDateSelection(
        binding: DefaultCalendarDayLayoutBinding,
        day: CalendarDay
    ) {
        if (day.position != DayPosition.MonthDate || LocalDate.now().compareTo(day.date) > 0) {
            return
        }

        isDatesCleared = false

        calendarView.selectionRangeDate = ContinuousSelectionHelper.getSelection(
            day.date,
            calendarView.selectionRangeDate
        )

        binding.calendarSelectedDayPriceLoading.gone()

        if (isDomestic) {
            hidePriceTexts(binding = binding)
        }

        // Both callbacks can fire for one tap when the new start and end are the same day.
        if (day.date == calendarView.selectionRangeDate.startDate) {
            dateListener.onDepartureSelected(calendarView.selectionRangeDate.startDate)
        }

        if (day.date == calendarView.selectionRangeDate.endDate) {
            dateListener.onReturnSelected(calendarView.selectionRangeDate.endDate)
        }

        binding.calendarPriceLoading.gone()
        // The whole calendar is refreshed because one tap can restyle every day of the range.
        calendarView.notifyCalendarChanged()
    }

    /**
     * Round single-day background with black text, for a start without an end or a one-day range.
     */
    private fun setSingleSelectedStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.roundBackgroundView.visible()
        binding.roundBackgroundView.background =
            R.drawable.default_calendar_range_day_single_bg.asDrawable(binding.root.context)
        binding.calendarDayText.setTextColorRes(R.color.black)
    }

    /**
     * The continuous background gets level 5000, the midpoint of the 0–10000 drawable level range
     * that level-aware drawables use. The round background is drawn on top.
     */
    private fun setRangeStartStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.continuousBackgroundView.visible()
        binding.calendarDayCheapestPrice.gone()
        binding.continuousBackgroundView.background =
            R.drawable.default_calendar_range_day_start_bg.asDrawable(binding.root.context)?.apply {
                level = 5000
            }
        binding.roundBackgroundView.visible()
        hideLoadingAnimations(binding = binding)
        binding.calendarPriceText.setTextColorRes(R.color.black)
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.roundBackgroundView.background =
            R.drawable.default_calendar_range_day_single_bg.asDrawable(binding.root.context)
    }

    /**
     * Continuous middle background for days strictly inside the range.
     */
    private fun setRangeMiddleStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.continuousBackgroundView.visible()
        binding.continuousBackgroundView.background =
            R.drawable.default_calendar_range_day_middle_bg.asDrawable(binding.root.context)
        binding.calendarDayCheapestPrice.gone()
        binding.calendarPriceText.setTextColorRes(R.color.black)
        binding.calendarDayText.setTextColorRes(R.color.black)
    }

    /**
     * Mirrors setRangeStartStyle with the end drawable, also at level 5000.
     */
    private fun setRangeEndStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.continuousBackgroundView.visible()
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayCheapestPrice.gone()
        binding.continuousBackgroundView.background =
            R.drawable.default_calendar_range_day_end_bg.asDrawable(
                binding.root.context
            )?.apply { level = 5000 }
        binding.roundBackgroundView.visible()
        binding.roundBackgroundView.background =
            R.drawable.default_calendar_range_day_single_bg.asDrawable(binding.root.context)
    }

    /**
     * Greys the text and drops the loader but leaves the background and clickability as they are.
     */
    private fun setPastDayStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarPriceLoading.gone()
        binding.calendarDayText.setTextColorRes(R.color.gray_light_soft)
    }

    /**
     * Besides fading and disabling the day, it sets calendarView.selectionMode to RANGE each time
     * a blocked month day is styled.
     */
    private fun setBlockedDayStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarPriceLoading.gone()

        binding.calendarDayText.alpha = 0.3f
        binding.root.isEnabled = false
        binding.root.isClickable = false
        calendarView.selectionMode = SelectionMode.RANGE
    }

    /**
     * Domestic future days in range mode: no loader or price, plain black text.
     */
    private fun setDomesticDayStyle(binding: DefaultCalendarDayLayoutBinding) {
        hidePriceTexts(binding = binding)

        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayText.background = null
        binding.calendarPriceText.text = ""
    }

    /**
     * Black text and no badge, without touching the background.
     */
    private fun setDefaultSelectableStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarDayText.setTextColorRes(R.color.black)
        binding.calendarDayCheapestPrice.gone()
    }

    /**
     * Blanks and greys in- and out-days and hides all their price decorations.
     */
    private fun setNonSelectableDayStyle(binding: DefaultCalendarDayLayoutBinding) {
        binding.calendarPriceLoading.gone()
        binding.calendarDayCheapestPrice.gone()
        binding.calendarPriceText.gone()
        binding.calendarDayText.apply {
            setTextColorRes(R.color.gray_divider)
            text = null
        }
    }

    /**
     * Hides both loaders and the price text.
     */
    private fun hidePriceTexts(binding: DefaultCalendarDayLayoutBinding) {
        hideLoadingAnimations(binding = binding)
        binding.calendarPriceText.gone()
    }

    /**
     * Month header binder. The title is the full month name in calendarView.locale followed by the
     * year.
     */
    override fun <T : ViewDataBinding> headerBinder(): (T, CalendarMonth) -> Unit {
        return { calendarViewContainer, data ->
            if (calendarViewContainer is DefaultCalendarDayTitlesContainerBinding) {
                calendarViewContainer.calendarHeaderText.text =
                    data.yearMonth.month.getDisplayName(TextStyle.FULL, calendarView.locale) + " " + data.yearMonth.year
                // The tag marks a container whose weekday titles are already written, so they are
                // filled once per container. The container must have no more children than
                // daysOfWeek returns.
                if (calendarViewContainer.llDayOfWeek.tag == null) {
                    calendarViewContainer.llDayOfWeek.tag = data.yearMonth
                    calendarViewContainer.llDayOfWeek.children.map { it as TextView }
                        .forEachIndexed { index, textView ->
                            textView.text =
                                daysOfWeek(calendarView.firstDayOfWeek)[index].getDisplayName(
                                    TextStyle.SHORT,
                                    calendarView.locale
                                )
                        }
                }
                // A tap on the header reports the month number (1 to 12, from java.time
                // Month.value) and the year.
                calendarViewContainer.llCalendarContainer.setOnClickListener {
                    monthYearSelected.onExpireDateSelected(
                        data.yearMonth.month.value,
                        data.yearMonth.year
                    )
                }
            }
        }
    }

    /**
     * Footers get no content.
     */
    override fun <T : ViewDataBinding> footerBinder(): (T, CalendarMonth) -> Unit {
        return { _, _ -> }
    }

    /**
     * Clears restrictions by setting an empty set, which, like null, blocks no day.
     */
    fun clearRestrictionsAndRefresh() {
        blockedDates = linkedSetOf()
        notifyCalendar()
    }

    /**
     * Replaces the blocked days with those DateUtil derives from the restriction and refreshes.
     */
    fun setRestrictedDates(routeRestriction: RouteRestriction) {
        blockedDates = DateUtil.getDatesBetween(routeRestriction)
        notifyCalendar()
    }

    /**
     * Marks the date afterLeadTime days after the given calendar, or clears the mark for null. For
     * example, with afterLeadTime 3, the mark lands three days after the calendar's date.
     */
    fun setMarkedDate(calendar: Calendar?, afterLeadTime: Int) {
        if (calendar != null) {
            // Shifts a deep copy so the caller's Calendar is not changed by add; the !! throws if
            // the clone is null.
            val newCalendar = Utils.deepClone(calendar)!!.apply {
                add(Calendar.DATE, afterLeadTime)
            }
            markedDate = DateUtil.getLocalDateFromCalendar(newCalendar)
        } else {
            markedDate = null
        }
        notifyCalendar()
    }

    fun clearMarkedDate() {
        markedDate = null
        notifyCalendar()
    }

    /**
     * Stores the error flag and rebinds so handleError can clear leftover loaders.
     */
    fun handleError(handleError: Boolean) {
        this.handleError = handleError
        notifyCalendar()
    }

    /**
     * Stores whether a price answer arrived; the no-flight checks only act once it is true.
     */
    fun handleResponse(hasResponse: Boolean) {
        this.hasResponse = hasResponse
        notifyCalendar()
    }

    /**
     * Clears both selection kinds and sets isDatesCleared, so the next binds show future prices
     * and the cleared styling.
     */
    fun clearDates() {
        calendarView.selectionRangeDate = DateSelection(null, null)
        calendarView.selectedDate = null
        isDatesCleared = true
        calendarView.adapter?.notifyDataSetChanged()
    }

    fun updateCheapestDates(cheapestPriceDates: Set<LocalDate>) {
        cheapestDates = cheapestPriceDates
        notifyCalendar()
    }

    fun updateSoldOutDates(soldOutDates: Set<LocalDate>) {
        this.soldOutDates = soldOutDates
        notifyCalendar()
    }

    fun updatePassiveDates(passiveDates: Set<LocalDate>) {
        this.passiveDates = passiveDates
        notifyCalendar()
    }

    fun updateBlockedDates(filledDates: Set<LocalDate>) {
        blockedDates = filledDates
        notifyCalendar()
    }

    fun updateCalendarPrices(prices: ArrayList<Pair<LocalDate, String>>) {
        calendarPrices = prices
        notifyCalendar()
    }

    /**
     * No refresh here; the flag applies from the next bind.
     */
    fun setDomesticFlight(isDomestic: Boolean) {
        this.isDomestic = isDomestic
    }

    /**
     * Changes the current range start in place without a refresh, so it shows on the next bind and
     * counts as the start for getSelection on the next tap.
     */
    fun setDepartureDefaultDate(date: LocalDate?) {
        calendarView.selectionRangeDate.startDate = date
    }

    /**
     * Rebinds every cell; when the adapter is null nothing happens.
     */
    private fun notifyCalendar() {
        calendarView.adapter?.notifyDataSetChanged()
    }

    /**
     * Stores port validity and rebinds so checkPortValidity and the no-flight checks see it.
     */
    fun setPortsValid(validated: Boolean) {
        portsValidated = validated
        notifyCalendar()
    }

    override fun onExpireDateSelected(month: String?, year: String?) {
    }

    /**
     * Callbacks for selections. The single-mode tap calls onDateSelected, and the range-mode tap
     * calls onDepartureSelected and onReturnSelected.
     */
    interface OnDateSelectedListener {
        fun onDateSelected(date: LocalDate)
        fun onDateUnselected(date: LocalDate)
        fun onDepartureSelected(date: LocalDate?)
        fun onReturnSelected(date: LocalDate?)
    }

}
