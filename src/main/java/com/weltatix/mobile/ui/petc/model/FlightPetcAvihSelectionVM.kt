/*
 * A mutable holder for one flight's PetcAvih selection data: catalog, per-passenger entries,
 * departure and arrival ports, flight date and option id. Every field starts null except
 * isShowWarning, which starts false.
 */
package com.weltatix.mobile.ui.petc.model

import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog
import com.weltatix.mobile.network.responses.model.THYPort

import java.util.ArrayList
import java.util.Calendar

class FlightPetcAvihSelectionVM {
    var petcAvihCatalog: ArrayList<THYPetcAvihCatalog>? = null
    var passengersPetcAvihPassenger: ArrayList<PetcAvihPassengerVM>? = null
    var departurePort: THYPort? = null
    var arrivalPort: THYPort? = null
    var flightDate: Calendar? = null
    var optionId: String? = null
    var isShowWarning: Boolean = false
}
