/*
 * Builds the request bodies for a booking's meal lookup and passenger-right lookup. Each factory
 * takes the same record locator, surname and traveler list and copies them into a new request. It
 * checks nothing, so null arguments reach the request unchanged.
 */
package com.weltatix.mobile.util.othello

import com.weltatix.mobile.network.requests.OthelloMealRequest
import com.weltatix.mobile.network.requests.OthelloPassengerRightRequest
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger

class OthelloRequestUtil {

    companion object {
        fun createOthelloMealRequest(pnr: String?, surname: String?, passengers: ArrayList<THYTravelerPassenger>?): OthelloMealRequest {
            val request = OthelloMealRequest()
            request.pnr = pnr
            request.surname = surname
            request.airTravelerList = passengers
            return request
        }

        /**
         * Sets the same three fields as the meal request, so a change to the inputs of one request
         * usually applies to both.
         */
        fun createOthelloPassengerRightRequest(pnr: String?, surname: String?, passengers: ArrayList<THYTravelerPassenger>?): OthelloPassengerRightRequest {
            val request = OthelloPassengerRightRequest()
            request.pnr = pnr
            request.surname = surname
            request.airTravelerList = passengers
            return request
        }
    }
}
