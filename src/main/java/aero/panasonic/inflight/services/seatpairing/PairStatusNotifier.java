/*
 * Runnable that copies a paired flag into the seat controller's pairing state when run, skipping
 * the update when that state is null; PairStatusRequest posts it with false.
 */
package aero.panasonic.inflight.services.seatpairing;

final class PairStatusNotifier implements Runnable {
    private PairStatusRequest request;
    private boolean paired;

    public PairStatusNotifier(PairStatusRequest pairStatusRequest, boolean paired) {
        this.request = pairStatusRequest;
        this.paired = paired;
    }

    @Override
    public final void run() {
        SeatController.PairingState pairingInfo = this.request.mSeatController.getPairingInfo();
        if (pairingInfo != null) {
            pairingInfo.setPaired(this.paired);
        }
    }
}
