/*
 * A calendar view that keeps selection state (one date, a range or a set of dates) and locale
 * settings. Its setup wraps the base setup with vertical scrolling, square days and a layout
 * direction taken from the locale. Three helpers install month header, footer and day binders.
 * Each binder attaches a data-binding object to every cell view it creates and passes that object,
 * with the month or day, to a caller lambda. A binder is installed only when its layout resource
 * id is positive, so the resource must be set before the helper is called.
 */
package com.weltatix.mobile.widget.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarDay
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.firstDayOfWeekFromLocale
import com.weltatix.mobile.widget.calendarview.calendar.view.CalendarView
import com.weltatix.mobile.widget.calendarview.calendar.view.DaySize
import com.weltatix.mobile.widget.calendarview.calendar.view.MonthDayBinder
import com.weltatix.mobile.widget.calendarview.calendar.view.MonthHeaderFooterBinder
import com.weltatix.mobile.widget.calendarview.container.BindingViewContainer
import com.weltatix.mobile.widget.calendarview.container.DayViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale

class TKCalendarView : CalendarView {

    /**
     * The selection fields are only stored here; nothing in this class reads them when binding
     * cells.
     */
    var selectionMode: SelectionMode = SelectionMode.SINGLE
    var selectedDate: LocalDate? = null
    var selectionRangeDate: DateSelection = DateSelection()
    var selectedMultipleDates: MutableSet<LocalDate> = mutableSetOf()

    var locale: Locale = Locale.getDefault()
    /**
     * Computed once from the default locale when the view is built, so assigning locale later does
     * not change it; setup overwrites both fields.
     */
    var firstDayOfWeek: DayOfWeek = locale.firstDayOfWeekFromLocale()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * The set ignores a date that is already present.
     */
    fun addMultipleDate(date: LocalDate) {
        selectedMultipleDates.add(date)
    }

    /**
     * Removing a date that is not in the set does nothing.
     */
    fun removeMultipleDate(date: LocalDate) {
        selectedMultipleDates.remove(date)
    }

    /**
     * If firstDayOfWeek is omitted, its default comes from the locale argument, not the field. For
     * example, passing a locale and no day uses that locale's first day for both the stored field
     * and the base setup.
     */
    fun setup(
        startDate: YearMonth,
        minDate: YearMonth,
        maxDate: YearMonth,
        locale: Locale = Locale.getDefault(),
        firstDayOfWeek: DayOfWeek = locale.firstDayOfWeekFromLocale(),
    ) {
        this.locale = locale
        this.firstDayOfWeek = firstDayOfWeek

        // The base setup gets the range from minDate to maxDate and the chosen first day, and then
        // the view scrolls to startDate.
        setup(minDate, maxDate, firstDayOfWeek)
        scrollToMonth(startDate)
        // vertical scrolling
        orientation = 1
        daySize = DaySize.Square
        // RTL locales mirror the calendar, so days run right to left.
        layoutDirection = checkLayoutDirection(locale)
    }

    /**
     * Any direction other than RTL from the locale lookup maps to LTR.
     */
    private fun checkLayoutDirection(locale: Locale = Locale.getDefault()) =
        if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) != View.LAYOUT_DIRECTION_RTL) LAYOUT_DIRECTION_LTR else LAYOUT_DIRECTION_RTL

    /**
     * If monthHeaderResource is zero or negative, the call returns without changing any binder
     * already set. create throws if the inflated header view has no data-binding layout.
     */
    inline fun <reified T : ViewDataBinding> setMonthHeaderBinder(crossinline bind: (T, CalendarMonth) -> Unit) {
        if (monthHeaderResource > 0) {
            monthHeaderBinder = object : MonthHeaderFooterBinder<BindingViewContainer<T>> {
                override fun bind(container: BindingViewContainer<T>, data: CalendarMonth) = bind(container.binding, data)
                override fun create(view: View): BindingViewContainer<T> {
                    val binding = DataBindingUtil.bind<T>(view)
                        ?: throw IllegalStateException("Failed to bind the view. The view might not be associated with a binding layout.")
                    return BindingViewContainer(binding)
                }
            }
        }
    }

    /**
     * Follows the header rules, but is gated on monthFooterResource and sets monthFooterBinder.
     */
    inline fun <reified T : ViewDataBinding> setMonthFooterBinder(crossinline bind: (T, CalendarMonth) -> Unit) {
        if (monthFooterResource > 0) {
            monthFooterBinder = object : MonthHeaderFooterBinder<BindingViewContainer<T>> {
                override fun bind(container: BindingViewContainer<T>, data: CalendarMonth) = bind(container.binding, data)
                override fun create(view: View): BindingViewContainer<T> {
                    val binding = DataBindingUtil.bind<T>(view)
                        ?: throw IllegalStateException("Failed to bind the view. The view might not be associated with a binding layout.")
                    return BindingViewContainer(binding)
                }
            }
        }
    }

    inline fun <reified T : ViewDataBinding> setMonthDayBinder(crossinline bind: (T, CalendarDay) -> Unit) {
        if (dayViewResource > 0) {
            dayBinder = object : MonthDayBinder<DayViewContainer<T>> {
                override fun bind(container: DayViewContainer<T>, data: CalendarDay) {
                    // The day is stored before the lambda runs, so during binding the container
                    // already holds the day it now shows.
                    container.day = data
                    bind(container.binding, data)
                }

                override fun create(view: View): DayViewContainer<T> {
                    val binding = DataBindingUtil.bind<T>(view)
                        ?: throw IllegalStateException("Failed to bind the view. The view might not be associated with a binding layout.")
                    return DayViewContainer(binding)
                }
            }
        }
    }
}
