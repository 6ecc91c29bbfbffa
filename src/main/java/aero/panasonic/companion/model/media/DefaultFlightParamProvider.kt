/*
 * Reads the default flight's origin, destination and flight number from ground metadata. The
 * categories stored under DEFAULT_FLIGHT_CATEGORY are turned into text and parsed again as a
 * Jackson tree, and only the first entry's attributes are read. A missing value becomes an empty
 * string, and any exception gives three empty strings, so callers never see a failure.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.userdata.seatclass.SeatClassManager
import aero.panasonic.inflight.services.metadata.GroundMetadataV1
import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.LoggerFactory

/**
 * Reads the default flight of the ground metadata: the category [DEFAULT_FLIGHT_CATEGORY] carries
 * it in its attributes (origin, destination, flight_number). Without it every value is empty.
 */
class DefaultFlightParamProvider(
    private val seatClassManager: SeatClassManager,
    private val objectMapper: ObjectMapper
) {

    fun getDefaultFlightParams(groundMetadata: GroundMetadataV1): FlightParams {
        return try {
            val categories = objectMapper.readTree(groundMetadata.getCategories(DEFAULT_FLIGHT_CATEGORY).toString())
            // An empty or absent array leaves category null, which is still handed to NodeUtils;
            // each null result then falls back to an empty string.
            val category = if (categories != null && categories.size() > 0) categories[0] else null
            FlightParams(
                NodeUtils.nodeToString(category, "attributes.origin.0") ?: "",
                NodeUtils.nodeToString(category, "attributes.destination.0") ?: "",
                NodeUtils.nodeToString(category, "attributes.flight_number.0") ?: "")
        } catch (e: Exception) {
            LOG.error("No default flight params", e)
            FlightParams("", "", "")
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(DefaultFlightParamProvider::class.java)
        const val DEFAULT_FLIGHT_CATEGORY = "default_flight_params"
    }
}
