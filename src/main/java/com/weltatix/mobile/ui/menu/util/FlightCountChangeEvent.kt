/*
 * Event object for a change in flight count; its userLogout flag defaults to false.
 */
package com.weltatix.mobile.ui.menu.util

data class FlightCountChangeEvent(val userLogout: Boolean = false)
