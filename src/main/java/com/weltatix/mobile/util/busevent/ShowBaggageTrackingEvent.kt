/*
 * Data event with a mutable isShow flag, false unless set.
 */
package com.weltatix.mobile.util.busevent

data class ShowBaggageTrackingEvent(var isShow: Boolean = false)
