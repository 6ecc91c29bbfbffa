/*
 * Feeds CalendarView one RecyclerView item per month. Each item is a vertical LinearLayout holding
 * an optional header, a block of week rows and an optional footer. onCreateViewHolder inflates the
 * header and footer from the view's resources and asks its binders for containers.
 * onBindViewHolder fetches or builds the month's data, grows or shrinks the week rows to fit, and
 * hands each day to the day binder. Binders, resources and daySize are read from calendarView at
 * creation and bind time, so a holder keeps the containers made by the binders current when it was
 * created.
 */
package com.weltatix.mobile.widget.calendarview.calendar.view.internal.monthcalendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarDay
import com.weltatix.mobile.widget.calendarview.calendar.core.CalendarMonth
import com.weltatix.mobile.widget.calendarview.calendar.core.getCalendarMonthData
import com.weltatix.mobile.widget.calendarview.calendar.view.CalendarView
import com.weltatix.mobile.widget.calendarview.calendar.view.DaySize
import com.weltatix.mobile.widget.calendarview.calendar.view.MonthDayBinder
import com.weltatix.mobile.widget.calendarview.calendar.view.MonthHeaderFooterBinder
import com.weltatix.mobile.widget.calendarview.calendar.view.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * One item a month, from startMonth to endMonth.
 */
internal class MonthCalendarAdapter(
    private val calendarView: CalendarView,
    private val startMonth: YearMonth,
    private val endMonth: YearMonth,
    private val firstDayOfWeek: DayOfWeek,
) : RecyclerView.Adapter<MonthCalendarAdapter.MonthViewHolder>() {

    /**
     * Month data keyed by position, built on first bind and kept as long as this adapter lives;
     * the range is fixed, so positions never shift.
     */
    private val monthCache = HashMap<Int, CalendarMonth>()

    /**
     * The count includes both ends: March to May is 2 months apart, giving 3 items. An end before
     * the start gives none.
     */
    override fun getItemCount(): Int =
        if (endMonth < startMonth) 0 else ChronoUnit.MONTHS.between(startMonth, endMonth).toInt() + 1

    /**
     * A start of January and a month of April give 3. Months before the start give a negative
     * index, and months past the end give an index at or above itemCount; both return NO_POSITION.
     */
    fun getAdapterPosition(month: YearMonth): Int {
        val index = ChronoUnit.MONTHS.between(startMonth, month).toInt()
        return if (index in 0 until itemCount) index else RecyclerView.NO_POSITION
    }

    /**
     * Month n is startMonth plus n months; its data is computed once and then served from the
     * cache.
     */
    private fun getItem(position: Int): CalendarMonth =
        monthCache.getOrPut(position) { getCalendarMonthData(startMonth.plusMonths(position.toLong()), firstDayOfWeek) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val inflater = LayoutInflater.from(context)
        // An id of 0 or less means no header. Inflating against root without attaching gives the
        // view LinearLayout params; it is added below.
        val headerView = if (calendarView.monthHeaderResource > 0) inflater.inflate(calendarView.monthHeaderResource, root, false) else null
        val weeksLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val footerView = if (calendarView.monthFooterResource > 0) inflater.inflate(calendarView.monthFooterResource, root, false) else null
        // The header sits above the weeks and the footer below, in the order they are added.
        headerView?.let { root.addView(it) }
        root.addView(weeksLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        footerView?.let { root.addView(it) }

        // The star-projected binder is cast so create can be called. With no header binder the
        // result is null, and the header view is shown but never bound.
        @Suppress("UNCHECKED_CAST")
        val headerContainer = headerView?.let { (calendarView.monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.create(it) }
        @Suppress("UNCHECKED_CAST")
        val footerContainer = footerView?.let { (calendarView.monthFooterBinder as MonthHeaderFooterBinder<ViewContainer>?)?.create(it) }
        return MonthViewHolder(root, weeksLayout, headerContainer, footerContainer)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        // Holders are reused across positions, so every part is bound again from this month's
        // data.
        val month = getItem(position)
        @Suppress("UNCHECKED_CAST")
        holder.headerContainer?.let { (calendarView.monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
        @Suppress("UNCHECKED_CAST")
        holder.footerContainer?.let { (calendarView.monthFooterBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
        // A holder reused for a month with a different number of weeks has its rows trimmed or
        // added before binding.
        holder.ensureWeekRows(month.weekDays.size)
        // Each week may hold at most 7 days, the cells per row; row and column index straight into
        // dayContainers.
        month.weekDays.forEachIndexed { row, week ->
            week.forEachIndexed { column, day -> holder.bindDay(row, column, day) }
        }
    }

    inner class MonthViewHolder(
        root: View,
        private val weeksLayout: LinearLayout,
        val headerContainer: ViewContainer?,
        val footerContainer: ViewContainer?,
    ) : RecyclerView.ViewHolder(root) {

        /**
         * One list of 7 containers per week row, in the same order as weeksLayout's children. An
         * entry is null when there is no day layout or no day binder.
         */
        private val dayContainers = ArrayList<List<ViewContainer?>>()

        fun ensureWeekRows(count: Int) {
            // Removes the last row from the list and the layout together, so both stay aligned by
            // index.
            while (dayContainers.size > count) {
                dayContainers.removeAt(dayContainers.size - 1)
                weeksLayout.removeViewAt(weeksLayout.childCount - 1)
            }
            while (dayContainers.size < count) {
                val rowLayout = LinearLayout(weeksLayout.context).apply { orientation = LinearLayout.HORIZONTAL }
                // Seven cells per row. Each cell's container is created once here and reused by
                // every later bind of this holder.
                val containers = (0 until 7).map { createDayCell(rowLayout) }
                weeksLayout.addView(rowLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                dayContainers.add(containers)
            }
        }

        private fun createDayCell(rowLayout: LinearLayout): ViewContainer? {
            // The square flag is fixed when the cell is made, which is why a daySize change needs
            // CalendarView's rebuild.
            val cell = DayCellLayout(rowLayout.context, calendarView.daySize == DaySize.Square)
            // Width 0 with weight 1 splits the row's width equally among the 7 cells.
            rowLayout.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // Without a day layout, the empty cell still takes its share of the row, so the
            // columns stay aligned.
            if (calendarView.dayViewResource <= 0) return null
            val dayView = LayoutInflater.from(cell.context).inflate(calendarView.dayViewResource, cell, false)
            // MATCH_PARENT lets the day view fill the cell, including the square height set in
            // onMeasure.
            cell.addView(dayView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            @Suppress("UNCHECKED_CAST")
            return (calendarView.dayBinder as MonthDayBinder<ViewContainer>?)?.create(dayView)
        }

        fun bindDay(row: Int, column: Int, day: CalendarDay) {
            // Cells without a container are left unbound.
            val container = dayContainers[row][column] ?: return
            @Suppress("UNCHECKED_CAST")
            (calendarView.dayBinder as MonthDayBinder<ViewContainer>?)?.bind(container, day)
        }
    }

    /** A day cell; a square one is as tall as it is wide. */
    private class DayCellLayout(context: Context, private val square: Boolean) : FrameLayout(context) {
        /**
         * A square cell replaces the height spec with an exact one equal to its width: a 700 px
         * row gives cells 100 px wide and 100 px tall.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (square) {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
