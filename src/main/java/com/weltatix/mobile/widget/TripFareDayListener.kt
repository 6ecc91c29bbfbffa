/*
 * Callback that receives the day picked in the trip-fare day dialog, as text.
 */
package com.weltatix.mobile.widget

interface TripFareDayListener {
    fun onDaySelected(selectedDay: String)
}
