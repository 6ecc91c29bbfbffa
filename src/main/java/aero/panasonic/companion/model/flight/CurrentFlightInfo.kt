package aero.panasonic.companion.model.flight

/**
 * Holds the live figures for a flight and derives its progress as a fraction from them.
 */
data class CurrentFlightInfo(val flight: Flight,
                             private val distanceToOrigin: Int,
                             val distanceToDestination: Int,
                             val timeToDestinationInMinutes: Int,
                             val altitude: Int,
                             val estimatedArrivalTime: String,
                             val distanceCoveredPercentage: Int) {

    /**
     * Distances are preferred: 300 flown and 900 remaining give 300/1200 = 0.25. Without a
     * positive remaining distance, the percentage is used instead, so 40 gives 0.4. Otherwise
     * progress is 0.
     */
    val progress = when {
        distanceToOrigin >= 0 && distanceToDestination > 0 ->
            distanceToOrigin.toFloat() / (distanceToOrigin + distanceToDestination)
        distanceCoveredPercentage > 0 ->
            distanceCoveredPercentage / 100f
        else -> 0f
    }

}
