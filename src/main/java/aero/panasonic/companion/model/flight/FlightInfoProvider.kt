/*
 * Exposes flight state as an RxJava stream of FlightInfo values.
 */
package aero.panasonic.companion.model.flight

import io.reactivex.Observable

interface FlightInfoProvider {
    fun flightInfo(): Observable<FlightInfo>
}
