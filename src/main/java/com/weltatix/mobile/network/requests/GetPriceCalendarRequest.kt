/*
 * Mutable request whose search settings callers fill in after construction, then pass whole to the
 * shared provider to build the typed price-calendar call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.PriceCalendarOriginDestinationInformationReq
import com.weltatix.mobile.network.requests.model.PriceCalendarPassengerTypeReq
import com.weltatix.mobile.network.responses.GetPriceCalendarResponse

import java.util.ArrayList

import retrofit2.Call

class GetPriceCalendarRequest : BaseRequest() {
    /**
     * All fields are nullable; inbound starts false and stayDuration starts at 0 unless set.
     */
    var inbound: Boolean? = false
    var stayDuration: Int? = 0
    var selectedBookerSearch: String? = null
    var selectedCabinClass: String? = null
    /**
     * Both lists stay null until a caller assigns them.
     */
    var originDestinationInformationList: ArrayList<PriceCalendarOriginDestinationInformationReq>? = null
    var passengerTypeList: ArrayList<PriceCalendarPassengerTypeReq>? = null

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PRICE_CALENDAR

    override fun getCall(): Call<GetPriceCalendarResponse>? {
        return ServiceProvider.getProvider().getPriceCalendar(this)
    }
}
