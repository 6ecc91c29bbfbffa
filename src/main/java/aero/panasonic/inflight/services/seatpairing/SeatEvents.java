package aero.panasonic.inflight.services.seatpairing;

/**
 * Seat events the seat pairing controller subscribes to at the IFE service; the ordinal is the
 * event id sent to the service.
 */
public enum SeatEvents {
    S_SEAT_EVENTS_NOTIFY
}
