/*
 * Totals the passenger quantities from the reservation detail once, at construction, and exposes
 * the total as passengerCount. It also builds the surname-check request for the reservation's PNR.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.requests.CheckSurnameRequest
import com.weltatix.mobile.ui.reissue.PageDataReissue
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.enums.SourceType

class FRCheckAllPassengerViewModel(pageData: PageDataReissue): ViewModel() {

    /**
     * Reassigning this after construction does not recompute passengerCount.
     */
    var pageData: PageDataReissue = pageData
    private val _passengerCount = MutableLiveData<Int?>()
    val passengerCount: LiveData<Int?> get() = _passengerCount

    init {
        // Starts at 0, so the count stays 0 when the detail or its quantity list is null or empty.
        _passengerCount.value = 0
        if (this.pageData.getReservationDetailInfo() != null &&
            this.pageData.getReservationDetailInfo().getPassengerTypeQuantityList() != null) {

            if (this.pageData.getReservationDetailInfo().getPassengerTypeQuantityList().size > 0) {
                for (req in this.pageData.getReservationDetailInfo().getPassengerTypeQuantityList()) {
                    // Adds each type's quantity; for example, quantities 2 and 1 give 3.
                    _passengerCount.value = passengerCount.value?.plus(req.quantity)
                }
            }
        }
    }

     fun sendCheckSurnameRequest(surnameList: ArrayList<String>): CheckSurnameRequest {
        // The module is always BOOKING and the source always MANAGE_FLIGHT, whatever page data
        // holds.
        return ReissueRequestUtil.sendCheckSurname(
            surnameList, pageData.getPnr(), ModuleType.BOOKING.name, SourceType.MANAGE_FLIGHT.name
        )
    }


}
