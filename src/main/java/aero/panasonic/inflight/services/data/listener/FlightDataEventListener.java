package aero.panasonic.inflight.services.data.listener;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;

/**
 * Told flight data changes: as events, or as a new raw value of one flight data item.
 */
public interface FlightDataEventListener extends EventListener {

    void onFlightDataInfoUpdate(FlightDataV2Info info, String data);
}
