/*
 * Sends live flight details from the SDK's v2 FlightData service to the app. initService resets
 * first, then hands getCallback a block that subscribes flightDataChangeListener to the fields in
 * FLIGHT_INFO_LISTENER_PARAMS. Each change is mapped with toFlightOption, sent through notifier as
 * OnFlightDataChanged and then logged. Errors are only logged.
 */
package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.flightdata.v2.FlightData
import aero.panasonic.inflight.services.flightdata.v2.FlightDataInfo
import android.content.Context
import android.util.Log
import com.weltatix.companion.model.toFlightOption
import com.weltatix.companion.network.service.BaseSdkService
import com.weltatix.companion.network.service.SdkServiceEvent

class FlightDataService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<FlightData, IInFlightCallback>() {


    override fun initService() {
        resetService()
        FlightData.initService(appContext, getCallback {
            // A safe call, so nothing is subscribed if serviceInstance is null when this block
            // runs.
            serviceInstance?.subscribe(FLIGHT_INFO_LISTENER_PARAMS, flightDataChangeListener)
        }, inFlight)
    }

    private val flightDataChangeListener = object : FlightData.FlightDataListener {

        override fun onFlightDataChanged(flightData: FlightData?, modifiedData: FlightDataInfo?) {
            // The full flightData is mapped and modifiedData is not read. If either flightData or
            // its mapping is null, no event is sent and nothing is logged.
            flightData?.toFlightOption()?.let {
                // The debug log below still runs when notifier is null.
                notifier?.invoke(SdkServiceEvent.OnFlightDataChanged(flightOption = it))
                Log.d(tag, "onFlightDataChanged : $it")
            }
        }

        override fun onFlightDataError(message: String?) {
            Log.e(tag, "onFlightDataError : $message")
        }
    }

    companion object {
        /**
         * The ten fields passed to subscribe. The destination is requested by both its IATA and
         * ICAO codes, the departure only by IATA.
         */
        private val FLIGHT_INFO_LISTENER_PARAMS = arrayListOf(
            FlightDataInfo.FLIGHT_ID,
            FlightDataInfo.FLIGHT_STATE,
            FlightDataInfo.DESTINATION_IATA,
            FlightDataInfo.DEPARTURE_IATA,
            FlightDataInfo.DESTINATION_ICAO,
            FlightDataInfo.FLIGHT_NUMBER,
            FlightDataInfo.TIME_TO_DESTINATION,
            FlightDataInfo.TIME_AT_TAKEOFF,
            FlightDataInfo.TIME_AT_DESTINATION,
            FlightDataInfo.DISTANCE_COVERED_PERCENTAGE
        )
    }
}
