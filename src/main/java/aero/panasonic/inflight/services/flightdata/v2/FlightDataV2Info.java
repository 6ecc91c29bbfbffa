package aero.panasonic.inflight.services.flightdata.v2;

// SKELETON (PANA): members to be written from the callers
public class FlightDataV2Info {
}
