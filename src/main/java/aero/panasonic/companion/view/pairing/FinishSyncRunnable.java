/*
 * Ends the flow after a failed favorites sync. It dismisses the sync progress dialog and finishes
 * the activity, reaching both through the chain of stored back-references.
 */
package aero.panasonic.companion.view.pairing;

class FinishSyncRunnable implements Runnable {
    public final SyncFavoritesErrorConsumer consumer;

    public FinishSyncRunnable(SyncFavoritesErrorConsumer syncFavoritesErrorConsumer) {
        this.consumer = syncFavoritesErrorConsumer;
    }

    @Override
    public void run() {
        this.consumer.clickListener.promptTask.successTask.listener.pairActivity.syncDialog.dismiss();
        this.consumer.clickListener.promptTask.successTask.listener.pairActivity.finish();

    }
}
