/*
 * Shows a bottom dialog with a month wheel and a year wheel and passes the chosen month and year
 * as strings to an ExpireDateListener. onCreate fills the year wheel before the month wheel,
 * because setMonthAdapter reads the year wheel's position when no year was preselected. Choosing
 * currentYear or the next year stores that year in selectedYear and rebuilds the month wheel; any
 * other year is rolled back. On Select, the wheel positions become numbers, and the month is
 * shifted by the system month when the current year is chosen.
 */
package com.weltatix.mobile.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.weltatix.mobile.R
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.widget.expriedate.ExpireDateListener
import com.weltatix.mobile.widget.expriedate.SpinnerWheelAdapter
import com.weltatix.mobile.widget.expriedate.WheelView
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

class MonthSelectionDialog(
        context: Context,
        listener: ExpireDateListener,
        selectedMonth: Int?,
        selectedYear: Int?
) : DGBase(context) {

    private var calendar: Calendar? = null

    private var monthPicker: WheelView? = null
    private var yearPicker: WheelView? = null

    private var selectedMonthIndex: Int = 0
    /**
     * A constructor value of 0, which includes null through getOrZero, means no year or month was
     * preselected.
     */
    private var selectedYear: Int = selectedYear.getOrZero()
    private var selectedMonth: Int = selectedMonth.getOrZero()
    /**
     * currentYear starts from the constructor year but is replaced in onCreate by the calendar's
     * year.
     */
    private var currentMonth: Int = selectedMonth.getOrZero()
    private var currentYear: Int = selectedYear.getOrZero()
    private var expireDateListener: ExpireDateListener? = listener

    private var yearSelected: String? = null
    private var monthSelected: String? = null


    override fun getContentLayoutId() = R.layout.layout_month_selection_dialog

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutMonthSelector_tvSelect -> dismissAndNotify()
            R.id.layoutMonthSelector_imCancel -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setContentView(R.layout.layout_month_selection_dialog)
        monthPicker = findViewById<WheelView>(R.id.layoutMonthSelector_wvMonth)
        yearPicker = findViewById<WheelView>(R.id.layoutMonthSelector_wvYear)
        findViewById<View>(R.id.layoutMonthSelector_tvSelect).setOnClickListener(this)
        findViewById<View>(R.id.layoutMonthSelector_imCancel).setOnClickListener(this)
        calendar = Calendar.getInstance()
        currentYear = calendar!![Calendar.YEAR]
        // If either text field is set, a two-digit year is widened, so "27" becomes "2027";
        // otherwise the calendar year is stored and used.
        if (monthSelected != null || yearSelected != null) {
            if (yearSelected!!.length == 2) yearSelected = "20$yearSelected"
            setYearAdapter(yearSelected!!.toInt())
            setMonthAdapter()
        } else {
            yearSelected = "" + calendar!![Calendar.YEAR]
            setYearAdapter(currentYear)
            setMonthAdapter()
        }
    }

    private fun closeKeyboard() {
        try {
            val inputManager = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = (context as Activity).currentFocus!!
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (ignored: Exception) {
        }
    }

    private fun dismissAndNotify() {
        // The month is the 1-based wheel position; the year is an offset from currentYear, so year
        // position 1 means currentYear + 1.
        setSelection(monthPicker!!.currentItem + 1, currentYear + yearPicker!!.currentItem)
        dismiss()
    }

    /**
     * Turns a 1-based wheel position into a two-digit month. In the current year the zero-based
     * system month is added, so position 1 in March gives 1 + 2 = "03"; in a later year, position
     * 1 stays "01".
     */
    private fun formatSelectedMonth(selectedMonth: Int): String {
        var calculatedMonth = selectedMonth
        val systemMonth = Calendar.getInstance()[Calendar.MONTH]
        val effectiveYear = if (selectedYear == 0) currentYear + (yearPicker?.currentItem ?: 0) else selectedYear
        if (effectiveYear == currentYear) {
            calculatedMonth += systemMonth
        }
        return String.format(Locale.US, "%02d", calculatedMonth)
    }

    private fun getSelectedYear(selectedYear: Int): String {
        return selectedYear.toString()
    }

    /**
     * Gives the window the full screen width and 40% of the screen height, anchors it to the
     * bottom with a 0.4 dim and a transparent background; each step is skipped when there is no
     * window.
     */
    private fun setBottomDialogConfig() {
        val width = DeviceUtil.getScreenSize(context)[0]
        val height = DeviceUtil.getScreenSize(context)[1]
        val window = window
        window?.setLayout(width, (height * 0.4f).toInt())
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val wlp = window?.attributes
        wlp?.dimAmount = 0.4f
        window?.attributes = wlp
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun setMonthAdapter() {
        // This local shadows the field: it first holds selectedYear to choose which year's month
        // names to load, then holds selectedMonth to compute the start index.
        var currentYear = selectedYear

        val monthNames = DateUtil.getMonthNames(Locale.getDefault(), if (currentYear == 0) this.currentYear + yearPicker!!.currentItem else currentYear)

        if (monthNames.isNotNullAndEmpty()) {
            val systemMonth = LocalDate.now().monthValue
            val adapter = SpinnerWheelAdapter(context, monthNames)
            currentYear = selectedMonth
            // For the current year the month list starts at the current month
            val isBiggerYear = selectedYear > this.currentYear
            // For a later year the index is selectedMonth - 1; for the current year it is
            // selectedMonth minus the 1-based system month, so month 7 in March gives index 4.
            // Results below 0 or past the list end fall back to the first entry.
            var monthIndex = if (isBiggerYear) currentYear - 1
            else currentYear - systemMonth
            if (monthIndex < 0) {
                monthIndex = 0
            }
            if (monthIndex >= monthNames.size) {
                monthIndex = 0
            }
            adapter.item = monthNames[monthIndex]
            if (monthPicker != null) {
                monthPicker!!.viewAdapter = adapter
                monthPicker!!.currentItem = monthIndex
                monthPicker!!.addClickingListener { wheel, itemIndex -> wheel?.currentItem = itemIndex }
                // Positions outside the month list are ignored; otherwise the index is stored and
                // the highlighted item follows it.
                monthPicker!!.addChangingListener { wheel, oldValue, newValue ->
                    if (newValue in 0 until monthNames.size) {
                        selectedMonthIndex = newValue
                        adapter.item = if (wheel != null) monthNames[newValue] else ""
                        monthPicker!!.invalidateWheel(false)
                    }
                }
            }
        }
    }

    private fun setSelection(month: Int, year: Int) {
        if (expireDateListener != null) {
            // Nothing is reported when no listener is set.
            expireDateListener!!.onExpireDateSelected(formatSelectedMonth(month), getSelectedYear(year))
        }
    }

    private fun setYearAdapter(year: Int) {
        val years = DateUtil.getYears(currentYear, 1)
        // When selectedYear is 0 the position comes from the year passed in, otherwise from
        // selectedYear.
        val yearIndex = years.indexOf(
                if (selectedYear == 0) year.toString()
                else selectedYear.toString()
        )
        val adapter = SpinnerWheelAdapter(context, years)
        adapter.item = years[yearIndex]
        yearPicker!!.viewAdapter = adapter
        yearPicker!!.currentItem = yearIndex
        yearPicker!!.addClickingListener { wheel, itemIndex -> wheel?.currentItem = itemIndex }
        // Only currentYear and currentYear + 1 are accepted. Picking either stores it and rebuilds
        // the month wheel for that year, while any other year scrolls the wheel back to its
        // previous position. Entries that are not numbers are ignored.
        yearPicker!!.addChangingListener { wheel, oldValue, newValue ->
            val selected = years[newValue].toIntOrNull()

            if (selected != null) {
                if (selected == currentYear || selected == currentYear + 1) {
                    this.yearSelected = selected.toString()
                    this.selectedYear = this.yearSelected?.toInt().getOrZero()
                    setMonthAdapter()
                    adapter.item = adapter.values[newValue]
                    yearPicker!!.invalidateWheel(false)
                } else {
                    wheel?.currentItem = oldValue
                }
            }
        }
    }

    fun showAsBottomDialog() {
        try {
            closeKeyboard()
            show()
            // The window is configured only after show(); a BadTokenException from show is just
            // logged.
            setBottomDialogConfig()
        } catch (e: WindowManager.BadTokenException) {
            L.e(e.message)
        }
    }
}
