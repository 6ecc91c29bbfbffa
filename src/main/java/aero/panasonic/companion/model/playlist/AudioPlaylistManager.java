/*
 * Keeps the audio playlist stored through AudioPlaylistDao and passes each change on to listeners
 * and, when paired, to the remote playlist. Add and remove calls hand the DAO write to
 * backgroundExecutor. They then post callbacks and listener notifications through uiExecutor and,
 * if pairingManager reports a pairing, subscribe an RxJava Completable from addAudioPlayListRemote
 * or removeAudioPlaylistRemote on the io scheduler, tracked in one CompositeDisposable. Read
 * methods copy the DAO's item list before iterating, so they work on a snapshot. The playing and
 * current-list checks ask pairingManager's queue when paired and audioManager's current URIs
 * otherwise.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class AudioPlaylistManager {

    private final AudioPlaylistDao audioPlaylistDao;
    /**
     * Called by notifyListeners after adds, removals and clear, in registration order.
     */
    private List<PlaylistChangeListener> listeners = new ArrayList<>();
    /**
     * Receive the media URI of each song added or removed, or an empty string when that URI is
     * null.
     */
    private final List<MediaPlayerController.FavoriteStateChangeListener> favoriteStateChangeListeners = new ArrayList<>();
    private final AudioManager audioManager;
    private final PairingManager pairingManager;
    private final Executor backgroundExecutor;
    private final UiExecutor uiExecutor;
    private final AddAudioPlayListRemote addAudioPlayListRemote;
    private final RemoveAudioPlaylistRemote removeAudioPlaylistRemote;
    /**
     * Holds every remote add or remove subscription started by this class.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Values for the sendToSeatback argument of the three-argument addToPlaylist.
     */
    public static final boolean SEND_TO_SEATBACK_TRUE = true;
    public static final boolean SEND_TO_SEATBACK_FALSE = false;

    public AudioPlaylistManager(AudioPlaylistDao audioPlaylistDao, Executor backgroundExecutor,
                                AudioManager audioManager, PairingManager pairingManager, UiExecutor uiExecutor,
                                AddAudioPlayListRemote addAudioPlayListRemote, RemoveAudioPlaylistRemote removeAudioPlaylistRemote) {
        this.audioPlaylistDao = audioPlaylistDao;
        this.backgroundExecutor = backgroundExecutor;
        this.audioManager = audioManager;
        this.pairingManager = pairingManager;
        this.uiExecutor = uiExecutor;
        this.addAudioPlayListRemote = addAudioPlayListRemote;
        this.removeAudioPlaylistRemote = removeAudioPlaylistRemote;
    }

    public void registerListener(PlaylistChangeListener listener) {
        listeners.add(listener);
    }

    public void registerFavoriteStateChangeListener(
            MediaPlayerController.FavoriteStateChangeListener listener) {
        favoriteStateChangeListeners.add(listener);
    }

    public void unregisterFavoriteStateChangeListener(
            MediaPlayerController.FavoriteStateChangeListener listener) {
        favoriteStateChangeListeners.remove(listener);
    }

    public void unregisterListener(PlaylistChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Synchronized on this manager, the same lock as the public methods; listeners run on
     * whichever thread calls this, which is the uiExecutor thread for adds and removals.
     */
    private synchronized void notifyListeners() {
        for (PlaylistChangeListener listener : listeners) {
            listener.onPlaylistChanged();
        }
    }

    /**
     * Song form, used by the single-song add and remove paths.
     */
    private synchronized void notifyFavoriteStateChangeListeners(final MusicSong media) {
        for (MediaPlayerController.FavoriteStateChangeListener listener : favoriteStateChangeListeners) {
            listener.onFavoriteChanged(media.getMediaUri() != null ? media.getMediaUri() : "");
        }
    }

    /**
     * URI form, used by the batch removal where only Media is at hand.
     */
    private synchronized void notifyFavoriteStateChangeListeners(final String mediaUri) {
        for (MediaPlayerController.FavoriteStateChangeListener listener : favoriteStateChangeListeners) {
            listener.onFavoriteChanged(mediaUri != null ? mediaUri : "");
        }
    }

    /**
     * Returns at once; the DAO append, the callback and the remote push all happen later. The
     * remote add runs only when sendToSeatback is true and isPaired() is true at the moment the
     * background task runs, not at call time.
     */
    public synchronized void addToPlaylist(final MusicSong media, final PlaylistAddCallback callback, final boolean sendToSeatback) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                audioPlaylistDao.addByMedia(media);

                // Posted only after addByMedia has returned, and callback.onAdded runs before any
                // listener is told.
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAdded();
                        notifyListeners();
                        notifyFavoriteStateChangeListeners(media);
                    }
                });
                // The remote side gets a one-element list, and its outcome is not passed to
                // callback.
                if (sendToSeatback && pairingManager.isPaired()) {
                    disposable.add(addAudioPlayListRemote.invoke(Collections.singletonList((Media) media))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }));
                }

            }
        });
    }

    /**
     * Inserts at index instead of appending, and unlike the three-argument form it always pushes
     * to the remote side when paired, with no sendToSeatback flag.
     */
    public synchronized void addToPlaylist(final MusicSong media, final int index, final PlaylistAddCallback callback) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                audioPlaylistDao.addByMedia(index, media);

                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAdded();
                        notifyListeners();
                        notifyFavoriteStateChangeListeners(media);
                    }
                });
                if (pairingManager.isPaired()) {
                    disposable.add(addAudioPlayListRemote.invoke(Collections.singletonList((Media) media))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableCompletableObserver() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }));
                }

            }
        });
    }

    /**
     * Works in two stages on the background thread. When paired, it first drops the matching
     * position from the pairing queue. It then removes the song from the DAO and notifies and
     * pushes the removal remotely only if the DAO reports that something was removed.
     */
    public synchronized void removeFromPlaylist(final MusicSong media) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (pairingManager.isPaired()) {
                    // Index i in this snapshot is the position passed to removeFromQueue; for
                    // example, with items [A, B, C] and media B, i is 1.
                    List<PlaylistItem> items = new ArrayList<>(audioPlaylistDao.getItems());
                    for (int i = 0; i < items.size(); i++) {
                        // Matches on media URI and stops at the first hit; a stored item with a
                        // null URI would throw a NullPointerException here.
                        if (items.get(i).getMedia().getMediaUri().equals(media.getMediaUri())) {
                            // The queue is touched only when the whole current playlist is what
                            // pairingManager reports as in queue.
                            if (pairingManager.isInQueue(getMediaList())) { //Media list is in queue
                                pairingManager.removeFromQueue(i);
                            }
                            break;
                        }
                    }
                }

                // A false result, meaning nothing was removed, skips both the notifications and
                // the remote call.
                if (audioPlaylistDao.removeByMedia(media)) {
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            notifyListeners();
                            notifyFavoriteStateChangeListeners(media);
                        }
                    });
                    if (pairingManager.isPaired()) {
                        disposable.add(removeAudioPlaylistRemote.invoke(Collections.singletonList((Media) media))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableCompletableObserver() {
                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }));
                    }
                }
            }
        });
    }

    /**
     * Batch form. Unlike the single-song removal, it never touches the pairing queue or the remote
     * playlist. After one playlist-change notification, each listed media's URI goes to the
     * favorite listeners.
     */
    public synchronized void removeFromPlaylist(final List<Media> media) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                if (audioPlaylistDao.removeByMediaList(media)) {
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            notifyListeners();
                            for (int i = 0; i < media.size(); i++) {
                                notifyFavoriteStateChangeListeners(media.get(i).getMediaUri());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and notifies no listener.
     */
    public synchronized void movePlaylistItem(int fromIndex, int toIndex) {
        audioPlaylistDao.moveItem(fromIndex, toIndex);
    }

    /**
     * Linear scan by media URI over a snapshot, the same key PlaylistItem.equals compares.
     */
    public synchronized boolean contains(Media media) {
        for (PlaylistItem item : new ArrayList<>(audioPlaylistDao.getItems())) {
            if (item.getMedia().getMediaUri().equals(media.getMediaUri())) {
                return true;
            }
        }
        return false;
    }

    /**
     * indexOf relies on PlaylistItem.equals, so any item with the same media URI matches; the
     * result is -1 when none does.
     */
    public synchronized int getIndex(PlaylistItem playlistItem) {
        List<PlaylistItem> audioPlaylistItems = new ArrayList<>(audioPlaylistDao.getItems());
        return audioPlaylistItems.indexOf(playlistItem);
    }

    public synchronized List<PlaylistItem> getPlaylistItems() {

        // Wraps whatever list getItems returns without copying it.
        return Collections.synchronizedList(audioPlaylistDao.getItems());
    }

    /**
     * Builds a new list of the Media in playlist order from a snapshot; when called from the
     * synchronized methods here, it runs under their lock.
     */
    public List<Media> getMediaList() {
        List<Media> mediaList = Collections.synchronizedList(new ArrayList<Media>());
        for (PlaylistItem item : new ArrayList<>(audioPlaylistDao.getItems())) {
            mediaList.add(item.getMedia());
        }

        return mediaList;
    }
    /**
     * Takes the snapshot first, then loops while the DAO reports its playlist thread alive,
     * calling notifyListeners on every pass if the snapshot is non-empty, and once more
     * afterwards. The URIs returned come from the snapshot taken before the wait, and the
     * manager's lock is held throughout.
     */
    public synchronized List<String> getMediaUris() {
        List<String> mediaUris = Collections.synchronizedList(new ArrayList<String>());
        List<PlaylistItem> playlistItems = new ArrayList<>(audioPlaylistDao.getItems());
        while (audioPlaylistDao.isPlaylistThreadAlive()) {
            if (playlistItems.size() > 0) {
                notifyListeners();
            }
        }
        if (playlistItems.size() > 0) {
            notifyListeners();
        }
        for (PlaylistItem item : playlistItems) {
            mediaUris.add(item.getMedia().getMediaUri());
        }

        return mediaUris;
    }

    /**
     * Same URIs as getMediaUris, but without waiting or notifying.
     */
    public synchronized List<String> getMediaUriList() {
        List<String> mediaUris = Collections.synchronizedList(new ArrayList<String>());
        for (PlaylistItem item : new ArrayList<>(audioPlaylistDao.getItems())) {
            mediaUris.add(item.getMedia().getMediaUri());
        }
        return mediaUris;
    }

    public synchronized boolean isLoading() {
        return audioManager.isLoading();
    }

    /**
     * Runs entirely on the caller's thread. getMediaList is evaluated before removeAll, so the
     * remote removal receives the full list; reversing the two would send an empty one. Favorite
     * listeners are not told.
     */
    public synchronized void clear() {
        if (pairingManager.isPaired()) {
            disposable.add(removeAudioPlaylistRemote.invoke(getMediaList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        }

        audioPlaylistDao.removeAll();
        notifyListeners();

    }

    /**
     * When paired, a non-empty playlist counts as playing if it is in the pairing queue. Otherwise
     * the URI list must equal audioManager's current URIs in the same order, and audioManager must
     * be playing.
     */
    public synchronized boolean isPlaying() {
        List<PlaylistItem> playlistItems = new ArrayList<>(audioPlaylistDao.getItems());

        if (pairingManager.isPaired()) {

            return !playlistItems.isEmpty() && pairingManager.isInQueue(getMediaList());
        }
        return !playlistItems.isEmpty() && getMediaUriList().equals(audioManager.getCurrentMediaUris()) && audioManager.isPlaying();
    }

    /**
     * The local check ignores order: every current URI must appear in the playlist and the counts
     * must match. For example, playlist [a, b] against current [b, a] gives true here, while
     * isPlaying's equals gives false.
     */
    public synchronized boolean isCurrentMediaList() {
        List<PlaylistItem> playlistItems = new ArrayList<>(audioPlaylistDao.getItems());

        if (pairingManager.isPaired()) {

            return !playlistItems.isEmpty() && pairingManager.isInQueue(getMediaList());
        }
        return !playlistItems.isEmpty() && getMediaUriList().containsAll(audioManager.getCurrentMediaUris())
                && playlistItems.size() == audioManager.getCurrentMediaUris().size();
    }

    public synchronized int getItemCount() {
        List<PlaylistItem> audioPlaylistItems = Collections.synchronizedList(audioPlaylistDao.getItems());
        return audioPlaylistItems.size();
    }

    /**
     * Sum of each item's durationInSeconds as an int; 0 for an empty playlist.
     */
    public synchronized int getTotalDurationInSeconds() {
        int durationInSec = 0;
        for (PlaylistItem playlistItem : new ArrayList<>(audioPlaylistDao.getItems())) {
            durationInSec += playlistItem.getDurationInSeconds();
        }
        return durationInSec;
    }

    /**
     * Called on uiExecutor after the DAO add and before the listeners.
     */
    public interface PlaylistAddCallback {
        void onAdded();
    }

    public interface PlaylistRemoveCallback {
        void onRemoved();
    }

    /**
     * Unlike getPlaylistItems, not synchronized and returns nothing; the items reach the caller
     * through handler.
     */
    public  void getAsyncPlaylistItems(AudioPlaylistDao.PlaylistHandler handler) {
        audioPlaylistDao.getAsyncItems(handler);
    }
}
