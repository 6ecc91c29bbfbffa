package aero.panasonic.inflight.services.seatpairing;

// SKELETON (PANA): members to be written from the callers
public interface SeatPairingV1 {

    public enum PairStatus {
        PAIRED, NOT_PAIRED, PAIR_STATUS_UNKNOWN;
    }
}
