/*
 * Holds the seat dialog's values for as long as the host activity lives. initializeViewModel
 * replaces all of them at once each time a dialog is created.
 */
package com.weltatix.mobile.ui.checkin.domestic

import androidx.lifecycle.ViewModel

class DGSeatPriceViewModel : ViewModel() {

    var seatNumber: String? = null
    var seatPrice: String? = null
    var initialSeatPrice: String? = null
    private var initialSeatPriceVisible: Boolean = false
    private var seatPriceVisible: Boolean = false
    var props: ArrayList<String?>? = ArrayList()
    var hidePriceTag: Boolean = false
    var passengerName: String? = null
    var fromSeatPackage: Boolean = false

    fun initializeViewModel(
        seatNumber: String,
        seatPrice: String?,
        initialSeatPrice: String?,
        props: ArrayList<String?>?,
        hidePriceTag: Boolean,
        passengerName: String
        ,fromSeatPackage: Boolean
    ) {
        this.seatNumber = seatNumber
        this.seatPrice = seatPrice
        this.initialSeatPrice = initialSeatPrice
        // props is replaced, not merged, so the empty default list becomes null when null is
        // passed.
        this.props = props
        this.hidePriceTag = hidePriceTag
        this.passengerName = passengerName
        this.fromSeatPackage = fromSeatPackage

        // Both flags are true when the price tag is shown and false when it is hidden.
        initialSeatPriceVisible = !hidePriceTag
        seatPriceVisible = !hidePriceTag
    }
}
