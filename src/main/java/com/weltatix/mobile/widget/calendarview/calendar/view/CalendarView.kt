/*
 * Hosts a month calendar on a RecyclerView. setup stores the range and first weekday, adds a
 * LinearLayoutManager if none is set, and installs a new MonthCalendarAdapter. That adapter reads
 * this view's binders, layout resources and daySize when it makes and binds cells. Changing any
 * binder, resource or daySize re-attaches the same adapter so its cells are built again;
 * orientation changes only the layout manager. The scroll and notify methods map a month or date
 * to an adapter position and do nothing before setup or for months outside the range.
 */
package com.weltatix.mobile.widget.calendarview.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.widget.calendarview.calendar.core.DayPosition
import com.weltatix.mobile.widget.calendarview.calendar.core.firstDayOfWeekFromLocale
import com.weltatix.mobile.widget.calendarview.calendar.core.nextMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.previousMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.yearMonth
import com.weltatix.mobile.widget.calendarview.calendar.view.internal.monthcalendar.MonthCalendarAdapter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * Scrolling list of months from a first to a last month. Each month shows a header, its week rows
 * of day cells and a footer; the cells' layouts are the day, header and footer resources and the
 * binders fill them.
 */
open class CalendarView : RecyclerView {

    /**
     * Setting a binder, even to the same one, rebuilds the cells; before setup there is no
     * calendar adapter, so nothing is rebuilt.
     */
    var dayBinder: MonthDayBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            invalidateViewHolders()
        }

    /**
     * Layout id of a day cell. 0, the default, leaves day cells empty and unbound, since the
     * adapter inflates only ids above 0. Only a changed value rebuilds the cells.
     */
    var dayViewResource = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateViewHolders()
            }
        }

    /**
     * 0 means months get no header view, so monthHeaderBinder is never asked to create or bind
     * one; the footer resource below works the same way.
     */
    var monthHeaderResource = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateViewHolders()
            }
        }

    var monthFooterResource = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateViewHolders()
            }
        }

    /** RecyclerView.VERTICAL or RecyclerView.HORIZONTAL. */
    var orientation: Int = VERTICAL
        set(value) {
            // Cells are not rebuilt here. The adapter does not read orientation, and a
            // LinearLayoutManager made later by setup picks up this value.
            if (field != value) {
                field = value
                (layoutManager as? LinearLayoutManager)?.orientation = value
            }
        }

    /**
     * Read only when a week row is created, so existing cells keep the old height until the
     * rebuild below.
     */
    var daySize: DaySize = DaySize.Square
        set(value) {
            if (field != value) {
                field = value
                invalidateViewHolders()
            }
        }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeekValue: DayOfWeek = firstDayOfWeekFromLocale()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Edit mode and views made in code without attributes skip styled attributes, so the field
        // defaults stay.
        if (isInEditMode || attrs == null) return
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView, defStyleAttr, 0)
        try {
            // Each attribute falls back to the current value, so a missing one keeps the default.
            // The setters run, but with no adapter yet they rebuild nothing.
            dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, dayViewResource)
            monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, monthHeaderResource)
            monthFooterResource = a.getResourceId(R.styleable.CalendarView_cv_monthFooterResource, monthFooterResource)
            orientation = a.getInt(R.styleable.CalendarView_cv_orientation, orientation)
        } finally {
            // Recycled in finally so the typed array is returned even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    /**
     * Null until setup installs a MonthCalendarAdapter, and null again if some other adapter is
     * set.
     */
    private val calendarAdapter: MonthCalendarAdapter?
        get() = adapter as? MonthCalendarAdapter

    private fun invalidateViewHolders() {
        val adapter = calendarAdapter ?: return
        // Cells are made again with the new layouts and binders.
        setAdapter(null)
        // Re-attaching the same instance keeps its cached month data; only the view holders are
        // dropped and created again through onCreateViewHolder.
        setAdapter(adapter)
    }

    /**
     * Shows the months from startMonth to endMonth, weeks starting on firstDayOfWeek.
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeekValue = firstDayOfWeek
        // An existing LinearLayoutManager is kept along with its own orientation; any other
        // manager is replaced.
        if (layoutManager !is LinearLayoutManager) {
            layoutManager = LinearLayoutManager(context, orientation, false)
        }
        // Each call builds a new adapter, so months cached by the previous one are dropped; a
        // January-to-December range gives 12 items.
        adapter = MonthCalendarAdapter(this, startMonth, endMonth, firstDayOfWeek)
    }

    fun scrollToMonth(month: YearMonth) {
        // The position is the month count from startMonth. A month before or after the range gives
        // NO_POSITION and is ignored.
        val position = calendarAdapter?.getAdapterPosition(month) ?: return
        if (position == NO_POSITION) return
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = calendarAdapter?.getAdapterPosition(month) ?: return
        if (position == NO_POSITION) return
        smoothScrollToPosition(position)
    }

    /**
     * An in-date is shown in the month after its own and an out-date in the month before, so
     * monthOf picks the grid to scroll to.
     */
    fun scrollToDate(date: LocalDate, position: DayPosition = DayPosition.MonthDate) {
        scrollToMonth(monthOf(date, position))
    }

    /** Binds the cells of the date again, e.g. after its selection changed. */
    fun notifyDateChanged(date: LocalDate, position: DayPosition = DayPosition.MonthDate) {
        val adapter = calendarAdapter ?: return
        // A date can be shown in its own month and as an in- or out-date of a neighbour.
        val months = when (position) {
            // A date in March re-binds February, March and April, each only if that month lies
            // inside the range.
            DayPosition.MonthDate -> listOf(date.yearMonth, date.yearMonth.previousMonth, date.yearMonth.nextMonth)
            else -> listOf(monthOf(date, position))
        }
        months.forEach { month ->
            val index = adapter.getAdapterPosition(month)
            if (index != NO_POSITION) adapter.notifyItemChanged(index)
        }
    }

    /**
     * Re-binds one month item; a month outside the range or a call before setup does nothing.
     */
    fun notifyMonthChanged(month: YearMonth) {
        val adapter = calendarAdapter ?: return
        val index = adapter.getAdapterPosition(month)
        if (index != NO_POSITION) adapter.notifyItemChanged(index)
    }

    /** Binds every cell again. */
    fun notifyCalendarChanged() {
        // Re-binds from the adapter's cached months. New layouts or binders need the setters
        // above, which rebuild the cells.
        calendarAdapter?.notifyDataSetChanged()
    }

    /**
     * InDate maps to the month after the date's own, MonthDate to its own, OutDate to the month
     * before.
     */
    private fun monthOf(date: LocalDate, position: DayPosition): YearMonth = when (position) {
        DayPosition.InDate -> date.yearMonth.nextMonth
        DayPosition.MonthDate -> date.yearMonth
        DayPosition.OutDate -> date.yearMonth.previousMonth
    }
}
