/*
 * Plain holder for one flight's CIP choice: its ports, date, option id, per-passenger rows and a
 * flag for showing the flight header.
 */
package com.weltatix.mobile.util.cip.viewmodel

import com.weltatix.mobile.network.responses.model.THYPort
import java.util.Calendar

class FlightCipSelectionVm(
    var departurePort: THYPort?,
    var arrivalPort: THYPort?,
    var flightDate: Calendar?,
    var optionId: String?,
    var passengerCip: ArrayList<PassengerCipVm>?,
    var showFlightHeader: Boolean
)
