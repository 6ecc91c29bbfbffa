package aero.panasonic.companion.model.destination;

import java.util.List;

/**
 * Source of the destinations shown by the destinations guide.
 */
public interface DestinationDao {
    /** All destinations, in display order. */
    List<Destination> getDestinations();

    /** The destination with this id, or null. */
    Destination getDestination(String id);
}
