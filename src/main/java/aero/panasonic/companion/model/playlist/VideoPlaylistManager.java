/*
 * Keeps the ordered video playlist, persists it, and launches it on the paired seat. Adds run in
 * two hops: playlistItemFactory builds the item on backgroundExecutor, then uiExecutor appends it,
 * notifies listeners, fires the callback and schedules persistence. Persistence writes each media
 * URI to userDataStore prefixed by its zero-padded position, and construction restores the list
 * from those strings in sorted order. Pairing state updates and successful launches keep
 * currentlyPlaying current, which isNext relies on.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoPlaylistManager {
    private static final Logger LOG = LoggerFactory.getLogger(VideoPlaylistManager.class);
    /**
     * Progress must be strictly above this for isPreviouslyWatched, so a progress of exactly 95
     * counts as not watched.
     */
    private static final int WATCHED_PERCENTAGE_THRESHOLD = 95;
    /**
     * Not final because loadQueue replaces the whole list rather than editing it; holders of an
     * earlier reference from getPlaylistItems keep the old list.
     */
    private List<PlaylistItem> playlistItems = new ArrayList<>();
    private List<PlaylistChangeListener> listeners = new ArrayList<>();
    private final UserDataStore userDataStore;
    private final PlaybackManager playbackManager;
    private final Executor backgroundExecutor;
    private final MediaDao mediaDao;
    private final PairingManager pairingManager;
    private final AppConfiguration appConfiguration;
    private final PlaylistItemFactory playlistItemFactory;
    private final UiExecutor uiExecutor;
    /**
     * Mirrors the pairing manager's current media, and is updated on every pair state change and
     * on successful launches from play.
     */
    private Media currentlyPlaying;

    public VideoPlaylistManager(final UserDataStore userDataStore,
                                final PlaybackManager playbackManager,
                                final Executor backgroundExecutor,
                                final MediaDao mediaDao,
                                final PairingManager pairingManager,
                                final AppConfiguration appConfiguration,
                                final PlaylistItemFactory playlistItemFactory,
                                final UiExecutor uiExecutor) {
        this.userDataStore = userDataStore;
        this.playbackManager = playbackManager;
        this.backgroundExecutor = backgroundExecutor;
        this.mediaDao = mediaDao;
        this.pairingManager = pairingManager;
        this.appConfiguration = appConfiguration;
        this.playlistItemFactory = playlistItemFactory;
        this.uiExecutor = uiExecutor;

        // From here on, every pair state update overwrites currentlyPlaying; the assignment below
        // seeds it for the time before the first update.
        pairingManager.registerListener(new PairStateManager.OnStateUpdatedListener() {
            @Override
            public void onStateUpdated() {
                VideoPlaylistManager.this.currentlyPlaying = pairingManager.getCurrentMedia();
            }
        });
        currentlyPlaying = pairingManager.getCurrentMedia();

        // Restoration runs on backgroundExecutor, so the list may still be empty right after
        // construction returns.
        populateFromDataStore();
    }

    public void registerListener(final PlaylistChangeListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(final PlaylistChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (final PlaylistChangeListener changeListener : listeners) {
            changeListener.onPlaylistChanged();
        }
    }

    public interface PlaylistAddCallback {
        void onAdded();
    }

    /**
     * synchronized covers only the scheduling. The item is created later on the background
     * thread, then appended on the UI executor, where listeners and the callback run.
     */
    public synchronized void addToPlaylist(final Media media, final PlaylistAddCallback callback) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final PlaylistItem playlistItem = playlistItemFactory.create(media);
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        playlistItems.add(playlistItem);
                        notifyListeners();
                        callback.onAdded();
                        updatePersistentUris();
                    }
                });
            }
        });
    }

    /**
     * index must be within 0..size when the UI task runs, not when this method is called.
     */
    public synchronized void addToPlaylist(final Media media, final int index, final PlaylistAddCallback callback) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final PlaylistItem playlistItem = playlistItemFactory.create(media);
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Inserting shifts the item at index and all later ones one place right;
                        // an index equal to the size appends.
                        playlistItems.add(index, playlistItem);
                        notifyListeners();
                        callback.onAdded();
                        updatePersistentUris();
                    }
                });
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike adds; listeners are notified before the new order is
     * persisted.
     */
    public void removeFromPlaylist(final int index) {
        playlistItems.remove(index);
        notifyListeners();
        updatePersistentUris();
    }

    public void removeFromPlaylist(final Media media) {
        // Matches by Media equality through the rebuilt media list, whereas getIndex matches by
        // URI string.
        final int index = getMediaList().indexOf(media);
        removeFromPlaylist(index);
    }

    public void movePlaylistItem(final int from, final int to) {
        // Swaps the two positions instead of shifting: moving 0 to 2 in [A, B, C] gives [C, B, A].
        // Listeners are not notified; only persistence is scheduled.
        Collections.swap(playlistItems, from, to);
        updatePersistentUris();
    }

    public List<PlaylistItem> getPlaylistItems() {
        // Returns the live list, not a copy, so changes made through it skip listeners and
        // persistence.
        return playlistItems;
    }

    public List<Media> getMediaList() {
        final List<Media> mediaList = new ArrayList<>();
        for (final PlaylistItem playlistItem : playlistItems) {
            mediaList.add(playlistItem.getMedia());
        }
        return mediaList;
    }

    public boolean contains(final Media media) {
        return getMediaList().contains(media);
    }

    public int indexOf(final PlaylistItem playlistItem) {
        return playlistItems.indexOf(playlistItem);
    }

    public void play(final Media requestingMedia) {
        // Only REMOTE_ONLY launches anything; every other playback mode makes this a no-op, and a
        // media not found by URI is ignored as well.
        switch (appConfiguration.getPlaybackMode()) {
            case REMOTE_ONLY: {
                final int INDEX = getIndex(requestingMedia);
                if (INDEX >= 0) {
                    play(INDEX);
                }
            }
            break;
            default:
                break;
        }
    }

    private void play(final int INDEX) {
        // The whole playlist is sent with the chosen start index, so the seat receives the full
        // queue rather than a single media.
        pairingManager.launchMedia(getMediaList(), INDEX, true, new PairingManager.SeatbackLaunchMediaCallback() {
            @Override
            public void onSuccess() {
                VideoPlaylistManager.this.currentlyPlaying = playlistItems.get(INDEX).getMedia();
            }

            @Override
            public void onError(final SeatRemoteControlV1.Error error) {
                if (error != null) {
                    LOG.error(SeatRemoteControlV1.Error.getErrorMessage(error));
                } else {
                    LOG.error("Error launching media");
                }
            }
        });
    }

    public boolean isCurrentlyPlaying(final Media media) {
        return pairingManager.isCurrentlyPlaying(media);
    }

    public boolean isPreviouslyWatched(final Media media) {
        return playbackManager.getProgress(media) > WATCHED_PERCENTAGE_THRESHOLD;
    }

    public boolean isCurrentMediaList() {
        // True only when paired, the playlist is non-empty and the pairing manager reports this
        // media list as queued; the emptiness check short-circuits before the media list is
        // rebuilt.
        return pairingManager.isPaired() && !playlistItems.isEmpty() && pairingManager.isInQueue(getMediaList());

    }

    private int getIndex(final Media media) {
        return getIndex(media.getMediaUri());
    }

    public int getIndex(final String uri) {
        // Linear scan by URI string. The first match wins, so with duplicates the earliest
        // position is returned, and -1 means absent.
        for (int index = 0; index < playlistItems.size(); index++) {
            if (playlistItems.get(index).getMedia().getMediaUri().equals(uri)) {
                return index;
            }
        }
        return -1;
    }

    public int getItemCount() {
        return playlistItems.size();
    }

    public int getTotalDurationInSeconds() {
        int durationInSeconds = 0;
        for (final PlaylistItem playlistItem : playlistItems) {
            durationInSeconds += playlistItem.getDurationInSeconds();
        }
        return durationInSeconds;
    }

    private void updatePersistentUris() {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Set<String> mediaUris = new LinkedHashSet<String>();
                for (int index = 0; index < playlistItems.size(); index++) {
                    final String uri = playlistItems.get(index).getMedia().getMediaUri();
                    // Pads the position to three digits so the string sort in
                    // populateFromDataStore restores order: index 7 becomes "007"+uri and 42
                    // becomes "042"+uri, and "007…" sorts before "042…".
                    if (index < 10) {
                        mediaUris.add("00" + index + uri);
                    } else if (index < 100) {
                        mediaUris.add("0" + index + uri);
                    } else {
                        mediaUris.add(index + uri);
                    }
                }
                userDataStore.setVideoPlaylistUris(mediaUris);
            }
        });
    }

    private void populateFromDataStore() {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Entries come back as a set, so order is recovered only by sorting on the
                // position prefix.
                final Set<String> storedMediaUris = userDataStore.getVideoPlaylistUris();
                final List<String> storedMediaUrisList = new ArrayList<String>(storedMediaUris);
                Collections.sort(storedMediaUrisList);

                for (final String label : storedMediaUrisList) {
                    // Drops the three-character position prefix written by updatePersistentUris;
                    // for example, removing "042" from "042"+uri leaves the URI.
                    final String uri = label.substring(3);
                    final Media media = mediaDao.getMediaDetail(uri);
                    // URIs the DAO no longer resolves are skipped, so the restored list can be
                    // shorter than what was stored.
                    if (media != null) {
                        final PlaylistItem playlistItem = playlistItemFactory.create(media);
                        // Appended on the background thread without notifying listeners.
                        playlistItems.add(playlistItem);
                    }
                }
            }
        });
    }

    public void loadQueue(final List<Media> queue) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Items are built into a separate list and swapped in at once; the new queue is
                // neither persisted nor announced to listeners.
                final List<PlaylistItem> items = new ArrayList<>();
                for (final Media media : queue) {
                    items.add(playlistItemFactory.create(media));
                }
                playlistItems = items;
            }
        });
    }

    public boolean isNext(final Media media) {
        // True when the tracked media is in this playlist, the pairing manager still reports it
        // playing, and media sits exactly one place after it by URI. For example, with the current
        // media at index 2, a media at index 3 gives true and one at index 4 gives false.
        return currentlyPlaying != null &&
                getIndex(currentlyPlaying) >= 0 &&
                pairingManager.isCurrentlyPlaying(currentlyPlaying) &&
                getIndex(currentlyPlaying) + 1 == getIndex(media);
    }

    public void clear() {
        // Empties the list in place, so references from getPlaylistItems see it empty; persistence
        // then stores an empty set, but listeners are not notified.
        playlistItems.clear();
        updatePersistentUris();
    }
}
