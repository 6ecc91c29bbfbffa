package com.weltatix.mobile.widget.calendarview.calendar.view

import android.view.View

/**
 * Holds the view of a day, header or footer cell.
 */
open class ViewContainer(val view: View)
