/*
 * Presents the user's audio playlist and keeps its rows and play button in step with playback,
 * whether playback is local or on a paired seat. After attach registers this object with the
 * playback, pairing and playlist managers, their callbacks redraw the single row whose state
 * changed and recompute play-button visibility. Presenting, clearing, syncing and reordering all
 * read the playlist manager and push results to the view. Edits on the list stop or trim the local
 * queue when that list is playing. The fields currentMediaUri and currentState are shared across
 * callbacks to detect which row changed. attach must run before sync, reorder or detach, since it
 * creates the disposable container they use.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistChangeListener;
import aero.panasonic.companion.model.playlist.PlaylistItem;
import aero.panasonic.companion.model.playlist.SyncAudioPlaylist;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;
import aero.panasonic.seatback.QueueLauncher;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioPlaylistPresenter implements PlaylistPresenter,
                                               AudioPlaybackStateManager.OnStateUpdatedListener,
                                               PairedPlaybackManager.PlaybackChangeListener,
                                               PairingManager.PairStatusChangeListener,
                                               PlaylistChangeListener, MediaPlayerController.FavoriteStateChangeListener {
    
    
    private static final Logger      LOG              = LoggerFactory.getLogger(AudioPlaylistPresenter.class);
    /**
     * Held in view before attach and after detach, so every callback can call view without a null
     * check.
     */
    private static final PlaylistView NULL_VIEW        = NullObject.create(PlaylistView.class);
    private static final String       NULL_CATEGORY_ID = null;
    /**
     * Static, so one flag is shared by every presenter; play sets it, and clear and item removal
     * read it to decide whether the running local queue came from a playlist.
     */
    public static boolean isPlayedFromPlayList=false;
    
    
    
    
    
    private final AudioPlaylistManager       audioPlaylistManager;
    private final AudioPlaylistItemPresenter itemPresenter;
    private final AppConfiguration           appConfiguration;
    private final PairingManager             pairingManager;
    private final AudioPlaybackStateManager  audioPlaybackStateManager;
    private final PairedPlaybackManager      pairedPlaybackManager;
    private final QueueLauncher              queueLauncher;
    private final SyncAudioPlaylist          syncAudioPlaylist;
    private final MediaDao                   mediaDao;
    
    /**
     * Assigned nowhere here; the paired-state overload of setFabVisibility gets its state as an
     * argument instead.
     */
    private SeatMediaRemoteController.MediaPlaybackState currentRemoteState;
    
    
    private PlaylistView view = NULL_VIEW;
    /**
     * URI of the item last seen playing, used to redraw the old row when playback moves to another
     * item; null means nothing is tracked yet or playback stopped.
     */
    private String       currentMediaUri;
    /**
     * Last local state seen for currentMediaUri, so a pure state change on the same item (for
     * example playing to paused) still redraws that row.
     */
    private AudioPlaybackStateManager.State currentState;
    
    /**
     * Created in attach, so sync and reorder fail with a null container if they run before the
     * first attach.
     */
    private CompositeDisposable disposable;
    
    
    
    public AudioPlaylistPresenter(AudioPlaylistManager maudioPlaylistManager,
                                  AudioPlaylistItemPresenter mitemPresenter,
                                  AppConfiguration mappConfiguration,
                                  PairingManager mpairingManager,
                                  AudioPlaybackStateManager maudioPlaybackStateManager,
                                  PairedPlaybackManager mpairedPlaybackManager,
                                  QueueLauncher mqueueLauncher,
                                  SyncAudioPlaylist msyncAudioPlaylist,
                                  MediaDao mmediaDao) {
        
        this.audioPlaylistManager = maudioPlaylistManager;
        this.itemPresenter = mitemPresenter;
        this.appConfiguration = mappConfiguration;
        this.pairingManager = mpairingManager;
        this.audioPlaybackStateManager = maudioPlaybackStateManager;
        this.pairedPlaybackManager = mpairedPlaybackManager;
        this.queueLauncher = mqueueLauncher;
        this.syncAudioPlaylist = msyncAudioPlaylist;
        this.mediaDao = mmediaDao;
    }
    
    
    @Override
    public void attach(PlaylistView playlistView) {
        view = playlistView;
        audioPlaybackStateManager.registerListener(this);
        pairedPlaybackManager.registerListener(this);
        pairingManager.registerStatusChangeListener(this);
        audioPlaylistManager.registerFavoriteStateChangeListener(this);
        audioPlaylistManager.registerListener(this);
        disposable = new CompositeDisposable();
    }
    
    @Override
    public void detach() {
        view = NULL_VIEW;
        // Clearing cancels any sync still in flight, so its completion never calls present or the
        // view after detach.
        disposable.clear();
        audioPlaybackStateManager.unregisterListener(this);
        pairedPlaybackManager.unregisterListener(this);
        pairingManager.unregisterStatusChangeListener(this);
        audioPlaylistManager.unregisterFavoriteStateChangeListener(this);
        audioPlaylistManager.unregisterListener(this);
    }
    
    @Override
    public void present() {
        
        // Items load asynchronously; every view update runs inside the callback, after the list is
        // known, and a null list is handled like an empty one.
        audioPlaylistManager.getAsyncPlaylistItems(playlistItems -> {
            
            if (playlistItems != null && !playlistItems.isEmpty()) {
                view.showMedia(playlistItems, itemPresenter, PlaylistMode.AUDIO,
                                   itemPlayListener, itemRemoveListener, itemMoveListener);
                view.showFab(playButtonClickListener);
            } else {
                view.showEmpty(PlaylistMode.AUDIO);
                view.hideFab();
            }
            refreshMenu();
            // Picks the setFabVisibility overload by playback mode: local state in LOCAL_ONLY
            // mode, otherwise the paired seat's state.
            if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
                setFabVisibility(audioPlaybackStateManager.getState());
            } else {
                setFabVisibility(pairedPlaybackManager.getCurrentPlaybackState());
            }
            
            updateSubtitle();
        });
        
        
    }
    
    @Override
    public void clear() {
        
        // Checked before clearing, while the manager still returns the URIs to compare against the
        // playing list; local playback stops only if that list is this playlist and was started
        // from it.
        if (audioPlaybackStateManager.isCurrentMediaList(audioPlaylistManager.getMediaUris()) && isPlayedFromPlayList) {
            view.stopLocalPlayback();
        }
        audioPlaylistManager.clear();

        view.showEmpty(PlaylistMode.AUDIO);
        refreshMenu();
        updateSubtitle();
        
        
    }
    
    @Override
    public void sync() {
        
        // Syncing needs a paired seat; without one the user is asked to pair and nothing is sent.
        if (pairingManager.isPaired()) {
            view.showSyncing();
            // Works on an IO thread and delivers the result on the main thread, so the view is
            // touched only there; on success present reloads the list the sync may have changed.
            disposable.add(syncAudioPlaylist.invoke()
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribeWith(new DisposableCompletableObserver() {
                                   @Override
                                   public void onComplete() {
                                       view.showSyncSuccess();
                                       present();
                                   }
                                   
                                   @Override
                                   public void onError(Throwable e) {
                                       view.showSyncError();
                                   }
                               })
                          );
        } else {
            view.showPairDialog();
        }
        
    }
    
    private void refreshMenu() {
        view.refreshMenu();
    }
    
    private final ItemPlayListener itemPlayListener = new ItemPlayListener() {
        
        
        @Override
        public void onPlayItem(PlaylistItem playlistItem) {
            
            // A play request for media no longer in the playlist is ignored.
            if (audioPlaylistManager.contains(playlistItem.getMedia())) {
                int index = audioPlaylistManager.getIndex(playlistItem);
                play(index);
            }
        }
    };
    
    private final ItemRemoveListener itemRemoveListener = new ItemRemoveListener() {
        
        
        @Override
        public void onItemRemoved(PlaylistItem playlistItem, boolean apiAvailable) {
            
            // Only songs are accepted; any other media type throws before the playlist or queue is
            // touched.
            if (!(playlistItem.getMedia() instanceof MusicSong)) {
                throw new IllegalArgumentException("Expected a MusicSong");
            }
            
            MusicSong media = (MusicSong) playlistItem.getMedia();
            // The index is taken before removal, because notifyRemove and undo both need the
            // item's old position.
            int index = audioPlaylistManager.getIndex(playlistItem);
            
            // Checked before removal so the URI list still includes the song; if the playing local
            // queue is this playlist, the song is removed from the queue as well.
            if (audioPlaybackStateManager.isCurrentMediaList(audioPlaylistManager.getMediaUris()) && isPlayedFromPlayList) {
                queueLauncher.removeQueueItemsByUri(Collections.singletonList(media.getMediaUri()));
    
                // The size still counts the song being removed, so 1 means it is the last one and
                // playback stops instead of skipping a single item.
                if(audioPlaylistManager.getMediaList().size()==1){
                    view.stopLocalPlayback();
                }
                else {
                    view.onLocalItemRemoved(media);
                }
            }
            
            
            audioPlaylistManager.removeFromPlaylist(media);
            
            // Size after removal decides the view path: with 3 items and index 1 removed, size is
            // 2 and row 1 is animated away; with 1 item, size is 0 and the empty state replaces
            // the list.
            int size = audioPlaylistManager.getPlaylistItems().size();
            
            updateSubtitle();
            
            if (size == 0) {
                view.showEmpty(PlaylistMode.AUDIO);
                view.hideFab();
                refreshMenu();
            } else if (apiAvailable) {
                view.notifyRemove(index);
                
            }
            
            
            view.showRemovedSnackbar(media, new UndoClickListener() {
                @Override
                public void onUndoClicked() {
                    // The song goes back at its old index; size was captured at removal, so if
                    // that removal had emptied the list the whole list is shown again instead of
                    // reinserting one row.
                    audioPlaylistManager.addToPlaylist(media, index, new AudioPlaylistManager.PlaylistAddCallback() {
                        @Override
                        public void onAdded() {
                            if (size != 0) {
                                view.undoRemove(index, media);
                            } else {
                                view.showMedia(audioPlaylistManager.getPlaylistItems(), itemPresenter, PlaylistMode.AUDIO,
                                                   itemPlayListener, itemRemoveListener, itemMoveListener);
                                view.showFab(playButtonClickListener);
                                refreshMenu();
                            }
                            updateSubtitle();
                        }
                    });
                    
                }
            });
        }
        
        
    };
    
    private final ItemMoveListener itemMoveListener = new ItemMoveListener() {
        
        
        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            
            // The model moves first, so any later sync sends the new order.
            audioPlaylistManager.movePlaylistItem(fromPosition, toPosition);
            
            // Only local mode redraws rows from here; paired mode relies on the sync's present
            // call or the playlist change callback.
            if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
                view.onReorder(fromPosition, toPosition);
            }
            
            // Pushes the new order to the seat only when paired; a failure shows the sync error.
            if (appConfiguration.isSequenceReorderingEnabled() && pairingManager.isPaired()) {
                Log.d("Morgan","onItemMoved: SO - CALLED");

                disposable.add(syncAudioPlaylist.invoke()
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribeWith(new DisposableCompletableObserver() {
                                       @Override
                                       public void onComplete() {
                                           view.showSyncSuccess();
                                           present();
                                       }
                                       
                                       @Override
                                       public void onError(Throwable e) {
                                           view.showSyncError();
                                       }
                                   })
                              );
            }
        }
    };
    
    /**
     * The floating play button always starts from the first item.
     */
    private final PlayButtonClickListener playButtonClickListener = new PlayButtonClickListener() {
        @Override
        public void onPlayButtonClicked() {
            play(0);
        }
    };
    
    
    private void play(int startIndex) {
        // Marks playback as started from a playlist before launching, so later clears and removals
        // know they may stop or trim the local queue.
        isPlayedFromPlayList=true;
        // Hands the whole media list and start index to the view, with no category id.
        view.onMediaLaunch(audioPlaylistManager.getMediaList(), startIndex, NULL_CATEGORY_ID);
    }
    
    @Override
    public void onPlaybackStateChanged(SeatMediaRemoteController.MediaPlaybackState playbackState) {
        
        // Redraws only the row of the tracked item; an untracked URI gives index -1, which is
        // passed through as is.
        if (currentMediaUri != null) {
            view.notifyItemStateChange(audioPlaylistManager.getMediaUris().indexOf(currentMediaUri));
        }
        
        setFabVisibility(playbackState);
        
    }
    
    @Override
    public void onVolumeChanged(int volume) {
        // no op
    }
    
    @Override
    public void onMediaChanged(String mediaUri) {
        // no op
    }
    
    @Override
    public void onElapsedTimeChanged(int elapsedTimeSeconds) {
        // no op
    }
    
    /**
     * Tracks the item the seat is playing: the first item just sets the field and redraws its row,
     * while a change redraws the old row and the new one; the same URI again does nothing.
     */
    @Override
    public void onRemoteMediaChanged(Media media) {
        
        if (currentMediaUri == null) {
            currentMediaUri = media.getMediaUri();
            view.notifyItemStateChange(audioPlaylistManager.getMediaUris()
                                           .indexOf(currentMediaUri));
        } else if (!TextUtils.equals(media.getMediaUri(), currentMediaUri)) {
            view.notifyItemStateChange(audioPlaylistManager.getMediaUris()
                                           .indexOf(currentMediaUri));
            // The new row is looked up by media object in the media list, not by URI like the old
            // row.
            view.notifyItemStateChange(audioPlaylistManager.getMediaList()
                                           .indexOf(media));
            currentMediaUri = media.getMediaUri();
        }
        
    }
    
    /**
     * Local playback counterpart of the remote handlers, also redrawing on state-only changes;
     * rows are redrawn only when the playing list is this playlist.
     */
    @Override
    public void onStateChanged(AudioPlaybackStateManager.State state, String mediaUri) {
        
        if (audioPlaybackStateManager.isCurrentMediaList(audioPlaylistManager.getMediaUris())) {
            if (mediaUri != null) {
                if (currentMediaUri == null) {
                    currentMediaUri = mediaUri;
                    view.notifyItemStateChange(audioPlaylistManager.getMediaUris()
                                                   .indexOf(mediaUri));
                } else if (!TextUtils.equals(mediaUri, currentMediaUri)) {
                    view.notifyItemStateChange(audioPlaylistManager.getMediaUris()
                                                   .indexOf(currentMediaUri));
                    view.notifyItemStateChange(audioPlaylistManager.getMediaUris()
                                                   .indexOf(mediaUri));
                    currentMediaUri = mediaUri;
                } else if (state != currentState) {
                    view.notifyItemStateChange(audioPlaylistManager.getMediaUris()
                                                   .indexOf(mediaUri));
                }
                // Updated only when this playlist is playing and a URI is given, so state changes
                // from other lists are not remembered.
                currentState = state;
            }
        }
        
        // Runs after the row redraws so the stopped row is still redrawn; the tracked URI is then
        // cleared, which makes the following FAB check show the button.
        if (state == AudioPlaybackStateManager.State.Stopped) {
            currentMediaUri = null;
        }
        
        setFabVisibility(state);
        
    }
    
    /**
     * Paired variant: the button is hidden only when the seat queue holds this playlist, the seat
     * is playing the tracked item and the state is not stopped. The check runs in the async
     * callback, so it reads currentMediaUri as it is then.
     */
    private void setFabVisibility(SeatMediaRemoteController.MediaPlaybackState playbackState) {
        
        audioPlaylistManager.getAsyncPlaylistItems(playlistItems -> {

            if (playlistItems == null || playlistItems.isEmpty()) {
                view.hideFab();
            } else if (pairingManager.isPaired()) {
                
                // All three must hold for the state to matter; if any fails the list is not the
                // one playing and the button is shown.
                if (pairedPlaybackManager.isInQueue(audioPlaylistManager.getMediaList()) &&
                        currentMediaUri != null &&
                        TextUtils.equals(pairedPlaybackManager.getCurrentMediaUri(), currentMediaUri)) {
                    
                    if (playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED) {
                        
                        view.showFab(playButtonClickListener);
                    } else {
                        view.hideFab();
                    }
                    
                } else {
                    view.showFab(playButtonClickListener);
                }
                
                
            } else {
                view.showFab(playButtonClickListener);
            }
            
            
        });
        
        
    }
    
    /**
     * Local variant, run synchronously: an empty playlist hides the button; if this playlist is
     * playing its tracked item, the button shows only in Stopped or PlaylistEnd, otherwise it
     * always shows.
     */
    private void setFabVisibility(AudioPlaybackStateManager.State state) {
        
        if (audioPlaylistManager.getPlaylistItems()
                .isEmpty()) {
            view.hideFab();
        } else if (audioPlaybackStateManager.isCurrentMediaList(audioPlaylistManager.getMediaUriList()) &&
                currentMediaUri != null &&
                TextUtils.equals(audioPlaybackStateManager.currentMediaUri(), currentMediaUri)) {
            
            if (state == AudioPlaybackStateManager.State.Stopped ||
                    state == AudioPlaybackStateManager.State.PlaylistEnd) {
                view.showFab(playButtonClickListener);
            } else {
                view.hideFab();
            }
            
            
        } else {
            
            view.showFab(playButtonClickListener);
            
        }
        
    }
    
    /**
     * Pairing changes how rows and the button are drawn, so the tracked row is redrawn and the
     * button recomputed from the seat's state.
     */
    @Override
    public void onPairStatusChanged(SeatPairingV1.PairStatus status) {
        
        if (currentMediaUri != null) {
            view.notifyItemStateChange(audioPlaylistManager.getMediaUris().indexOf(currentMediaUri));
        }
        
        setFabVisibility(pairedPlaybackManager.getCurrentPlaybackState());
    }
    
    /**
     * Subtitle shows the item count and total duration in seconds from the manager.
     */
    private void updateSubtitle() {
        
        view.updateSubtitle(audioPlaylistManager.getItemCount(), audioPlaylistManager.getTotalDurationInSeconds());
        
    }
    
    @Override
    public void onDurationChanged(int duration) {
        // no op
    }
    
    /**
     * Any playlist change reloads the whole list through present.
     */
    @Override
    public void onPlaylistChanged() {
        present();
    }
    
    @Override
    public void onFavoriteChanged(String mediaUri) {
        // In local mode a favorite change also sends the media looked up by URI to
        // onLocalItemRemoved before the row is redrawn.
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY)
            view.onLocalItemRemoved(mediaDao.getMediaDetail(mediaUri));
        view.notifyItemStateChange(audioPlaylistManager.getMediaUris().indexOf(mediaUri));
    }
}
