/*
 * Shows a pairing failure in the activity's pairing dialog, then closes it. It runs on the
 * listener's Handler 2000 ms after the error arrives. It empties the keypad so a new code can be
 * typed, switches the dialog to the state matching the error, and posts DismissDialogRunnable 1000
 * ms later.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;

class PairErrorRunnable implements Runnable {
    /**
     * The error reported to PairCompletionListener; it alone chooses the dialog state in run.
     */
    public final SeatPairingV1.Error error;
    public final PairCompletionListener listener;
    public final PairingKeypadFragment keypadFragment;

    public PairErrorRunnable(PairCompletionListener pairCompletionListener, PairingKeypadFragment pairingKeypadFragment, SeatPairingV1.Error error) {
        this.listener = pairCompletionListener;
        this.keypadFragment = pairingKeypadFragment;
        this.error = error;
    }

    @Override
    public void run() {
        // The fragment comes from a tag lookup and is null when no fragment with the keypad tag
        // exists.
        if (keypadFragment != null) {
            this.keypadFragment.clearKeypad();
        }

        // Each listed error maps to the PairingState of the same name. Every other error falls to
        // the default and shows STATE_FAILURE; for example,
        // SEAT_INITIATE_PAIRING_ERROR_DEVICE_ALREADY_PAIRED is not listed and gets STATE_FAILURE.
        // A new error constant needs both a PairingState and a case here to get its own state.
        switch (this.error) {
            case SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE);
                break;
            case SEAT_PAIRING_ERROR_INVALID_PASSCODE:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_PAIRING_ERROR_INVALID_PASSCODE);
                break;
            case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND);
                break;
            case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING);
                break;
            case SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT);
                break;
            case SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS);
                break;
            case SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED);
                break;
            case SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED);
                break;
            case SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND);
                break;
            case SEAT_UNPAIRING_ERROR_CONNECTION_ERROR:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_UNPAIRING_ERROR_CONNECTION_ERROR);
                break;
            case SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS);
                break;
            default:
                this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.STATE_FAILURE);
                break;
        }

        // Dismissal is posted on the same Handler rather than done here, so the error state stays
        // visible for 1000 ms first.
        this.listener.handler.postDelayed(new DismissDialogRunnable(this), 1000);

    }
}
