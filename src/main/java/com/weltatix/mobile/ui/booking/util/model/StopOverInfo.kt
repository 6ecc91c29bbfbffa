/*
 * Pairs an immutable stopOverInReturn flag with numberOfStopOverNight; unlike the other two
 * models, it is not Serializable.
 */
package com.weltatix.mobile.ui.booking.util.model

data class StopOverInfo(val stopOverInReturn: Boolean, val numberOfStopOverNight: Int)
