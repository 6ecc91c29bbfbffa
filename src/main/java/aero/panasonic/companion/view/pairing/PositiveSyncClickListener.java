/*
 * Handles the Yes button of the sync prompt by starting the sync. It hides both buttons, closes
 * the prompt and shows the progress dialog. It then subscribes to the favorites sync off the main
 * thread; success chains the playlist sync through SyncPlaylistAction, and failure goes to
 * SyncFavoritesErrorConsumer.
 */
package aero.panasonic.companion.view.pairing;

import android.view.View;
import android.widget.Button;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PositiveSyncClickListener implements View.OnClickListener {
    public final SyncPromptDialogRunnable promptTask;
    public final Button positive;
    public final Button negative;

    public PositiveSyncClickListener(SyncPromptDialogRunnable syncPromptDialogRunnable, Button positive, Button negative) {
        this.promptTask = syncPromptDialogRunnable;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public void onClick(View view) {
        this.positive.setVisibility(View.GONE);
        this.negative.setVisibility(View.GONE);

        this.promptTask.successTask.listener.pairActivity.askSyncDialog.dismiss();
        this.promptTask.successTask.listener.pairActivity.syncDialog = this.promptTask.successTask.listener.showSyncDialog();

        // The subscription joins the activity's disposable, so an unpair or onDestroyInternal
        // clears it and stops the sync.
        this.promptTask.successTask.listener.pairActivity.disposable.add(this.promptTask.successTask.listener.pairActivity.syncFavorites.invoke().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SyncPlaylistAction(this), new SyncFavoritesErrorConsumer(this)));
    }
}
