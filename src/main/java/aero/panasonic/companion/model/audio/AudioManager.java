/*
 * Drives a MediaPlayerV1 queue and keeps a copy of that queue in the URI list held by
 * AudioPlaybackStateManager. Play requests run only when the state is Ready; otherwise the latest
 * request is held in pendingReadyAction and retried on each state change through a listener
 * registered in the constructor. loadQueue clears any held request, replaces the list, marks the
 * state Loading and starts the player load, sometimes after a media lookup on the background
 * executor with the load itself done on the foreground executor. Queue edits, loads and play
 * requests lock on this instance and change both the shared list and the player together.
 */
package aero.panasonic.companion.model.audio;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.view.entertainment.playlist.AudioPlaylistPresenter;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1CustomAttrib;
import aero.panasonic.seatback.ErrorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioManager {
    private final Executor backgroundExecutor;
    private final Executor foregroundExecutor;
    private final MediaDao mediaDao;
    private static final Logger LOG = LoggerFactory.getLogger("PlaylistIssue");
    private final AudioPlaybackStateManager audioPlaybackStateManager;
    /**
     * At most one deferred play request is held; a newer deferral replaces an older one and
     * loadQueue drops it.
     */
    private PlayAction pendingReadyAction;

    public AudioManager(Executor backgroundExecutor,
                        UiExecutor foregroundExecutor,
                        MediaDao mediaDao,
                        AudioPlaybackStateManager audioPlaybackStateManager
    ) {
        this.backgroundExecutor = backgroundExecutor;
        this.foregroundExecutor = foregroundExecutor;
        this.mediaDao = mediaDao;
        this.audioPlaybackStateManager = audioPlaybackStateManager;
        // registerListener fires onStateChanged at once, but pendingReadyAction is still null
        // here, so that first call does nothing.
        audioPlaybackStateManager.registerListener(new AudioPlaybackStateManager.OnStateUpdatedListener() {
            @Override
            public void onStateChanged(AudioPlaybackStateManager.State state, String currentMedia) {
                LOG.debug("State is changing to: " + state + ", media is " + currentMedia + ", pendingReadyAction is" + pendingReadyAction);
                // Example: playFromQueue(2) while Loading stores the action; when the state later
                // becomes Ready, this call runs playlistPlayItemByIndex(2). Any other new state
                // stores the same action again.
                if (pendingReadyAction != null) {
                    runOrDeferAction(pendingReadyAction);
                }

            }

            @Override
            public void onMediaChanged(String currentMedia) {

            }
        });
    }

    public void registerListener(AudioPlaybackStateManager.OnStateUpdatedListener listener) {
        audioPlaybackStateManager.registerListener(listener);
    }

    public void unregisterListener(AudioPlaybackStateManager.OnStateUpdatedListener listener) {
        audioPlaybackStateManager.unregisterListener(listener);
    }

    public AudioPlaybackStateManager.State getPlaybackState() {
        return audioPlaybackStateManager.getState();
    }

    public String currentMediaUri() {
        return audioPlaybackStateManager.currentMediaUri();
    }

    /**
     * Order is ignored, so a current list [a, b] matches the Media list [b, a], as both the
     * containment check and the size check pass.
     */
    public boolean isCurrentMediaList(List<Media> list) {
        List<String> uris = getCurrentMediaUris();
        List<String> mediaUris = new ArrayList<>();
        for (Media media : list) {
            mediaUris.add(media.getMediaUri());
        }
        return uris.containsAll(mediaUris) && uris.size() == list.size();
    }

    public void playMedia(String mediaUri, MediaPlayerV1 mediaPlayerV1, ErrorListener errorListener) {
        playMedia(0, Collections.singletonList(mediaUri), mediaPlayerV1, errorListener);
    }

    public void playMedia(int startIndex, List<String> mediaUri, MediaPlayerV1 mediaPlayerV1, ErrorListener errorListener) {
        // An empty list does nothing: no load and no play.
        if (mediaUri.size() > 0) {
            loadQueue(mediaUri, mediaPlayerV1, errorListener);
            // Because loadQueue has just marked the state Loading (or left it Playing), this
            // request is normally deferred until the state becomes Ready.
            playFromQueue(startIndex, mediaPlayerV1);
        }
    }

    public void playFromQueue(final int index, MediaPlayerV1 mediaPlayerV1) {
        synchronized (this) {
            runOrDeferAction(new PlayAction() {
                @Override
                public void run() throws Exception {
                    LOG.debug("Calling mediaPlayerV1.playlistPlayItemByIndex({});", Integer.toString(index));
                    mediaPlayerV1.playlistPlayItemByIndex(index);
                }
            });
        }
    }
    public void playFromQueue(final String mediaId, MediaPlayerV1 mediaPlayerV1) {
        synchronized (this) {
            runOrDeferAction(new PlayAction() {
                @Override
                public void run() throws Exception {
                    LOG.debug("Calling mediaPlayerV1.playlistPlayItemByMediaURI({});", mediaId);
                    mediaPlayerV1.playlistPlayItemByMediaURI(mediaId);
                }
            });
        }
    }


    /**
     * The state is read from the state manager on each call, so a request runs at once only if the
     * state is Ready at that moment.
     */
    private void runOrDeferAction(PlayAction playAction) {
        AudioPlaybackStateManager.State state = audioPlaybackStateManager.getState();
        if (state != AudioPlaybackStateManager.State.Ready) {
            LOG.debug("Deferring action because state is {}", state);
            pendingReadyAction = playAction;
        } else {
            LOG.debug("Running action because state is {}", state);
            try {
                // Cleared before running so a request that succeeds is not repeated on the next
                // state change.
                pendingReadyAction = null;
                playAction.run();
            } catch (Exception e) {
                // A request that throws is kept and retried on the next state change that finds
                // the state Ready.
                pendingReadyAction = playAction;
            }
        }
    }

    public List<String> getCurrentMediaUris() {
        return audioPlaybackStateManager.getCurrentMediaUris();
    }

    public void onMediaLoadStart() {
        audioPlaybackStateManager.onMediaLoading();
    }

    public void onMediaLoaded() {
        audioPlaybackStateManager.onMediaLoaded();
    }
    public void onMediaPlaying() {
        audioPlaybackStateManager.onMediaPlaying();
    }


    public void onMediaPaused() {
        audioPlaybackStateManager.onMediaPaused();
    }

    public void onMediaEnded() {
        audioPlaybackStateManager.onMediaEnded();
    }


    public boolean isLoading() {
        return audioPlaybackStateManager.isLoading();
    }

    public boolean isPlaying() {
        return audioPlaybackStateManager.isPlaying();
    }

    public void onMediaStopped() {
        audioPlaybackStateManager.onMediaStopped();
    }

    /**
     * mediaList must not be empty when the lookup path is taken, since it reads element 0.
     */
    public void loadQueue(List<String> mediaList, final MediaPlayerV1 mediaPlayerV1, final ErrorListener errorListener) {
        synchronized (this) {
            LOG.debug("loadQueue, playback state is {}", getPlaybackState());
            // A play request left over from an earlier queue must not fire against the new one.
            pendingReadyAction = null;
            audioPlaybackStateManager.setCurrentMediaList(mediaList);
            try {
                LOG.debug("Calling mediaPlayerV1.loadMedia({});", mediaList);
                audioPlaybackStateManager.onMediaLoading();
                // A static flag on AudioPlaylistPresenter picks the path: when set, the whole list
                // goes to the player straight away on the calling thread.
                if (AudioPlaylistPresenter.isPlayedFromPlayList) {
                    mediaPlayerV1.loadMedia(new ArrayList<String>(mediaList), new MediaPlayerV1CustomAttrib());
                } else {
                    backgroundExecutor.execute(() -> {
                        // The detail lookup runs on the background executor; the player call is
                        // then posted to the foreground executor.
                        Media media = mediaDao.getMediaDetail(mediaList.get(0));
                        if (media instanceof MusicSong) {
                            foregroundExecutor.execute(() -> {
                                try {

                                    // For a MusicSong, only its parent media URI is loaded as a
                                    // one-item list, while the state manager still holds the full
                                    // mediaList given here.
                                    mediaPlayerV1.loadMedia(
                                            new ArrayList<>(Collections.singleton(((MusicSong) media).getParentMediaUri()))
                                            , new MediaPlayerV1CustomAttrib()
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Failures inside the posted tasks occur after loadQueue has
                                    // returned, so they are reported here and not by the outer
                                    // catch.
                                    errorListener.onError();
                                }
                            });
                        } else {
                            foregroundExecutor.execute(() -> {
                                try {
                                    mediaPlayerV1.loadMedia(new ArrayList<String>(mediaList), new MediaPlayerV1CustomAttrib());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    errorListener.onError();
                                }
                            });
                        }
                    });
                }

                LOG.debug("loadQueue finished");
            } catch (Exception e) {
                LOG.error("Error playing audio", e);
                errorListener.onError();
            }
        }
    }

    public boolean isPaused() {
        return audioPlaybackStateManager.isPaused();
    }

    /**
     * For each requested URI, only the first matching entry is removed from the shared list and
     * the player; URIs not in the list are skipped.
     */
    public void removeMediaFromQueue(List<String> mediaUri, MediaPlayerV1 mediaPlayerV1) {
        synchronized (this) {
            for (String s : mediaUri) {
                // getCurrentMediaUris returns the live list, so iterator.remove edits the state
                // manager's copy directly.
                for (Iterator<String> iterator = audioPlaybackStateManager.getCurrentMediaUris().iterator(); iterator.hasNext(); ) {
                    String item = iterator.next();
                    if (item.equals(s)) {
                        iterator.remove();
                        LOG.debug("Calling mediaPlayerV1.playlistRemoveItemByMediaURI({});", item);
                        mediaPlayerV1.playlistRemoveItemByMediaURI(item);
                        break;
                    }
                }
            }
        }
    }

    public void removeMediaFromQueue(int position, MediaPlayerV1 mediaPlayerV1) {
        synchronized (this) {
            LOG.debug("Calling mediaPlayerV1.playlistRemoveItemByIndex({});", position);
            // The player is asked first, then the local list; position must be a valid index for
            // the local list.
            mediaPlayerV1.playlistRemoveItemByIndex(position);
            audioPlaybackStateManager.remove(position);
        }
    }

    public void addToQueue(String mediaUri, int position, MediaPlayerV1 mediaPlayerV1) {
        synchronized (this) {
            // Inserts into the live shared list; position must be in 0..size.
            audioPlaybackStateManager.getCurrentMediaUris().add(position, mediaUri);
            // Use a new arrayList just in case it's immutable
            ArrayList<String> mediaUris = new ArrayList<>(Collections.singletonList(mediaUri));
            LOG.debug("Calling mediaPlayerV1.playlistAddItemByIndex({}, {})", mediaUris, position);
            mediaPlayerV1.playlistAddItemByIndex(mediaUris, position);
        }
    }

    public void onQueueItemMoved(final int fromPosition, final int toPosition, MediaPlayerV1 mediaPlayerV1) {
        synchronized (this) {
            // The local list swaps the two entries, while the player is asked to reorder one item
            // starting at fromPosition, with toPosition + 1 as the last argument.
            Collections.swap(audioPlaybackStateManager.getCurrentMediaUris(), fromPosition, toPosition);
            mediaPlayerV1.playlistItemReorderByIndex(fromPosition, 1, toPosition + 1);
        }
    }

    /**
     * Declared to throw so that a failing play call is caught by runOrDeferAction and kept for a
     * retry.
     */
    public interface PlayAction {
        void run() throws Exception;
    }
}
