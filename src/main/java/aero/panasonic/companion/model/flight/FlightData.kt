/*
 * Live position snapshot for a flight, with trip progress derived from two distances.
 */
package aero.panasonic.companion.model.flight

data class FlightData(
    val flight: Flight?,
    private val distanceToOrigin: Int,
    val distanceToDestination: Int,
    val timeToDestinationInMinutes: Int,
    val altitude: Int,
    val estimatedArrivalTime: String) {

    /**
     * Origin 300, destination 700 gives 0.3; both zero gives NaN.
     */
    val progress: Float
        get() = distanceToOrigin.toFloat() / (distanceToOrigin + distanceToDestination)
}
