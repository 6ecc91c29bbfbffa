/*
 * Runs when the favorites sync completes and chains the audio playlist sync. It subscribes on io,
 * delivers to SyncPlaylistObserver on the main thread, and adds the subscription to the activity's
 * disposable so unpair or destroy can cancel it.
 */
package aero.panasonic.companion.view.pairing;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

class SyncPlaylistAction implements Action {
    public final PositiveSyncClickListener clickListener;

    public SyncPlaylistAction(PositiveSyncClickListener positiveSyncClickListener) {
        this.clickListener = positiveSyncClickListener;
    }

    @Override
    public void run() throws Exception {
        this.clickListener.promptTask.successTask.listener.pairActivity.disposable.add(
                this.clickListener.promptTask.successTask.listener.pairActivity.syncAudioPlaylist.invoke().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new SyncPlaylistObserver(this)));
    }
}
