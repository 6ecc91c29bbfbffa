/*
 * Ends the sync flow once the playlist sync settles. Either outcome shows a result in the progress
 * dialog, then, through uiExecutor with 3000, dismisses it and finishes the activity.
 */
package aero.panasonic.companion.view.pairing;

import io.reactivex.observers.DisposableCompletableObserver;

class SyncPlaylistObserver extends DisposableCompletableObserver {
    public final SyncPlaylistAction action;

    public SyncPlaylistObserver(SyncPlaylistAction syncPlaylistAction) {
        this.action = syncPlaylistAction;
    }

    @Override
    public void onComplete() {
        // Success and failure differ only in showSuccess versus showFail; the closing step is
        // identical.
        this.action.clickListener.promptTask.successTask.listener.pairActivity.syncDialog.showSuccess();
        this.action.clickListener.promptTask.successTask.listener.pairActivity.uiExecutor.execute(() -> {
            action.clickListener.promptTask.successTask.listener.pairActivity.syncDialog.dismiss();
            action.clickListener.promptTask.successTask.listener.pairActivity.finish();
        }, 3000);
    }

    @Override
    public void onError(Throwable e) {
        // A failed playlist sync still ends the activity; the favorites already synced are left as
        // they are here.
        this.action.clickListener.promptTask.successTask.listener.pairActivity.syncDialog.showFail();
        this.action.clickListener.promptTask.successTask.listener.pairActivity.uiExecutor.execute(() -> {
            action.clickListener.promptTask.successTask.listener.pairActivity.syncDialog.dismiss();
            action.clickListener.promptTask.successTask.listener.pairActivity.finish();
        }, 3000);
    }
}
