package com.weltatix.mobile.widget.calendarview.calendar.view

/**
 * How tall a day cell is: Square makes it as tall as it is wide (a seventh of the calendar's
 * width); Rectangle keeps the height of its layout.
 */
enum class DaySize {
    Square,
    Rectangle
}
