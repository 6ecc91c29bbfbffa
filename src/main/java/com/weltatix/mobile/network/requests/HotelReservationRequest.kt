/*
 * A hotel booking request built empty and then filled through its mutable properties, after which
 * getCall passes it to the provider's hotelReservation.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.HotelReservationPassengerQuantity
import com.weltatix.mobile.network.responses.HotelReservationResponse
import retrofit2.Call

class HotelReservationRequest() : BaseRequest() {
    /**
     * Stays null unless a caller assigns a room list, so code reading it must handle null.
     */
    var roomList : ArrayList<HotelReservationPassengerQuantity>? = null
    /**
     * The airport codes and both dates default to empty strings, and they are sent as empty if the
     * caller never sets them.
     */
    var originAirportCode : String = ""
    var destinationAirportCode : String = ""
    var checkinDate : String = ""
    var checkoutDate : String = ""

    override fun getCall(): Call<HotelReservationResponse> {
        return ServiceProvider.getProvider().hotelReservation(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.HOTEL_RESERVATION
    }

}
