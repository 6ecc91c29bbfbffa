/*
 * Airport by IATA code; toString gives "Los Angeles (LAX)" for iata "lax" and airportName "Los
 * Angeles".
 */
package aero.panasonic.companion.model.flight

import java.util.Locale

data class Airport(val iata: String,
                   val airportName: String) {
    override fun toString() = "$airportName (${iata.uppercase(Locale.ROOT)})"
}
