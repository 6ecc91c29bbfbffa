/*
 * Callback interface that reports a selected year and month, with no day.
 */
package com.weltatix.mobile.widget.expriedate

interface CalendarSelectionListener {
    
    fun onExpireDateSelected(selectedYear: Int, selectedMonth: Int)
    
}
