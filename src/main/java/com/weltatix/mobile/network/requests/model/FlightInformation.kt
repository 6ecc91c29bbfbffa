/*
 * Flight lookup fields; surname and seatNumber lack defaults, so every caller must pass them.
 */
package com.weltatix.mobile.network.requests.model

data class FlightInformation(val surname: String?,
                             val flightNumber:String? = null,
                             val flightDate:String? = null ,
                             val origin:String? = null,
                             val seatNumber:String?)
