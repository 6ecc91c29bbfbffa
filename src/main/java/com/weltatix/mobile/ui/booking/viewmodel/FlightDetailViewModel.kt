/*
 * Adds display flags, set directly by callers, to the base flight-detail model; the text getters
 * return empty strings when their part is hidden.
 */
package com.weltatix.mobile.ui.booking.viewmodel

import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.Strings

class FlightDetailViewModel(option: THYOriginDestinationOption?) : FlightDetailBaseViewModel(option) {

    var priceColor = 0
    var isEnableFlightDetail = false
    var isShowFareNotes = false
    var isDomestic = false
    var isHideCabinClass = false

    fun getFareNotesText(): String = if (isShowFareNotes) Strings.getStringHtml(R.string.FareNotesAnd).toString() else ""

    /**
     * Also empty when option or its cabin text is null.
     */
    fun getFlightCabinsText(): String = if (!isHideCabinClass) option?.flightCabinsText ?: "" else ""
}
