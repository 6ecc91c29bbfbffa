package aero.panasonic.inflight.services.flightdata;

// SKELETON (PANA): members to be written from the callers
public class FlightDataV1Info {
}
