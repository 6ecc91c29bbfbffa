/*
 * Holds the state for choosing which passengers get seats on one flight option.
 * setupSelectionOption picks the option at selectedFlightPos from pageDataSeat.exitFlights; for
 * domestic flights it stores the result of Utils.deepClone, otherwise the list element itself.
 * setupForBookingFlow must run after that, because it dereferences selectedOption with !!. It
 * updates extra seat info on the option's travellers and publishes that list as
 * exitTravelerPassengers. removeInfant then filters infants out of that published list.
 */
package com.weltatix.mobile.ui.seat.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class FRPassengerSelectionViewModel : ViewModel() {

    var selectedOption: THYOriginDestinationOption? = null
    var paymentTransactionType: PaymentTransactionType? = null
    var isMyTripsAncillaryHub: Boolean = false
    var pageDataSeat: PageDataSeat = PageDataSeat()

    fun setupSelectionOption() {
        if (pageDataSeat.exitFlights != null) {
            // getOrNull returns null when selectedFlightPos is outside exitFlights, so
            // selectedOption keeps its earlier value instead of throwing.
            pageDataSeat.exitFlights.getOrNull(pageDataSeat.selectedFlightPos)?.let { selectionOption ->
                selectedOption =
                    if (pageDataSeat.isDomesticFlight) {
                        Utils.deepClone<THYOriginDestinationOption>(
                            selectionOption
                        )
                    } else {
                        selectionOption
                    }
            }
        }
    }

    fun setupForBookingFlow() {
        // This call always runs with false as the third argument. The call below runs only when an
        // extra seat is selected and uses the two-argument form.
        PassengerUtil.updateExtraSeatInfoForPassengers(
            selectedOption!!.airTravellerList, pageDataSeat.travelerPassengers, false
        )
        selectedOption?.airTravellerList?.let {
            if (pageDataSeat.isExtraSeatSelected) {
                PassengerUtil.updateExtraSeatInfoForPassengers(
                    selectedOption!!.airTravellerList, pageDataSeat.travelerPassengers
                )
            }
            // This shares the option's list object, so removeInfant later removes entries from
            // selectedOption's airTravellerList too.
            pageDataSeat.exitTravelerPassengers = selectedOption!!.airTravellerList
        }
    }

    fun removeInfant() {
        if (pageDataSeat.exitTravelerPassengers.isNotNullAndEmpty()) {
            // Every traveller whose type code is INF is removed, not just the first one.
            pageDataSeat.exitTravelerPassengers.removeIf { tp->
                tp.passengerTypeCode!=null && tp.passengerTypeCode == PassengerTypeCode.INF
            }
        }
    }
}
