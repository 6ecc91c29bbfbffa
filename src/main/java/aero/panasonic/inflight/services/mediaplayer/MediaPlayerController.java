/*
 * Bridges a client-facing media player to a bound remote service. It binds to the service,
 * subscribes to system events, loads media through MediaManagerClient, registers the player with
 * the service, drives MediaPlayerEngine, and turns each outcome into an event sent as a local
 * broadcast tagged with the service instance id. MediaPlayerStateManager holds three kinds of
 * state that every method reads: the playback state, the active state and the bandwidth state. A
 * normal run is initialize, then loadMedia (held back until the bind completes), OnLoadComplete,
 * play, and then a reallocation or an activation before playMedia reaches the engine. Removal
 * usually goes through a bandwidth deallocation, and the completion callback then tears the object
 * down and nulls its collaborators.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * MediaPLayerController class is responsible to provide
 * interface between client and IFEService.
 */
class MediaPlayerController
    implements IMediaManagerEventListener,
               IMediaPlayerEventListener,
               IMediaPlayerSDKListener,
               IPlayListEventListener,
               SkinManager.SkinListener {
  
    /**
     * TAG.
     */
    private static final String TAG;
    /**
     * Pause flags instance.
     */
    public PlayerFlags streamFormats = null;
    /**
     * Playerstate instance.
     */
    public MediaPlayerStateManager playerState = null;
    /**
     * Playlist instance.
     */
    public PlaylistManager playlist = null;
    /**
     * MediaPlayer instance.
     */
    public MediaPlayerEngine mediaPlayer = null;
    /**
     * MediaManager instance.
     */
    public MediaManagerClient mediaManager = null;
    /**
     * BandwidthRunnable instance.
     */
    private BandwidthRequestRunnable bandwidthRunnable = null;
    /**
     * Context.
     */
    public Context context = null;
    /**
     * PlayerType name.
     */
    public String playerTypeName = null;
    /**
     * PlayerType.
     */
    public int playerType = 0;
    /**
     * Instance ID.
     */
    public int instanceId = 0;
    /**
     * View port.
     */
    private Rect viewPort = null;
    /**
     * Is SDK in seatback.
     */
    private boolean onSeatback = false;
    /**
     * List of the SDK listeners.
     */
    private ArrayList<IMediaPlayerSDKListener> sdkListeners = null;
    /**
     * Current time.
     */
    private long currentTime = 0L;
    /**
     * Duration.
     */
    private long duration = 0L;
    /**
     * Current media info.
     */
    private PlaylistItem currentMedia = null;
    /**
     * Service API instance.
     */
    private IIfeServiceApi serviceApi = null;
    /**
     * Is playback completed.
     */
    private boolean playbackCompleted = false;
    /**
     * Is stop requested.
     */
    private boolean stopRequested = false;
    /**
     * Is pause requested.
     */
    private boolean pauseRequested = false;
    /**
     * Set once the player has been deactivated by the service.
     */
    private boolean activated = false;
    /**
     * Flag canplay notified.
     */
    private boolean canPlayNotified = false;
    /**
     * Flag is mResumeNeeded.
     */
    private boolean resumeNeeded = false;
    /**
     * Flag is mUnregisterPending.
     */
    private boolean unregisterPending = false;
    /**
     * Set mLoadPending.
     */
    private boolean loadPending = false;
    /**
     * Set loadParams.
     */
    private MediaPlayerV1CustomAttrib loadParams = null;
    /**
     * Handler.
     */
    private Handler handler;
    /**
     * Pause timeout posted by handlePause.
     */
    private final PauseTimeoutRunnable pauseTimeout = new PauseTimeoutRunnable(this);
    /**
     * Set aodService.
     */
    private IfeAodServiceConnection aodService = null;
    /**
     * Set playlistInitialized.
     */
    private boolean playlistInitialized = true;
    /**
     * Array list of system events.
     */
    private ArrayList<SystemV1Events> systemEvents = new ArrayList<SystemV1Events>();
    /**
     * Event Id's.
     */
    private ArrayList<Integer> systemEventIds;
    /**
     * Skin manager.
     */
    private SkinManager skinManager;
    /**
     * Set skinView.
     */
    private MediaControlsView nativeSkinView;
    /**
     * Flag set on service bind.
     */
    private volatile boolean serviceBound = false;
    /**
     * Set waitingForBind.
     */
    private boolean waitingForBind = false;
    /**
     * Set pendingUris.
     */
    private ArrayList<String> pendingUris;
    /**
     * Set mediaItems.
     */
    private List<MediaItemBase> mediaItems;
    /**
     * Lock for SDK.
     */
    private static volatile Object LOCK;
    /**
     * Set playRequestType.
     */
    private int playRequestType = 0;
    /**
     * Flag is mBuffering.
     */
    private boolean buffering;
    /**
     * Bookmark for VOD.
     */
    private MediaPlayerV1.Bookmark mBookmark;
    /**
     * MainHandler.
     */
    private Handler mainHandler = null;
    /**
     * Flag is mAutoPlayAllowed.
     */
    private boolean autoPlayAllowed = true;
    /**
     * Pending state.
     */
    private int pendingState = -1;
    /**
     * RemoveCalled flag.
     */
    private boolean removeCalled;
    /**
     * PendingRemove flag.
     */
    private boolean pendingRemove;
    /**
     * Current item index.
     */
    private int currentItemIndex;
    /**
     * Queue used to track pending ad requests.
     */
    private ConcurrentLinkedQueue<Integer> pendingAdRequests;
    /**
     * Service instance id the events are sent to.
     */
    private String serviceInstanceId;

    static {
        // The tag is shared with the nested runnables and handed out through getTag, so log output
        // from SystemEventCallback carries the same tag as this class.
        TAG = "maybeThrowStreamError";
        // LOCK is static, so remove, playMedia and continuePlayMedia are serialized across every
        // controller in the process, not only within this instance.
        LOCK = new Object();
    }
    
    /**
     * Romote callback which is implemented by
     * SystemEventCallback class.
     */
    private final ISystemEventCallback.Stub destinationCallback = new SystemEventCallback(this);
    
    /**
     * MediaPlayerController constructor.
     * @param context2 The context
     * @param serviceInstanceIdArg The service Instance Id
     */
    public MediaPlayerController(Context context2, String serviceInstanceIdArg) {
        // Keeps the application context rather than the caller's, so the controller outlives any
        // single activity. This context is used for binding, unbinding and broadcasting until a
        // completed removal sets it to null.
        this.context = context2.getApplicationContext();
        this.serviceInstanceId = serviceInstanceIdArg;
        // The seatback flag decides, everywhere below, whether MediaManagerClient is called or
        // dispatchManagerCallback builds the results locally and invokes the completion callbacks
        // at once.
        this.onSeatback = ServiceUtil.isOnSeatback();
        this.sdkListeners = new ArrayList<IMediaPlayerSDKListener>();
        new ArrayList<>();
        new ArrayList<>();
        this.playerState = new MediaPlayerStateManager();
        this.streamFormats = new PlayerFlags();
        this.playlist = new PlaylistManager();
        this.loadParams = new MediaPlayerV1CustomAttrib();
        Log.v(TAG, "Setting mIsRemoveCalled to false");
        // removeCalled makes playMedia and continuePlayMedia return early once remove has run. It
        // also tells OnDeallocationComplete and OnMediaManagerError whether to finish the
        // teardown.
        removeCalled = false;
        DeviceInfo.setAppPrivatePath(this.context);
        DeviceInfo.setDeviceID(this.context);
        IfeAodServiceConnection.init(this.context);
        // The connection is initialized with the application context before its instance is
        // fetched. loadMedia with custom attributes takes a PPV token from it when the attributes
        // carry none.
        aodService = IfeAodServiceConnection.getInstance();
        // Each playMedia call that has to wait for an advertisement lookup queues its request type
        // here, and onMediaAdLoadLookUpComplete polls one entry to continue. The concurrent queue
        // lets the lookup result arrive on another thread.
        pendingAdRequests = new ConcurrentLinkedQueue<>();
    }
    
    /**
     * Mediaplayer Control Service.
     * @param skinManagerArg set the skin
     */
    public final void setSkinManager(SkinManager skinManagerArg) {
        // The String overload of initialize and configureGUI(String) both go through this manager,
        // so it must be set before either of them is called.
        this.skinManager = skinManagerArg;
    }
    
    /**
     * Initialize.
     * @param playerType Type of player (VOD/AOD/TV/Radio)
     * @param viewPort Auto or normal mode
     * @param skin skin layout view
     * @param viewContainer View Container for VideoView
     */
    public final void initialize(final int playerType, final Rect viewPort, final View skin,
        View viewContainer) throws Exception {
        // The first call wires the controller to its collaborators, binds to the service and sets
        // up the engine with the view container. A later call made when the state is already 4002
        // or higher only reapplies the skin and reattaches the engine to the given viewport and
        // container.
        Log.v(TAG, "PlayerType is:" + playerType);
        if (viewContainer != null) {
            Log.d(TAG, "viewContainer is:" + viewContainer.toString());
        }
        Log.v(TAG, "skin is:" + skin);
        Log.v(TAG, "MediaController is:" + this.instanceId);
        if (this.playerState != null) {
            // if the state is beyond initialized.
            // then return. Player is already initialized.
            if (this.playerState.getState() >= 4002) {
                Log.d(TAG, "Initialize: MediaController already initialized");
                if (this.mediaPlayer != null) {
                    this.configureGUI(skin);
                    this.mediaPlayer.setup(this.context, viewPort, playerType,
                        viewContainer);
                }
                return;
            }
            // The engine is created before the wiring below so that setListener can attach this
            // controller to it.
            if (mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayerEngine(streamFormats);
            }
            // This point is reached only with a state below 4002, so the block runs on each first
            // initialization. instanceId becomes this object's hash code, and that id keys every
            // subscribe, register and activate call made to the service.
            if (this.playerState.getState() != 4002) {
                this.playerType = playerType;
                this.viewPort = viewPort;
                // The controller listens to its own events, so each sendEvent reaches
                // onMediaPlayerEventUpdate and becomes a broadcast. The contains check keeps a
                // repeated call from adding it twice, which would double every event.
                if (this.sdkListeners != null && !this.sdkListeners.contains(this)) {
                    Log.v(TAG, "Adding a listener");
                    this.sdkListeners.add(this);
                }
                this.instanceId = this.hashCode();
                this.mediaManager = new MediaManagerClient(this.context, this.instanceId);
                this.bandwidthRunnable = new BandwidthRequestRunnable(this);
                // A Handler built without a Looper binds to the calling thread's looper, so
                // initialize must run on a looper thread. The 90 s pause and bandwidth timeouts
                // later run on that thread.
                this.handler = new Handler();
                this.playlistInitialized = true;
                if (this.playlist != null) {
                    this.playlist.addListener(this);
                }
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.setListener(this);
                }
                if (this.mediaManager != null) {
                    this.mediaManager.addListener(this);
                }
                // Forces the state to 4001 before the isAllowed(0) check below. If that check
                // fails, nothing further happens and no exception is raised.
                this.playerState.setStateUnexpected(4001);
            }
            // The three events are appended to the field list, and systemEventIds is rebuilt from
            // their ordinals. That id list is the one passed to every subscribe and unsubscribe
            // call with the service.
            systemEvents.add(SystemV1Events.DECOMPRESSION);
            systemEvents.add(SystemV1Events.PA);
            systemEvents.add(SystemV1Events.LOCAL_NETWORK_AVAILABILITY);
            systemEventIds = new ArrayList<>();
            for (int i = 0; i < systemEvents.size(); i++) {
                systemEventIds.add(systemEvents.get(i).ordinal());
            }
            if (this.playerState != null) {
                if (this.playerState.isAllowed(0)) {
                    Log.v(TAG, "Initialize called");
                    this.playlistInitialized = true;
                    // The name chosen here is passed to each MediaManagerClient load, lookup,
                    // reallocate and stop call. A type that matches none of the four leaves
                    // playerTypeName as it was.
                    if (playerType == MediaPlayerType.AOD.getMediaPlayerType()) {
                        playerTypeName = "aod";
                    } else if (
                        playerType == MediaPlayerType.VOD.getMediaPlayerType()) {
                        playerTypeName = "vod";
                    } else if (
                        playerType == MediaPlayerType.TV.getMediaPlayerType()) {
                        playerTypeName = "tv";
                    } else if (
                        playerType == MediaPlayerType.RADIO.getMediaPlayerType()) {
                        playerTypeName = "radio";
                    }
                    if (this.playerState != null) {
                        this.playerState.initialize();
                    }
                    if (this.playlist != null) {
                        this.playlist.initialize();
                    }
                    // The bind is asynchronous. onServiceConnected later sets the state to 4002
                    // and subscribes the system events, so a load issued before then is held back
                    // by loadMedia.
                    new ServiceUtil(this.context)
                        .bindToIfeService(serviceConnection, 73);
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.setSkinView(skin);
                    }
                    if (null != this.context) {
                        // Uses the stored viewPort and playerType, which were set above on the
                        // first call.
                        this.mediaPlayer.setup(this.context, this.viewPort, this.playerType,
                                viewContainer);
                    }

                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
    }

    /**
     * Initialize.
     * @param playerType PlayerType
     * @param viewPort ViewPort
     * @param skin SkinView
     * @param viewContainer ViewContainer
     */
    public final void initialize(final int playerType, final Rect viewPort, final String skin,
            View viewContainer) throws Exception {
        // Follows the same sequence as the View overload, but the skin is named by a key and
        // resolved through SkinManager. The skin view arrives later in onSkinReady, which builds a
        // MediaControlsView and passes it to configureGUI.
        Log.v(TAG, "PlayerType is:" + playerType);
        if (viewContainer != null) {
            Log.d(TAG, "viewContainer is:" + viewContainer.toString());
        }
        Log.v(TAG, "skin is:" + skin);
        Log.v(TAG, "MediaController is:" + this.instanceId);
        if (this.playerState != null) {
            // skinManager is used without a null check and before the state check, so
            // setSkinManager must have run. The skin is requested again even when the player is
            // already initialized.
            this.skinManager.setSkin(this.serviceInstanceId, skin, this, 1);
            // if the state is beyond initialized.
            // then return. Player is already initialized.
            if (this.playerState.getState() >= 4002) {
                Log.d(TAG, "Initialize: MediaController already initialized");
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.setup(this.context, viewPort, playerType,
                        viewContainer);
                }
                return;
            }
            if (mediaPlayer == null) {
                this.mediaPlayer = new MediaPlayerEngine(streamFormats);
            }
            if (this.playerState.getState() != 4002) {
                this.playerType = playerType;
                this.viewPort = viewPort;
                if (this.sdkListeners != null) {
                    Log.v(TAG, "Adding a listener");
                    this.sdkListeners.add(this);
                }
                this.instanceId = this.hashCode();
                this.mediaManager = new MediaManagerClient(this.context, this.instanceId);
                this.bandwidthRunnable = new BandwidthRequestRunnable(this);
                this.handler = new Handler();
                this.playlistInitialized = true;
                if (this.playlist != null) {
                    this.playlist.addListener(this);
                }
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.setListener(this);
                }
                if (this.mediaManager != null) {
                    this.mediaManager.addListener(this);
                }
                this.playerState.setStateUnexpected(4001);
            }
            systemEvents.add(SystemV1Events.DECOMPRESSION);
            systemEvents.add(SystemV1Events.PA);
            systemEvents.add(SystemV1Events.LOCAL_NETWORK_AVAILABILITY);
            systemEventIds = new ArrayList<>();
            for (int i = 0; i < systemEvents.size(); i++) {
                systemEventIds.add(systemEvents.get(i).ordinal());
            }
            if (this.playerState != null) {
                //Initialize the play list.
                if (this.playerState.isAllowed(0)) {
                    Log.v(TAG, "Initialize called");
                    this.playlistInitialized = true;
                    if (playerType == MediaPlayerType.AOD.getMediaPlayerType()) {
                        playerTypeName = "aod";
                    } else if (
                        playerType == MediaPlayerType.VOD.getMediaPlayerType()) {
                        playerTypeName = "vod";
                    } else if (
                        playerType == MediaPlayerType.TV.getMediaPlayerType()) {
                        playerTypeName = "tv";
                    } else if (
                        playerType == MediaPlayerType.RADIO.getMediaPlayerType()) {
                        playerTypeName = "radio";
                    }
                    if (this.playerState != null) {
                        this.playerState.initialize();
                    }
                    if (this.playlist != null) {
                        this.playlist.initialize();
                    }
                    new ServiceUtil(this.context)
                        .bindToIfeService(serviceConnection, 73);
                    if (null != this.context) {
                        this.mediaPlayer.setup(this.context, this.viewPort, this.playerType,
                                viewContainer);
                    }
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
    }

    /**
     * Remove.
     */
    public final void remove() throws Exception {
        // Holds the static LOCK so that a removal cannot interleave with playMedia or
        // continuePlayMedia in any controller.
        synchronized (LOCK) {
            if (this.playerState != null) {
                // Remove is allowed in all states where
                // player has been initialized.
                if (this.playerState.isAllowed(10)) {
                    Log.v(TAG, "Calling MediaPlayerController remove");
                    if (this.mediaPlayer != null) {
                        // The engine is released before anything else, so no further playback
                        // happens while bandwidth is being given back.
                        this.mediaPlayer.release();
                    }
                    if (nativeSkinView != null) {
                        nativeSkinView.unregister();
                    }
                    Log.v(TAG, "Setting mIsRemoveCalled to true: "
                        + this);
                    // From here on, playMedia refuses to start anything. The deallocation or error
                    // callback sees this flag and completes the teardown.
                    removeCalled = true;
                    if (onSeatback) {
                        // On the seatback, state code 2 calls OnDeallocationComplete
                        // synchronously. Because removeCalled is already true, it tears the
                        // controller down before remove returns.
                        this.dispatchManagerCallback(null, 2);
                    } else {
                        Log.v(TAG, "MediaManager deallocate: "
                            + this);
                        // Above 4003 a deallocation is requested and the rest of the teardown runs
                        // in OnDeallocationComplete. At 4002 or 4003 the system events are
                        // unsubscribed, the service unbound, the REMOVE event sent and the
                        // listeners cleared; below that nothing else happens.
                        if (this.mediaManager != null && this.playerState.getState() > 4003) {
                            this.requestDeallocation();
                        } else if (this.mediaManager != null && this.playerState.getState() >= 4002) {
                            // The teardown finishes inline here, so the flag is cleared and no
                            // later callback repeats it.
                            removeCalled = false;
                            try {
                                if (serviceApi != null) {
                                    serviceApi.unsubscribe(systemEventIds, this.instanceId, destinationCallback);
                                }
                            } catch (RemoteException e) {
                                Log.exception(e);
                            }
                            if (this.serviceBound) {
                                this.context.unbindService(this.serviceConnection);
                                this.serviceBound = false;
                            }
                            if (this.sdkListeners != null) {
                                Log.v(TAG, "Broadcasting Remove event:");
                                // REMOVE is sent before the list is cleared, because sendEvent
                                // walks sdkListeners and the controller itself is the listener
                                // that broadcasts it.
                                sendEvent(MediaPlayerV1Events.REMOVE, null);
                                sdkListeners.clear();
                            }
                        }

                    }
                } else {
                    MediaPlayerV1Exception.Throw("IllegalStateException");
                }
            }
        }
    }

    /**
     * LoadUris.
     * @param mediaURIList list of mUri's
     */
    private void loadUris(final ArrayList<String> mediaURIList) throws Exception {
        // Checks the state, drops empty URIs and sends the rest to MediaManagerClient. The result
        // comes back later through OnLoadComplete or OnMediaManagerError, except on the seatback,
        // where it arrives synchronously.
        ArrayList<String> filteredUris = new ArrayList<String>();
        Log.v(TAG, "In handleLoadAPI");
        Log.v(TAG, "The URI List is:");
        for (String uri : mediaURIList) {
            Log.v(TAG, uri);
        }
        try {
            // When the load attributes say system events are not handled, the subscription is
            // dropped so the service stops sending them to this player.
            if (this.serviceApi != null && !loadParams.handleSystemEvents) {
                Log.v(TAG, "Unsubscribing systemV1 Events");
                serviceApi.unsubscribe(systemEventIds, this.instanceId, destinationCallback);
            }
        } catch (RemoteException e) {
            Log.exception(e);
        }
        if (this.playerState != null) {
            // A load is accepted when isAllowed(1) passes, and also in state 4012, the state
            // resetPlayer unlocks, so media can be queued while the player is locked.
            if (!this.playerState.isAllowed(1)
                && this.playerState.getState() != 4012) {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            } else {
                Log.v(TAG, "Loading...");
                this.resumeNeeded = false;
                // Under the lock, autoplay is recorded as not allowed, and OnLoadComplete does the
                // same before returning without starting playback.
                if (this.playerState.getState() == 4012
                        && this.loadParams.mAutoPlay) {
                    Log.v(TAG, "Setting autoplay honored to false as PA is ON");
                    this.autoPlayAllowed = false;
                }
                if (!mediaURIList.isEmpty()) {
                    Log.v(TAG, "mediaURIList size:" + mediaURIList.size());
                    // Filter empty uris
                    boolean emptyList = false;
                    // emptyList turns true as soon as one URI is non-empty. For example, ["", "a",
                    // ""] gives filteredUris ["a"], and the state moves to 4003 and then 4004. A
                    // list of only empty strings loads nothing and leaves the state unchanged.
                    for (int i = 0; i < mediaURIList.size(); i++) {
                        Log.v(TAG, "Length of the string: " + mediaURIList
                                .get(i).length());
                        if (!(mediaURIList.get(i).length() == 0)) {
                            // Add only valid URIs for load API call
                            emptyList = true;
                            filteredUris.add(mediaURIList.get(i));
                        }
                    }
                    if (emptyList) {
                        Log.v(TAG, "Set state to Loading");
                        if (this.playerState != null) {
                            // 4003 is set before dispatching. On the seatback,
                            // dispatchManagerCallback then sets 4004 itself before calling
                            // OnLoadComplete.
                            this.playerState.setStateUnexpected(4003);
                        }
                        if (onSeatback) {
                            this.dispatchManagerCallback(filteredUris, 0);
                        } else {
                            Log.v(TAG, "Calling MediaManager Load");
                            if (this.mediaManager != null) {
                                Log.v(TAG, "PPVToken: "
                                    + loadParams.ppvToken);
                                this.mediaManager.setAppState(loadParams.ppvToken);
                                this.mediaManager.setNetworkType(loadParams.mSoundTrack);
                                this.mediaManager.loadUris(filteredUris, playerTypeName);
                                if (this.playerState != null) {
                                    // 4004 marks that the request has gone out. OnLoadComplete
                                    // sends READY only when the state is above 4003.
                                    this.playerState.setStateUnexpected(4004);
                                }
                            }
                        }
                    }
                } else {
                    Log.w(TAG, "MediaURI list empty. Setting back to init");
                    if (this.playerState != null) {
                        // An empty input list resets the state to 4002 without calling the manager
                        // and without an error.
                        this.playerState.setStateUnexpected(4002);
                    }
                }
            }
        }
    }

    /**
     * LoadMediaItems.
     * @param mediaItemBaseList list of MediaItems
     */
    private void loadMediaItems(final List<MediaItemBase> mediaItemBaseList) throws Exception {
        // Same flow as loadUris, but the items are passed on unfiltered. A list that mixes empty
        // and non-empty URIs is loaded exactly as given, and the non-empty check only decides
        // whether a load happens at all.
        Log.v(TAG, "In handleLoadAPI with MediaItemBase");
        Log.v(TAG, "The URI List is:");
        for (MediaItemBase mediaItem : mediaItemBaseList) {
            Log.v(TAG, mediaItem.getMediaUri());
        }
        try {
            if (this.serviceApi != null && !loadParams.handleSystemEvents) {
                Log.v(TAG, "Unsubscribing systemV1 Events");
                serviceApi.unsubscribe(systemEventIds, this.instanceId, destinationCallback);
            }
        } catch (RemoteException e) {
            Log.exception(e);
        }
        if (this.playerState != null) {
            if (!this.playerState.isAllowed(1)
                && this.playerState.getState() != 4012) {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            } else {
                Log.v(TAG, "Loading...");
                this.resumeNeeded = false;
                if (this.playerState.getState() == 4012
                        && this.loadParams.mAutoPlay) {
                    Log.v(TAG, "Setting autoplay honored to false as PA is ON");
                    this.autoPlayAllowed = false;
                }
                if (!mediaItemBaseList.isEmpty()) {
                    Log.v(TAG, "mMediaItemBaseList size:"
                        + mediaItemBaseList.size());
                    // Filter empty uris
                    boolean emptyList = false;
                    for (int i = 0; i < mediaItemBaseList.size(); i++) {
                        Log.v(TAG, "Length of the string: " + mediaItemBaseList
                            .get(i).getMediaUri().length());
                        if (!(mediaItemBaseList.get(i).getMediaUri().length() == 0)) {
                            emptyList = true;
                        }
                    }
                    if (emptyList) {
                        Log.v(TAG, "Set state to Loading");
                        if (this.playerState != null) {
                            this.playerState.setStateUnexpected(4003);
                        }
                        if (!onSeatback) {
                            Log.v(TAG, "Calling MediaManager Load");
                            if (this.mediaManager != null) {
                                Log.v(TAG, "PPVToken: "
                                    + loadParams.ppvToken);
                                this.mediaManager.setAppState(loadParams.ppvToken);
                                this.mediaManager.setNetworkType(loadParams.mSoundTrack);
                                this.mediaManager.loadMediaItems(mediaItemBaseList, playerTypeName);
                                if (this.playerState != null) {
                                    this.playerState.setStateUnexpected(4004);
                                }
                            }
                        }
                    }
                } else {
                    Log.w(TAG, "MediaURI list empty. Setting back to init");
                    if (this.playerState != null) {
                        this.playerState.setStateUnexpected(4002);
                    }
                }
            }
        }

    }

    /**
     * DispatchManagerCallback.
     * @param mediaInfo MediaInfo
     * @param state int
     */
    private void dispatchManagerCallback(ArrayList<String> mediaInfo, int state) {
        // Stands in for MediaManagerClient on the seatback. It builds one PlaylistItem per id and
        // directly calls the listener method chosen by the state code: 0 load, 1 lookup, 2
        // deallocation, 3 reallocation. Any other code does nothing. For example, ["12"] gives one
        // item whose zone path is the id with a fixed scheme prefix, and whose own playlist holds
        // three references to itself.
        ArrayList<PlaylistItem> mediaInfoList = new ArrayList<PlaylistItem>();
        if (mediaInfo != null) {
            int i = 0;
            for (String info : mediaInfo) {
                Log.v(TAG, "mid: " + info);
                Log.v(TAG, "url: "
                    + ("pac_rtsp://mid:" + info));
                PlaylistItem mediaItem = new PlaylistItem(info,
                    "pac_rtsp://mid:" + info,
                    "",
                    "",
                    "");
                ArrayList<PlaylistItem> mediaParams = new ArrayList<PlaylistItem>();
                mediaParams.add(mediaItem);
                mediaParams.add(mediaItem);
                mediaParams.add(mediaItem);
                mediaItem.setPlaylist(mediaParams);
                mediaInfoList.add(i, mediaItem);
                i++;
            }
        }
        Log.v(TAG, "MediaInfo list is:");
        for (PlaylistItem logItem: mediaInfoList) {
            Log.v(TAG, "Media URI is: " + logItem.getZonePath());
        }
        // Code 0 moves the state to 4004 first, so the check in OnLoadComplete passes and READY is
        // sent.
        if (0 == state) {
            playerState.setStateUnexpected(4004);
            Log.v(TAG, "Dummy: Calling onLoadComplete");
            this.OnLoadComplete(mediaInfoList);
        } else if (1 == state) {
            Log.v(TAG, "Dummy: Calling OnLookUpComplete");
            this.OnLookUpComplete(mediaInfoList);
        } else if (2 == state) {
            Log.v(TAG, "Dummy: Calling onDeallocationComplete");
            this.OnDeallocationComplete();
        } else if (3 == state) {
            Log.v(TAG, "Dummy: Calling onReallocationComplete");
            this.OnReallocationComplete();
        }
    }

    /**
     * LoadMedia API.
     * @param mediaURIList array of mUri's
     * @param signalData PPV token
     * @param autoplay autoplay
     */
    public final void loadMedia(final ArrayList<String> mediaURIList, final Boolean autoplay, final String signalData)
            throws Exception {
        // Writes autoplay and the token into the current loadParams object rather than replacing
        // it. mainHandler is created on the caller's thread, so the deferred load and the autoplay
        // are later posted back to that thread.
        this.loadParams.mAutoPlay = autoplay;
        this.loadParams.ppvToken = signalData;
        mainHandler = new Handler();
        // Both a proxy and the bound flag are needed. Otherwise the URIs are parked and the bind
        // is requested again, and onServiceConnected then posts IfeServiceConnection.run, which
        // replays them through the custom-attribute overload with the current loadParams.
        if (this.serviceApi != null && this.serviceBound) {
            this.loadUris(mediaURIList);
        } else {
            Log.d(TAG, "Load happened before service has bound ");
            this.waitingForBind = true;
            this.pendingUris = mediaURIList;
            new ServiceUtil(this.context)
                    .bindToIfeService(this.serviceConnection,
                        73);
        }
    }

    /**
     * LoadMedia.
     * @param mediaURIList list of mUri's
     */
    public final void loadMedia(final ArrayList<String> mediaURIList)
            throws Exception {
        // Leaves loadParams untouched, so autoplay, the token and the bookmark from the previous
        // load still apply.
        mainHandler = new Handler();
        if (this.serviceApi != null && this.serviceBound) {
            this.loadUris(mediaURIList);
        } else {
            Log.d(TAG, "Load happened before service has bound ");
            this.waitingForBind = true;
            this.pendingUris = mediaURIList;
            new ServiceUtil(this.context)
                    .bindToIfeService(this.serviceConnection,
                        73);
        }
    }

    /**
     * LoadMedia.
     * @param mediaURIList List of mUri's
     * @param customAttr custom attributes
     */
    public final void loadMedia(final ArrayList<String> mediaURIList,
        final MediaPlayerV1CustomAttrib customAttr)
        throws Exception {
        // Replaces loadParams with the caller's object. Its bookmark later sets the start position
        // in continuePlayMedia and triggers a seek when playback starts.
        this.loadParams = customAttr;
        mBookmark = this.loadParams.mBookmark;
        mainHandler = new Handler();
        if (aodService != null) {
            Log.v(TAG, "In loadMedia(): " + aodService.getPpvToken());
            // The token held by the AOD service connection is used only when the attributes carry
            // a null or empty token.
            if (loadParams.ppvToken == null ||
                    loadParams.ppvToken.isEmpty()) {
                loadParams.ppvToken = aodService.getPpvToken();
            }
        }
        if (this.serviceApi != null && this.serviceBound) {
            this.loadUris(mediaURIList);
        } else {
            Log.d(TAG, "Load happened before service has bound ");
            this.waitingForBind = true;
            this.pendingUris = mediaURIList;
            new ServiceUtil(this.context)
                    .bindToIfeService(this.serviceConnection,
                        73);
        }
    }

    /**
     * LoadMedia2.
     * @param mediaItems list of mediaitems
     * @param customAttr custom attribs
     */
    public final void loadMedia(final List<MediaItemBase> mediaItems,
        final MediaPlayerV1CustomAttrib customAttr)
        throws Exception {
        this.loadParams = customAttr;
        mBookmark = this.loadParams.mBookmark;
        // Items are kept in a field because run replays them after the bind. pendingUris is set to
        // null so that run picks these items over URIs parked by an earlier call.
        this.mediaItems = mediaItems;
        mainHandler = new Handler();
        if (aodService != null) {
            if (loadParams.ppvToken == null ||
                    loadParams.ppvToken.isEmpty()) {
                loadParams.ppvToken = aodService.getPpvToken();
            }
        }
        if (this.serviceApi != null && this.serviceBound) {
            this.loadMediaItems(this.mediaItems);
        } else {
            Log.d(TAG, "Load happened before service has bound ");
            this.waitingForBind = true;
            this.pendingUris = null;
            new ServiceUtil(this.context)
                    .bindToIfeService(this.serviceConnection,
                        73);
        }
    }

    /**
     * ServiceConnection that also runs the pending load once bound.
     */
    private final class IfeServiceConnection implements ServiceConnection, Runnable {
        /**
         * Runs when the bind completes. It turns the binder into the API proxy, registers for
         * internal events and logging updates, copies the service's log level, sets the state to
         * 4002, subscribes the system events and marks the service as bound. If a load was parked,
         * it posts run on mainHandler.
         */
        @Override
        public final synchronized void onServiceConnected(final ComponentName name,
            final IBinder service) {
            Log.i(TAG, "Service connected");
            MediaPlayerController.this.serviceApi = IIfeServiceApi.Stub.asInterface(service);
            //set the log level while creating the instance
            if (MediaPlayerController.this.serviceApi != null) {
                try {
                    MediaPlayerController.this.serviceApi.registerPacInternalEvent(MediaPlayerController.this.instanceId, MediaPlayerController.this.pacInternalEventCallback);
                    MediaPlayerController.this.serviceApi.subscribeLoggingUpdateEvent(MediaPlayerController.this.instanceId);
                    IDynamicLoggingService dynamicLoggingService = IDynamicLoggingService.Stub.asInterface(MediaPlayerController.this.serviceApi.requestService(InFlightServices.INTERNAL.name()));
                    if (dynamicLoggingService != null) {
                        // The remote level is used as an index into LOG_LEVEL.values(), so both
                        // sides must keep the same enum order.
                        Log.v(TAG, "Current log level: " + Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                        PacInternalEventHelper.setCurrentLogLevel(Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                    }
                } catch (RemoteException re) {
                    Log.exception(re);
                }
            }

            ArrayList<Integer> eventIds = new ArrayList<Integer>();
            for (int i = 0; i < systemEvents.size(); i++) {
                eventIds.add(systemEvents.get(i).ordinal());
            }
            try {
                Log.v(TAG, "VIEWPORT: Subscribing with instanceId: " + instanceId);
                if (serviceApi != null) {
                    // 4002 is set before subscribing, so the state reads as initialized even if
                    // the subscribe call fails with a RemoteException.
                    playerState.setStateUnexpected(4002);
                    serviceApi.subscribe(systemEventIds,
                        instanceId, destinationCallback);
                }
            } catch (RemoteException e) {
                Log.exception(e);
            }
            serviceBound = true;
            // mainHandler exists here because loadMedia created it when setting waitingForBind.
            // Posting lets the load run after this callback returns.
            if (waitingForBind) {
                mainHandler.post(this); //call run()
            }
        }

        /**
         * Treats a lost service as a removal. An IllegalStateException from remove in a disallowed
         * state is caught and logged, and the unregistration and unbinding below still run before
         * the proxy is dropped.
         */
        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            Log.i(TAG, "IFEService stopped unexpectedly: Call remove");
            try {
                remove();
            } catch (Exception e) {
                Log.exception(e);
            }
            Log.v(TAG, "MediaController calling unbindService");
            if (context != null) {
                if (serviceConnection != null) {
                    try {
                        MediaPlayerController.this.serviceApi.unsubscribeLoggingUpdateEvent(MediaPlayerController.this.instanceId);
                        MediaPlayerController.this.serviceApi.unregisterPacInternalEvent(MediaPlayerController.this.instanceId);
                    } catch (RemoteException re) {
                        Log.exception(re);
                        Log.e(TAG, "ServiceConnection.onServiceConnected() error!");
                    }
                    if (serviceBound) {
                        context.unbindService(serviceConnection);
                        serviceBound = false;
                    }
                }
            }
            serviceApi = null;
            Log.v(TAG, "Service disconnected");
        }

        /**
         * Re-enters loadMedia with the stored attributes. The service is bound by now, so the call
         * goes straight to loadUris or loadMediaItems; for example, pendingUris ["a"] becomes
         * loadMedia(["a"], loadParams). Any exception is only logged.
         */
        @Override
        public final void run() {
            try {
                Log.d(TAG, "Calling Load after service has connected. "
                    + pendingUris + ", " + mediaItems);
                if (pendingUris != null && pendingUris.size() > 0) {
                    loadMedia(pendingUris, loadParams);
                } else if (mediaItems != null && mediaItems.size() > 0) {
                    loadMedia(mediaItems, loadParams);
                }
            } catch (Exception e) {
                Log.d(TAG, "Error occurred while calling Load after service has connected. ");
            }
        }
    }

    /**
     * ServiceConnection.
     */
    private ServiceConnection serviceConnection = new IfeServiceConnection();

    /**
     * pacInternalEventCallback.
     */
    private final IPacInternalEventCallback.Stub pacInternalEventCallback = new IPacInternalEventCallback.Stub()
    {
        // Internal event ids from the service are handed to PacInternalEventHelper, which applies
        // the logging change they carry.
        @Override
        public void onPacInternalEventUpdate(String eventId) throws RemoteException
        {
            Log.v(TAG, "onPacInternalEventUpdate() " + eventId);
            PacInternalEventHelper.handleLoggingSet(eventId);
        }

        @Override
        public void onConnectionReset() throws RemoteException
        {
        }
    };

    /**
     * IMediaPlayerCallback.
     */
    private final IMediaPlayerCallback.Stub mediaPlayerCallback = new IMediaPlayerCallback.Stub() {

        // The service asks this player to become active. The active state goes to 4019, and
        // requestReallocation then sets it to 4017 and asks for bandwidth. OnReallocationComplete
        // then calls activatePlayer on the service.
        @Override
        public void activatePlayer() throws RemoteException {
            Log.d(TAG, "Received activate player: " + instanceId);
            Log.v(TAG, "VIEWPORT: My callback stub is: " + mediaPlayerCallback);
            if (playerState != null) {
                playerState.setActiveState(4019);
            }
            
            Log.d(TAG, "VIEWPORT: Activating: " + instanceId);
            requestReallocation();
        }
    
        // activated is only ever set to true, so after the first deactivation every later
        // activatePlayerDone takes the engine-activation branch instead of calling playMedia
        // directly.
        @Override
        public void deactivatePlayer() throws RemoteException {
            Log.d(TAG, "Received deactivate player: " + instanceId);
            Log.v(TAG, "VIEWPORT: My callback stub is: " + mediaPlayerCallback);
            activated = true;
            if (playerState != null) {
                playerState.setActiveState(4018);
            }
            Log.d(TAG, "VIEWPORT: Deactivating: " + instanceId);
            // A stopped player (4011) is toggled and reported done at once. Otherwise the engine
            // is deactivated, and its 4017 update in onMPStateUpdate sends deactivatePlayerDone.
            if (mediaPlayer != null && playerState.getState() == 4011) {
                playerState.toggleActiveState();
                try {
                    Log.d(TAG, "deactivatePlayerDone: " + instanceId);
                    if (serviceApi != null) {
                        serviceApi.deactivatePlayerDone(instanceId);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            } else if (mediaPlayer != null) {
                mediaPlayer.deactivate();
            }
        }
    
        // Before any deactivation, the active state is toggled and the request type saved by the
        // last play call is played. Afterwards the engine is asked to activate, and its 4016
        // update leads to playMedia(1).
        @Override
        public void activatePlayerDone() throws RemoteException {
            Log.d(TAG, "Received activate player done:" + instanceId);
            Log.v(TAG, "VIEWPORT: My callback stub is: " + mediaPlayerCallback);
            if (!activated) {
                Log.v(TAG, "playMedia: " + instanceId);
                if (playerState != null) {
                    playerState.toggleActiveState();
                }
                playMedia(playRequestType);
            } else {
                Log.d(TAG, "Activate media player: " + instanceId);
                Log.v(TAG, "VIEWPORT: Activating: " + instanceId);
                if (mediaPlayer != null) {
                    mediaPlayer.activate();
                }
            }
        }

        @Override
        public void unregisterPlayerDone() throws RemoteException {
        }
    };
 
    /**
     * getCurrentMediaItem.
     * @return MediaInfo current media
     */
    public final PlaylistItem getCurrentMediaItem() {
        // Returns null once removal has cleared the playlist.
        PlaylistItem item = null;
        if (playlist != null) {
            item = playlist.getCurrentItem();
        }
        return item;
    }

    /**
     * Play.
     */
    public final void play() throws Exception {
        // Requires isAllowed(2). PLAY is sent before anything else, and a request type of 0 makes
        // continuePlayMedia take its play-API branch.
        if (this.playerState != null) {
            if (this.playerState.isAllowed(2)) {
                String LOG_TAG = TAG;
                Log.v(LOG_TAG, "Valid Play API");
                this.sendEvent(MediaPlayerV1Events.PLAY, null);
                playRequestType = 0;
                // Coming from 4010, the resume flag makes continuePlayMedia call resume on the
                // engine instead of reloading the item.
                if (this.playerState != null && this.playerState.getState() == 4010) {
                    resumeNeeded = true;
                }
                // There are three outcomes. A bandwidth state other than 4022 or 4021 starts a
                // reallocation. State 4021 activates the player through the service when the
                // active state is 4017, or plays directly when it is 4016. State 4022, meaning a
                // reallocation is already pending, does nothing, because OnReallocationComplete
                // continues the play.
                if (this.isBandwidthUsable()) {
                    this.requestReallocation();
                } else if (this.isBandwidthAllocated()) {
                    this.playbackCompleted = false;
                    if (this.playerState.getActiveState() == 4017) {
                        Log.d(LOG_TAG, "Activate Player: "
                            + this.instanceId);
                        this.playerState.setActiveState(4019);
                        if (this.serviceApi != null) {
                            serviceApi.activatePlayer(instanceId);
                        }
                    } else if (this.playerState.getActiveState() == 4016) {
                        Log.d(LOG_TAG, " Player active calling playMedia: "
                            + this.instanceId);
                        this.playMedia(playRequestType);
                    }
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
    }

    /**
     * Pause.
     */
    public final void pause()
            throws Exception {
        // A pause coming from the client is flagged, but one taken while the OS has paused
        // playback is not. handlePause uses the flag to decide whether to send PAUSE. No state
        // check is made here.
        if (!this.streamFormats.isPausedByOS()) {
            this.pauseRequested = true;
        }
        String logTag = TAG;
        Log.v(logTag, "Calling mediaPlayerController pause");
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
    }

    /**
     * Stop.
     */
    public final void stop()
            throws Exception {
        // The flag makes handleStop send PAUSE and STOP on the following 4011 update, instead of
        // advancing the playlist as it does after a completed playback.
        this.stopRequested = true;
        String logTag = TAG;
        Log.v(logTag, "Valid stop API");
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
        }
    }

    /**
     * Seek.
     * @param position position
     * @throws Exception on failed sequential state change
     */
    public final void seek(final int position)
            throws Exception {
        // A seek that isAllowed(4) accepts is still ignored unless the active state is 4016.
        String tag = null;
        if (this.playerState != null) {
            if (this.playerState.isAllowed(4)) {
                tag = TAG;
                Log.v(tag, "Calling mediaPlayerController stop");
                if (this.mediaPlayer != null && this.playerState.getActiveState() == 4016) {
                    this.mediaPlayer.seek(position);
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
    }

    /**
     * getDuration.
     * @return duration
     */
    public final long getDuration() {
        // The local variable shadows the field. The result is 0 unless there is an engine and the
        // active state is 4016.
        long duration = 0;
        if (this.mediaPlayer != null && this.playerState.getActiveState()
                == 4016) {
            duration = this.mediaPlayer.getDuration();
        }
        String logTag = TAG;
        Log.v(logTag, "Duration is:" + duration);
        return duration;
    }

    /**
     * getCurrentTime.
     * @return current time
     */
    public final long getCurrentTime() {
        // Reads from the engine, so the value differs from the currentTime field set by
        // onTimeUpdate. It is 0 unless the player is active (4016).
        long currentTime = 0;
        if (this.mediaPlayer != null && this.playerState.getActiveState()
                == 4016) {
            currentTime = this.mediaPlayer.getCurrentTime();
        }
        String logTag = TAG;
        Log.v(logTag, "currentTime is:" + currentTime);
        return currentTime;
    }

    /**
     * playlistGetCurrentItemIndex.
     * @return int current index
     */
    public final int playlistGetCurrentItemIndex() {
        // Gives -1 when no playlist exists.
        int currentItem = -1;
        if (this.playlist != null) {
            currentItem = this.playlist
                    .getCurrentIndex();
        }
        Log.v(TAG, "current item index is:" + currentItem);
        return currentItem;
    }

    /**
     * playlistGetInfo.
     * @return playlist info
     */
    public final ArrayList<String> playlistGetInfo() {
        // The URIs are read through the playlist's "mediaURI" values. The result is null when no
        // playlist exists.
        Log.v(TAG, "Get info from the playlist");
        ArrayList<String> playlist = null;
        if (this.playlist != null) {
            playlist = this.playlist
                    .getValues("mediaURI");
        }
        return playlist;
    }

    /**
     * show().
     */
    public final void show() {
        Log.v(TAG, "Mediaplayer controller show");
        if (playerState.isAllowed(12)) {
            mediaPlayer.showPlayer();
        }
    }

    /**
     * hide().
     */
    public final void hide() {
        Log.v(TAG, "Pause and hide the Mediaplayer: " + playerTypeName);
        // Only video and TV players are hidden, compared without regard to case. Audio and radio
        // players stay as they are.
        if (playerTypeName.equalsIgnoreCase("VOD")
                || playerTypeName.equalsIgnoreCase("TV")) {
            if (mediaPlayer != null) {
                mediaPlayer.hidePlayer();
            }
        }
    }

    /**
     * Paused.
     * @return boolean for pause/play
     */
    public final boolean paused() {
        // Reports paused when no engine exists.
        boolean paused = true;
        if (this.mediaPlayer != null) {
            paused = mediaPlayer.isPaused();
        }
        Log.v(TAG, "Paused: " + paused);
        return paused;
    }

    /**
     * Handle pause.
     */
    private void handlePause() {
        // The client-request flag is copied into the shared player flags before deciding which
        // events to send.
        if (this.playerState != null) {
            this.streamFormats.setPauseRequested(pauseRequested);
        }
        // In state 4012 the PAUSE event is always sent, and WAITING follows when the buffering
        // flag is set. No timeout is posted in this case.
        if (this.playerState != null &&
                this.playerState.getState() == 4012) {
            this.sendEvent(MediaPlayerV1Events.PAUSE, null);
            if (buffering) {
                this.sendEvent(MediaPlayerV1Events.WAITING, null);
            }
        } else {
            // A locked screen sends PAUSE whether or not the client asked for it, and no bandwidth
            // timeout is posted.
            if (ScreenLockMonitor.getInstance(this.context)
                    .isLocked()) {
                this.sendEvent(MediaPlayerV1Events.PAUSE, null);
            } else {
                // A client pause is announced once, its flag is cleared and the resume flag is
                // set, so the next play resumes rather than reloads.
                if (pauseRequested) {
                    this.sendEvent(MediaPlayerV1Events.PAUSE, null);
                    pauseRequested = false;
                    if (!resumeNeeded) {
                        resumeNeeded = true;
                    }
                }
                // Any earlier timeout is cancelled before posting, so only one is pending. For
                // example, pausing at 0 s and again at 30 s moves the deallocation to 120 s. An OS
                // pause with no client request sends no PAUSE event but still arms the timeout.
                if (handler != null) {
                    handler.removeCallbacks(pauseTimeout);
                    handler.postDelayed(pauseTimeout, 90000L);
                }
            }
        }
    }

    /**
     * Handle playing.
     */
    private void handlePlaying() {
        // Recovery from a stall (previous state 4015) cancels the bandwidth request that
        // handleStalled posted 90 s ahead.
        if (this.playerState != null && this.playerState
                .getPreviousState() == 4015) {
            handler.removeCallbacks(bandwidthRunnable);
        }
        this.sendEvent(MediaPlayerV1Events.PLAYING, null);
    }

    /**
     * Handle stop.
     */
    private void handleStop()
            throws Exception {
        // A client stop takes precedence over a completed playback, and its early return skips the
        // pending removal. playlistRemoveItemByIndex stops the engine directly without setting
        // stopRequested, so its 4011 update falls through to the removal below.
        if (this.stopRequested) {
            this.sendEvent(MediaPlayerV1Events.PAUSE, null);
            this.sendEvent(MediaPlayerV1Events.STOP, null);
            Log.d(TAG, "Deallocate bandwidth");
            this.stopRequested = false;
            this.resumeNeeded = false;
            return;
        } else if (this.playbackCompleted) {
            this.sendEvent(MediaPlayerV1Events.PAUSE, null);
            try {
                Log.d(TAG, "Playback completed. Play next track");
                // A completed item moves to the next one. Any failure there is raised again as an
                // IllegalStateException from this STOPPED handler.
                this.playPlaylistItem(true);
            } catch (Exception e) {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
        if (pendingRemove) {
            pendingRemove = false;
            Log.d(TAG, "Remove item from the list");
            if (playlist != null) {
                // Removes the index recorded when the removal was requested, not whatever index is
                // current now.
                playlist.removeItem(currentItemIndex);
            }
        }
    }

    /**
     * Handle stalled.
     */
    private void handleStalled() {
        // Off the seatback, a player still stalled after 90 s asks for bandwidth again.
        // handlePlaying cancels this request if playback recovers first.
        this.sendEvent(MediaPlayerV1Events.STALLED, null);
        if (!onSeatback) {
            handler.postDelayed(bandwidthRunnable, 90000L);
        }
    }

    /**
     * Play playlist item index.
     * @param next for nxt playlist item
     */
    private void playPlaylistItem(final boolean next)
            throws Exception {
        // The playlist picks the next index. ENDED is sent only when the completed item has a
        // successor. When none is left, playPlaylistIndex sends PLAYLIST_END and ENDED itself if
        // the player is stopped.
        int index = playlist.advance(next);
        Log.v(TAG, "Calling playlist Play with index: " + index);
        if (playbackCompleted) {
            playbackCompleted = false;
            if (playlist.hasNext()) {
                sendEvent(MediaPlayerV1Events.ENDED, null);
            }
        }
        this.playPlaylistIndex(index, next);
    }

    /**
     * Play media.
     * @param playRequestType playRequestType
     */
    private void playMedia(int playRequestType) {
        // Does nothing after remove. When the current item carries an advertisement, the request
        // type is queued and an ad lookup is sent, and onMediaAdLoadLookUpComplete finishes the
        // play. If there is no current item in that case, nothing happens.
        String iTAG = TAG;
        Log.v(iTAG, "In playMedia");
        synchronized (LOCK) {
            if (removeCalled) {
                return;
            }
            int currentIndex = -1;
            if (playlist != null) {
                currentIndex = playlist.getCurrentIndex();
                Log.v(iTAG, "Current media index: " + currentIndex);
                this.currentMedia = playlist.getItem(currentIndex);
            }
            if (isAdvertisementPending()) {
                if (this.currentMedia != null) {
                    pendingAdRequests.add(playRequestType);
                    Log.v(iTAG, "Calling MediaManager lookup for ad load");
                    if (this.mediaManager != null) {
                        this.mediaManager.adLoadLookup(this.currentMedia, playerTypeName);
                    }
                }
            } else {
                Log.v(iTAG, "No need to call MediaManager lookup for ad load");
                continuePlayMedia(playRequestType);
            }
        }
    }

    /**
     * Also guarded by LOCK and removeCalled, because it runs from the ad lookup callback as well
     * as from playMedia.
     */
    private void continuePlayMedia(int playRequestType) {
        String iTAG = TAG;
        Log.v(iTAG, "In continuePlayMedia");
        synchronized (LOCK) {
            if (removeCalled) {
                return;
            }
            int currentIndex = -1;
            int activeIndex = -1;
            if (playlist != null) {
                currentIndex = playlist.getCurrentIndex();
                activeIndex = playlist.getPreviousIndex();
                this.currentMedia = playlist.getCurrentItem();
            }
            // A request type of 0 comes from play(). It starts a fresh load unless the state is
            // 4010 or a resume is pending, in which case the engine resumes.
            if (playRequestType == 0) {
                Log.v(iTAG, "Not playlist API: isResumeNeeded: " + resumeNeeded
                        + ", is new item ? " + (activeIndex != currentIndex)
                        + ", CurrentState: " + this.playerState.getState());
                if (null != this.currentMedia) {
                    if (this.playerState != null) {
                        if (this.playerState
                                .getState() != 4010 && !resumeNeeded) {
                            this.sendEvent(MediaPlayerV1Events.LOAD_START, null);
                            Log.d(iTAG, "Calling MediaPlayerplay with media url "
                                + currentMedia.getElapsedDuration());
                            if (this.mediaPlayer != null) {
                                this.canPlayNotified = false;
                                Log.i(iTAG, "playMedia()");
                                // A bookmark with a positive elapsed time starts the item at its
                                // resume position. Otherwise it starts at 0. onMPStateUpdate later
                                // seeks to the bookmark time and clears it.
                                if (null != mBookmark && mBookmark.getElapsedTime() > 0) {
                                    Log.i(iTAG, mBookmark.toString());
                                    currentMedia.setStartPosition(currentMedia.getResumePosition());
                                } else {
                                    currentMedia.setStartPosition(0);
                                }
                                // A negative return from the engine is reported to listeners as an
                                // ERROR with code 1005.
                                if (this.mediaPlayer.play(this.currentMedia) < 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("code", 1005);
                                    this.sendEvent(MediaPlayerV1Events.ERROR, bundle);
                                }
                            }
                        } else {
                            Log.d(iTAG, "Calling MediaPlayer resume with media url "
                                + currentMedia.getElapsedDuration());
                            if (this.mediaPlayer != null) {
                                mediaPlayer.resume();
                            }
                        }
                    }
                }
            } else {
                Log.v(iTAG, "Playlist API: isResumeNeeded: " + resumeNeeded
                        + ", is new item ? " + (activeIndex != currentIndex)
                        + ", CurrentState: " + this.playerState.getState());
                if (null != this.currentMedia) {
                    if (this.playerState != null) {
                        // Playlist requests resume only when a resume is pending and the item is
                        // unchanged. For example, with the player paused on index 2, playing index
                        // 2 resumes while index 3 loads fresh.
                        if (resumeNeeded && activeIndex == currentIndex) {
                            Log.d(iTAG, "Calling MediaPlayer resume with media url "
                                + currentMedia.getElapsedDuration());
                            if (this.mediaPlayer != null) {
                                mediaPlayer.resume();
                            }
                        } else {
                            this.sendEvent(MediaPlayerV1Events.LOAD_START, null);
                            Log.d(iTAG, "Calling MediaPlayerplay with media url "
                                + currentMedia.getElapsedDuration());
                            if (this.mediaPlayer != null) {
                                this.canPlayNotified = false;
                                if (null != mBookmark && mBookmark.getElapsedTime() > 0) {
                                    currentMedia.setStartPosition(currentMedia.getResumePosition());
                                } else {
                                    currentMedia.setStartPosition(0);
                                }
                                if (this.mediaPlayer.play(this.currentMedia) < 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("code", 1005);
                                    this.sendEvent(MediaPlayerV1Events.ERROR, bundle);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Playlist.
     * @param mediaURIList mUri
     */
    public final void playlistAddItemByMediaURI(final ArrayList<String> mediaURIList) {
        // On the seatback, state code 1 builds the items locally and adds them through
        // OnLookUpComplete at once. Otherwise the lookup result arrives later through the same
        // callback.
        if (onSeatback) {
            this.dispatchManagerCallback(mediaURIList, 1);
        } else {
            Log.v(TAG, "Calling MediaManager lookup");
            if (this.mediaManager != null) {
                this.mediaManager.lookupUris(mediaURIList, playerTypeName);
            }
        }
    }
    
    /**
     * PlaylistAddItemByMediaURI2.
     * @param mediaURIList mUri
     * @param index int
     */
    public final void playlistAddItemByMediaURI(final ArrayList<String> mediaURIList, final int index) {
        if (playlist != null) {
            Log.v(TAG, "Calling playlistAddItemByMediaURI setIndexPosition: "
                        + index);
            // The insert index is stored in the playlist before the lookup is issued, ahead of the
            // items that OnLookUpComplete adds.
            this.playlist.setInsertIndex(index);
        }
        if (onSeatback) {
            this.dispatchManagerCallback(mediaURIList, 1);
        } else {
            Log.v(TAG, "Calling MediaManager lookup");
            if (this.mediaManager != null) {
                this.mediaManager.lookupUris(mediaURIList, playerTypeName);
            }
        }
    }

    /**
     * PlaylistAddItem.
     * @param mediaItemBaseList mUri
     * @param customAttr customAttr
     */
    public final void playlistAddItem(final List<MediaItemBase> mediaItemBaseList, final PlaylistAddItemCustomAttrib customAttr) {
        // Only a positive index is stored, so an index of 0 or missing attributes leaves the
        // playlist's insert position alone. On the seatback no lookup is made.
        if (playlist != null && customAttr != null && customAttr.getIndex() > 0) {
            Log.v(TAG, "Calling playlistAddItem: MediaItemBase: " + mediaItemBaseList + ", " + customAttr);
            this.playlist.setInsertIndex(customAttr.getIndex());
        }
        if (!onSeatback) {
            Log.v(TAG, "Calling MediaManager lookup");
            if (this.mediaManager != null) {
                this.mediaManager.lookupMediaItems(mediaItemBaseList, playerTypeName);
            }
        }
    }

    /**
     * playlistRemoveItemByIndex.
     * @param index int index
     * @return true/false for failure
     */
    public final boolean playlistRemoveItemByIndex(final int index) {
        if (playlist != null) {
            // The current index is saved in a field, so handleStop can later remove the item that
            // was playing when the removal was requested.
            currentItemIndex = playlist.getCurrentIndex();
        }
        String logTag = TAG;
        Log.v(logTag, "Current item index that is playing: "
            + currentItemIndex);
        if (this.playerState != null) {
            // Outside states 4007, 4008 and 4010 the item is removed at once. In those states only
            // the current item is deferred. For example, while playing index 1, removing 1 stops
            // the engine and returns true before the item is gone, while removing 0 happens
            // immediately.
            if (this.playerState.getState() != 4007 && this.playerState
                    .getState() != 4008 && this.playerState
                    .getState() != 4010) {
                Log.d(logTag, "Calling playlist Manager remove");
                if (this.playlist != null) {
                    return this.playlist.removeItem(index);
                }
            } else {
                // When in streaming don't remove the current item right away.
                if (currentItemIndex == index) {
                    pendingRemove = true;
                    Log.d(logTag, "Stop required. Remove the item when the STOPPED"
                        + " event comes");
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.stop();
                    }
                    return true;
                } else {
                    Log.d(logTag, "Calling playlist Manager remove");
                    if (this.playlist != null) {
                        return this.playlist.removeItem(index);
                    }
                }
            }
        }
        return false;
    }

    /**
     * playlistRemoveItemByMediaURI.
     * @param mediaURI mUri
     * @return true for removal of param
     */
    public final boolean playlistRemoveItemByMediaURI(final String mediaURI) {
        // A null URI returns false. An unknown URI becomes index -1, and the result then depends
        // on how the playlist treats removeItem(-1).
        boolean removeItem = false;
        if (mediaURI != null) {
            int index = -1;
            String logTag = TAG;
            Log.v(logTag, "Media URI to be removed: "+ mediaURI);
            if (playlist != null) {
                index = playlist.indexOfUri(mediaURI);
            }
            Log.v(logTag, "Index to be removed: " + index);
            removeItem = playlistRemoveItemByIndex(index);
        }
        return removeItem;
    }

    /**
     * PlaylistPlayItemByMediaURI.
     * @param mediaURI MediaURI
     * @return boolean
     */
    public final boolean playlistPlayItemByMediaURI(final String mediaURI)
            throws Exception {
        // PLAY is sent before the URI is resolved, so a client sees PLAY even when an unknown URI
        // makes the call return false. The request type of 1 selects the playlist branch in
        // continuePlayMedia.
        boolean operationFlag = true;
        if (this.playerState != null) {
            if (this.playerState.isAllowed(11)) {
                this.sendEvent(MediaPlayerV1Events.PLAY, null);
                String logTag = TAG;
                Log.v(logTag, "Play by MediaURI: "+ mediaURI);
                playRequestType = 1;
                int index = 0;
                if (playlist != null) {
                    index = playlist.indexOfUri(mediaURI);
                }
                Log.v(logTag, "Index to play: " + index);
                if (index == -1) {
                    operationFlag = false;
                    Log.e(logTag, "Invalid index");
                } else {
                    // After the index is set, the same three-way bandwidth dispatch as in play()
                    // follows.
                    if (playlist != null && playlist.setCurrentIndex(index, false)) {
                        if (isBandwidthUsable()) {
                            requestReallocation();
                        } else if (isBandwidthAllocated()) {
                            if (this.playerState
                                    .getActiveState() == 4017) {
                                Log.d(logTag, "Activate Player: " + instanceId);
                                this.playerState.setActiveState(4019);
                                if (this.serviceApi != null) {
                                    serviceApi.activatePlayer(instanceId);
                                }
                            } else if (this.playerState
                                    .getActiveState() == 4016) {
                                Log.d(logTag, " Player active calling playMedia: "
                                    + instanceId);
                                this.playMedia(playRequestType);
                            }
                        }
                    } else if (playlist != null) {
                        operationFlag = false;
                        Log.e(logTag, "Invalid index");
                    }
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
        return operationFlag;
    }

    /**
     * PlaylistPlayItemByIndex.
     * @param index int
     * @return boolean
     */
    public final boolean playlistPlayItemByIndex(final int index)
            throws Exception {
        // Unlike play(), an allocated player whose active state is anything other than 4017 plays
        // at once, including while an activation (4019) is pending.
        boolean operationFlag = true;
        if (this.playerState != null) {
            if (this.playerState.isAllowed(11)) {
                this.sendEvent(MediaPlayerV1Events.PLAY, null);
                playRequestType = 1;
                String logTag = TAG;
                Log.v(logTag, "Play by index: "+ index);
                if (index == -1) {
                    operationFlag = false;
                    Log.e(logTag, "Invalid index");
                } else {
                    if (playlist != null && playlist.setCurrentIndex(index, false)) {
                        if (isBandwidthUsable()) {
                            requestReallocation();
                        } else if (isBandwidthAllocated()) {
                            Log.v(logTag, "Play media");
                            // If deactivated Activate player first. If Activated - call play.
                            if (this.playerState
                                    .getActiveState() == 4017) {
                                Log.d(logTag, "Activate Player playlistPlayItemByIndex: "
                                    + instanceId);
                                this.playerState.setActiveState(4019);
                                if (this.serviceApi != null) {
                                    serviceApi.activatePlayer(instanceId);
                                }
                            } else {
                                this.playMedia(playRequestType);
                            }
                        }
                    } else if (playlist != null) {
                        operationFlag = false;
                        Log.e(logTag, "Invalid index");
                    }
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
        return operationFlag;
    }

    /**
     * PlaylistPlayItemByBookmark.
     * @param mediaBookmark Bookmark
     * @return boolean
     */
    public final boolean playlistPlayItemByBookmark(final MediaPlayerV1.Bookmark mediaBookmark)
            throws Exception {
        // The bookmark replaces any earlier one. A URI missing from the playlist falls back to the
        // current index, so the bookmark time is still applied to the current item through the
        // seek at 4007.
        boolean operationFlag = true;
        if (this.playerState != null) {
            if (this.playerState.isAllowed(11)) {
                this.sendEvent(MediaPlayerV1Events.PLAY, null);
                mBookmark = mediaBookmark;
                int index = playlist.indexOfUri(mediaBookmark.getMediaUri());
                if (index == -1) {
                    index = playlistGetCurrentItemIndex();
                }
                playRequestType = 1;
                String logTag = TAG;
                Log.v(logTag, "Play by index: "+ index);
                if (index == -1) {
                    operationFlag = false;
                    Log.e(logTag, "Invalid index");
                } else {
                    if (playlist != null && playlist.setCurrentIndex(index, false)) {
                        if (isBandwidthUsable()) {
                            requestReallocation();
                        } else if (isBandwidthAllocated()) {
                            Log.v(logTag, "Play media");
                            // If deactivated Activate player first. If Activated - call play.
                            if (this.playerState
                                    .getActiveState() == 4017) {
                                Log.d(logTag, "Activate Player playlistPlayItemByIndex: "
                                    + instanceId);
                                this.playerState.setActiveState(4019);
                                if (this.serviceApi != null) {
                                    serviceApi.activatePlayer(instanceId);
                                }
                            } else {
                                this.playMedia(playRequestType);
                            }
                        }
                    } else if (playlist != null) {
                        operationFlag = false;
                        Log.e(logTag, "Invalid index");
                    }
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
        return operationFlag;
    }

    /**
     * PlayPlaylistIndex.
     * @param index int
     * @param forward boolean
     */
    private void playPlaylistIndex(final int index, final boolean forward)
            throws Exception {
        // Called for next, previous and completed items. When setCurrentIndex refuses the index
        // and the state is not 4011, nothing happens.
        if (this.playerState != null) {
            if (this.playerState.isAllowed(11)) {
                if (this.playlist != null) {
                    if (this.playlist.setCurrentIndex(index, forward)) {
                        this.sendEvent(MediaPlayerV1Events.PLAY, null);
                        playRequestType = 1;
                        if (this.playerState != null) {
                            if (this.isBandwidthUsable()) {
                                this.requestReallocation();
                            } else if (this.isBandwidthAllocated()) {
                                if (this.playerState
                                        .getActiveState() == 4017) {
                                    Log.d(TAG, "Activate Player: " + this.instanceId);
                                    this.playerState.setActiveState(4019);
                                    if (this.serviceApi != null) {
                                        serviceApi.activatePlayer(instanceId);
                                    }
                                } else if (this.playerState
                                        .getActiveState() == 4016) {
                                    Log.d(TAG, " Player active calling playMedia: "
                                        + this.instanceId);
                                    this.playMedia(playRequestType);
                                }
                            }
                        }
                    } else if (this.playerState.getState() == 4011) {
                        this.sendEvent(MediaPlayerV1Events.PLAYLIST_END, null);
                        this.sendEvent(MediaPlayerV1Events.ENDED, null);
                        if (!onSeatback) {
                            // With repeat mode 0, the end of the list gives back the bandwidth,
                            // hides the player and runs the deactivation callback locally. Other
                            // repeat modes leave the player as it is.
                            if (this.playlist.getRepeatMode() == 0) {
                                Log.d(TAG, "Deallocate bandwidth");
                                this.requestDeallocation();
                                mediaPlayer.hidePlayer();
                                mediaPlayerCallback.deactivatePlayer();
                            }
                        } else {
                            if (this.playlist.getRepeatMode() == 0) {
                                Log.d(TAG, "dummy Deallocate bandwidth");
                                dispatchManagerCallback(null, 2);
                            }
                        }
                    }
                }
            } else {
                MediaPlayerV1Exception.Throw("IllegalStateException");
            }
        }
    }

    /**
     * Requests bandwidth reallocation.
     */
    private void requestReallocation() {
        // 4022 makes both isBandwidthUsable and isBandwidthAllocated false, so further play calls
        // wait for OnReallocationComplete instead of starting a second request.
        this.playerState.setBandwidthState(4022);
        if (!onSeatback) {
            // Update player state to be able to play after reallocation.
            if (this.playerState != null) {
                // Active state 4017 makes OnReallocationComplete ask the service to activate the
                // player rather than play directly.
                this.playerState.setActiveState(4017);
            }
            Log.v(TAG, "Bandwidth deallcoated. Reallocate BW");
            if (this.mediaManager != null && this.playlist != null) {
                this.mediaManager.setNetworkType(mediaPlayer.getCurrentSoundTrack());
                this.mediaManager.reallocate(this.playlist.getItems(),
                    playerTypeName);
            }
        } else {
            this.playbackCompleted = false;
            // On the seatback, state code 3 runs OnReallocationComplete synchronously.
            this.dispatchManagerCallback(null, 3);
        }
    }

    /**
     * playlistPlayNext.
     */
    public final void playlistPlayNext() throws Exception {
        Log.v(TAG, "Playlist play next");
        this.playPlaylistItem(false);
    }

    /**
     * playlistPlayPrevious.
     */
    public final void playlistPlayPrevious() throws Exception {
        Log.v(TAG, "Playlist play prev");
        // Uses the playlist's previous index, or 0 when no playlist exists.
        int index = 0;
        if (this.playlist != null) {
            index = this.playlist
                    .getPreviousIndex();
        }
        this.playPlaylistIndex(index, false);
    }

    /**
     * sendEvent.
     * @param event event to be sent
     * @param eventData event data
     */
    private void sendEvent(final MediaPlayerV1Events event, final Bundle eventData) {
        // The controller is one of the listeners, so each event also becomes a broadcast. After a
        // completed removal the list is null and events are dropped.
        if (this.sdkListeners != null) {
            for (IMediaPlayerSDKListener listener : this.sdkListeners) {
                Log.v(TAG, "sending MediaPlayerEventUpdate ");
                listener.onMediaPlayerEventUpdate(event.toString(), eventData);
            }
            Log.d(TAG, "MediaPlayerEventUpdatae sent: ");
        }
    }

    /**
     * ReleaseSession.
     * @return boolean
     */
    public final boolean releaseSession() {
        // Returns true whenever an engine exists, even when it is inactive and the session is left
        // as it is.
        boolean release = false;
        if (this.mediaPlayer != null) {
            release = true;
            if (this.playerState.getActiveState() == 4016) {
                this.mediaPlayer.releaseSession();
            }
        }
        return release;
    }

    /**
     * GetDisplayState.
     * @return String
     */
    public final String getDisplayState() {
        String displayState = MediaPlayerFullScreenType.NORMAL.getScreenType();
        if (this.isFullScreen()) {
            displayState = MediaPlayerFullScreenType.FULL_SCREEN.getScreenType();
        }
        return displayState;
    }

    /**
     * playlistGetRepeatMode.
     * @return int
     */
    public final int playlistGetRepeatMode() {
        int repeatMode = 0;
        if (playlist != null) {
            repeatMode = playlist.getRepeatMode();
        }
        return repeatMode;
    }

    /**
     * playlistSetRepeatMode.
     * @param mode int
     */
    public final void playlistSetRepeatMode(final int mode) {
        if (playlist != null) {
            playlist.setRepeatMode(mode);
        }
        // The change event is sent even when no playlist exists to store the mode.
        Bundle bundle = new Bundle();
        bundle.putInt(InFlightIntentExtras.REPEAT_MODE.getKeyName(), mode);
        this.sendEvent(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE, bundle);
    }

    /**
     * playlistGetShuffleMode.
     * @return boolean for shuffle
     */
    public final boolean playlistGetShuffleMode() {
        boolean shuffleMode = false;
        if (playlist != null) {
            shuffleMode = playlist.isShuffle();
        }
        return shuffleMode;
    }

    /**
     * playlistSetShuffleMode.
     * @param mode for shuffle
     */
    public final void playlistSetShuffleMode(final boolean mode) {
        if (playlist != null) {
            playlist.setShuffle(mode);
        }
        // As with the repeat mode, the event is sent even without a playlist.
        Bundle bundle = new Bundle();
        bundle.putBoolean(InFlightIntentExtras.SHUFFLE_MODE.getKeyName(), mode);
        this.sendEvent(MediaPlayerV1Events.PLAYLIST_SHUFFLE_MODE_CHANGE, bundle);

    }

    /**
     * IsFullScreen.
     * @return boolean
     */
    public final boolean isFullScreen() {
        boolean isFullscreen = false;
        if (this.mediaPlayer != null) {
            isFullscreen =  this.mediaPlayer.isFullScreen();
        }
        return isFullscreen;
    }

    /**
     * RequestFullScreen.
     * @return boolean
     */
    public final boolean requestFullScreen() {
        // Returns true whenever an engine exists, without waiting for the display to change. The
        // result of the change arrives as onDisplayStateChange.
        boolean fullScreen = false;
        if (this.mediaPlayer != null) {
            fullScreen = true;
            Log.i(TAG, "requestFullScreen() api called");
            Log.i(TAG, "requestFullScreen() api called... 1");
            this.mediaPlayer.requestFullScreen();
        }
        return fullScreen;
    }

    /**
     * CancelFullScreen.
     * @return boolean
     */
    public final boolean cancelFullScreen() {
        return this.mediaPlayer != null && this.mediaPlayer.cancelFullScreen();
    }

    /**
     * IsPlaying.
     * @return true while playback runs (4007)
     */
    public final boolean isPlaying() {
        return this.playerState != null && this.playerState.getState() == 4007;
    }

    /**
     * ResetPlayer: a player locked by the system (4012) goes back to the state it had before.
     */
    public final void resetPlayer() {
        if (this.playerState != null && this.playerState.getState() == 4012) {
            this.playerState.unlock();
        }
    }

    /**
     * SetParentView: the player's video and skin move into the given container.
     * @param parentView the container
     */
    public final void setParentView(final View parentView) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setup(this.context, this.viewPort, this.playerType, parentView);
        }
    }

    /**
     * RemoveView: the player's video and skin leave their container.
     */
    public final void removeView() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.removeView();
        }
    }

    /**
     * getCurrentSoundTrack.
     * @return String
     */
    public final String getCurrentSoundTrack() {
        return mediaPlayer.getCurrentSoundTrack();
    }

    /**
     * SetSoundTrack.
     * @param soundTrack String
     */
    public final void setSoundTrack(final String soundTrack) {
        // The playlist is updated before the engine, so the stored track names and the engine's
        // active track agree.
        playlist.setUrlAndRefresh(soundTrack);
        mediaPlayer.setSoundTrack(soundTrack);
    }

    /**
     * GetSubTitle.
     * @return String
     */
    public final String getSubtitle() {
       return mediaPlayer.getSubtitle();
    }

    /**
     * SetSubtitle.
     * @param subtitle String
     */
    public final void setSubtitle(final String subtitle) {
        playlist.setNameAndRefresh(subtitle);
        mediaPlayer.setSubtitle(subtitle);
    }

    /**
     * SetClosedCaptionEnabled.
     * @param enabled boolean
     */
    public final void setClosedCaptionEnabled(final boolean enabled) {
        // enableClosedCaption is static, so the setting applies to PlaylistManager as a whole and
        // not only to this controller's playlist.
        PlaylistManager.enableClosedCaption(enabled);
        mediaPlayer.setClosedCaptionEnabled(enabled);
    }

    /**
     * IsClosedCaptionEnabled.
     * @return boolean
     */
    public final boolean isClosedCaptionEnabled() {
        return mediaPlayer.isClosedCaptionEnabled();
    }

    /**
     * IsClosedCaptionAvailable.
     * @return boolean
     */
    public final boolean isClosedCaptionAvailable() {
        return this.mediaPlayer.isClosedCaptionAvailable();
    }

    /*********************************************************************
     * All listener/callback implementations below
     *********************************************************************
     */

    /**
     * Listener to notify errors i.e. from API calls or Media manager
     * @param errorCode The error code
     * @param errorMsg The errorMsg
     * @param addParams List of additional parameters
     */
    @Override
    public void OnMediaManagerError(final int errorCode, final String errorMsg,
        final ArrayList<String> addParams) {
        // Outside a stall (4015), the error is reported, the playlist is flushed and an engine
        // that was playing, buffering or paused is stopped. During a stall, only code 2002 is
        // handled, by reporting the bandwidth status to the service as if the deallocation had
        // completed.
        if (this.playerState != null) {
            if (this.playerState.getState() != 4015) {
                Log.i(TAG, "Received Media Manager error: " + errorCode
                    + "Msg:" + errorMsg);
                Bundle bundle = new Bundle();
                bundle.putInt("code", errorCode);
                this.sendEvent(MediaPlayerV1Events.ERROR, bundle);
                if (!this.playlistInitialized) {
                    this.onPlayListChange();
                }
                if (this.playlist != null) {
                    this.playlist.flush();
                }
                if (this.playerState != null
                        && (this.playerState
                        .getPreviousState() == 4007 || this.playerState
                        .getPreviousState() == 4010 || this.playerState
                        .getPreviousState() == 4008)) {
                    Log.d(TAG, "Mediaplayer active. Stop the mediaplayer");
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                }
            } else {
                Log.i(TAG, "Received Media Manager error: " + errorCode
                    +   "Msg:" + errorMsg);
                if (errorCode == 2002) {
                    try {
                        Log.d(TAG, "Received Media Manager error: " + errorCode
                            + "Msg:" + errorMsg + " inCase when we were "
                            + "trying to deallocate bandwidth and the request did not reach the server, "
                                + "we have to still update the status in the service");
                        if (this.serviceApi != null) {
                            serviceApi.updatePlayerBWStatus(instanceId);
                        }
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }
            }
            //Call remove here if mIsRemoveCalled is true
            if (removeCalled) {
                Log.v(TAG, "2.Setting mIsRemoveCalled to false");
                removeCalled = false;
                if (onSeatback) {
                    try {
                        if (serviceApi != null) {
                            serviceApi.unregisterPlayer(this.instanceId);
                        }
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }
                try {
                    if (serviceApi != null) {
                        serviceApi.unsubscribe(systemEventIds, this.instanceId, destinationCallback);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                }
                // Depends on mediaManager still being set; a removal completed earlier has already
                // nulled it.
                this.mediaManager.remove();
                if (this.playerState != null) {
                    this.playerState.setStateUnexpected(4001);
                }
                handler.removeCallbacks(bandwidthRunnable);
                if (this.serviceBound) {
                    this.context.unbindService(this.serviceConnection);
                    this.serviceBound = false;
                }
                if (this.playlist != null) {
                    this.playlist.reset();
                }
                this.playlist = null;
                this.playerState = null;
                this.handler = null;
                if (mediaPlayer != null) {
                    mediaPlayer.setListener((IMediaPlayerEventListener) null);
                }
                mediaPlayer = null;
                this.mediaManager = null;
                this.bandwidthRunnable = null;
                this.handler = null;
                this.playerTypeName = null;
                if (nativeSkinView != null) {
                    nativeSkinView.unregister();
                }

                Log.v(TAG, "Broadcasting Remove event:");
                this.sendEvent(MediaPlayerV1Events.REMOVE, null);

                if (this.sdkListeners != null) {
                    this.sdkListeners.clear();
                }
                this.sdkListeners = null;
                this.context = null;
            }
        }
    }

    /**
     * OnDeallocationComplete.
     */
    @Override
    public void OnDeallocationComplete() {
        // The bandwidth state goes to 4023 and the service is told each time. The full teardown
        // runs only when remove started this deallocation. A deallocation from the pause timeout
        // or the end of the playlist just leaves the player without bandwidth.
        if (this.playerState != null) {
            this.playerState.setBandwidthState(4023);
        }
        Log.v(TAG, "Received OnDeallocationComplete: "
                + removeCalled);
        Log.v(TAG, "Received OnDeallocationComplete: " + this);
        try {
            if (serviceApi != null) {
                serviceApi.updatePlayerBWStatus(instanceId);
            }
        } catch (RemoteException e) {
            Log.exception(e);
        }
        Log.v(TAG, "Received OnDeallocationComplete: "
                + removeCalled);
        Log.v(TAG, "Received OnDeallocationComplete: " + this);
        if (removeCalled) {
            Log.v(TAG, "3.Setting mIsRemoveCalled to false");
            removeCalled = false;
            // Only seatback players unregister from the service here.
            if (onSeatback) {
                try {
                    if (serviceApi != null) {
                        serviceApi.unregisterPlayer(this.instanceId);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
            try {
                if (serviceApi != null) {
                    Log.v(TAG, "unsubscribe system events: " + instanceId);
                    serviceApi.unsubscribe(systemEventIds, this.instanceId, destinationCallback);
                }
            } catch (RemoteException e) {
                Log.exception(e);
            }
            if (mediaManager != null) {
                mediaManager.remove();
            }
            if (this.playerState != null) {
                this.playerState.setStateUnexpected(4001);
            }
            // The handler's pending bandwidth retry is cancelled before the handler reference is
            // dropped.
            if (mediaManager != null) {
                handler.removeCallbacks(bandwidthRunnable);
            }
            if (this.serviceBound) {
                this.context.unbindService(this.serviceConnection);
                this.serviceBound = false;
            }
            if (this.playlist != null) {
                this.playlist.reset();
            }
            this.playlist = null;
            this.playerState = null;
            this.handler = null;
            mediaPlayer.setListener((IMediaPlayerEventListener) null);
            mediaPlayer = null;
            this.mediaManager = null;
            this.bandwidthRunnable = null;
            this.handler = null;
            this.playerTypeName = null;
            if (sdkListeners != null) {
                Log.v(TAG, "Broadcasting Remove event:");
                this.sendEvent(MediaPlayerV1Events.REMOVE, null);
                sdkListeners.clear();
            }
            sdkListeners = null;
            this.context = null;
        }
    }

    /**
     * OnLookUpComplete.
     * @param mediaInfo mediaInfo
     */
    @Override
    public void OnLookUpComplete(ArrayList<PlaylistItem> mediaInfo) {
        // Items are appended, using any insert index set by the playlistAddItem calls.
        Log.v(TAG, "Received OnLookUpComplete: " + mediaInfo);
        if (this.playlist != null) {
            this.playlist.addItems(mediaInfo);
        }
    }

    @Override
    public void onMediaAdLoadLookUpComplete(ArrayList<PlaylistItem> mediaInfo) {
        Log.v(TAG, "Received onMediaAdLoadLookUpComplete: " + mediaInfo);
        if (mediaInfo != null && !mediaInfo.isEmpty()) {
            PlaylistItem mediaItem = mediaInfo.get(0); // Always prepare the first item received in the list.
            if (mediaItem != null) {
                if (this.playlist != null && this.playlist.contains(mediaItem)
                        && this.playlist.getCurrentItem() != null
                        && this.playlist.getCurrentItem().equals(mediaItem)) {
                    Log.v(TAG, "Updating playlist current media item: " + mediaItem);
                    this.playlist.replaceCurrent(mediaItem);
                    this.currentMedia = mediaItem;
                    this.continuePlayMedia(pendingAdRequests.poll());
                }
            }
        }
    }

    /**
     * Ready to play.
     * @param mediaInfo list of mediaInfo
     */
    @Override
    public void OnLoadComplete(final ArrayList<PlaylistItem> mediaInfo) {
        // Without autoplay, an engine that was playing, buffering or paused is stopped, so the old
        // media does not keep running under the new playlist.
        if (!loadParams.mAutoPlay) {
            if (this.playerState != null && (this.playerState.getPreviousState() == 4007 || this.playerState
                .getPreviousState() == 4010 || this.playerState
                .getPreviousState() == 4008)) {
                Log.d(TAG, "Mediaplayer active. Stop the mediaplayer");
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            }
        }
        if (this.playlist != null) {
            // The playlist is flushed and refilled, so a load replaces the list rather than adding
            // to it. The subtitle and sound track from the attributes are then applied to it.
            this.playlist.flush();
            this.playlist.addItems(mediaInfo);
            if (null != loadParams) {
                this.playlist.setName(loadParams.mSubtitle);
                this.playlist.setUrl(loadParams.mSoundTrack);
            }
        }
        if (this.playerState != null) {
            // A completed load counts as allocated bandwidth (4021), so the next play goes to
            // activation or playMedia without a reallocation.
            this.playerState.setBandwidthState(4021);
        }
        try {
            Log.v(TAG, "OnLoadComplete registering player instance");
            Log.v(TAG, "VIEWPORT: REgistering with callback: " + mediaPlayerCallback);
            Log.v(TAG, "VIEWPORT: REgistering with instanceId: " + instanceId);
            Log.v(TAG, "VIEWPORT: REgistering with type: " + instanceId);
            // Registration keys the player's callback to instanceId and type. From then on the
            // service can call activatePlayer and deactivatePlayer on this controller.
            serviceApi.register(mediaPlayerCallback, instanceId, playerType);
        } catch (RemoteException e) {
            Log.exception(e);
        }
        Log.v(TAG, "OnLoadComplete can ready be sent? "
                + (this.playerState.getState() > 4003));
        // For example, a state of 4004 after the load request becomes 4005 and READY is sent. A
        // state already reset to 4003 or below sends nothing.
        if (this.playerState != null && this.playerState.getState() > 4003) {
            this.playerState.setStateUnexpected(4005);
            this.sendEvent(MediaPlayerV1Events.READY, null);
        }
        // While locked, autoplay is marked as not allowed and the method returns before the
        // bookmark index and autoplay are handled.
        if (this.playerState.getState() == 4012) {
            if (loadParams.mAutoPlay) {
                autoPlayAllowed = false;
            }
            return;
        }
        resumeNeeded = false;
        if (mBookmark != null) {
            // A bookmark for another item in the new list moves the current index to that item
            // before any autoplay.
            int index = playlist.indexOfUri(mBookmark.getMediaUri());
            if (index != -1 && index != playlistGetCurrentItemIndex()) {
                playlist.setCurrentIndex(index, false);
            }
        }
        if (loadParams.mAutoPlay) {
            // Posted rather than called inline, so play runs on mainHandler's thread after this
            // callback has finished its bookkeeping.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        play();
                    } catch (Exception e) {
                        Log.e(TAG, "Error while calling play after load "
                            + e.getMessage());
                        Log.exception(e);
                    }
                }
            });

        }
    }

    /**
     * OnReallocationComplete.
     */
    @Override
    public void OnReallocationComplete() {
        // Registers again with the service and marks the bandwidth as allocated. When the player
        // is not stalled, it moves to 4005 unless it is already playing, and then either activates
        // through the service (active state 4017) or posts playMedia with the saved request type.
        Log.v(TAG, "Received OnReallocationComplete: " + this.playerState.getState());
        try {
            if (serviceApi != null) {
                serviceApi.register(mediaPlayerCallback, this.instanceId, this.playerType);
            }
        } catch (RemoteException e) {
            Log.exception(e);
        }
        if (this.playerState != null) {
            this.playerState.setBandwidthState(4021);
            if (this.playerState.getState() != 4015) {
                Log.v(TAG, "Received OnReallocationComplete state is not stalled");
                if (this.playerState != null && this.playerState
                    .getState() != 4007) {
                    this.playerState.setStateUnexpected(4005);
                }

                // If deactivated Activate player first. If Activated - call play.
                if (this.playerState.getActiveState() == 4017) {
                    try {
                        Log.d(TAG, "Activate player realloc complete:" + this.instanceId);
                        this.playerState.setActiveState(4019);
                        if (this.serviceApi != null) {
                            serviceApi.activatePlayer(instanceId);
                        }
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                playMedia(playRequestType);
                            } catch (Exception e) {
                                Log.e(TAG, "Error while calling play after load "
                                    + e.getMessage());
                                Log.exception(e);
                            }
                        }
                    });
                }
            } else {
                Log.d(TAG, "Posting bandwidth request after 90 sec");
                // Still stalled, so the request is retried in 90 s. If the retry finds the player
                // stalled again, it posts another one, giving a 90 s loop until the player leaves
                // 4015.
                handler.postDelayed(bandwidthRunnable, 90000L);
            }
        }
    }

    /**
     * OnBufferingUpdate.
     * @param event MediaPlayerV1Events
     */
    @Override
    public void onBufferingUpdate(final MediaPlayerV1Events event) {
        Log.v(TAG, "Received onBufferingUpdate: " + event);
        // The first CAN_PLAY after each engine play also sends LOADED_DATA. The flag is cleared
        // just before engine.play, so a second CAN_PLAY on the same item sends only CAN_PLAY.
        if (this.playerState != null && event.equals(MediaPlayerV1Events.CAN_PLAY)
            && !this.canPlayNotified) {
            this.sendEvent(MediaPlayerV1Events.LOADED_DATA, null);
            this.canPlayNotified = true;
        }
        this.sendEvent(event, null);
    }

    /**
     * OnMPError.
     * @param errorCode The error code
     * @param errorMsg The errorMsg
     */
    @Override
    public void onMPError(final int errorCode, final String errorMsg) {
        Log.v(TAG, "Received onMPError: " + errorCode + "Msg: " + errorMsg);
        Bundle bundle = new Bundle();
        bundle.putInt("code", errorCode);
        // Engine codes above 3000 go out as DEBUG and the rest as ERROR. For example, 3001 is
        // DEBUG and 3000 is ERROR.
        if (errorCode > 3000) {
            this.sendEvent(MediaPlayerV1Events.DEBUG, bundle);
        } else {
            this.sendEvent(MediaPlayerV1Events.ERROR, bundle);
        }
    }

    /**
     * OnTimeUpdate.
     * @param duration duration
     */
    @Override
    public void onTimeUpdate(final int duration) {
        // The value passed in is stored and broadcast as currentTime. Updates that arrive while
        // the state is 4011 are dropped.
        if (this.playerState.getState() != 4011) {
            this.currentTime = duration;
            Bundle bundle = new Bundle();
            bundle.putLong("currentTime", currentTime);
            this.sendEvent(MediaPlayerV1Events.TIME_UPDATE, bundle);
        }
    }

    /**
     * OnDurationChange.
     */
    @Override
    public void onDurationChange() {
        if (this.mediaPlayer != null) {
            // Without an engine, the last stored duration is sent again.
            duration = this.mediaPlayer.getDuration();
        }
        Bundle bundle = new Bundle();
        bundle.putLong("duration", duration);
        this.sendEvent(MediaPlayerV1Events.DURATION_CHANGE, bundle);
    }

    /**
     * OnSeekComplete.
     */
    @Override
    public void onSeekComplete() {
        Log.v(TAG, "Received onSeekComplete");
        // Both the SEEKED and the SEEK_COMPLETE events are sent for one completed seek.
        this.sendEvent(MediaPlayerV1Events.SEEKED, null);
        this.sendEvent(MediaPlayerV1Events.SEEK_COMPLETE, null);
    }

    /**
     * OnSeekStart.
     */
    @Override
    public void onSeekStart() {
        Log.v(TAG, "Received onSeekStart");
        this.sendEvent(MediaPlayerV1Events.SEEKING, null);
    }

    /**
     * OnMediaManagerWarning.
     * @param errorCode The error code
     * @param errorMsg The errorMsg
     * @param addParams String array
     */
    @Override
    public void OnMediaManagerWarning(final int errorCode, final String errorMsg,
        final ArrayList<String> addParams) {
        Log.i(TAG, "Received OnMediaManagerWarning: " + errorCode + "Msg: " + errorMsg);
        Bundle bundle = new Bundle();
        bundle.putInt("code", errorCode);
        this.sendEvent(MediaPlayerV1Events.WARNING, bundle);
    }

    /**
     * OnPlayListChange.
     */
    @Override
    public void onPlayListChange() {
        Log.d(TAG, "Received PLAYLIST_CHANGE");
        Bundle bundle = new Bundle();
        // The change event carries the full list of media URIs as read from the playlist.
        bundle.putStringArrayList("playlist",
            this.playlist
                .getValues("mediaURI"));
        this.sendEvent(MediaPlayerV1Events.PLAYLIST_CHANGE, bundle);
    }

    /**
     * OnCanSeek.
     */
    @Override
    public void onCanSeek() {
        this.sendEvent(MediaPlayerV1Events.CAN_SEEK, null);
    }

    /**
     * OnPlayListIndexChange.
     */
    @Override
    public void onPlayListIndexChange() {
        Log.d(TAG, "Received PLAYLIST_INDEX_CHANGE");
        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex",
            this.playlist
                .getCurrentIndex());
        this.sendEvent(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE, bundle);
    }

    /**
     * OnMPStateUpdate.
     * @param state The state
     */
    @Override
    public void onMPStateUpdate(final int state) {
        // The central handler for engine states. Updates 4016 and 4017 toggle the active state
        // instead of setting the playback state, and 4025 leaves the state alone. Every other
        // value is stored as the playback state before the matching handler below runs.
        if (this.playerState != null) {
            Log.i(TAG, "Received: " + state);
        }
        if (state == 4017 || state == 4016) {
            if (this.playerState != null) {
                Log.d(TAG, "MediaController toggle deactivate:" + instanceId);
                this.playerState.toggleActiveState();
            }
        } else if (this.playerState != null && state != 4025) {
            this.playerState.setStateUnexpected(state);
        }

        // Completion only sets a flag. handleStop, on a later 4011, reads it to advance the
        // playlist.
        if (state == 4009) {
            String logTag = TAG;
            Log.v(logTag, "Playback completed");
            Log.v(logTag, "Playback completed");
            this.playbackCompleted = true;
        } else if (state == 4011) {
            Log.v(TAG, "Stop received");
            try {
                this.handleStop();
            } catch (Exception e) {
                Log.exception(e);
            }
        } else if (state == 4007) {
            String logTag = TAG;
            Log.v(logTag, "Play received");
            if (resumeNeeded) {
                resumeNeeded = false;
            }
            Log.i(TAG, "bookmard == null ? " + (null == mBookmark));
            // The bookmark is cleared before seeking, so it is applied once per bookmark. For
            // example, an elapsed time of 120 becomes seek(120). The seek takes effect only while
            // the active state is 4016.
            if (null != mBookmark && mBookmark.getElapsedTime() > 0) {
                try {

                    int time = (int) mBookmark.getElapsedTime();
                    mBookmark = null;
                    Log.i(TAG, "call seek " + time);
                    seek(time);
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
            // When locked or paused by the OS, the engine is paused right away and no PLAYING
            // event is sent.
            if (this.playerState.getState() == 4012 || streamFormats.isPausedByOS()) {
                Log.v(logTag, "Locked.hence pause the player");
                mediaPlayer.pause();
            } else {
                this.handlePlaying();
            }
        } else if (state == 4006) {
            Log.v(TAG, "Prepared received");
            // Update metadata
            Map<String, String> videoMeta = this.mediaPlayer.getVideoMetaData();
            Map<String, String> audioMeta = this.mediaPlayer.getAudioMetaData();
            // The name map comes from the video metadata and its result becomes the subtitle. The
            // URL map comes from the audio metadata and gives the sound track. Both are applied to
            // the playlist and the engine before the metadata event goes out.
            String audio = playlist.updateNameMap(videoMeta);
            playlist.setNameAndRefresh(audio);
            mediaPlayer.setSubtitle(audio);
            String subtitle = playlist.updateUrlMap(audioMeta);
            playlist.setUrlAndRefresh(subtitle);
            mediaPlayer.setSoundTrack(subtitle);
            SortedMediaMetaData mediaMetaData = new SortedMediaMetaData(videoMeta, audioMeta);
            Bundle leadMetadata = new Bundle();
            // Add the parcelable object to bundle and send as event payload.
            leadMetadata.putParcelable("internal1", mediaMetaData);
            this.sendEvent(MediaPlayerV1Events.LOADED_META_DATA, leadMetadata);

            Bundle bundle = new Bundle();
            bundle.putLong("duration",
                mediaPlayer.getDuration());
            this.sendEvent(MediaPlayerV1Events.DURATION_CHANGE, bundle);
            Bundle seekRangeInfo = new Bundle();
            seekRangeInfo.putLong("seek_range_info",
                mediaPlayer.getSeekRange());
            // Both seek events carry the same bundle holding the engine's seek range.
            this.sendEvent(MediaPlayerV1Events.SEEK_RANGE_CHANGE, seekRangeInfo);
            this.sendEvent(MediaPlayerV1Events.SEEK_DELAY_CHANGE, seekRangeInfo);
        } else if (state == 4010) {
            Log.v(TAG, "Paused received");
            this.handlePause();
        } else if (state == 4015) {
            Log.d(TAG, "Stalled received");
            this.handleStalled();
        } else if (state == 4017) {
            String logTag = TAG;
            Log.d(logTag, "DEACTIVATED received: " +instanceId);
            // A deactivation while the player is neither completed nor stopped is shown to clients
            // as a pause, and the state is set to 4010. The service is then told the deactivation
            // is done.
            if (this.playerState.getState() != 4009
                && this.playerState.getState() != 4011) {
                this.sendEvent(MediaPlayerV1Events.PAUSE, null);
                this.playerState.setStateUnexpected(4010);
            }
            try {
                Log.d(logTag, "deactivatePlayerDone: " + instanceId);
                if (serviceApi != null) {            
                    serviceApi.deactivatePlayerDone(instanceId);
                }
            } catch (RemoteException e) {
                Log.exception(e);
            }
        } else if (state == 4016) {
            String logTag = TAG;
            Log.d(logTag, "ACTIVATEDed received:" + instanceId);
            Log.d(logTag, "Activated received: " + instanceId);
            Log.v(logTag, "handleStateActivated...");
            // While locked, activation plays nothing, and autoplay is marked as not allowed.
            if (this.playerState.getState() == 4012) {
                if (loadParams.mAutoPlay) {
                    autoPlayAllowed = false;
                }
                return;
            }
            // Plays as a playlist request whatever type the client used, so it resumes only when a
            // resume is pending and the current item is unchanged.
            this.playMedia(1);
        } else if (state == 4025) {
            Log.d(TAG, "METATDATA_UPDATE received:" + instanceId);
            Map<String, String> videoMeta = this.mediaPlayer.getVideoMetaData();
            Map<String, String> audioMeta = this.mediaPlayer.getAudioMetaData();
            // The subtitle is refreshed only when closed captions are off or unavailable, while
            // the sound track is always refreshed.
            if (!mediaPlayer.isClosedCaptionEnabled() ||
                    !mediaPlayer.isClosedCaptionAvailable()) {
                String audio = playlist.updateNameMap(videoMeta);
                playlist.setNameAndRefresh(audio);
                mediaPlayer.setSubtitle(audio);
            }
            String subtitle = playlist.updateUrlMap(audioMeta);
            playlist.setUrlAndRefresh(subtitle);
            mediaPlayer.setSoundTrack(subtitle);
            SortedMediaMetaData mediaMetaData = new SortedMediaMetaData(videoMeta, audioMeta);
            Bundle leadMetadata = new Bundle();
            // Add the parcelable object to bundle and send as event payload.
            leadMetadata.putParcelable("internal1", mediaMetaData);
            this.sendEvent(MediaPlayerV1Events.LOADED_META_DATA, leadMetadata);
        }
    }

    /**
     * OnMediaPlayerEventUpdate.
     * @param eventName string
     * @param eventParams Bundle
     */
    @Override
    public void onMediaPlayerEventUpdate(final String eventName, final Bundle eventParams) {
        // Every event becomes an intent carrying the event name, the bundle and the service
        // instance id. It is sent through LocalBroadcastManager, so only receivers registered in
        // this process get it. After removal the context is null and the event is dropped.
        Intent intent = new Intent();
        Log.v(TAG, "ID: MEdiaController ref is: " + this);
        Log.v(TAG, "ID: Sending event to: " + serviceInstanceId);
        intent.setAction("aero.panasonic.inflight.services.mediaplayer.MEDIA_PLAYER_EVENT");
        intent.putExtra("eventName", eventName);
        intent.putExtra("data", eventParams);
        intent.putExtra("serviceInstanceId", serviceInstanceId);
        if (context != null) {
            Log.v(TAG, "4 "
                    + intent.getStringExtra("eventName"));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * setViewPort.
     * @param viewPort View port instance
     */
    public final void setViewPort(final Rect viewPort) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setViewPort(viewPort);
        }
    }

    /**
     * Set the control view.
     * @param view controlview
     */
    public final void setControlView(final View view) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setControlView(view);
        }
    }

    /**
     * Show the controls when they are hidden.
     */
    public final void showControls() {
        // The controls are shown only when the engine reports them as hidden.
        if (this.mediaPlayer != null && this.mediaPlayer.controlsHidden) {
            this.mediaPlayer.showControls();
        }
    }

    /**
     * Configure the gui.
     * @param view control view
     */
    public final void configureGUI(final View view) {
        String logTag = TAG;
        Log.v(logTag, "configureGUI called:");
        if (this.mediaPlayer != null) {
            // The engine receives the skin view first and is then told to set up its control
            // widgets.
            this.mediaPlayer.setSkinView(view);
            Log.v(logTag, "configureGUI: setControlWidgetsView called");
            this.mediaPlayer.setControlWidgetsView();
        }
    }

    /**
     * Configure the gui.
     * @param skinKey The skinKey
     */
    public final void configureGUI(final String skinKey) {
        Log.v(TAG, "configureGUI called:");
        // The skin arrives asynchronously through onSkinReady, which builds the view and calls
        // configureGUI with it.
        if (this.skinManager != null) {
            this.skinManager.setSkin(this.serviceInstanceId, skinKey, this, 0);
        }
    }

    /**
     * Buffered.
     * @return Returns the buffered value
     */
    public final long buffered() {
        long buffered = 0;
        if (this.mediaPlayer != null) {
            buffered = this.mediaPlayer.getBuffered();
        }
        return buffered;
    }

    /**
     * OnSoundTrackChange.
     */
    @Override
    public void onSoundTrackChange() {
        Log.d(TAG, "Received SOUNDTRACK_CHANGE");
        Bundle bundle = new Bundle();
        bundle.putString("soundtrack",
                mediaPlayer.getCurrentSoundTrack());
        this.sendEvent(MediaPlayerV1Events.SOUNDTRACK_CHANGE, bundle);
    }

    /**
     * OnSubtitleChange.
     */
    @Override
    public void onSubtitleChange() {
        Log.d(TAG, "Received SUBTITLE_CHANGE");
        Bundle bundle = new Bundle();
        bundle.putString("subtitle", mediaPlayer.getSubtitle());
        this.sendEvent(MediaPlayerV1Events.SUBTITLE_CHANGE, bundle);
    }

    /**
     * OnDisplayStateChange.
     */
    @Override
    public void onDisplayStateChange() {
        Bundle bundle = new Bundle();
        String displayState = MediaPlayerFullScreenType.NORMAL.getScreenType();
        if (this.isFullScreen()) {
            displayState = MediaPlayerFullScreenType.FULL_SCREEN.getScreenType();
        }
        bundle.putString("displayState", displayState);
        this.sendEvent(MediaPlayerV1Events.FULL_SCREEN_CHANGE, bundle);
    }

    /**
     * getMediaPlayerType.
     * @return MediaPlayerType
     */
    public final MediaPlayerType getMediaPlayerType() {
        Log.v(TAG, "Player Type " + playerType);
        MediaPlayerType result = null;
        // Codes 1 to 4 are mapped through valueOf by name. Any other code returns null.
        switch (playerType) {
            case 1:
                result = MediaPlayerType.valueOf("AOD");
                break;

            case 2:
                result = MediaPlayerType.valueOf("VOD");
                break;

            case 3:
                result = MediaPlayerType.valueOf("TV");
                break;

            case 4:
                result = MediaPlayerType.valueOf("RADIO");
                break;

            default:
                break;
        }
        return result;
    }

    /**
     * PlayListItemReorderByIndex.
     * @param oldIndex int
     * @param newIndex int
     * @param count int
     */
    public final void playlistItemReorderByIndex(final int oldIndex, final int newIndex, final int count) {
        // The playlist takes the count before the new index. The change event is sent only when
        // the reorder succeeds.
        if (this.playlist.reorderItems(oldIndex, count, newIndex)) {
            this.onPlayListChange();
        }
    }

    /**
     * PlaylistHasNext.
     * @return boolean
     */
    public final boolean playlistHasNext() {
        return (this.playlist != null && this.playlist.hasNext());
    }

    /**
     * PlaylistHasPrevious.
     * @return boolean
     */
    public final boolean playlistHasPrevious() {
        return (this.playlist != null && this.playlist.hasPrevious());
    }

    /**
     * getPlayerStateCode.
     * @return int
     */
    public final int getPlayerStateCode() {
        // Returns the active state, not the playback state that getCurrentState returns.
        return this.playerState.getActiveState();
    }

    /**
     * IsStateAllowingLoad.
     * @return boolean
     */
    public final boolean isStateAllowingLoad() {
        boolean allowLoad = false;
        // While locked (4012), the state before the lock is judged. A lock taken while playing
        // (4007) allows a load, and one taken while paused (4010) allows it only if the pause was
        // not requested by the client. Unlocked, a paused player (4010) does not allow a load.
        if (this.playerState != null && this.playerState.getState() == 4012) {
            allowLoad = (this.playerState != null
                    && this.playerState.getPreviousState() != 4020
                    && this.playerState.getPreviousState() != 4001
                    && this.playerState.getPreviousState() != 4002
                    && this.playerState.getPreviousState() != 4009
                    && this.playerState.getPreviousState() != 4011
                    && (!pauseRequested
                    || this.playerState.getPreviousState() != 4010));
        } else {
            allowLoad = (
                    this.playerState != null && this.playerState.getState() != 4020
                            && this.playerState.getState() != 4001 &&
                            this.playerState.getState() != 4002 &&
                            this.playerState.getState() != 4009 &&
                            this.playerState.getState() != 4011 &&
                            this.playerState.getState() != 4010);
        }
        return allowLoad;
    }

    /**
     * IsPlaybackActive.
     * @return true if playing or paused, or marked as pending play or pause, and not paused by the OS
     */
    private boolean isPlaybackActive() {
        boolean selectStream = false;
        int state = this.pendingState;
        this.pendingState = -1;
        Log.v(TAG, "MediaPlayerV1.isPausedByOS "
                + this.streamFormats.isPausedByOS());
        if (this.playerState != null &&
            (this.playerState.getState() == 4008
             || this.playerState.getState() == 4007 ||
           state == 4008
            || state == 4007) && !this.streamFormats.isPausedByOS()) {
            selectStream = true;
        }
        return selectStream;
    }

    /**
     * GetCurrentState.
     * @return current player state, or -1 when removed
     */
    public final int getCurrentState() {
        // Returns -1 once removal has cleared the state manager.
        if (this.playerState != null) {
            return this.playerState.getState();
        }
        return -1;
    }

    /**
     * MarkPlayPending.
     */
    public final void markPlayPending() {
        this.pendingState = 4007;
    }

    /**
     * isBandwidthUsable.
     * @return boolean
     */
    private boolean isBandwidthUsable() {
        boolean isBwUsable = false;
        Log.v(TAG,
                "Current BW state: " + PlaybackStates.toStateName(
                        this.playerState.getBandwidthState()));
        // Any bandwidth state other than 4022 and 4021 counts as usable, meaning a reallocation
        // may be started. For example, after the pause timeout has set 4024 or 4023, play()
        // reallocates instead of playing directly.
        if (this.playerState != null
                && this.playerState.getBandwidthState() != 4022
                && this.playerState.getBandwidthState() != 4021) {
            isBwUsable = true;
        }

        return isBwUsable;
    }

    /**
     * isBandwidthAllocated.
     * @return boolean
     */
    public final boolean isBandwidthAllocated() {
        boolean isBwUsable = false;
        Log.v(TAG,
                "Current BW state: " + PlaybackStates.toStateName(
                        this.playerState.getBandwidthState()));
        // Only 4021 counts as allocated. It is set by OnLoadComplete and OnReallocationComplete.
        if (this.playerState != null
                && this.playerState.getBandwidthState() == 4021) {
            isBwUsable = true;
        }

        return isBwUsable;
    }

    /**
     * RequestDeallocation.
     */
    private void requestDeallocation() {
        if (this.playerState != null) {
            Log.v(TAG, "Current BW state while requesting deallocation: "
                    + PlaybackStates.toStateName(
                            this.playerState.getBandwidthState()));
            if (this.playerState.getBandwidthState() != 4024
                        || this.playerState.getBandwidthState() != 4023) {
                // The state moves to 4024 and the manager is asked to stop the media. The
                // completion arrives as OnDeallocationComplete, or through OnMediaManagerError
                // during a stall.
                this.playerState.setBandwidthState(4024);
                if (this.mediaManager != null) {
                    this.mediaManager.stopMedia(this.playerTypeName);
                }
            }
        }
    }

    /**
     * IsMediaSeekable.
     * @return boolean
     */
    public final boolean isMediaSeekable() {
        return (this.mediaPlayer != null && this.mediaPlayer.isSeekable());
    }

    /**
     * IsAdvertisement.
     * @return boolean
     */
    public final boolean isAdvertisement() {
        return (this.mediaPlayer != null && this.mediaPlayer.isAdvertisement());
    }

    /**
     * SkipAdvertisement.
     * @return boolean
     */
    public final boolean skipAdvertisement() {
        // The engine is asked to skip only when an advertisement is playing and the player is not
        // locked, in that order of checks.
        return (isAdvertisement()
        && this.playerState.getState() != 4012
            && this.mediaPlayer != null && this.mediaPlayer.skipAdvertisement());
    }

    /**
     * isAdvertisementPending.
     * @return boolean
     */
    private boolean isAdvertisementPending() {
        boolean status = false;
        // An advertisement lookup is due when the current item has an ad item with a non-empty id
        // and the player is playing or stopped, judged by the pre-lock state when locked. For
        // example, an item with an ad id in state 4011 gives true, so playMedia looks up the ad
        // before playing.
        if (this.playlist != null &&
                this.playlist.getCurrentItem() != null &&
                this.playlist.getCurrentItem().getAdvertisementItem() != null &&
                !this.playlist.getCurrentItem().getAdvertisementItem().getAdvertisementId().isEmpty()) {
            if (this.playerState != null
                    && this.playerState.getState() == 4012) {
                status = (this.playerState != null && (this.playerState
                        .getPreviousState() == 4007
                        || this.playerState.getPreviousState() == 4011));
            } else {
                status = (this.playerState != null && (this.playerState
                            .getState() == 4007
                        || this.playerState.getState() == 4011));
            }
        }
        return status;
    }
 
    @Override
    public void onSkinReady(final WeakReference<MediaPlayerV1> sdkContext, final int skinId ) {
        // Views are built on the main looper, so the skin view is created on the main thread
        // whichever thread reports the skin.
        Handler initHandler = new Handler(Looper.getMainLooper());
        initHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (context != null && sdkContext != null) {
                    Log.i(TAG, "creating NativeSkinView.");
                    // An existing skin view is unregistered before being replaced, so its
                    // receivers do not stay active next to the new ones.
                    if (nativeSkinView != null) {
                        nativeSkinView.unregister();
                        nativeSkinView = null;
                    }
                    nativeSkinView = new MediaControlsView(sdkContext.get()
                            .mSelf, skinManager, serviceInstanceId);
                    nativeSkinView.initialize(skinManager, serviceInstanceId);
                    nativeSkinView.registerReceivers();
                    nativeSkinView.setMediaPlayer(sdkContext.get());
                    if (null != mediaPlayer) {
                        configureGUI(nativeSkinView);
                    }
                }
            }
        });
    }

    /**
     * Posts the pause timeout runnable on the controller's handler.
     * @param m The Mediaplayercontroller instance
     */
    public static void postPauseTimeout(MediaPlayerController m) {
        // Applies the same cancel-then-post rule as handlePause, so only one timeout is pending.
        // After removal the handler is null and nothing is posted.
        Handler handler = m.handler;
        if (handler != null) {
            handler.removeCallbacks(m.pauseTimeout);
            handler.postDelayed(m.pauseTimeout, 90000L);
        }
    }

    /**
     * Posted 90 s after a pause: a player still paused (4010) then gives its bandwidth back.
     */
    static final class PauseTimeoutRunnable implements Runnable {
        private final MediaPlayerController controller;

        PauseTimeoutRunnable(MediaPlayerController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            // The state is checked when the runnable fires, so a player that resumed within the 90
            // s keeps its bandwidth.
            if (controller.playerState != null && controller.playerState.getState() == 4010) {
                Log.v(TAG, "Paused for 90 s: deallocate bandwidth");
                // After the deallocation, the bandwidth state reads as usable, so the next play
                // starts a reallocation.
                controller.requestDeallocation();
            }
        }
    }

    /**
     * Posted 90 s after a stall: a player still stalled (4015) asks for its bandwidth again.
     */
    static final class BandwidthRequestRunnable implements Runnable {
        private final MediaPlayerController controller;

        BandwidthRequestRunnable(MediaPlayerController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            // Checked when the runnable fires, so a player that recovered before the 90 s ends
            // keeps its current bandwidth.
            if (controller.playerState != null && controller.playerState.getState() == 4015) {
                Log.v(TAG, "Stalled for 90 s: request bandwidth again");
                controller.requestReallocation();
            }
        }
    }

    // Used by SystemEventCallback, which handles the system events (decompression, PA, local
    // network) this player subscribes to.

    /** Playback is locked by a decompression. */
    private boolean decompression;
    /** Playback is locked by a passenger announcement. */
    private boolean paActive;
    /** Playback is locked by the loss of the local network. */
    private boolean networkLost;

    /**
     * Lets SystemEventCallback log under the same tag as this class.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the live attribute object without a copy, so its handleSystemEvents and autoplay
     * values are the ones the current load uses.
     */
    public static MediaPlayerV1CustomAttrib getConfig(MediaPlayerController m) {
        return m.loadParams;
    }

    /**
     * Returns null once removal has dropped the handler.
     */
    public static Handler getHandler(MediaPlayerController m) {
        return m.handler;
    }

    /**
     * The three lock flags are plain storage. In this class they are read and written only through
     * these accessors.
     */
    public static boolean isDecompression(MediaPlayerController m) {
        return m.decompression;
    }

    public static void setDecompression(MediaPlayerController m, boolean decompression) {
        m.decompression = decompression;
    }

    public static boolean isPa(MediaPlayerController m) {
        return m.paActive;
    }

    public static void setPa(MediaPlayerController m, boolean paActive) {
        m.paActive = paActive;
    }

    public static boolean isNetworkLost(MediaPlayerController m) {
        return m.networkLost;
    }

    public static void setNetworkLost(MediaPlayerController m, boolean networkLost) {
        m.networkLost = networkLost;
    }

    /** On the seatback the player is wired; the local network does not lock it. */
    public static boolean isNetworkEventIgnored(MediaPlayerController m) {
        return m.onSeatback;
    }

    /** Whether the media of the last load reached CAN_PLAY. */
    public static boolean isPlaybackStarted(MediaPlayerController m) {
        return m.canPlayNotified;
    }

    /**
     * True when the next play should resume the current item instead of reloading it.
     */
    public static boolean isResumeNeeded(MediaPlayerController m) {
        return m.resumeNeeded;
    }

    /**
     * A system lock came while playing (or buffering): playback resumes when the lock ends.
     */
    public static void onLocked(MediaPlayerController m) {
        // Reads the previous state, which is the state before the lock. For example, a lock taken
        // during 4007 or 4008 sets the resume flag, while one taken during 4010 leaves it
        // unchanged.
        int previous = m.playerState != null ? m.playerState.getPreviousState() : -1;
        if (previous == 4007 || previous == 4008) {
            m.resumeNeeded = true;
        }
    }

    /** The bandwidth is asked for again; the media is played once it is allocated. */
    public static void reloadStream(MediaPlayerController m) {
        m.requestReallocation();
    }

    /** The next play (after the reallocation) resumes the current item. */
    public static void resumePlayback(MediaPlayerController m) {
        m.resumeNeeded = true;
    }

    public static void startPlayback(MediaPlayerController m) {
        // Replays the request type of the last play call, so a playlist request stays a playlist
        // request.
        m.playMedia(m.playRequestType);
    }
}
