/*
 * Closes the pairing status dialog. PairErrorRunnable posts this 1000 ms after it shows an error
 * state, so the error stays on screen briefly.
 */
package aero.panasonic.companion.view.pairing;

class DismissDialogRunnable implements Runnable {
    public final PairErrorRunnable errorTask;

    public DismissDialogRunnable(PairErrorRunnable pairErrorRunnable) {
        this.errorTask = pairErrorRunnable;
    }

    @Override
    public void run() {
        this.errorTask.listener.pairActivity.dialog.dismiss();
    }
}
