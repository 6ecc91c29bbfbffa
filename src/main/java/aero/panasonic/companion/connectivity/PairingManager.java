/*
 * Connects the app to a paired seatback player. It starts the seat pairing service, pairs and
 * unpairs by seat number and passcode, and sends launch, queue, transport, subtitle, soundtrack
 * and volume commands to the seat. Seatback events arrive through listeners that the constructor
 * registers. Those listeners update the shared fields mediaRemoteController, currentState,
 * currentMedia, cachedSeatbackVolume and pendingBookmark, which the query methods then read. Movie
 * and TV episode bookmarks are saved to files in the app's files directory, and every launch
 * attaches any stored bookmark to its queue items. State and pair-status listeners are notified
 * through the UI executor after each change.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.Playback;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;
import aero.panasonic.inflight.services.seatpairing.SeatPropertyTransferV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueItem;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;
import aero.panasonic.inflight.services.user.preferences.PreferencesV1;
import aero.panasonic.inflight.services.user.profile.ProfileV1;

import android.content.Context;
import android.os.Build;

import androidx.core.util.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements SeatPairingStatusChangedListener so the constructor can register this instance with
 * the pairing service; its single callback is forwarded to the pair-status listeners.
 */
public class PairingManager implements PairStateManager, SeatPairingV1.SeatPairingStatusChangedListener {

    static final Logger LOG = LoggerFactory.getLogger(PairingManager.class);

    private final SeatClassManager seatClassManager;
    private final Executor backgroundExecutor;
    final UiExecutor uiExecutor;
    final NetworkDao networkDao;
    private final PlaybackManager playbackManager;
    private final ParentalControlsManager parentalControlsManager;
    private final UserDataStore userDataStore;
    final MediaDao mediaDao;
    private final PairedLaunchManager pairedLaunchManager;
    private final Context context;
    private final AppConfiguration appConfiguration;
    /**
     * Holds the one live parental-code subscription created when pairing completes. It is disposed
     * before a new one is made and again on a successful unpair, so repeated pairings do not stack
     * subscriptions.
     */
    private Disposable parentalControlDisposable;

    /**
     * Notified by refreshListeners after any controller, player-info or queue change. This is a
     * plain ArrayList, and registration adds and removes entries without locking.
     */
    private final List<OnStateUpdatedListener> listeners = new ArrayList<>();
    /**
     * Notified by refreshStatusChangeListeners after pairing completes, after unpairing completes,
     * and whenever the pairing service reports a status change.
     */
    private final List<PairStatusChangeListener> statusChangeListeners = new ArrayList<>();
    /**
     * pairing, remoteControl and queueV1 stay null until the init callback in the constructor
     * succeeds. They are assigned only there and never reassigned elsewhere in this class.
     */
    SeatPairingV1 pairing;
    SeatRemoteControlV1 remoteControl;
    /**
     * Replaced by both the controller-list listener and the controller-info listener, and null
     * when the seatback reports no controller. setVolume and getSeatInfo check for null; play,
     * stop, the skips, the track commands and the seek need it to be non-null.
     */
    SeatMediaRemoteController mediaRemoteController;
    SeatRemoteMediaQueueV1 queueV1;
    /**
     * Last volume the seatback reported, truncated to int. increaseVolume and decreaseVolume step
     * from this value instead of asking the seat.
     */
    int cachedSeatbackVolume;
    /**
     * Last playback state the seat reported; it is null until the first info event arrives.
     * STATE_STOPPED makes getCurrentMedia return null and isCurrentlyPlaying return false.
     */
    SeatMediaRemoteController.MediaPlaybackState currentState;
    /**
     * Written from the background executor after a media lookup and read on other threads, hence
     * volatile. It is null after a reported stop, after an unpaired status refresh, or before any
     * lookup.
     */
    volatile Media currentMedia;

    // Step used when raising or lowering the seatback volume
    private static final int VOLUME_INCREMENT = 4;

    public SeatRemoteControlV1 getRemoteControl() {
        return remoteControl;
    }

    /**
     * Pairs a media URI with the bookmark most recently created for it by the info listener. It
     * stays null until the first info event that matches a current movie or TV episode, and
     * saveBookmark and deleteBookmark both read it.
     */
    Pair<String, SeatBookmarkV1.Bookmark> pendingBookmark;
    /**
     * A fraction rather than a percent: the pending bookmark's elapsed time divided by the media
     * duration, e.g. 1800 of 3600 stores 0.5. saveBookmark copies it into the latest Playback
     * record.
     */
    float playbackPercentage;

    /**
     * Save the last played bookmark to storage.
     */
    public void saveBookmark() {
        // Writes the bookmark to the file derived from its URI, then records currentMedia with
        // playbackPercentage as the latest playback. Any exception is caught and only logged,
        // including one from a null pendingBookmark or a failed write, and in that case the
        // playback record is skipped too.
        try {
            String mediaUri = pendingBookmark.first;
            SeatBookmarkV1.Bookmark bookmark = pendingBookmark.second;
            bookmark.saveBookmark(getBookmarkPath(mediaUri));

            // Record the latest playback in the playback manager
            Playback playback = new Playback();
            playback.setMedia(this.currentMedia);
            playback.setPercentage(playbackPercentage);
            this.playbackManager.setLatestPlayback(playback);
        } catch (Exception e) {
            LOG.error("Error attempting to save bookmark.");
        }
    }

    /**
     * Delete the last played bookmark from storage.
     */
    final void deleteBookmark() {
        // Unlike saveBookmark there is no catch here, so pendingBookmark must be non-null. A
        // missing file is left alone.
        String mediaUri = pendingBookmark.first;
        File file = new File(getBookmarkPath(mediaUri));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Return path directory for bookmarks in app data location.
     */
    private String getBookmarkPath(String filename) {
        // The raw media URI becomes part of the file name, e.g. URI abc gives the files directory
        // followed by /bookmark_abc. Saving, loading and deleting all build the path here, so they
        // agree on it.
        return context.getFilesDir() + "/" + "bookmark_" + filename;
    }

    /**
     * Load the bookmark for the provided media uri from disk.
     */
    private SeatBookmarkV1.Bookmark getBookmark(String mediaUri) {
        // Returns null when no file exists for the URI. Both launch paths pass that result to
        // setBookmark unchanged.
        SeatBookmarkV1.Bookmark bookmark = null;
        File file = new File(getBookmarkPath(mediaUri));
        if (file.exists()) {
            bookmark = new SeatBookmarkV1.Bookmark(getBookmarkPath(mediaUri));
        }
        return bookmark;
    }

    public SeatPairingV1 getPairing() {
        return pairing;
    }

    /**
     * Only stores the dependencies and starts asynchronous service initialization. pairing,
     * queueV1 and remoteControl are assigned later in the callback, so calls that use them before
     * it succeeds throw. If initialization fails, an error is logged and those fields stay null.
     */
    public PairingManager(Context context,
                          UserDataStore userDataStore,
                          Executor backgroundExecutor,
                          UiExecutor uiExecutor,
                          AppConfiguration appConfiguration,
                          MediaDao mediaDao,
                          InFlight inFlight,
                          SeatClassManager seatClassManager,
                          PairedLaunchManager pairedLaunchManager,
                          PlaybackManager playbackManager,
                          ParentalControlsManager parentalControlsManager,
                          NetworkDao networkDao) {
        this.seatClassManager = seatClassManager;
        this.userDataStore = userDataStore;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.mediaDao = mediaDao;
        this.appConfiguration = appConfiguration;
        this.pairedLaunchManager = pairedLaunchManager;
        this.context = context;
        this.playbackManager = playbackManager;
        this.parentalControlsManager = parentalControlsManager;
        this.networkDao = networkDao;
        // The success callback wires every seatback listener in one place: controller list,
        // controller info, queue content, queue playback end and queue active status.
        SeatPairingV1.initService(context, new IInFlightCallback() {
            @Override
            public void onInitServiceComplete(Object initedService, String err) {
                if (initedService != null) {
                    pairing = (SeatPairingV1) initedService;
                    // Registers this instance for pair status changes, which then reach
                    // refreshStatusChangeListeners through onSeatPairingStatusChange.
                    pairing.setSeatPairingStatusChangedListener(PairingManager.this);
                    queueV1 = pairing.getSeatRemoteMediaQueue();
                    remoteControl = new SeatRemoteControlV1(context);
                    remoteControl.setSeatMediaRemoteControllerChangedListener(new SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener() {
                        @Override
                        public void onSeatMediaRemoteControllerChanged(ArrayList<SeatMediaRemoteController> list) {
                            // Only the first controller in the list is used. A null list, an empty
                            // list or a null first entry clears mediaRemoteController, which makes
                            // setVolume do nothing and getSeatInfo return null.
                            if (list != null && list.size() > 0 && list.get(0) != null) {
                                mediaRemoteController = list.get(0);
                            } else {
                                mediaRemoteController = null;
                            }
                            refreshListeners();
                        }
                    });

                    remoteControl.setSeatRemoteControllerInfoChangedListener(new SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener() {
                        @Override
                        public void onSeatMediaRemoteControllerInfoChanged(SeatMediaRemoteController seatMediaRemoteController, int playStatus, int error) {
                            // Each info event replaces the controller and updates currentState and
                            // cachedSeatbackVolume before the bookmark logic runs, so later reads
                            // see the seat's latest report.
                            mediaRemoteController = seatMediaRemoteController;

                            SeatMediaRemoteController.MediaPlaybackState playbackState = seatMediaRemoteController.getSeatPlayerInfo().getMediaPlaybackState();
                            String mediaUri = seatMediaRemoteController.getSeatPlayerInfo().getMediaUri();
                            currentState = playbackState;

                            // The reported volume is a float, and the cast drops the fraction,
                            // e.g. 37.8 becomes 37.
                            cachedSeatbackVolume = (int) seatMediaRemoteController.getSeatPlayerInfo().getVolume();
                            logPlayState(seatMediaRemoteController.getSeatPlayerInfo());

                            // Bookmarks are handled only when the event's URI matches the media
                            // already held as current and that media is a Movie or TVEpisode.
                            // Music and any other type skip this block.
                            if (mediaUri != null && currentMedia != null && mediaUri.equals(currentMedia.getMediaUri()) && (currentMedia instanceof Movie || currentMedia instanceof TVEpisode)) {
                                // On a stop or pause with an existing pending bookmark, the
                                // keep-or-delete decision uses the elapsed time of the previous
                                // bookmark, not the one created next.
                                if (pendingBookmark != null && (playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED || playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED)) {
                                    // Keep the bookmark unless at least 95% of the media was watched
                                    float bookmarkTime = pendingBookmark.second.getElapsedTime();
                                    // Duration comes from currentMedia in seconds. For example,
                                    // 5400 of 6000 gives 0.9, so a fresh bookmark is created and
                                    // saved; 5760 of 6000 gives 0.96, so the file is deleted.
                                    float duration = getDuration();
                                    playbackPercentage = bookmarkTime / duration;

                                    if (playbackPercentage < 0.95f) {
                                        try {
                                            // The fresh bookmark replaces the old one before
                                            // saving. If createBookmark throws, saveBookmark still
                                            // runs and writes the previous pending bookmark.
                                            pendingBookmark = new Pair<>(seatMediaRemoteController.getSeatPlayerInfo().getMediaUri(), queueV1.createBookmark());
                                        } catch (Exception e) {
                                            LOG.error("Error updating bookmark for " + currentMedia.getTitle() + ".");
                                        }
                                        saveBookmark();
                                    } else {
                                        deleteBookmark();
                                    }
                                } else {
                                    // This branch also runs on the first matching event, while
                                    // pendingBookmark is still null. It seeds the bookmark that a
                                    // later stop or pause compares.
                                    try {
                                        // Refresh the pending bookmark while playback goes on
                                        pendingBookmark = new Pair<>(seatMediaRemoteController.getSeatPlayerInfo().getMediaUri(), queueV1.createBookmark());
                                    } catch (Exception e) {
                                        LOG.error("Error updating bookmark for " + currentMedia.getTitle() + ".");
                                    }
                                }
                            }

                            // A stop clears currentMedia at once. Any other state looks the media
                            // up again on the background executor, which notifies listeners a
                            // second time when the lookup finishes.
                            if (playbackState.equals(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED)) {
                                currentMedia = null;
                            } else {
                                backgroundExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The lookup result overwrites currentMedia whatever it
                                        // was before, and then listeners are told again.
                                        currentMedia = mediaDao.getMediaDetail(seatMediaRemoteController.getSeatPlayerInfo().getMediaUri());
                                        refreshListeners();
                                    }
                                });
                            }
                            // This notification is posted without waiting for the background
                            // lookup, so listeners may first see the earlier currentMedia.
                            refreshListeners();
                        }
                    });

                    // The remote control is given the pairing session here, and the private
                    // launchMedia sets it again before each queue load.
                    remoteControl.setSeatPairingSessionObject(pairing);

                    // Queue content changes, queue playback end and queue active-status changes
                    // keep no state here; each one only triggers a listener refresh.
                    queueV1.setSeatRemoteMediaQueueChangeListener(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueChangeListener() {
                        @Override
                        public void onSeatRemoteMediaQueueChanged() {
                            refreshListeners();
                        }
                    });

                    queueV1.setSeatRemoteMediaQueuePlaybackEndedListener(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackEndedListener() {
                        @Override
                        public void onSeatRemoteMediaQueuePlaybackEnded(String s) {
                            refreshListeners();
                        }
                    });

                    queueV1.setRemoteMediaQueueActiveStatusChangeListener(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueActiveStatusChangeListener() {
                        @Override
                        public void onSeatRemoteMediaQueueActiveStatusChanged(boolean b) {
                            refreshListeners();
                        }
                    });

                }
            }

            @Override
            public void onInitServiceFailed(String originatedByService, InFlight.Error error) {
                // Only logs the error; the seat fields keep their null values.
                LOG.error("Error initializing pairing. InFlight error={}", error.name());
            }
        }, inFlight);
    }

    /**
     * For debugging.  Log play state information to logs.
     *
     * @param playerInfo Player info
     */
    final void logPlayState(SeatMediaRemoteController.SeatMediaPlayerInfo playerInfo) {
        // Also reads the pairing status info, so it needs an initialized pairing. That holds where
        // it is called, because the info listener is only registered after pairing has been
        // assigned.
        LOG.debug("receivedPlayerInfoChangedEvent");
        LOG.debug("remoteControllerId={}", playerInfo.getRemoteControllerId());
        LOG.debug("playbackState={}", playerInfo.getMediaPlaybackState().name());
        LOG.debug("elapsedTime={}", playerInfo.getMediaElapsedTime());
        LOG.debug("mediaUri={}", playerInfo.getMediaUri());
        LOG.debug("globalUri={}", playerInfo.getGlobalUri());
        LOG.debug("mediaType={}", playerInfo.getMediatype().name());
        LOG.debug("contentType={}", playerInfo.getContentType());
        LOG.debug("subtitle={}", playerInfo.getSubtitle());
        LOG.debug("soundtrack={}", playerInfo.getSoundTrack());
        LOG.debug("volume={}", playerInfo.getVolume());
        LOG.debug("timeLastUpdated={}", playerInfo.getTimeLastUpdated().toString());
        LOG.debug("seat class={}", pairing.getPairingStatusInfo().getSeatClass());
        LOG.debug("seat number={}", pairing.getPairingStatusInfo().getmSeatNumber());
        LOG.debug("-------------------------------");
    }

    @Override
    public void getState(final StateReceivedListener listener) {
        // The answer comes through the listener, never as a return value. No connection gives
        // WIFI_NO without checking pairing; with a connection, the result depends on isPaired.
        networkDao.ping(new NetworkDao.PingListener() {
            @Override
            public void onConnectionReceived(boolean isConnected) {
                if (!isConnected) {
                    listener.onStateReceived(State.WIFI_NO);
                } else if (isPaired()) {
                    listener.onStateReceived(State.WIFI_YES_PAIRED_YES);
                } else {
                    listener.onStateReceived(State.WIFI_YES_PAIRED_NO);
                }
            }
        });
    }

    public String getSeatNumber() {
        // Covers three cases. When paired, it returns the seat number from the pairing service.
        // When unpaired in REMOTE_INITIATED mode, it returns a single space. Otherwise it returns
        // the number stored in userDataStore, asked for with null as the argument.
        return isPaired() ? pairing.getPairingStatusInfo().getmSeatNumber() :
                this.appConfiguration.getPairingMode().equals(AppConfiguration.PairingMode.REMOTE_INITIATED) ? " " : this.userDataStore.getSeatNumber(null);
    }

    public String getmCabinZoneIndex() {
        // Null whenever isPaired returns false.
        return isPaired() ? pairing.getPairingStatusInfo().getmCabinZoneIndex() : null;
    }

    public void setSeatNumber(String seatNumber) {
        // Only stores the number locally; nothing is sent to the seat.
        this.userDataStore.setSeatNumber(seatNumber);
    }

    public void initPair(String seatNumber, SeatPairingV1.SeatInitiatePairingCompleteListener callback) {
        // The seat number is stored before the request is sent, so getSeatNumber can return it
        // later in the unpaired, non-remote-initiated case. Build.MODEL puts the phone model into
        // the request.
        setSeatNumber(seatNumber);
        pairing.initiatePairingWithSeatNumber(seatNumber, Build.MODEL, "message?", callback);
    }

    public void pairWithSeatback(String pin, final SeatPairingV1.SeatPairingCompleteListener callback) {
        // Passcode pairing reads getSeatNumber, so when unpaired the seat should already be stored
        // by initPair or setSeatNumber. The caller's callback is wrapped so that local sync work
        // follows success.
        this.pairing
                .pairWithPasscode(pin,
                        getSeatNumber(),
                        Build.MODEL, "message?",
                        new SeatPairingV1.SeatPairingCompleteListener() {
                            @Override
                            public void onSeatPairingError(SeatPairingV1.Error error) {
                                callback.onSeatPairingError(error);
                            }

                            @Override
                            public void onSeatPairingComplete() {
                                // The caller is told first, and the seat class, seat number and
                                // syncs below run afterwards. The caller's handler therefore runs
                                // before these values are stored.
                                callback.onSeatPairingComplete();
                                // Save seat class to user data store
                                LOG.debug("seat class={}", pairing.getPairingStatusInfo().getSeatClass());
                                LOG.debug("seat number={}", pairing.getPairingStatusInfo().getmSeatNumber());
                                seatClassManager.setSeatClass(pairing.getPairingStatusInfo().getSeatClass());
                                // Save seat number to user data store
                                setSeatNumber(pairing.getPairingStatusInfo().getmSeatNumber());

                                // Sync the user profile information with seat back
                                ProfileV1 profileV1 = new ProfileV1();

                                // Missing names default to empty strings, so the profile sent to
                                // the seat always carries both name fields.
                                profileV1.setFirstName(userDataStore.getFirstName(""));
                                profileV1.setLastName(userDataStore.getLastName(""));

                                pairing.getUserPrefsTransfer().sendRequestToSetSeatProperty(profileV1.toJson(), new SeatPropertyTransferV1.SeatPropertyTransferListener() {
                                    @Override
                                    public void onSeaPropertyTransferError(aero.panasonic.inflight.services.seatpairing.Error error) {
                                        LOG.error("Error syncing user profile={}", error.name());
                                    }

                                    @Override
                                    public void onSeatPropertyTransferSuccess() {
                                        LOG.debug("User profile sync success");
                                    }
                                });

                                // Sync the user's parental controls information with seat back
                                if (parentalControlDisposable != null && !parentalControlDisposable.isDisposed()) {
                                    parentalControlDisposable.dispose();
                                }
                                // The code is read on the io scheduler and delivered on the main
                                // thread. Each emission sends the code when controls are enabled
                                // or 0 when they are disabled, but only while isPaired still
                                // returns true.
                                parentalControlDisposable = parentalControlsManager.parentalCode()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ParentalControlsManager.ParentalCode>() {
                                            @Override
                                            public void accept(ParentalControlsManager.ParentalCode parentalCode) throws Exception {
                                                if (isPaired()) {
                                                    sendUserPreferences(parentalCode.getEnabled() ? parentalCode.getCode() : 0);
                                                }
                                            }
                                        });
                                // Status listeners are told last, after the syncs have been
                                // started but before they report back.
                                refreshStatusChangeListeners();
                            }
                        });
    }

    /**
     * Transfer user preferences to seat back configuration data for parental controls
     *
     * @param parentalControlCode Numeric parental control rating code.
     */
    private void sendUserPreferences(int parentalControlCode) {
        // The integer code is sent as its decimal string, e.g. 0 for disabled controls becomes
        // "0".
        PreferencesV1 preferencesTransfer = new PreferencesV1(context);

        preferencesTransfer.setParentalControlRating(Integer.toString(parentalControlCode));

        // Save the users parental control settings
        pairing.getUserPrefsTransfer().sendRequestToSetSeatProperty(preferencesTransfer.toJson(),
                new SeatPropertyTransferV1.SeatPropertyTransferListener() {
                    @Override
                    public void onSeaPropertyTransferError(aero.panasonic.inflight.services.seatpairing.Error error) {
                        LOG.error("Error syncing user preferences={}", error.name());
                    }

                    @Override
                    public void onSeatPropertyTransferSuccess() {
                        LOG.debug("User preferences sync success");
                    }
                });
    }

    public void unpair() {
        // All local cleanup happens only in the success callback. The error callback does nothing,
        // so the stored paired flag and the parental subscription stay as they were.
        pairing.unpairFromSeat(new SeatPairingV1.SeatUnPairingCompleteListener() {
            @Override
            public void onSeatUnPairingComplete() {
                // Only the stored flag is cleared here; isPaired asks the pairing service and does
                // not read this flag.
                setPaired(false);
                refreshListeners();
                refreshStatusChangeListeners();

                if (parentalControlDisposable != null && !parentalControlDisposable.isDisposed()) {
                    parentalControlDisposable.dispose();
                }

            }

            @Override
            public void onSeatUnpairError(SeatPairingV1.Error error) {

            }
        });
    }

    public void setInitPairingRejectedListener(SeatPairingV1.SeatPairingInitiatePairRejectedListener listener) {
        // Needs an initialized pairing to attach the listener.
        pairing.setSeatPairingInitiatePairRejectedListener(listener);
    }

    public void launchMedia(Media media) {
        // Records the URI with the launch manager before sending, then loads a one-item queue with
        // no global URI, soundtrack or subtitle.
        pairedLaunchManager.setLaunchingUri(media.getMediaUri());
        launchMedia(media.getMediaUri(), null, null, null, media.getCategoryId());
    }

    public void launchTvChannel(LiveTVChannel channel, final SeatbackLaunchMediaCallback callback) {
        pairedLaunchManager.setLaunchingUri(channel.getMediaUri());
        // Channels bypass the media queue: the remote control launches the URI directly with the
        // type tvchannel and no bookmark. The callback only learns whether the command was sent.
        remoteControl.launchMedia(
                channel.getMediaUri(),
                null,
                "tvchannel",
                null,
                new SeatRemoteControlV1.SeatRemoteControlListener() {
                    @Override
                    public void onSeatRemoteControlCommandSendSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onSeatRemoteControlCommandSendError(SeatRemoteControlV1.Error error) {
                        callback.onError(error);
                    }
                }
        );
    }

    public void launchMedia(Media media, String soundTrackCode, String subTitleCode) {
        // Same as the single-argument form, but forwards the language codes, which the private
        // overload also applies as separate queue commands.
        pairedLaunchManager.setLaunchingUri(media.getMediaUri());
        launchMedia(media.getMediaUri(), null, soundTrackCode, subTitleCode, media.getCategoryId());
    }

    public synchronized Media getCurrentMedia() {
        // Hides the last known media once the seat reports STATE_STOPPED, even if currentMedia has
        // not been cleared yet. The lock covers only this read; the fields are written without it.
        return currentState == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED ? null : this.currentMedia;
    }

    public boolean isCurrentlyPlaying(Media media) {
        // Matches by media URI, so the argument and its URI must be non-null. A null currentState,
        // as before any info event, counts as not stopped.
        return this.currentMedia != null && media.getMediaUri().equals(this.currentMedia.getMediaUri()) && currentState != SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED;
    }

    public int getDuration() {
        // Returns seconds from the concrete media type, or 0 when there is no media or the type is
        // not one of the five listed.
        if (this.currentMedia == null) {
            return 0;
        }

        if (this.currentMedia instanceof Movie) {
            return ((Movie) this.currentMedia).getDurationInSeconds();
        }
        if (this.currentMedia instanceof MusicAlbum) {
            return ((MusicAlbum) this.currentMedia).getDurationInSeconds();
        }
        if (this.currentMedia instanceof MusicSong) {
            return ((MusicSong) this.currentMedia).getDurationInSeconds();
        }
        if (this.currentMedia instanceof TVEpisode) {
            return ((TVEpisode) this.currentMedia).getDurationInSeconds();
        }
        if (this.currentMedia instanceof TVSeason) {
            return ((TVSeason) this.currentMedia).getDurationInSeconds();
        }

        return 0;
    }

    private void launchMedia(String mediaUri, String globalUri, String soundTrackCode, String subTitleCode, String categoryId) {

        // Sets the pairing session on the remote control before every queue load.
        remoteControl.setSeatPairingSessionObject(pairing);

        LOG.debug("media item soundtrack={}, subtitle={}", soundTrackCode, subTitleCode);
        // The constructor arguments are global URI, media URI, soundtrack and subtitle, in that
        // order. Both public callers pass null for the global URI.
        MediaQueueRequestItem mediaQueueItem = new MediaQueueRequestItem(globalUri, mediaUri, soundTrackCode, subTitleCode);

        // Check for an available bookmark for the media uri. If found, include it in this request
        mediaQueueItem.setBookmark(getBookmark(mediaUri));

        // A null category leaves the item's category unset.
        if (categoryId != null) {
            mediaQueueItem.setCategoryId(categoryId);
        }

        List<MediaQueueRequestItem> mediaQueueRequestList = new ArrayList<>();
        mediaQueueRequestList.add(mediaQueueItem);

        // Loads a one-item queue that starts at index 0 with no repeat. The result is only logged,
        // so callers of the single-media launch methods get no success or failure signal.
        queueV1.loadMediaQueue(mediaQueueRequestList, 0, SeatRemoteMediaQueueV1.RepeatModeType.NONE, true, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject jsonObject) {
                LOG.debug("queue send success");
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
                LOG.error("queue send error: {}", error.name());
            }
        });

        // The soundtrack and subtitle commands are sent right after the load request, without
        // waiting for its result. A null code sends nothing.
        if (soundTrackCode != null) {
            setSoundTrack(soundTrackCode);
        }

        if (subTitleCode != null) {
            setSubtitle(subTitleCode);
        }
    }

    /**
     * Launch a list of media items on seatback once connected and paired
     *
     * @param mediaList          Provide the list of media items
     * @param index              Provide the index of the media item that you intend to play
     * @param isPlayfromPlaylist boolean value for playfromplaylist
     * @param launchMediaCallback Provide the callback
     */
    public void launchMedia(List<Media> mediaList, int index, final boolean isPlayfromPlaylist, final SeatbackLaunchMediaCallback launchMediaCallback) {
        // index chooses both the URI given to the launch manager and the start position in the
        // queue. It must lie within mediaList, or get throws before anything is sent.
        List<MediaQueueRequestItem> mediaQueueRequestList = new ArrayList<>();

        pairedLaunchManager.setLaunchingUri(mediaList.get(index).getMediaUri());

        // Iterate over the list of media passed in and load them onto the queue
        for (Media media : mediaList) {
            MediaQueueRequestItem mediaQueueItem = new MediaQueueRequestItem(media.getMediaUri());
            if (media.getCategoryId() != null) {
                mediaQueueItem.setCategoryId(media.getCategoryId());
            }

            // Check for an available bookmark for the media uri. If found, include it in this request
            mediaQueueItem.setBookmark(getBookmark(media.getMediaUri()));

            // Songs carry extras that name their source, playlist or album, and their parent URI.
            // If building the JSON fails, the trace is printed and the item is still queued, but
            // without extras.
            if (media instanceof MusicSong) {
                JSONObject jsonObject = new JSONObject();

                try{
                    jsonObject.put("source", isPlayfromPlaylist ? "playlist" : "album");
                    jsonObject.put("parentUri", ((MusicSong) media).getParentMediaUri());
                    mediaQueueItem.setExtras(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mediaQueueRequestList.add(mediaQueueItem);
        }
        // The queue is emptied and then loaded. Both commands are sent without waiting for each
        // other, and the empty command's outcome is ignored.
        queueV1.emptyQueue(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {

            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject jsonObject) {

            }
        });

        // Send the queue to the seat back for processing
        queueV1.loadMediaQueue(mediaQueueRequestList, index, SeatRemoteMediaQueueV1.RepeatModeType.NONE, true, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject jsonObject) {
                LOG.debug("Launch media list success");
                launchMediaCallback.onSuccess();
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
                LOG.error("Launch media list error: {}", error.name());
                // Failure reaches the caller with null, because the queue error is a different
                // type from the SeatRemoteControlV1.Error the callback takes.
                launchMediaCallback.onError(null);
            }
        });
    }

    /**
     * Remove queue item at passed index
     *
     * @param itemIndex Provide the index of the item to be removed
     */
    public void removeFromQueue(int itemIndex) {
        // itemIndex is a position in the seat's queue. The result is only logged; listeners
        // refresh when the seat reports the queue change.
        queueV1.removeItemAtIndex(itemIndex, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject jsonObject) {
                LOG.debug("Remove queue item success");
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
                LOG.error("Error removing queue item: {}", error.name());
            }
        });
    }

    /**
     * Query the seatback to see if the provided list of items has been queued up
     *
     * @param mediaList List of media items
     * @return True if found and all content is matching, false otherwise.
     */
    public boolean isInQueue(List<Media> mediaList) {
        // Compares URIs position by position against the seat's current queue. For example, [a, b]
        // matches [a, b] but not [b, a] or [a, b, c], and an empty list on either side gives
        // false.
        ArrayList<MediaQueueItem> queueList = this.queueV1.getItems();

        // Ensure the queue is populated
        if (mediaList.isEmpty() || queueList.isEmpty()) {
            return false;
        }

        // The queue must be the same size
        if (mediaList.size() != queueList.size()) {
            return false;
        }

        // Iterate through both collections until at least one item does not match
        for (int i = 0; i < mediaList.size(); i++) {
            Media media = mediaList.get(i);
            MediaQueueItem seatBackQueueItem = queueList.get(i);

            String mediaUri = media.getMediaUri();
            String queueMediaUri = seatBackQueueItem.getMediaUri();

            if (!mediaUri.equals(queueMediaUri)) {
                return false;
            }
        }
        return true;
    }

    public void setPaired(boolean isPaired) {
        // Persists the flag only; the pairing service's own status is unaffected.
        userDataStore.setPaired(isPaired);
    }

    @Override
    public boolean isPaired() {
        // The one-element array lets the anonymous listener write a value that this method then
        // returns. The result is whatever the listener has set by the time ping returns: false if
        // the listener has not run or there is no connection.
        final boolean[] isPaired = {false};
        networkDao.ping(new NetworkDao.PingListener() {
            @Override
            public void onConnectionReceived(boolean isConnected) {
                if (isConnected) {
                    // Counts as paired only when there is a connection, the service is initialized
                    // and the service reports PAIRED.
                    isPaired[0] = pairing != null && pairing.getPairStatus() == SeatPairingV1.PairStatus.PAIRED;
                }
            }
        });
        return isPaired[0];
    }

    public boolean isAudio() {
        // Albums and songs count as audio; any other type, or no media, does not.
        return this.currentMedia != null && (this.currentMedia instanceof MusicAlbum || this.currentMedia instanceof MusicSong);
    }

    public void play() {
        // Play, stop, the skips, the track commands and the seek go through mediaRemoteController,
        // which must be non-null. Pause alone goes through the media queue.
        mediaRemoteController.sendPlayMediaItemCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback play command success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback play command failed. error={}", error.name());
            }
        });
    }

    public void pause() {
        queueV1.pause(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess() {
                LOG.debug("Seatback pause command success");
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
                LOG.error("Seatback pause command failed. error={}", error.name());
            }
        });
    }

    public void stop() {
        mediaRemoteController.sendStopMediaItemCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback stop command success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback stop command failed. error={}", error.name());
            }
        });
    }

    public void skipForward() {
        mediaRemoteController.sendSkipForwardCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback skip forward command success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback skip forward command failed. error={}", error.name());
            }
        });
    }

    public void skipBackward() {
        mediaRemoteController.sendSkipBackwardCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback skip backward command success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback skip backward failed. error={}", error.name());
            }
        });
    }

    /**
     * Sends previous track command to specified seatback
     */
    public void previousTrack() {
        mediaRemoteController.sendPlayPreviousTrackCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback sendPlayPreviousTrackCmd success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback sendPlayPreviousTrackCmd failed. error={}", error.name());
            }
        });
    }

    /**
     * Sends next track command to specified seatback
     */
    public void nextTrack() {
        mediaRemoteController.sendPlayNextTrackCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback sendPlayNextTrackCmd success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback sendPlayNextTrackCmd failed. error={}", error.name());
            }
        });
    }

    /**
     * Sets the elapsed time seatback
     *
     * @param elapsedTime elapsed time to set on seatback
     */
    public void updateElapsedTime(int elapsedTime) {
        // The seek target is passed unchanged to the current controller.
        mediaRemoteController.sendSeekToCmd(elapsedTime, new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
            @Override
            public void onSeatMediaRemoteControlCommandSendSuccess() {
                LOG.debug("Seatback set elapsed time command success");
            }

            @Override
            public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                LOG.error("Seatback set elapsed time command failed. error={}", error.name());
            }
        });
    }


    /**
     * Set subtitle code on seatback queue
     *
     * @param subtitleCode subtitle code to set to seatback
     */
    public void setSubtitle(String subtitleCode) {
        LOG.debug("set queue subtitle code={}", subtitleCode);
        // Applies to the seat's queue rather than to a single item; the private launchMedia also
        // calls this after loading.
        queueV1.setSubtitleCode(subtitleCode, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess() {
                LOG.debug("Seatback set subtitle command success");
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
                LOG.error("Seatback set subtitle command failed. error={}", error.name());
            }
        });
    }

    /**
     * Get subtitle code from seat back queue
     *
     * @return subtitle code
     */
    public String getSubtitle() {
        return queueV1.getSubtitleCode();
    }

    /**
     * Get soundtrack code from seatback queue
     *
     * @return soundtrack code
     */
    public String getSoundTrack() {
        return queueV1.getSoundtrack();
    }

    /**
     * Set soundtrack code on seatback queue
     *
     * @param soundtrackCode soundtrack code
     */
    public void setSoundTrack(String soundtrackCode) {
        LOG.debug("set queue soundtrack code={}", soundtrackCode);
        queueV1.setSoundtrackCode(soundtrackCode, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess() {
                LOG.debug("Seatback set soundtrack command success");
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
                LOG.error("Seatback set soundtrack command failed. error={}", error.name());
            }
        });
    }

    /**
     * Increases seatback volume
     */
    public void increaseVolume() {
        // The cache changes before clamping, e.g. 98 plus 4 stores 102 while setVolume sends 100.
        // The cache changes even when there is no controller, and the next info event replaces it
        // with the seat's value.
        setVolume(cachedSeatbackVolume += VOLUME_INCREMENT);
    }

    /**
     * Decreases seatback volume
     */
    public void decreaseVolume() {
        // e.g. 2 minus 4 stores -2 in the cache and setVolume sends 0.
        setVolume(cachedSeatbackVolume -= VOLUME_INCREMENT);
    }

    /**
     * Sets volume on the seatback
     *
     * @param volume volume level to set on seatback
     */
    public void setVolume(int volume) {
        // Without a controller nothing is sent. Otherwise the value is clamped to the range 0 to
        // 100, e.g. 130 becomes 100 and -5 becomes 0.
        if (mediaRemoteController != null) {
            if (volume > 100) {
                volume = 100;
            }

            if (volume < 0) {
                volume = 0;
            }

            mediaRemoteController.sendSetVolumeCmd(volume, new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
                @Override
                public void onSeatMediaRemoteControlCommandSendSuccess() {
                    LOG.debug("Seatback set volume command success");
                }

                @Override
                public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
                    LOG.error("Seatback set volume command failed. error={}", error.name());
                }
            });
        }
    }

    public SeatMediaRemoteController.SeatMediaPlayerInfo getSeatInfo() {
        // Null when the seat has reported no controller.
        return (mediaRemoteController == null) ? null : mediaRemoteController.getSeatPlayerInfo();
    }

    /**
     * Request the current seat state. The return value will be in the callback.
     *
     * @param callback callback to pass info back to the caller
     */
    public void requestSeatInfo(final SeatInfoCallback callback) {

        // The connectivity check and any media lookup run on the background executor, and the
        // result is delivered on the UI executor. With no connection, or no controller, the
        // callback is never called.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                networkDao.ping(new NetworkDao.PingListener() {

                    @Override
                    public void onConnectionReceived(boolean isConnected) {
                        if (isConnected) {

                            final SeatMediaRemoteController.SeatMediaPlayerInfo seatInfo = getSeatInfo();
                            if (seatInfo != null) {
                                String mediaUri = seatInfo.getMediaUri();
                                // currentMedia is refreshed only when it is absent or its URI
                                // differs from the seat's. A failed lookup is logged, the old
                                // value is kept, and the callback still fires.
                                if (currentMedia == null || !currentMedia.getMediaUri().equals(mediaUri)) {
                                    try {
                                        currentMedia = mediaDao.getMediaDetail(mediaUri);
                                    } catch (Exception e) {
                                        LOG.error("Failed to update current media");
                                    }
                                }
                                uiExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The UI task uses the same player info that was read
                                        // before the lookup.
                                        callback.onComplete(new SeatInfoResponse(seatInfo));
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Interface used to fetch asynchronous response
     */
    public interface SeatInfoCallback {
        void onComplete(SeatInfoResponse info);
    }

    /**
     * Used as response for requestSeatInfo() call
     */
    public class SeatInfoResponse {

        /**
         * Every field is copied once in the constructor, so an existing response does not change
         * when the seat reports new state.
         */
        private String mediaUri;
        private String globalUri;
        private SeatMediaRemoteController.MediaPlaybackState playbackState;
        private float mediaElapsedTime;
        private float volume;
        private String remoteControllerId;
        private Date timeLastUpdated;
        private String soundtrack;
        private String subtitle;
        private SeatRemoteControlV1.MediaType mediaType;
        private String contentType;

        /**
         * Needs a non-null player info and reads each value from it exactly once.
         */
        public SeatInfoResponse(SeatMediaRemoteController.SeatMediaPlayerInfo seatInfo) {
            this.mediaUri = seatInfo.getMediaUri();
            this.globalUri = seatInfo.getGlobalUri();
            this.playbackState = seatInfo.getMediaPlaybackState();
            this.mediaElapsedTime = seatInfo.getMediaElapsedTime();
            this.volume = seatInfo.getVolume();
            this.remoteControllerId = seatInfo.getRemoteControllerId();
            this.timeLastUpdated = seatInfo.getTimeLastUpdated();
            this.soundtrack = seatInfo.getSoundTrack();
            this.subtitle = seatInfo.getSubtitle();
            this.mediaType = seatInfo.getMediatype();
            this.contentType = seatInfo.getContentType();
        }

        public String getMediaUri() {
            return this.mediaUri;
        }

        public String getGlobalUri() {
            return this.globalUri;
        }

        public SeatMediaRemoteController.MediaPlaybackState getMediaPlaybackState() {
            return this.playbackState;
        }

        public float getMediaElapsedTime() {
            return this.mediaElapsedTime;
        }

        public float getVolume() {
            return this.volume;
        }

        public String getRemoteControllerId() {
            return this.remoteControllerId;
        }

        public Date getTimeLastUpdated() {
            return this.timeLastUpdated;
        }

        public String getSoundtrack() {
            return this.soundtrack;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public SeatRemoteControlV1.MediaType getMediaType() {
            return this.mediaType;
        }

        public String getContentType() {
            return this.contentType;
        }

        @Override
        public String toString() {
            // Only playback state, URI, elapsed time and volume appear in the text; the other
            // fields are left out.
            return "playbackState = " + playbackState + ", mediaUri = " + mediaUri + ", elapsed time = " + mediaElapsedTime + ", volume = " + volume;
        }
    }

    /**
     * Seatback launch callbacks
     */
    public interface SeatbackLaunchMediaCallback {
        void onSuccess();

        /**
         * May receive null, as the list launch passes when its queue load fails.
         */
        void onError(SeatRemoteControlV1.Error error);
    }


    @Override
    public void registerListener(OnStateUpdatedListener listener) {
        // Duplicates are allowed, and each copy is notified; unregistering removes one occurrence.
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(OnStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    final void refreshListeners() {
        // Safe to call from any thread here, including the background lookup task, because the
        // loop itself runs through the UI executor.
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (OnStateUpdatedListener listener : listeners) {
                    listener.onStateUpdated();
                }
            }
        });
    }

    public void registerStatusChangeListener(PairStatusChangeListener listener) {
        this.statusChangeListeners.add(listener);
    }

    public void unregisterStatusChangeListener(PairStatusChangeListener listener) {
        this.statusChangeListeners.remove(listener);
    }

    private void refreshStatusChangeListeners() {
        // Posts one task per listener. Each task passes the current pair status and, if the
        // pairing service reports unpaired, clears currentMedia and sets STATE_STOPPED. With no
        // listeners registered, that reset does not happen.
        for (final PairStatusChangeListener statusChangeListener : this.statusChangeListeners) {
            uiExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    statusChangeListener.onPairStatusChanged(pairing.getPairStatus());
                    if (!pairing.isPaired()) {
                        currentMedia = null;
                        currentState = SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED;
                    }
                }
            });
        }
    }

    @Override
    public void onSeatPairingStatusChange() {
        this.refreshStatusChangeListeners();
    }

    /**
     * Public interface to be used when a seatback status changes
     */
    public interface PairStatusChangeListener {
        void onPairStatusChanged(SeatPairingV1.PairStatus status);
    }

}
