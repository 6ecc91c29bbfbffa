/*
 * Holds the reservation detail for the past-flights screen and turns its past flight list into
 * MyTripsItem rows. It also builds a delete request for a single flight. The setter posts its
 * value asynchronously, so a read of myTrips made right after calling it may still see the
 * previous detail.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.DeletePastFlightsRequest
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.ui.reissue.util.model.MyTripsItem
import com.weltatix.mobile.util.ReissueRequestUtil

class FRMyPastFlightsViewModel : BaseReissueViewModel() {
    private var _reservationDetailInfo = MutableLiveData<THYReservationDetailInfo>()
    val reservationDetailInfo: LiveData<THYReservationDetailInfo>
        get() = _reservationDetailInfo

    fun setReservationDetailInfo(reservationDetailInfo: THYReservationDetailInfo?) {
        _reservationDetailInfo.postValue(reservationDetailInfo)
    }

    fun getRequestReceiptActive() = THYApp.getInstance().isRequestReceiptActive()

    var deleteCount = 0
    /**
     * Rebuilt on every read from the current LiveData value. It is empty when no detail has been
     * set yet or its pastFlightList is null. Every row uses the logged-in user's last name as
     * surname and sets isReservation to false.
     */
    val myTrips: ArrayList<MyTripsItem>
        get() {
            val myTripsList = arrayListOf<MyTripsItem>()
            _reservationDetailInfo.value?.pastFlightList?.forEach {
                myTripsList.add(
                    MyTripsItem(
                        pnr = it.pnr,
                        surname = THYApp.getInstance().loginInfo.name.lastName,
                        option = it,
                        isReservation = false
                    )
                )
            }
            return myTripsList
        }

    /**
     * Wraps the single option in a one-element list, so each call produces a request covering
     * exactly one flight.
     */
    fun deleteFlight(option: THYOriginDestinationOption): DeletePastFlightsRequest {
        return ReissueRequestUtil.getDeleteFlightsRequest(
            arrayListOf(option),
            true
        )
    }
}
