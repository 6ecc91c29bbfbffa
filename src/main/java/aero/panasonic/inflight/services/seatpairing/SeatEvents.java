package aero.panasonic.inflight.services.seatpairing;

// SKELETON (PANA): members to be written from the callers
public class SeatEvents {
}
