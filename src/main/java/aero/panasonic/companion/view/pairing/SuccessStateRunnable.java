/*
 * Runs 2000 ms after a positive sync check. It shows STATE_SUCCESS in the pairing dialog, then
 * posts SyncPromptDialogRunnable 1000 ms later to ask about syncing.
 */
package aero.panasonic.companion.view.pairing;

class SuccessStateRunnable implements Runnable {
    public final PairCompletionListener listener;

    public SuccessStateRunnable(PairCompletionListener pairCompletionListener) {
        this.listener = pairCompletionListener;
    }

    public void run() {
        this.listener.pairActivity.dialog.setDialogState(PairingDialogFragment.PairingState.STATE_SUCCESS);

        this.listener.handler.postDelayed(new SyncPromptDialogRunnable(this), 1000);
    }
}
