/*
 * Handles a failed favorites sync: the progress dialog shows failure, and FinishSyncRunnable goes
 * to uiExecutor with 3000 to close it and finish the activity. The playlist sync is not attempted
 * after this failure.
 */
package aero.panasonic.companion.view.pairing;

import io.reactivex.functions.Consumer;

class SyncFavoritesErrorConsumer implements Consumer<Throwable> {
    public final PositiveSyncClickListener clickListener;

    public SyncFavoritesErrorConsumer(PositiveSyncClickListener positiveSyncClickListener) {
        this.clickListener = positiveSyncClickListener;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        this.clickListener.promptTask.successTask.listener.pairActivity.syncDialog.showFail();
        this.clickListener.promptTask.successTask.listener.pairActivity.uiExecutor.execute(new FinishSyncRunnable(this), 3000);
    }
}
