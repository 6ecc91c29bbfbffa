/*
 * Mirrors the paired seat's player for local listeners. The first listener to register hooks this
 * object into the PairingManager's state updates, and the last one to leave unhooks it. Each state
 * update, and each registration, asks the PairingManager for seat info, and that callback runs
 * update(). update() compares the reported playback state, volume, elapsed time and media URI with
 * cached copies and notifies listeners only of fields that changed. A new media URI is looked up
 * through MediaDao on the background executor, and the Media found, along with the pairing
 * manager's duration, is delivered on the UI executor.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Follows the paired seat's player through the pairing manager: on every seat report it asks the
 * seat for its player info and tells the listeners what changed. The media is looked up in the
 * metadata off the UI thread; listeners are called on the UI thread.
 */
public class PairedPlaybackManagerV1 implements PairedPlaybackManager, PairStateManager.OnStateUpdatedListener {

    private final PairingManager pairingManager;
    private final Executor backgroundExecutor;
    private final UiExecutor uiExecutor;
    private final MediaDao mediaDao;
    private final ExtvMetadataProvider extvMetadataProvider;
    /**
     * Guarded by this object's lock. Notifying code works on a copy, so a listener may register or
     * unregister during a callback without disturbing the loop.
     */
    private final List<PlaybackChangeListener> listeners = new ArrayList<>();

    /**
     * Starts as STOPPED, so a first report of STOPPED notifies no one.
     */
    private SeatMediaRemoteController.MediaPlaybackState currentPlaybackState =
            SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED;
    /**
     * Set as soon as a new URI is seen, before its metadata lookup finishes, so getCurrentMediaUri
     * may name media whose details have not been delivered yet.
     */
    private String currentMediaUri;
    /**
     * -1 means not yet reported, so the first seat report with any other value, even 0, counts as
     * a change and is delivered; volume below works the same way.
     */
    private int elapsedTime = -1;
    private int volume = -1;

    public PairedPlaybackManagerV1(PairingManager pairingManager, Executor backgroundExecutor, UiExecutor uiExecutor,
                                   MediaDao mediaDao, ExtvMetadataProvider extvMetadataProvider) {
        this.pairingManager = pairingManager;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.mediaDao = mediaDao;
        this.extvMetadataProvider = extvMetadataProvider;
    }

    @Override
    public SeatMediaRemoteController.MediaPlaybackState getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    @Override
    public String getCurrentMediaUri() {
        return currentMediaUri;
    }

    @Override
    public boolean isInQueue(List<Media> mediaList) {
        return pairingManager.isInQueue(mediaList);
    }

    @Override
    public synchronized void registerListener(PlaybackChangeListener listener) {
        // The pairing manager subscription is made only when the list goes from empty to one
        // entry.
        if (listeners.isEmpty()) {
            pairingManager.registerListener(this);
        }
        // Registering a listener twice has no effect, so each listener hears each change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Changes are compared against the cached values, so a listener added after the seat has
        // already reported hears only values that differ from the cache.
        onStateUpdated();
    }

    @Override
    public synchronized void unregisterListener(PlaybackChangeListener listener) {
        // Removing an unknown listener does nothing. When the list becomes empty, the pairing
        // manager subscription is dropped.
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            pairingManager.unregisterListener(this);
        }
    }

    @Override
    public void onStateUpdated() {
        // The seat info arrives later through the callback, not before this method returns.
        pairingManager.requestSeatInfo(new PairingManager.SeatInfoCallback() {
            @Override
            public void onComplete(PairingManager.SeatInfoResponse info) {
                update(info);
            }
        });
    }

    private void update(PairingManager.SeatInfoResponse info) {
        List<PlaybackChangeListener> current;
        // Only the copy is taken under the lock; the comparisons and cache writes below run
        // outside it.
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        SeatMediaRemoteController.MediaPlaybackState state = info.getMediaPlaybackState();
        // A null state leaves the cache unchanged, so a report without a state notifies no one.
        if (state != null && state != currentPlaybackState) {
            currentPlaybackState = state;
            for (PlaybackChangeListener listener : current) {
                listener.onPlaybackStateChanged(state);
            }
        }
        // Volume and elapsed time are cast to int before comparison, so listeners hear only
        // changes that survive the cast.
        int newVolume = (int) info.getVolume();
        if (newVolume != volume) {
            volume = newVolume;
            for (PlaybackChangeListener listener : current) {
                listener.onVolumeChanged(newVolume);
            }
        }
        int newElapsed = (int) info.getMediaElapsedTime();
        if (newElapsed != elapsedTime) {
            elapsedTime = newElapsed;
            for (PlaybackChangeListener listener : current) {
                listener.onElapsedTimeChanged(newElapsed);
            }
        }
        final String mediaUri = info.getMediaUri();
        // An empty or unchanged URI skips the lookup. Updating the cache first keeps repeated
        // reports of the same URI from starting another lookup.
        if (!TextUtils.isEmpty(mediaUri) && !TextUtils.equals(mediaUri, currentMediaUri)) {
            currentMediaUri = mediaUri;
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final Media media = mediaDao.getMediaDetail(mediaUri);
                    // When the metadata has no entry, listeners never get onRemoteMediaChanged for
                    // this URI. Because currentMediaUri is already set, later reports of the same
                    // URI do not try again.
                    if (media == null) {
                        return;
                    }
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            List<PlaybackChangeListener> listenersNow;
                            synchronized (PairedPlaybackManagerV1.this) {
                                listenersNow = new ArrayList<>(listeners);
                            }
                            for (PlaybackChangeListener listener : listenersNow) {
                                listener.onRemoteMediaChanged(media);
                                // The duration is read from the pairing manager at delivery time,
                                // once for each listener.
                                listener.onDurationChanged(pairingManager.getDuration());
                            }
                        }
                    });
                }
            });
        }
    }
}
