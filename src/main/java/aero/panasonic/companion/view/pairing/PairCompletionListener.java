/*
 * Receives the seat pairing result for one entered code and runs the follow-up steps on the
 * Handler it was given. On error, PairErrorRunnable shows the failure after 2000 ms. On success,
 * the device is marked paired. The flow then finishes through finishPairing, or, when sync on pair
 * is configured, ShouldShowSync's answer reaches showSyncPrompt. Later steps reach the activity
 * through pairActivity and handler.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;

import android.os.Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PairCompletionListener implements SeatPairingV1.SeatPairingCompleteListener {
    public final Handler handler;
    public final String code;
    public final SeatbackPairActivity pairActivity;

    public PairCompletionListener(SeatbackPairActivity seatbackPairActivity, String code, Handler handler) {
        this.pairActivity = seatbackPairActivity;
        this.code = code;
        this.handler = handler;
    }

    @Override
    public void onSeatPairingError(SeatPairingV1.Error error) {

        // The tag lookup yields null when no keypad fragment is present; PairErrorRunnable checks
        // for that.
        PairingKeypadFragment fragment = (PairingKeypadFragment) this.pairActivity.getSupportFragmentManager().findFragmentByTag("pair_keypad");
        this.pairActivity.previousCode = this.code;

        this.handler.postDelayed(new PairErrorRunnable(this, fragment, error), 2000);
    }

    /**
     * Logs the sync screen event and shows a progress dialog whose text is the syncing string
     * filled with the playlists string. It returns the dialog so the caller can store it for the
     * result and unpair handlers.
     */
    final FavoriteSyncDialogFragment showSyncDialog() {
        this.pairActivity.analyticsManager.onScreenEvent(AnalyticsManager.EventType.FAVORITES_SYNC);
        String sync = this.pairActivity.getString(R.string.pacm_playlists);
        FavoriteSyncDialogFragment syncDialog = FavoriteSyncDialogFragment.newInstance(this.pairActivity.getString(R.string.pacm_syncing, sync));
        syncDialog.show(pairActivity.getSupportFragmentManager(), "SyncDialog");
        return syncDialog;
    }

    @Override
    public void onSeatPairingComplete() {
        this.pairActivity.pairingManager.setPaired(true);

        if (this.pairActivity.appConfiguration.syncFavoritesOnPair()) {
            // The check runs off the main thread and answers on it. A failed check counts as
            // false, so pairing still ends through finishPairing without a prompt.
            this.pairActivity.disposable.add(this.pairActivity.ShouldShowSync().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(Boolean.valueOf(false)).subscribe(new SyncPromptConsumer(this)));
            return;
        }
        this.pairActivity.finishPairing(this.pairActivity.dialog, this.handler);
    }

    final void showSyncPrompt(boolean shouldSync) {
        if (shouldSync) {
            this.handler.postDelayed(new SuccessStateRunnable(this), 2000);
        } else {
            this.pairActivity.finishPairing(this.pairActivity.dialog, this.handler);
        }
    }
}
