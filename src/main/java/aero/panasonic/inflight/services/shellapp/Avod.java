package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerFullScreenType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1CustomAttrib;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the VOD use case through the InFlight media player service
 * and forwards media player and system events to the JS callbacks.
 */

class Avod implements IAvod, IInFlightCallback,
    SkinManager.SkinListener {

    private static final String TAG = Avod.class.getSimpleName();
    /**
     * Set by setVideoFullScreenMode and read by changeOrientation and revertOrientation; only
     * FULL_SCREEN_LANDSCAPE makes either of them rotate the activity, and it stays null until the
     * setter runs, so neither rotates before then.
     */
    private VideoFullScreenOrientationMode fullScreenOrientationMode;
    /**
     * Declared as View but cast to ViewGroup when avodView is attached; the constructor only
     * stores ViewGroup arguments in these two fields, so the casts in attachFixed and
     * attachAbsolute hold.
     */
    private View fixedContainer;
    private View absoluteContainer;
    /**
     * The parent of the Contents
     */
    private ViewGroup avodView;
    /**
     * IJsCallbacks
     */
    private IJsCallbacks callbacks;
    /**
     * Reference to MediaPlayer object
     */
    private MediaPlayerV1 mediaPlayer;
    /**
     * The variable mediaEventReceiver is used to register for
     * MediaPlayer broadcast.
     */
    private BroadcastReceiver mediaEventReceiver = null;
    /**
     * The variable systemEventReceiver is used to register for
     * InFlight system service broadcasts.
     */
    private BroadcastReceiver systemEventReceiver = null;

    /**
     * Bound to the main looper in the constructor; used to run skin creation and container
     * re-parenting on the UI thread, and by isOnMainThread to decide whether that hop is needed.
     */
    private Handler mainHandler;
    /**
     * Live players keyed by the media id of the request that created them. Only initPlayer adds
     * entries, destroy and reset remove them all, and every control method resolves its player
     * here through getPlayer.
     */
    private ConcurrentHashMap<String, MediaPlayerV1> players;
    /**
     * Per-media-id language maps captured from STATE_CHANGE events for INITIALIZED (non-aod),
     * BUFFERING or SEEKING; an event whose map is missing or empty leaves the earlier entry in
     * place.
     */
    private ConcurrentHashMap<String, Map<String, String>> subtitleLists;
    /**
     * Filled by the same STATE_CHANGE rule as subtitleLists and read back through getSoundtrack.
     */
    private ConcurrentHashMap<String, Map<String, String>> soundtracks;
    /**
     * Every request passed to load, keyed by media id; a later load with the same id replaces the
     * earlier one. The media receiver drops STATE_CHANGE events for ids missing here, and
     * onInitServiceComplete finds the request through the player's fragmentID.
     */
    private ConcurrentHashMap<String, MediaRequest> mediaRequests;
    /**
     * Last configuration JSON given to configureGUI that was non-empty and not the literal text
     * null.
     */
    private String skinFile;
    /**
     * viewportPosition is the container avodView was last attached to by setViewportPosition;
     * pendingViewportPosition holds the position asked for by updateViewport while its player did
     * not exist yet.
     */
    private ViewportPosition viewportPosition, pendingViewportPosition;
    /**
     * The request from the most recent load, cleared by releaseResources.
     */
    private MediaRequest mediaRequest;
    private CustomSkinView customSkinView;
    /**
     * Bundle of the most recent system event, overwritten by the system receiver on every
     * broadcast and also settable through setEventData.
     */
    private Bundle eventData;
    /**
     * Last playlist copied by playlistGetInfo, returned again when a later read fails; null before
     * the first success and after releaseResources.
     */
    private String[] playlistItems = null;
    /**
     * playlistCurrentIndex, currentTime, duration and volume keep the last value read, so a
     * missing or failing player gets the previous answer, or these initial values before any
     * successful read.
     */
    private int playlistCurrentIndex = -1;
    private long currentTime = 0;
    private long duration = 0;
    /**
     * Shared by getMaxVolume and getVolume: getMaxVolume writes the maximum stream level here and
     * getVolume then overwrites it with a ratio, so its meaning depends on which ran last.
     */
    private double volume = -1;
    /**
     * Last display state returned by getDisplayState, already lower-cased; returned again when a
     * later read fails.
     */
    private String displayState;
    /**
     * Recorded by seek when the player rejects a seek with the message IllegalStateException, and
     * read back via getSeekMediaId and getPendingSeekTime while seekPending is set.
     */
    private String seekMediaId;
    private int pendingSeekTime;
    /**
     * viewportPlayerId, pendingViewport and pendingViewportPosition remember an updateViewport
     * call made before its player existed; viewportPending marks them as valid.
     */
    private String viewportPlayerId;
    /**
     * Raw coordinates from the last updateViewport on an existing player, before device
     * conversion; cleared by releaseResources.
     */
    private int[] viewport;
    private int[] pendingViewport;
    /**
     * Media id of a load that was deferred because removing was set.
     */
    private String pendingMediaId;
    /**
     * 0 until changeOrientation forces landscape, then 1; revertOrientation only acts when it is
     * 1.
     */
    private int orientationState;
    private SkinManager skinManager;
    private Activity activity;
    /**
     * True when a load arrived during a removal and was deferred; cleared by the next non-deferred
     * load or by clearLoadPending.
     */
    private boolean loadPending;
    /**
     * Tracks only the media event receiver: load registers it when this is false, while destroy,
     * the failure path of remove, reset and releaseResources set it false. The system receiver is
     * registered in the constructor regardless of this flag.
     */
    private boolean receiversRegistered = false;
    /**
     * Cleared by each non-deferred load and set through setPlayerReady; within these methods it is
     * only logged by remove.
     */
    private boolean playerReady;
    private boolean seekPending;
    /**
     * Handler supplied by load; onInitServiceComplete posts its work here tagged with this, so
     * releaseResources can cancel that work and null the field to make later service callbacks
     * return early.
     */
    private Handler loadHandler = null;
    /**
     * Set when remove starts removing an existing player; while set, load defers instead of
     * starting a player. Only clearRemoving resets it.
     */
    private boolean removing;
    /**
     * Set when updateViewport had no player to apply coordinates to; cleared when a later
     * updateViewport finds the player or through clearViewportPending.
     */
    private boolean viewportPending;
    private int cachedIndex = -1;

    /**
     * Which container avodView lives in: ABSOLUTE uses absoluteContainer and FIXED uses
     * fixedContainer.
     */
    public enum ViewportPosition {
        ABSOLUTE, FIXED;

        public static ViewportPosition getViewportPosition(final String position) {
            // Case-insensitive: "Fixed" or "FIXED" give FIXED, while any other text, an empty
            // string included, gives ABSOLUTE. A null position throws NullPointerException.
            return position.equalsIgnoreCase("fixed") ? FIXED : ABSOLUTE;
        }

        public static String getViewportPosition(final ViewportPosition viewportPosition) {
            // Reverse mapping in lower case; any value other than ABSOLUTE, null included, yields
            // "fixed".
            return viewportPosition == ABSOLUTE ? "absolute" : "fixed";
        }
    }

    /**
     * Constructor
     *
     * @param absoluteContainer the layout in which avod view should be added if the position is absolute.
     * @param fixedContainer    the layout in which avod view should be added if the position is fixed.
     * @param callbacks         the IJsCallbacks Interface.
     */
    public Avod(final ViewGroup absoluteContainer, final ViewGroup fixedContainer,
                final ViewGroup avodView,
                final IJsCallbacks callbacks,
                final Activity activity) {
        // Both positions start at ABSOLUTE, so setViewportPosition only re-parents avodView after
        // a FIXED position has been requested; an ABSOLUTE request first attaches nothing.
        this.pendingViewportPosition = ViewportPosition.ABSOLUTE;
        this.viewportPosition = ViewportPosition.ABSOLUTE;
        Log.d(TAG, " Creating AVOD");
        this.avodView = avodView;
        this.absoluteContainer = absoluteContainer;
        this.fixedContainer = fixedContainer;
        this.callbacks = callbacks;
        this.activity = activity;
        this.players = new ConcurrentHashMap<String, MediaPlayerV1>();
        this.mediaRequests = new ConcurrentHashMap<String, MediaRequest>();
        this.subtitleLists = new ConcurrentHashMap<String, Map<String, String>>();
        this.soundtracks = new ConcurrentHashMap<String, Map<String, String>>();
        Map<String, String> bookmarks = new HashMap<>();

        InFlight iFlight = new InFlight();
        // create the skin manager and handler
        skinManager = new SkinManager(this.activity);
        // Main-looper handler created once here; onSkinReady and the attach helpers post to it so
        // view work runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());

        // Receiver for MediaPlayer broadcasts, registered on load.
        mediaEventReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The event name selects the branch, each comparison ignoring case; a broadcast
                // without an event name throws NullPointerException at the first comparison.
                final String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());

                // READY and SERVICE_MANAGER_AVAILABLE are only logged; no event reaches JS for
                // them.
                if (eventName.equalsIgnoreCase(MediaPlayerV1Events.READY.toString())) {
                    Log.i(TAG, "MediaPlayerEvent Received for READY");
                } else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.STATE_CHANGE.toString())) {
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    String mediaId = eventData.getString(InFlightIntentExtras.MEDIA_ID.getKeyName());

                    String playerState = eventData.getString(InFlightIntentExtras.STATE_CHANGE_EVENT_STATE.getKeyName());
                    Log.i(TAG, "MediaPlayerEvent Received for: STATE_CHANGE, player state: " + playerState + " with media id: " + mediaId);
                    // if media request did not happen yet from ShellApp, ignore the state events.
                    MediaRequest mediaRequest = mediaRequests.get(mediaId);
                    if (mediaRequest == null) {
                        return;
                    }

                    // The raw state text is mapped to the enum here, while INITIALIZING is matched
                    // on the raw text further down rather than through the enum.
                    MediaPlayerV1State playerStateEnum = MediaPlayerV1State.findMediaPlayerState(playerState);
                    Log.d(TAG, "playerStateEnum " + playerStateEnum);
                    // Three states are reported by enum name after capturing language lists:
                    // INITIALIZED unless the request is an aod player, BUFFERING and SEEKING.
                    // Example: an aod request reaching INITIALIZED skips this branch, is not
                    // INITIALIZING, and so falls to the last branch and goes out with an empty
                    // Bundle.
                    if ((playerStateEnum == MediaPlayerV1State.INITIALIZED && !mediaRequest.getPlayerType().equalsIgnoreCase("aod"))
                        || playerStateEnum == MediaPlayerV1State.BUFFERING || playerStateEnum == MediaPlayerV1State.SEEKING) {
                        // Lists are stored only under a non-empty id, but the state is dispatched
                        // below even when the id is missing.
                        if (mediaId != null && !mediaId.isEmpty()) {
                            Map<String, String> subtitle = (Map<String, String>) eventData.getSerializable(InFlightIntentExtras
                                .EVENT_DATA_SHELLAPP_MEDIA_SUBTITLE_LIST.getKeyName());
                            Map<String, String> soundtrack = (Map<String, String>) eventData.getSerializable(InFlightIntentExtras
                                .EVENT_DATA_SHELLAPP_MEDIA_soundTrack.getKeyName());
                            if (subtitle != null && !subtitle.isEmpty()) {
                                Log.v(TAG, "Subtitle List for player: " + mediaId);
                                subtitleLists.put(mediaId, subtitle);
                            }
                            if (soundtrack != null && !soundtrack.isEmpty()) {
                                Log.v(TAG, "Soundtrack List for player: " + mediaId);
                                soundtracks.put(mediaId, soundtrack);
                            }
                        } else {
                            Log.e(TAG, "Media Id is null");
                        }

                        // playerStateEnum cannot be null here because it matched one of the three
                        // states tested above.
                        callbacks.onDispatchEvent(mediaId, MediaPlayerV1Events.STATE_CHANGE.name(), playerStateEnum.name());
                    } else if (playerState.equalsIgnoreCase("INITIALIZING")) {
                        callbacks.onDispatchEvent(mediaId, MediaPlayerV1Events.STATE_CHANGE.name(),
                            MediaPlayerV1Events.STATE_EVENT_STATE_INITIALIZING);
                    } else {
                        // Every other state goes out with a Bundle that is empty except for ERROR,
                        // which carries the error code and message copied from the event.
                        final Bundle data = new Bundle();
                        if (playerStateEnum == MediaPlayerV1State.ERROR) {
                            data.putInt(InFlightIntentExtras.ERROR_INFO.getKeyName(), eventData.getInt(InFlightIntentExtras.ERROR_INFO.getKeyName()));
                            data.putString(InFlightIntentExtras.ERROR_MESSAGE.getKeyName(),
                                eventData.getString(InFlightIntentExtras.ERROR_MESSAGE.getKeyName()));
                        }
                        callbacks.onDispatchEvent(mediaId, MediaPlayerV1Events.STATE_CHANGE.name(), data);
                    }
                } else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.ERROR.toString())) {
                    Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // Standalone ERROR events send the integer error code itself as the payload,
                    // apart from the STATE_CHANGE error path above.
                    int playerError = eventData.getInt(InFlightIntentExtras.ERROR_INFO.getKeyName());
                    String mediaId = eventData.getString(InFlightIntentExtras.MEDIA_ID.getKeyName());
                    Log.i(TAG, "MediaPlayerEvent Received for: " + eventName + " " +
                        "with " +
                        "Error Code : " + playerError);
                    callbacks.onDispatchEvent(mediaId, eventName, playerError);
                } else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.SERVICE_MANAGER_AVAILABLE.toString())) {
                    Log.i(TAG, "MediaPlayerEvent Received for: " + eventName);
                } else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.CUSTOM_ATTRIBUTE.toString())) {
                    Log.i(TAG, "MediaPlayerEvent Received for: " + eventName);
                    final Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    // Custom attribute events are told apart by EVENT_TYPE; each is re-sent to JS
                    // with the event type as its name and a small JSONObject payload.
                    final String eventType = eventData.getString(InFlightIntentExtras.EVENT_TYPE.getKeyName());
                    final String mediaId = eventData.getString(InFlightIntentExtras.MEDIA_ID.getKeyName());
                    Log.d(TAG, "player ID : " + mediaId);
                    Log.d(TAG, "eventType: " + eventType);
                    // Only this branch reports under the event's own media id; the branches below
                    // use mediaPlayer.getId(), the player most recently handed over by
                    // onInitServiceComplete.
                    if (eventType.equalsIgnoreCase(MediaPlayerV1CustomAttribEvents.TYPE_CATEGORYIDS.toString())) {
                        final boolean result = eventData.getBoolean(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_CATEGORYIDS.getKeyName());
                        Log.d(TAG, "result in CATEGORYIDS: " + result);

                        final JSONObject data = new JSONObject();
                        try {
                            data.put("catagoryIdNeeded", result);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        callbacks.onDispatchEvent(mediaId, eventType, data);

                    } else if (eventType.equalsIgnoreCase(MediaPlayerV1CustomAttribEvents.TYPE_SOUNDTRACK.toString())) {
                        final String language = eventData.getString(InFlightIntentExtras
                            .EVENT_DATA_SHELLAPP_MEDIA_SOUNDTRACK_LANGUAGE.getKeyName());
                        Log.d(TAG, "result in SOUNDTRACK: " + language);

                        final JSONObject data = new JSONObject();
                        try {
                            data.put(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_SOUNDTRACK_LANGUAGE.getKeyName(), language);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        callbacks.onDispatchEvent(mediaPlayer.getId(), eventType, data);

                    } else if (eventType.equalsIgnoreCase(MediaPlayerV1CustomAttribEvents.TYPE_SUBTITLE.toString())) {
                        final String languageCode = eventData.getString(InFlightIntentExtras
                            .EVENT_DATA_SHELLAPP_MEDIA_SUBTITLE_LANLGUAGE_CODE.getKeyName());
                        Log.d(TAG, "result in SUBTITLE: " + languageCode);

                        final JSONObject data = new JSONObject();
                        try {
                            data.put(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_SUBTITLE_LANLGUAGE_CODE.getKeyName(), languageCode);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }

                        callbacks.onDispatchEvent(mediaPlayer.getId(), eventType, data);

                    } else if (eventType.equalsIgnoreCase(MediaPlayerV1CustomAttribEvents.TYPE_PLAYLIST.toString())) {
                        final String playlistEvent = eventData.getString(InFlightIntentExtras
                            .EVENT_DATA_SHELLAPP_MEDIA_PLAYLIST_EVENT.getKeyName());
                        Log.d(TAG, "result in playlistEvent: " + playlistEvent);

                        final JSONObject data = new JSONObject();
                        try {
                            data.put(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_PLAYLIST_EVENT.getKeyName(), playlistEvent);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        callbacks.onDispatchEvent(mediaPlayer.getId(), eventType, data);

                    } else if (eventType.equalsIgnoreCase(MediaPlayerV1CustomAttribEvents.TYPE_MEDIA_DISPLAY_STATE_CHANGE.toString())) {
                        final String displayState = eventData.getString(InFlightIntentExtras
                            .EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE.getKeyName());
                        Log.d(TAG, "result in displayStateEvent: " + displayState);

                        final JSONObject data = new JSONObject();
                        try {
                            data.put(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE.getKeyName(), displayState);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        callbacks.onDispatchEvent(mediaPlayer.getId(), eventType, data);

                    } else if (eventType.equalsIgnoreCase(MediaPlayerV1CustomAttribEvents.TYPE_BOOKMARK.toString())) {
                        Log.d(TAG, "result in TYPE_BOOKMARK: ");
                        try {
                            // Bookmark fields are read as ints and sent as strings, for example 3
                            // becomes "3"; any failure while reading or building the JSON is
                            // printed and that event is not dispatched.
                            int bookmarkId = eventData.getInt(InFlightIntentExtras
                                .EVENT_DATA_SHELLAPP_MEDIA_BOOKMARK_ID.getKeyName());
                            int index = eventData.getInt(InFlightIntentExtras
                                .EVENT_DATA_SHELLAPP_MEDIA_BOOKMARK_INDEX.getKeyName());
                            int position = eventData.getInt(InFlightIntentExtras
                                .EVENT_DATA_SHELLAPP_MEDIA_BOOKMARK_POSITION.getKeyName());
                            String time = eventData.getString(InFlightIntentExtras
                                .EVENT_DATA_SHELLAPP_MEDIA_BOOKMARK_TIME.getKeyName());

                            Log.d(TAG, "BookmarkId  :  " + bookmarkId + ", index : " + index + ", postion :" +
                                " " + position + ", time : " + time);

                            JSONObject jsonBookmark = new JSONObject();
                            jsonBookmark.put("bookmarkId", bookmarkId + "");
                            jsonBookmark.put("bookmarkIndex", index + "");
                            jsonBookmark.put("bookmarkPosition", position + "");
                            jsonBookmark.put("bookmarkTime", time);

                            callbacks.onDispatchEvent(mediaPlayer.getId(), eventType, jsonBookmark);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Unknown custom attribute types are only logged.
                        Log.i(TAG, "Unknown event type: " + eventType);
                    }
                } else {
                    // Any other media player event is logged as unhandled and not forwarded.
                    Log.i(TAG, "MediaPlayerEvent Received for: " + eventName);
                    Log.w(TAG, "Unhandled event: " + eventName);
                }
            }
        };

        // Registering the receiver for InFlight system broadcasts.
        this.systemEventReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                final String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
                // The service instance id is only logged; events from every instance are handled
                // the same way.
                final String serviceID = intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());
                // Stored in the shared eventData field rather than a local, so the bundle stays
                // readable through getEventData after the broadcast.
                eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());

                Log.i(TAG, "System Event in ShellApp Received " + eventName);
                Log.i(TAG, "System Intent Id in ShellApp Received " + serviceID);
                // Each of the four handled system events turns the integer STATE into a boolean,
                // true for any nonzero value, and sends it under an event-specific key through the
                // dispatch overload without a media id. Example: PA with STATE 2 sends true under
                // the PA_STATE key. Other system events are dropped silently.
                if (eventName.equalsIgnoreCase(SystemV1Events.PA.toString())) {
                    final JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.PA_STATE.getKeyName(), eventData.getInt(InFlightIntentExtras.STATE.getKeyName()) != 0);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    Avod.this.callbacks.onDispatchEvent(eventName, data);
                } else if (eventName.equalsIgnoreCase(SystemV1Events.DECOMPRESSION.toString())) {
                    final JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.DECOMPRESSION_STATE.getKeyName(), eventData.getInt(InFlightIntentExtras.STATE.getKeyName()) != 0);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    Avod.this.callbacks.onDispatchEvent(eventName, data);
                } else if (eventName.equalsIgnoreCase(SystemV1Events.LOCAL_NETWORK_AVAILABILITY.toString())) {
                    final JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.LOCAL_NETWORK_AVAILABILITY_STATE.getKeyName(), eventData.getInt(InFlightIntentExtras
                            .STATE.getKeyName()) != 0);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    Avod.this.callbacks.onDispatchEvent(eventName, data);

                } else if (eventName.equalsIgnoreCase(SystemV1Events.WEIGHT_ON_WHEELS.toString())) {
                    final JSONObject data = new JSONObject();
                    try {
                        data.put(InFlightIntentExtras.WEIGHT_ON_WHEELS_STATE.getKeyName(), eventData.getInt(InFlightIntentExtras.STATE.getKeyName()) != 0);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    Avod.this.callbacks.onDispatchEvent(eventName, data);
                }


            }
        };
        // Registered in the constructor, unlike the media receiver, so system events reach JS
        // before any load; destroy and reset unregister it.
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(
            this.systemEventReceiver,
            new IntentFilter(InFlightIntentActions.ACTION_SYSTEM_EVENT.getIntentAction()));
    }

    /**
     * Destroys all the local references and player instance removes views
     */
    @Override
    public void destroy() {
        // Teardown order is skin view, then every player, then both receivers, and finally
        // releaseResources, which nulls the receivers so a repeated destroy skips unregistration.
        Log.i(TAG, "destroy: Broadcast Reciever registered?  " +
            receiversRegistered);
        try {
            if (customSkinView != null) {
                customSkinView.unInitialize();
            }
            Iterator<Map.Entry<String, MediaPlayerV1>> playersIter = players.entrySet().iterator();
            while (playersIter.hasNext()) {
                Map.Entry<String, MediaPlayerV1> pairs = playersIter.next();
                // Each removal is guarded on its own, so one failing player still lets the rest be
                // removed and dropped from the map.
                try {
                    pairs.getValue().remove();
                } catch (final Exception e) {
                    Log.e(TAG, "Removing player :" + pairs.getKey() + ", error: " + e.getMessage());
                }
                // ConcurrentHashMap iterators support remove while iterating, so entries go as
                // they are visited.
                playersIter.remove();
            }
            // The media receiver is unregistered only if load registered it, whereas the system
            // receiver, registered in the constructor, is unregistered whenever it is still held.
            if (this.activity != null && this.mediaEventReceiver != null &&
                this.receiversRegistered) {
                Log.d(TAG, "Unregister the listener in destroy()");
                LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this
                    .mediaEventReceiver);
                receiversRegistered = false;
            }
            if (this.activity != null && this.systemEventReceiver != null) {
                Log.d(TAG, "Unregister the System events listener in destroy()");
                LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this
                    .systemEventReceiver);
            }
            releaseResources();
        } catch (Exception e) {
            // Any failure is logged and swallowed, which also skips the remaining steps,
            // releaseResources included.
            Log.e(TAG, "Error while destroying Avod. " + e.getMessage());
        }
    }

    /**
     * Loads a media request, first loading its skin if one is given.
     *
     * @param loadHandler handler on which the service callbacks are posted
     */
    @Override
    public synchronized void load(final MediaRequest mediaRequest,  Handler loadHandler) {

        // Replaced on every call; onInitServiceComplete posts to whichever handler the latest load
        // supplied.
        this.loadHandler = loadHandler;
        if (this.mediaRequest != null) {
            this.mediaRequest = null;
        }
        this.mediaRequest = mediaRequest;
        // Stored before the removing check, so a deferred load can still be found through
        // pendingMediaId and state events for this id are no longer filtered out.
        mediaRequests.put(this.mediaRequest.getMediaId(), this.mediaRequest);

        // While remove is tearing a player down, the load is parked in loadPending and
        // pendingMediaId and read back through isLoadPending and getPendingMediaId; no skin or
        // service work starts.
        if (this.removing) {
            Log.d(TAG, "Load came before REMOVE event. postponding load:");
            this.loadPending = true;
            this.pendingMediaId = this.mediaRequest.getMediaId();
        } else {
            // A fresh load marks the player not ready and clears any earlier deferral.
            this.playerReady = false;
            this.loadPending = false;
            // Registers the media receiver at most once; after releaseResources nulls
            // mediaEventReceiver this test fails and media events are no longer received.
            if (!this.receiversRegistered && this.mediaEventReceiver != null) {
                Log.d(TAG,
                    "Registering Broadcast receivers: " + this.receiversRegistered);
                this.receiversRegistered = true;
                LocalBroadcastManager.getInstance(this.activity).registerReceiver(this
                        .mediaEventReceiver,
                    new IntentFilter(InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT
                        .getIntentAction()));
            }
            // Any previous skin view is torn down before the new request decides whether to build
            // one.
            if (this.customSkinView != null) {
                this.customSkinView.unInitialize();
            }
            //Start loading the skin
            if (this.mediaRequest.getSkinJson() != null && !this.mediaRequest.getSkinJson().isEmpty() && !this.mediaRequest.getSkinJson().equalsIgnoreCase("null")) {
                //Configure the skin
                mediaRequest.setHasCustomSkin(true);
                Log.i(TAG, "View not available in cache");
                // A skin JSON that is non-empty and not the literal text null is loaded in mode 0
                // with this object as listener; onSkinReady then builds the skin view and starts
                // the media player service, so the player is initialised after the skin exists.
                skinManager.loadSkin(
                    this.mediaRequest.getMediaId(),
                    this.mediaRequest.getSkinJson(),
                    this,
                    0);
            } else {
                // Without a skin the media player service is requested straight away, passing the
                // media id; the result arrives in onInitServiceComplete.
                mediaRequest.setHasCustomSkin(false);
                if (ShellAppV1.getParentActivity() != null) {
                    MediaPlayerV1.initService(ShellAppV1.getParentActivity(), this.mediaRequest.getMediaId(), this, null);
                } else {
                    Log.e(TAG, "Activity has been destroyed");
                }
            }
        }
    }

    /**
     * Callback initialized in {@link #load(MediaRequest, Handler)}
     *
     * @param skinJson source json
     * @param mode     0 for media init and 1 for updating GUI
     */
    @Override
    public synchronized void onSkinReady(final String skinJson, final int mode) {
        // View work is posted to the main looper and skipped when the parent activity is gone;
        // with no mainHandler nothing happens at all.
        if (this.mainHandler != null) {
            //Run on UIThread main looper so that this action can be run on the latest activity
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    //The application may destroy activities at any time to gain memory.
                    // Check if, the activity is alive, to evaluate the rest of the conditions.
                    // Do nothing if the activity is finished.
                    if (ShellAppV1.getParentActivity() != null) {
                        // create the customskinview instance.

                        Log.i(TAG, "creating CustomSkinView.");

                        //If skin already exists remove it and reset it.
                        if (customSkinView != null) {
                            // An existing skin view is uninitialised and dropped before the new
                            // one replaces it, so only one skin view is held.
                            Log.v(TAG, "onSkinReady: Calling " +
                                "unInitialize: " + mode);
                            if (customSkinView != null) {
                                customSkinView.unInitialize();
                            }
                            customSkinView = null;
                        }

                        // Built on the current parent activity, which may differ from the activity
                        // given to the constructor.
                        customSkinView = new CustomSkinView(ShellAppV1.getParentActivity());
                        // configure it with parent, skinManager reference, listener and skin json
                        customSkinView.configure(Avod.this, skinManager, callbacks, skinJson);
                        // dispatch the skin creation event to interested clients.
                        customSkinView.notifySkinCreated();
                        // keep the webview in invisible mode.
                        customSkinView.setInvisible();

                        //Once skin is loaded, load media if mode is 0 else update GUI if mode is 1
                        if (mode == 0) {
                            // Mode 0 comes from load: the view is prepared and the player service
                            // started. The first argument is passed where load passes the media
                            // id, so it is used as a media id here.
                            customSkinView.prepare();
                            //Load player here
                            if (ShellAppV1.getParentActivity() != null) {
                                MediaPlayerV1.initService(ShellAppV1.getParentActivity(), skinJson, Avod.this, null);
                            }
                        } else if (mode == 1) {
                            // Mode 1 comes from configureGUI for an existing player, looked up by
                            // that same first argument; an unknown id leaves the new skin view
                            // unattached. Any other mode value builds the view and does nothing
                            // more.
                            MediaPlayerV1 player = getPlayer(skinJson);
                            Log.i(TAG, "ConfigureGui called on onSkinReady: " + player);
                            if (player != null) {
                                customSkinView.prepare();
                                customSkinView.setMediaPlayer(player);
                            }
                            if (player != null) {
                                player.configureGui(customSkinView);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Callback initialized in {@link #load(MediaRequest, Handler)}
     * Gets called after successfully initializing the service
     *
     * @param serviceName name of the service
     * @param service     service object
     */
    @Override
    public synchronized void onInitServiceComplete(final Object service, final String serviceName) {

        Log.i(TAG, "Callback received for: " + serviceName);
        Log.i(TAG, "Callback received for: " + service);
        //Exit at this stage if activity was destroyed.
        if (this.loadHandler == null) {
            return;
        }

        // Posted with this as token at the current uptime, so it runs on the load handler's thread
        // as soon as possible and can be cancelled by releaseResources.
        this.loadHandler.postAtTime(new Runnable() {
            @Override
            public void run() {

                // Only media player service callbacks are handled; other service names are
                // ignored.
                if (serviceName.equals(InFlightServices.MEDIA_PLAYER_V1_SERVICE.getServiceName())) {
                    Log.i(TAG, "Initialize MediaPlayerV1: ");
                    // Overwritten with each delivered player; initPlayer and loadMedia read this
                    // field, so they act on the player from the latest callback.
                    mediaPlayer = (MediaPlayerV1) service;
                    BaseBundle bundle = mediaPlayer.getArguments();
                    String fragmentID = bundle.getString("fragmentID");
                    Log.v(TAG, "Fragment Id from Media playerV1: " + fragmentID);
                    // The player's fragmentID argument ties the service back to its MediaRequest;
                    // a missing or empty id, or one with no stored request, ends the callback
                    // without creating anything.
                    MediaRequest request = (
                        fragmentID == null || fragmentID.isEmpty()) ? null :
                        mediaRequests.get(bundle.getString("fragmentID"));
                    if (request != null) {
                        Log.v(TAG, "Fragment Id from Media playerV1: " +
                            request.getMediaId());
                        Log.v(TAG, "MediaUri's: " + request.getMediaUris().toString());
                        Log.v(TAG, "Viewport: " + request.getViewport().toString
                            ());
                        Log.v(TAG, "PlayerType: " + request.getPlayerType());
                        Log.v(TAG, "Autoplay: " + request.getAutoplay());
                        Log.v(TAG, "PPVtoken: " + request.getPpvToken());
                        Log.v(TAG, "Json skin: " + request.getSkinJson());
                        Log.v(TAG, "Soundtrack: " + request.getSoundtrack());
                        Log.v(TAG, "Subtitle: " + request.getSubtitle());
                        Log.v(TAG, "Bookmark: " + request.getBookmark());
                        Log.v(TAG, "Has Custom Skin? : " + request.hasCustomSkin());
                        Log.v(TAG, "Has CategoryIds? : " + request.getCategoryIds());
                        Log.v(TAG, "Viewport Position? : " + request.getViewportPosition());
                        //If customskinview exists i.e. there was a skin json then configuregui
                        if (customSkinView != null && request.hasCustomSkin()) {
                            customSkinView.setMediaPlayer(mediaPlayer);
                        }

                        // If it is a new player, add in player map
                        final MediaPlayerV1 player1 = getPlayer(fragmentID);
                        // A player not yet in the map is positioned and initialised by initPlayer,
                        // which also adds it to players and loads media; a known id reuses the
                        // delivered player, reconfigures its skin and viewport, and reloads media.
                        if (player1 == null) {
                            applyViewportPosition(Avod.this, request.getViewportPosition());
                            initPlayer(Avod.this, request);
                        } else {
                            if (mediaPlayer != null) {
                                try {
                                    Log.i(TAG, "ConfigureGui skinView for existing player: " + customSkinView);
                                    mediaPlayer.configureGui(customSkinView);
                                    Log.i(TAG, "UpdateViewport for existing player: " + parseViewport(request));
                                    // parseViewport converts the request's coordinates each time,
                                    // so an invalid viewport is applied as an empty Rect.
                                    mediaPlayer.setViewPort(parseViewport(request));
                                    loadMedia(request);
                                } catch (final Exception e) {
                                    Log.e(TAG, "Error while loading existing player:" + e.getMessage());
                                    Log.exception(e);
                                }
                            }
                        }

                    }
                }
            }
        }, this, SystemClock.uptimeMillis());
    }

    /**
     * Shared by initPlayer and the existing-player path of onInitServiceComplete; it reads the
     * viewport stored on the request, which updateViewport may have replaced since load.
     */
    private Rect parseViewport(final MediaRequest mediaRequest) {
        int[] areaCoordinates;
        Rect viewport = new Rect();

        areaCoordinates = mediaRequest.getViewport();
        if (areaCoordinates != null) {
            for (final int coordinate : areaCoordinates) {
                Log.i(TAG, "viewport : " + coordinate);
            }

            // Expects [left, top, right, bottom] as for updateViewport. Each value is converted to
            // device-dependent pixels. An array of any length other than four, or a null one,
            // leaves the empty Rect (0, 0, 0, 0).
            if (areaCoordinates.length == 4) {
                viewport = new Rect(
                    Utils.convertSizeToDeviceDependent(areaCoordinates[0], this.activity),
                    Utils.convertSizeToDeviceDependent(areaCoordinates[1], this.activity),
                    Utils.convertSizeToDeviceDependent(areaCoordinates[2], this.activity),
                    Utils.convertSizeToDeviceDependent(areaCoordinates[3], this.activity));
            } else {
                Log.e(TAG, "viewport is not a valid argument");
            }
        } else {
            Log.e(TAG, "viewport is null");
        }
        return viewport;
    }

    /**
     * Acts on this.mediaPlayer rather than the player stored under the request's id, so it relies
     * on onInitServiceComplete having set that field first.
     */
    private void loadMedia(final MediaRequest mediaRequest) {
        Log.v(TAG, "loadMedia : " + mediaRequest.getMediaId());
        try {
            final List<MediaItemBase> playQueueList = new ArrayList<>();
            // URIs and category ids are paired only when both lists exist and have equal size.
            // Example: three URIs with three ids give three MediaItemBase entries; three URIs with
            // two ids give an empty queue, and the plain URI list is loaded instead.
            if (mediaRequest.getCategoryIds() != null &&
                mediaRequest.getMediaUris() != null && mediaRequest.getMediaUris
                ().size() == mediaRequest.getCategoryIds().size()) {

                final Iterator<String> uriIter = mediaRequest.getMediaUris().iterator();
                final Iterator<String> contentIdIter = mediaRequest.getCategoryIds().iterator();
                if (uriIter != null && contentIdIter != null) {
                    while (uriIter.hasNext() && contentIdIter.hasNext()) {
                        final MediaItemBase mediaItemBase = new MediaItemBase(uriIter.next(), contentIdIter.next());
                        playQueueList.add(mediaItemBase);
                    }
                }
            }
            // Playback options are copied from the request; handleSystemEvents is always true
            // here.
            final MediaPlayerV1CustomAttrib customAttribAVOD = new MediaPlayerV1CustomAttrib();
            customAttribAVOD.mAutoPlay = mediaRequest.getAutoplay();
            customAttribAVOD.mSoundTrack = mediaRequest.getSoundtrack();
            customAttribAVOD.mSubtitle = mediaRequest.getSubtitle();
            customAttribAVOD.ppvToken = mediaRequest.getPpvToken();
            customAttribAVOD.handleSystemEvents = true;
            customAttribAVOD.mBookmark = mediaRequest.getBookmark();
            if (this.mediaPlayer != null) {
                // A non-empty queue takes precedence over the raw URI list; with no mediaPlayer
                // nothing is loaded.
                if (playQueueList.size() > 0) {
                    this.mediaPlayer.loadMedia(playQueueList, customAttribAVOD);
                } else {
                    this.mediaPlayer.loadMedia(mediaRequest.getMediaUris(), customAttribAVOD);
                }

            }
        } catch (Exception e) {
            // Failures are logged and not rethrown, so callers receive no error.
            Log.e(TAG, "Error:" + e.getMessage());
            Log.exception(e);
        }
    }

    /**
     * Starts the playback
     */
    @Override
    public void play(final String mediaId) {
        // As in the other control methods, the player is resolved by media id; an unknown id is
        // only logged and any player exception is logged as a warning, so the caller gets no
        // failure signal.
        Log.i(TAG, "play() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.play();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in play()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in Play()" + e.getMessage());
        }
    }


    /**
     * Pause the playback
     *
     * @param mediaId
     */
    @Override
    public void pause(final String mediaId) {
        Log.i(TAG, "pause() called: ");
        try {

            // Same lookup and error handling as play; pausing an unknown id changes nothing.
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.pause();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in pause()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in Pause() " + e.getMessage());
        }
    }

    /**
     * Destroy the player and all the listeners
     */
    @Override
    public void remove(final String mediaId) {

        // playerReady is logged here but does not gate the removal.
        Log.i(TAG, "remove() called: Is player ready: ? " + playerReady);
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            // removing is set before the player's own remove so that a load arriving meanwhile is
            // deferred; nothing in this method clears it.
            if (mp != null) {
                removing = true;
                mp.remove();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in remove()");
            }

        } catch (Exception e) {
            // If the player could not be removed, unregister the media event receiver.
            if (this.customSkinView != null) {
                // On failure the skin view is torn down and the media receiver unregistered, so no
                // further media events arrive; the player stays in the players map.
                this.customSkinView.unInitialize();
            }
            if (this.receiversRegistered && this.mediaEventReceiver != null) {
                Log.d(TAG, "Unregistering AVOD listener");
                LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this
                    .mediaEventReceiver);
                receiversRegistered = false;
            }
            Log.w(TAG, "Error in remove()" + e.getMessage());

        }
    }


    /**
     * Hide player contents
     *
     * @param mediaId
     */
    @Override
    public void hide(final String mediaId) {

        Log.i(TAG, "hide() called: ");
        try {
            // Visibility is delegated to the player; the avodView container itself is not moved or
            // hidden.
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.hide();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in hide()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in hide()" + e.getMessage());
        }
    }

    /**
     * Show player contents
     *
     * @param mediaId
     */
    @Override
    public void show(final String mediaId) {

        Log.i(TAG, "show() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.show();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in show()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in show() " + e.getMessage());
        }
    }

    /**
     * Stops the playback
     *
     * @param mediaId
     */
    @Override
    public void stop(final String mediaId) {
        Log.i(TAG, "stop() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                // Stopping leaves the player in the players map; only remove, destroy and reset
                // take it out.
                mp.stop();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in stop()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in stop() " + e.getMessage());
        }
    }


    /**
     * Sets the coordinates of the viewport
     *
     * @param viewportCoordinates An array of the form [left, top, right, bottom] with the coordinates of
     *                            the
     *                            viewport in pixels.
     */
    @Override
    public boolean updateViewport( final String mediaId, final int[]
                                       viewportCoordinates, String viewportPosition, int index) {
        Log.i(TAG, "updateViewport() called: ");
        // Returns false on every path, so the result does not tell the caller whether the viewport
        // was applied.
        MediaPlayerV1 mp = getPlayer(mediaId);
        MediaRequest mediaRequest = mediaRequests.get(mediaId);
        if (mp != null) {
            // With a player present any earlier pending viewport is discarded, the request records
            // the new coordinates and position, and the container is switched before the Rect is
            // applied.
            this.viewportPending = false;
            if (mediaRequest != null) {
                mediaRequest.setViewport(viewportCoordinates);
                mediaRequest.setViewportPosition(viewportPosition);
            }
            // setViewportPosition only re-parents avodView when this position differs from the
            // current one.
            setViewportPosition(mediaRequest.getViewportPosition());
            // The raw coordinates are kept in viewport and converted to device-dependent pixels,
            // the same way as parseViewport. Any count other than four is rejected with a log.
            this.viewport = viewportCoordinates;
            if (this.viewport != null) {
                if (this.viewport.length == 4) {
                    Log.d(TAG, "viewport in update viewport: ");
                    for (int i : this.viewport) {
                        Log.d(TAG, "viewport : " + i);
                    }
                    final Rect viewportRect = new Rect(
                        Utils.convertSizeToDeviceDependent(this.viewport[0], this.activity),
                        Utils.convertSizeToDeviceDependent(this.viewport[1], this.activity),
                        Utils.convertSizeToDeviceDependent(this.viewport[2], this.activity),
                        Utils.convertSizeToDeviceDependent(this.viewport[3], this.activity));

                    mp.setViewPort(viewportRect);
                    Log.v(TAG,
                        "viewport after scaling: " + viewportRect.left +
                            " , top:  " + viewportRect.top + ", right " + viewportRect.right +
                            ", bottom " + viewportRect.bottom);
                } else {
                    Log.e(TAG, "viewport is not a valid argument");
                }
            } else {
                Log.e(TAG, "viewport is null");
            }
        } else {
            Log.e(TAG, "MediaPlayer " + mediaId +
                " is null in updateViewport(). Save the coordinates");
            // Without a player the coordinates and position are parked for later use through
            // isViewportPending, getPendingViewport, getPendingViewportPosition and
            // getViewportPlayerId; a newer call overwrites them.
            this.viewportPending = true;
            this.viewportPlayerId = mediaId;
            this.pendingViewport = viewportCoordinates;
            this.pendingViewportPosition = ViewportPosition.getViewportPosition(viewportPosition);
        }
        return false;
    }

    private void setViewportPosition(final ViewportPosition viewportPosition) {
        Log.v(TAG, "setViewportPosition: " + viewportPosition +
            ", Current viewport position: " + this.viewportPosition);
        // Re-parenting happens only on a change. Example: from ABSOLUTE, a FIXED request moves
        // avodView into fixedContainer, and a second FIXED request does nothing.
        if (viewportPosition != this.viewportPosition) {
            this.viewportPosition = viewportPosition;
            if (this.viewportPosition == ViewportPosition.FIXED) {
                postAttachFixed();
            } else {
                postAttachAbsolute();
            }
        }
    }

    private void postAttachFixed() {
        // Runs inline when already on the UI thread, otherwise posts, because view hierarchy
        // changes must happen on the UI thread; with no mainHandler it does nothing.
        if (this.mainHandler != null) {
            if (this.isOnMainThread()) {
                attachFixed();
            } else {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        attachFixed();
                    }
                });
            }
        }
    }

    private void attachFixed() {

        // Android's addView throws IllegalStateException for a child that already has a parent,
        // hence the detach before adding.
        if ((this.avodView != null) && (this.fixedContainer != null)) {

            // if the player is already a child of another container,
            // for enabling fixed mode, first remove the player from that.
            if (this.avodView.getParent() != null) {
                ((ViewGroup) this.avodView.getParent()).removeView(this.avodView);
            }
            ((ViewGroup) this.fixedContainer).addView(this.avodView);
        }
    }

    private void postAttachAbsolute() {
        //Handle view attachment on the main thread.
        if (this.mainHandler != null) {
            // Same thread handling as postAttachFixed, aimed at the absolute container.
            if (this.isOnMainThread()) {
                attachAbsolute();
            } else {
                this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        attachAbsolute();
                    }
                });
            }
        }
    }

    private void attachAbsolute() {

        // Mirror of attachFixed: detach from any current parent, then add to absoluteContainer.
        if ((this.avodView != null) && (this.absoluteContainer != null)) {

            // if the player is already a child of another container,
            // first remove the player from that.
            if (this.avodView.getParent() != null) {
                ((ViewGroup) this.avodView.getParent()).removeView(this.avodView);
            }
            ((ViewGroup) this.absoluteContainer).addView(this.avodView);
        }
    }

    /**
     * Loads the configuration for a skin on the player
     *
     * @param configurationJSON configuration to be applied for skin
     */
    @Override
    public boolean configureGUI(final String mediaId, final String configurationJSON) {
        // Returns true on every path, even when no player exists and nothing is loaded.
        Log.i(TAG, "configureGUI() called");
        //Cache skin file locally for later use.
        if (configurationJSON != null && !configurationJSON.isEmpty() && !configurationJSON.equalsIgnoreCase("null")) {
            skinFile = configurationJSON;
        }
        Log.v(TAG, "Skinfile: " + skinFile);
        MediaPlayerV1 mp = getPlayer(mediaId);
        MediaRequest mediaRequest = mediaRequests.get(mediaId);
        if (mp != null) {

            // The request stores the JSON exactly as passed, even when empty or the text null,
            // while skinFile keeps the last usable one.
            if (mediaRequest != null) {
                mediaRequest.setSkinJson(configurationJSON);
            }
            Log.v(TAG, "configureGUI() calling setSkin. MediaPLayerV1 : " + mp);

            // Mode 1 makes onSkinReady rebuild the skin view and configure this existing player
            // instead of starting a new service.
            this.skinManager.loadSkin(mediaId, configurationJSON, this, 1);
        }
        return true;
    }

    /**
     * Gets the list of media items ids in the playlist
     *
     * @return the returned object is a {@code String[]}
     */
    @Override
    public String[] playlistGetInfo(final String mediaId) {
        Log.i(TAG, "playlist get info() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            // The player's list is copied into a new array and cached; when the player is missing,
            // returns null or throws, the previous cached array is returned instead.
            if (mp != null && mp.playlistGetInfo() != null) {
                final ArrayList<String> playListsIds = mp.playlistGetInfo();
                String[] list = new String[playListsIds.size()];
                for (int i = 0; i < playListsIds.size(); i++) {
                    list[i] = playListsIds.get(i);
                }
                playlistItems = list;
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistGetInfo()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error while getting PlayList " + e.getMessage());
        }

        return playlistItems;
    }

    /**
     * Gets the index of the current item in the playlist
     *
     * @return the returned object is an int
     */
    @Override
    public int playlistGetCurrentItemIndex(final String mediaId) {
        Log.i(TAG, "playlistGetCurrentItemIndex() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                // Same fallback as playlistGetInfo: the last index read, or -1 before any
                // successful read.
                playlistCurrentIndex = mp.playlistGetCurrentItemIndex();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistGetCurrentItemIndex()");
            }


        } catch (Exception e) {
            Log.e(TAG, "Error while getting the playlist current Item index " + e.getMessage());
        }
        return playlistCurrentIndex;
    }

    /**
     * Adds a list of media items at a specific index in the playlist
     *
     * @param serviceMediaUriList the media to add
     * @param position            the position on the playList a negative value means append to the end of
     *                            the playList
     */
    @Override
    public void playlistAddItemByMediaURI(final String mediaId, final String[] serviceMediaUriList, final int position) {
        Log.i(TAG, "playlistAddItemByMediaURI() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                // Convert serviceMediaUriList array into a list
                final ArrayList<String> serviceMediaUriVector = new ArrayList<String>();
                for (String serviceMediaUri : serviceMediaUriList) {
                    serviceMediaUriVector.add(serviceMediaUri);
                }

                // A negative position selects the append overload; 0 or more inserts at that
                // index. A null array throws inside the copy loop and is only logged.
                if (position < 0) {
                    mp.playlistAddItemByMediaURI(serviceMediaUriVector);
                } else {
                    mp.playlistAddItemByMediaURI(serviceMediaUriVector, position);
                }
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistAddItemByMediaURI()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while adding an item in playlist using mediaUri " + e.getMessage());
        }
    }

    /**
     * Removes an item from the playlist
     *
     * @param mediaUri the uri of the item to remove
     */
    @Override
    public void playlistRemoveItemByMediaURI(final String mediaId, final String mediaUri) {
        Log.i(TAG, "playlistRemoveItemByMediaURI() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.playlistRemoveItemByMediaURI(mediaUri);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistRemoveItemByMediaURI()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while removing an item from the playlist using mediaUri " + e.getMessage());
        }
    }

    /**
     * Removes an item from the playlist
     *
     * @param index the index of the item to remove
     */
    @Override
    public void playlistRemoveItemByIndex(final String mediaId, final int index) {
        Log.i(TAG, "playlistRemoveItemByIndex() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                // The index is passed as given, with no range check in this method.
                mp.playlistRemoveItemByIndex(index);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in " +
                    "playlistRemoveItemByIndex()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while removing an item from the playlist using index " + e.getMessage());
        }
    }

    /**
     * Starts the playback of an item by index
     *
     * @param index the index of the item to playback
     */
    @Override
    public void playlistPlayItemByIndex(final String mediaId, final int index) {
        Log.i(TAG, "playlistPlayItemByIndex() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.playlistPlayItemByIndex(index);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in " +
                    "playlistPlayItemByIndex()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item in the playlist using index " + e.getMessage());
        }
    }

    /**
     * Starts the playback of an item by mediauri
     *
     * @param mediaUri the uri of the item to playback
     */
    @Override
    public void playlistPlayItemByMediaURI(final String mediaId, final String mediaUri) {
        Log.i(TAG, "playlistPlayItemByMediaURI() called: mediaUri" + mediaUri);
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.playlistPlayItemByMediaURI(mediaUri);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistPlayItemByMediaURI()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item from the playlist using mediaUri " + e.getMessage());
        }
    }


    /**
     * Starts the playback of the previous item in the playlist
     */
    @Override
    public void playlistPlayPrevious(final String mediaId) {
        Log.i(TAG, "playlistPlayPrevious() called: ");

        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.playlistPlayPrevious();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistPlayPrevious()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while playing previous item in the playlist " + e.getMessage());
        }
    }

    /**
     * Starts the playback of the next item in the playlist
     */
    @Override
    public void playlistPlayNext(final String mediaId) {
        Log.i(TAG, "playlistPlayNext() called: ");

        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.playlistPlayNext();
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistPlayNext()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while playing next item in the playlist " + e.getMessage());
        }
    }

    /**
     * @return the returned object is a {@code double}
     */
    @Override
    public double getVolume(final String mediaId) {
        // Returns the music stream level as a fraction of its maximum. Example: level 6 with
        // maximum 15 gives 0.4; getMaxVolume writes 15 into volume as a side effect, and this
        // division then overwrites it with 0.4.
        try {
            if (ShellAppV1.getParentActivity() != null) {
                final AudioManager am =
                    (AudioManager) ShellAppV1.getParentActivity().getSystemService(Context
                        .AUDIO_SERVICE);
                int currentVolumeLevel = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                Log.v(TAG, "getVolume() called: " + currentVolumeLevel);

                // The division is in double arithmetic, so a maximum of 0 yields NaN or infinity
                // rather than an exception.
                volume = (double) currentVolumeLevel /
                    getMaxVolume();
                Log.v(TAG, "getVolume() called: Volume level after scaling " + volume);
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while getting Volume " + e.getMessage());
        }
        // Without a parent activity the field's earlier value is returned, -1 before any read.
        return volume;
    }

    /**
     * Sets the volume level
     *
     * @param level the volume level
     * @return the returned object is a {@code boolean}
     */
    @Override
    public boolean setVolume(final String mediaId, final double level) {

        try {
            double mLevel = level;
            // A fraction is turned into a stream level by truncation and then capped at the stream
            // maximum. Example: 0.5 with maximum 15 gives 7, and 1.2 gives 18, capped to 15.
            int mVolumeLevel = (int) (mLevel * getMaxVolume());
            if (ShellAppV1.getParentActivity() != null) {

                AudioManager audio = (AudioManager)
                    ShellAppV1.getParentActivity().getSystemService(Context.AUDIO_SERVICE);

                audio.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    mVolumeLevel > audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?
                        audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : mVolumeLevel,
                    0); // no flags, so no volume pop up
                Log.i(TAG, "setVolume() called: Volume Level after scaling " + mVolumeLevel);
                // true only when the activity was available and the call did not throw.
                return true;
            }

        } catch (Exception e) {

            Log.e(TAG, "Error while getting Volume " + e.getMessage());
        }
        return false;
    }

    /**
     * Gets the current playback time
     *
     * @return the returned object is a {@code long}
     */
    @Override
    public long getCurrentTime(final String mediaId) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                // Falls back to the last time read, 0 before any success.
                currentTime = mp.getCurrentTime();
                Log.v(TAG, "mCurrentTime in current Time " + currentTime);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in getCurrentTime()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item in the playlist using index " + e.getMessage());
        }

        return currentTime;
    }

    @Override
    public long getDuration(final String mediaId) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);
            if (mp != null) {
                // Same fallback as getCurrentTime: the last duration read, 0 initially.
                duration = mp.getDuration();
                Log.v(TAG, "duration in getDuration() " + duration);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in getDuration()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item in the playlist using index " + e.getMessage());
        }
        return duration;
    }

    /**
     * Starts the playback pointed towards the provided timecode
     *
     * @param seekTimeInMilliSec
     */
    @Override
    public void seek(final String mediaId, final int seekTimeInMilliSec) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.v(TAG, "Final time to seek:" + seekTimeInMilliSec);
                mp.seek(seekTimeInMilliSec);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in seek()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in seek(): " + e.getMessage());
            // Only an exception whose message equals IllegalStateException, ignoring case, marks
            // the seek as pending. Example: seek("m1", 5000) failing that way sets seekPending,
            // seekMediaId "m1" and pendingSeekTime 5000; a null message simply fails the match and
            // the seek is dropped.
            if ("IllegalStateException".equalsIgnoreCase(e.getMessage())) {
                this.seekPending = true;
                this.seekMediaId = mediaId;
                this.pendingSeekTime = seekTimeInMilliSec;
            }
        }
    }


    /**
     * Get the current display state
     *
     * @return the returned object is a {@code String}
     */
    @Override
    public String getDisplayState(final String mediaId) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);
            if (mp != null) {
                displayState = mp.getDisplayState();
                // The full screen type is reported as absolute and every state is lower-cased.
                // Example: the FULL_SCREEN type becomes "absolute"; other values are only
                // lower-cased. A failure returns the last cached state, null before any read.
                displayState = displayState.equalsIgnoreCase(MediaPlayerFullScreenType
                    .FULL_SCREEN.getScreenType()) ?
                    "ABSOLUTE" : displayState;
                displayState = displayState.toLowerCase();
                Log.v(TAG, "getDisplayState() called:" + displayState);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in getDisplayState()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in getDisplayState()" + e.getMessage());
        }
        return displayState;
    }

    /**
     * Requests that the player enters to full screen
     *
     * @return the returned object is a {@code boolean}
     */
    @Override
    public boolean requestFullScreen(final String mediaId) {
        Log.v(TAG, "requestFullScreen() called:");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.i(TAG, "change oreination after requestFullScreen()");
                // Returns true once the player call returns without throwing; this method does not
                // rotate the activity.
                mp.requestFullScreen();
                Log.i(TAG, "requestFullScreen() in AVOD completes.");
                return true;
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in requestFullScreen()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in requestFullScreen()" + e.getMessage());
        }
        return false;
    }

    /**
     * Requests that the player leaves the full screen
     *
     * @return the returned object is a {@code boolean}
     */
    @Override
    public boolean cancelFullScreen(final String mediaId) {
        Log.v(TAG, "cancelFullScreen() called:");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.cancelFullScreen();
                return true;
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in cancelFullScreen()");
            }

        } catch (Exception e) {
            Log.w(TAG, "Error in cancelFullScreen()" + e.getMessage());
        }
        return false;

    }

    /**
     * Returns the current language used to decode the sound onscreen
     *
     * @return the returned object is a {@code String}
     */
    @Override
    public String getSoundTrack(final String mediaId) {
        // Unlike the cached getters, a missing player or failure returns an empty string rather
        // than an earlier value.
        String languageCode = "";
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                languageCode = mp.getSoundTrack();
                Log.v(TAG, "getSoundTrack() called: language code returned: " + languageCode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in getSoundTrack()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while getting Soundtrack. " + e.getMessage());
        }
        return languageCode;
    }

    /**
     * Decodes the sound using this language if available in the playing source
     *
     * @param languageCode the iso code of the language to switch to
     */
    @Override
    public void setSoundTrack(final String mediaId, final String languageCode) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.v(TAG, "setSoundTrack() called with language code: " + languageCode);
                mp.setSoundTrack(languageCode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in setSoundTrack()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while setting Soundtrack. " + e.getMessage());
        }
    }

    /**
     * @return the returned object is a {@code String}
     */
    @Override
    public String getSubtitle(final String mediaId) {
        String subtitleCode = "";
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);
            if (mp != null) {
                // Same empty-string fallback as getSoundTrack.
                subtitleCode = mp.getSubtitle();
                Log.v(TAG, "getSubtitle() called: subtitle code returned: " + subtitleCode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in getSubtitle()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while getting Subtitle. " + e.getMessage());
        }

        return subtitleCode;

    }

    /**
     * Set subtitle in a different language
     *
     * @param subtitleCode the iso code of the language to switch to
     */
    @Override
    public void setSubtitle(final String mediaId, final String subtitleCode) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.v(TAG, "setSubtitle() called with subtitle code: " + subtitleCode);
                mp.setSubtitle(subtitleCode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in setSubtitle()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while setting Subtitle. " + e.getMessage());
        }
    }

    /**
     * Sets the repeat mode.
     *
     * @param repeatMode
     */
    @Override
    public void playlistSetRepeatMode(final String mediaId, final String repeatMode) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.v(TAG, "playlistSetRepeatMode() called with repeat mode: " + repeatMode);
                // The mode arrives as text and is parsed as a decimal int; text such as "two"
                // throws NumberFormatException, which is logged and leaves the mode unchanged.
                mp.playlistSetRepeatMode(Integer.parseInt(repeatMode));
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistSetRepeatMode()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while setting repeat mode. " + e.getMessage());
        }

    }

    /**
     * Gets the repeat mode.
     *
     * @return repeatMode
     */
    @Override
    public int playlistGetRepeatMode(final String mediaId) {
        // 0 is returned when the player is missing or fails.
        int repeatMode = 0;
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                repeatMode = mp.playlistGetRepeatMode();
                Log.v(TAG, "playlistGetRepeatMode() called: repeat mode: " + repeatMode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistSetRepeatMode()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while setting repeat mode. " + e.getMessage());
        }

        return repeatMode;
    }

    /**
     * Sets the shuffle mode.
     *
     * @param shuffleMode
     */
    @Override
    public void playlistSetShuffleMode(final String mediaId, final boolean shuffleMode) {
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.v(TAG, "playlistSetShuffleMode() called with shuffle mode: " + shuffleMode);
                mp.playlistSetShuffleMode(shuffleMode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistSetShuffleMode()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while setting shuffle mode. " + e.getMessage());
        }
    }

    /**
     * Gets the shuffle mode.
     *
     * @return shuffleMode
     */
    @Override
    public boolean playlistGetShuffleMode(final String mediaId) {
        // false is returned when the player is missing or fails.
        boolean shuffleMode = false;
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                shuffleMode = mp.playlistGetShuffleMode();
                Log.v(TAG, "playlistGetShuffleMode() called: shuffle mode: " + shuffleMode);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in playlistGetShuffleMode()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while setting repeat mode. " + e.getMessage());
        }

        return shuffleMode;
    }

    /**
     * Creates a bookmark for the player.
     *
     * @return the bookmark, or null if the player is missing
     */
    @Override
    public MediaPlayerV1.Bookmark getBookmark(final String mediaId) {
        MediaPlayerV1.Bookmark bookmarkNew = null;
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                Log.v(TAG, "getBookmark: " + mediaId);

                // The bookmark is created by the player at call time; null means no player or a
                // failure.
                bookmarkNew = mp.createBookmark();
                return bookmarkNew;
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in getBookmark()");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while getting bookmark. " + e.getMessage());
        }

        return bookmarkNew;
    }

    /**
     * Starts the playqueue by bookmark
     *
     * @param bookmark
     */
    @Override
    public void playlistPlayItemByBookmark(final String mediaId, final MediaPlayerV1.Bookmark bookmark) {
        Log.i(TAG, "playlistPlayItemByBookmark() called: ");
        try {
            MediaPlayerV1 mp = getPlayer(mediaId);

            if (mp != null) {
                mp.playlistPlayItemByBookmark(bookmark);
            } else {
                Log.e(TAG, "MediaPlayer " + mediaId + " is null in " +
                    "playlistPlayItemByBookmark()");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while playing an item in the playlist using bookmark " + e.getMessage());
        }
    }

    @Override
    public void reset() {
        // Unlike destroy, no exception is caught here, and both receivers are unregistered without
        // checking receiversRegistered.
        Log.v(TAG, "reset() called:");
        if (this.customSkinView != null) {
            this.customSkinView.unInitialize();
        }
        // Same player teardown as destroy. Like destroy, reset unregisters the system event
        // receiver before releaseResources drops the reference.
        Iterator<Map.Entry<String, MediaPlayerV1>> playersIter = players.entrySet().iterator();
        while (playersIter.hasNext()) {
            Map.Entry<String, MediaPlayerV1> pairs = playersIter.next();
            try {
                pairs.getValue().remove();
            } catch (final Exception e) {
                Log.e(TAG, "Removing player :" + pairs.getKey());
            }
            playersIter.remove();
        }
        Log.d(TAG, "Unregistering receiver during reset.");
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.mediaEventReceiver);
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.systemEventReceiver);
        this.receiversRegistered = false;
        releaseResources();
    }

    /**
     * Reset local references
     */
    private void releaseResources() {
        // Drops references and the load handler but leaves players, mediaRequests and the language
        // maps untouched; destroy and reset empty players themselves first.
        mediaEventReceiver = null;
        systemEventReceiver = null;
        viewport = null;
        playlistItems = null;
        receiversRegistered = false;
        mediaRequest = null;
        if (this.loadHandler != null) {
            // Cancels pending onInitServiceComplete work, which was posted with this as its token;
            // the null handler then makes later service callbacks return at once.
            this.loadHandler.removeCallbacksAndMessages(this);
        }
        this.loadHandler = null;
    }

    /**
     * Retrieves the requested player instance from a map.
     *
     * @param mediaId the User specified mediaId to be used as the key or MediaUri
     * @return the requested player instance.
     */
    private MediaPlayerV1 getPlayer(final String mediaId) {
        Log.v(TAG, "Getting requested media player from map. ");
        Log.v(TAG, "Player id: " + mediaId + " and player : " + players.get(mediaId));
        MediaPlayerV1 mPlayer = null;
        // ConcurrentHashMap rejects null keys, so a null mediaId throws NullPointerException from
        // the lookup in the log line above, before this check; it reaches the caller unless the
        // caller catches it.
        if (players.containsKey(mediaId)) {
            mPlayer = players.get(mediaId);
        }
        return mPlayer;
    }

    /**
     * Retrieves the subtitle list map.
     *
     * @param mediaId the User specified mediaId to be used as the key
     * @return the subtitle list map.
     */
    public final Map<String, String> getSubtitleList(final String mediaId) {
        Log.v(TAG, "Getting requested subtitleList for player: " + mediaId + " from map. ");
        Map<String, String> subtitleList = null;
        // Null until a qualifying STATE_CHANGE event has stored a non-empty list for this id.
        if (subtitleLists.containsKey(mediaId)) {
            subtitleList = subtitleLists.get(mediaId);
        }
        return subtitleList;
    }

    /**
     * Retrieves the sound tracks list map.
     *
     * @param mediaId the User specified mediaId to be used as the key
     * @return the soundtrack map.
     */
    public final Map<String, String> getSoundtrack(final String mediaId) {
        Log.v(TAG, "Getting requested soundtrack for player: " + mediaId + " from map. ");
        Map<String, String> soundtrack = null;
        // Null until a qualifying STATE_CHANGE event has stored a non-empty soundtrack map for
        // this id.
        if (soundtracks.containsKey(mediaId)) {
            soundtrack = soundtracks.get(mediaId);
        }
        return soundtrack;
    }

    /**
     * Lets the custom skin view react to an orientation change.
     */
    @Override
    public void orientationChange() {
        Log.v(TAG, "orientationChange()");
        // Skipped when there is no skin view or the parent activity is gone or finishing.
        if (this.customSkinView != null && ShellAppV1.getParentActivity() != null &&
            !ShellAppV1.getParentActivity().isFinishing()) {
            this.customSkinView.onOrientationChanged();
        }
    }


    /**
     * Get the max volume level
     *
     * @return the returned object is a {@code double}
     */
    @Override
    public double getMaxVolume() {
        Log.v(TAG, "getMaxVolume() called:");
        try {
            if (ShellAppV1.getParentActivity() != null) {
                final AudioManager am =
                    (AudioManager) ShellAppV1.getParentActivity().getSystemService(Context
                        .AUDIO_SERVICE);
                // Writes the maximum into the shared volume field as well as returning it; without
                // a parent activity the field's current value is returned, which may be an earlier
                // ratio or -1.
                final int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                Log.e(TAG, "Getting Max Volume " + maxVolume);
                this.volume = maxVolume;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while getting Volume " + e.getMessage());
        }

        return volume;
    }

    public final void onVolumeChange(final int newLevel) {
        Log.i(TAG, "Event recieved: VOLUME_CHANGE" + ", newLevel: " + newLevel);
        // Sends VOLUME_CHANGE with no payload to each registered player id; newLevel is only
        // logged, not forwarded.
        for (String id : this.players.keySet()) {
            this.callbacks.onDispatchEvent(id, MediaPlayerV1Events.VOLUME_CHANGE.name(), null);
        }
    }

    public static void revertOrientation(Avod avod, String mediaId) {
        Log.v(TAG, "RevertOrientation called: ");
        // orientationState is 1 once changeOrientation forced landscape
        if (avod.orientationState == 1 && avod.fullScreenOrientationMode == VideoFullScreenOrientationMode.FULL_SCREEN_LANDSCAPE) {
            // Acts only after a forced landscape while landscape full-screen mode is set: leaves
            // full screen, requests portrait so the activity turns back, then hands orientation to
            // the sensor. orientationState stays 1 afterwards.
            avod.cancelFullScreen(mediaId);
            // Allow on rotation sensor
            avod.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            avod.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    public static void sendDisplayState(Avod avod, boolean requestFullScreen) {
        //Notify Shell App about the Display State change
        final Bundle bundle = new Bundle();
        // Broadcasts the change through EventSender with the FULL_SCREEN type when entering full
        // screen and the NORMAL type otherwise.
        if (requestFullScreen) {
            bundle.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE.getKeyName(), MediaPlayerFullScreenType.FULL_SCREEN.getScreenType());
        } else {
            bundle.putString(InFlightIntentExtras.EVENT_DATA_SHELLAPP_MEDIA_DISPLAY_STATE.getKeyName(), MediaPlayerFullScreenType.NORMAL.getScreenType());
        }
        EventSender.sendEvent(ShellAppV1Events.MEDIA_DISPLAY_STATE_CHANGE.name(), bundle, avod.activity);
    }

    public static void changeOrientation(Avod avod) {
        Log.v(TAG, "ChangeOrientation called: " + avod.fullScreenOrientationMode);
        // Forces landscape only when the activity is in portrait and landscape full-screen mode
        // was set; otherwise nothing changes, orientationState included.
        if (avod.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && avod.fullScreenOrientationMode == VideoFullScreenOrientationMode.FULL_SCREEN_LANDSCAPE) {
            Log.v(TAG, "ChangeOrientation called ..1: ");
            avod.orientationState = 1;
            avod.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public static void attachAbsolute(Avod avod) {
        // Calls the instance helper directly, without the main-thread hop of postAttachAbsolute,
        // so it has to be called on the UI thread.
        avod.attachAbsolute();
    }

    public static void attachFixed(Avod avod) {
        // Likewise calls attachFixed directly, so it has to be called on the UI thread.
        avod.attachFixed();
    }


    public static void initPlayer(Avod avod, MediaRequest mediaRequest) {
        try {
            // Maps the request's player type case-insensitively onto aod, vod, tv or radio; any
            // other text leaves the type null and is passed on after a warning, and a null type
            // name throws and is only logged.
            MediaPlayerType mediaPlayerType = null;
            String mediaPlayerName = mediaRequest.getPlayerType();
            if (mediaPlayerName.equalsIgnoreCase("aod")) {
                mediaPlayerType = MediaPlayerType.AOD;
            } else if (mediaPlayerName.equalsIgnoreCase("vod")) {
                mediaPlayerType = MediaPlayerType.VOD;
            } else if (mediaPlayerName.equalsIgnoreCase("tv")) {
                mediaPlayerType = MediaPlayerType.TV;
            } else if (mediaPlayerName.equalsIgnoreCase("radio")) {
                mediaPlayerType = MediaPlayerType.RADIO;
            } else {
                Log.w(TAG, "Media Type not found");
            }
            Log.i(TAG, "MediaPlayerType : " + mediaPlayerType);

            // An invalid viewport becomes an empty Rect rather than stopping initialisation.
            Rect mediaViewport = avod.parseViewport(mediaRequest);

            // Pass viewport to player for initialization
            if (avod.customSkinView != null && mediaRequest.hasCustomSkin()) {
                // Uses avod.mediaPlayer, the player last delivered to onInitServiceComplete. The
                // skin view is handed over only when the request has a custom skin; otherwise the
                // overload taking null and an empty string is used.
                avod.mediaPlayer.initialize(mediaPlayerType, mediaViewport, avod.customSkinView, avod.avodView);
            } else {
                avod.mediaPlayer.initialize(mediaPlayerType, mediaViewport, null, "", avod.avodView);
            }
            // Entered into players only after initialize returns, so a failed initialisation
            // leaves no entry and the next service callback for the same id is treated as a new
            // player again.
            avod.players.put(mediaRequest.getMediaId(), avod.mediaPlayer);

            Log.v(TAG, "Player added in map are : ");
            for (String playerId : avod.players.keySet())
                Log.v(TAG, "player ID : " + playerId
                    + " and Player: " + avod.players.get(playerId));
            avod.loadMedia(mediaRequest);

        } catch (Exception e) {
            Log.e(TAG, "Error:" + e.getMessage());
            e.printStackTrace();
        }

    }

    private boolean isOnMainThread() {
        // False when mainHandler is null; otherwise compares the current thread with the main
        // looper's thread.
        return (mainHandler != null) && (Thread.currentThread() == mainHandler.getLooper().getThread());
    }

    @Override
    public void onInitServiceFailed(String serviceName, InFlight.Error error) {
        // Failure is only logged: no pending state is set, nothing is retried and no event reaches
        // JS.
        Log.e(TAG, "Service " + serviceName + " failed to initialize");
    }

    @Override
    public void hideNativeControls(String mediaId) {

    }

    @Override
    public void showNativeControls(String mediaId) {

    }

    @Override
    public void scaleMediaView(float scale) {
    }

    @Override
    public void pauseVODPlayer() {

    }


    @Override
    public void setVideoFullScreenMode(VideoFullScreenOrientationMode orientationMode) {
        // Stored for changeOrientation and revertOrientation; setting it does not change the
        // current orientation.
        this.fullScreenOrientationMode = orientationMode;
        Log.v(TAG, " setVideoPlaybackOrientationMode called: orientationMode : " + orientationMode);
    }

    public static String getTag() {
        return TAG;
    }

    public static void loadMediaRequest(Avod avod, MediaRequest mediaRequest) {
        // Static wrappers from here on expose private members and helpers; the set and clear
        // helpers return the value assigned, so setPlayerReady always returns true and each clear
        // helper returns false.
        avod.loadMedia(mediaRequest);
    }

    public static IJsCallbacks getCallbacks(Avod avod) {
        return avod.callbacks;
    }

    public static boolean setPlayerReady(Avod avod) {
        return avod.playerReady = true;
    }

    public static Bundle setEventData(Avod avod, Bundle eventData) {
        avod.eventData = eventData;
        return eventData;
    }

    public static Bundle getEventData(Avod avod) {
        return avod.eventData;
    }

    public static BroadcastReceiver getMediaEventReceiver(Avod avod) {
        return avod.mediaEventReceiver;
    }

    public static MediaPlayerV1 setMediaPlayer(Avod avod, MediaPlayerV1 mediaPlayer) {
        // Replaces the player that initPlayer and loadMedia act on.
        avod.mediaPlayer = mediaPlayer;
        return mediaPlayer;
    }

    public static MediaPlayerV1 getMediaPlayer(Avod avod) {
        return avod.mediaPlayer;
    }

    public static CustomSkinView setCustomSkinView(Avod avod, CustomSkinView customskinView) {
        // Replaces the skin view used by initPlayer, onInitServiceComplete and orientationChange
        // without uninitialising the previous one.
        avod.customSkinView = customskinView;
        return customskinView;
    }

    public static CustomSkinView getCustomSkinView(Avod avod) {
        return avod.customSkinView;
    }

    public static boolean clearReceiversRegistered(Avod avod) {
        return avod.receiversRegistered = false;
    }

    public static void applyViewportPosition(Avod avod, ViewportPosition viewportPosition) {
        // Goes through setViewportPosition, so it re-parents only on a change and may post the
        // move to the main thread.
        avod.setViewportPosition(viewportPosition);
    }

    public static Handler getLoadHandler(Avod avod) {
        return avod.loadHandler;
    }

    public static boolean isLoadPending(Avod avod) {
        return avod.loadPending;
    }

    public static String getPendingMediaId(Avod avod) {
        return avod.pendingMediaId;
    }

    public static ConcurrentHashMap getMediaRequests(Avod avod) {
        // Returns the live map itself with a raw type, so changes made through it are seen by this
        // object.
        return avod.mediaRequests;
    }

    public static Activity getActivity(Avod avod) {
        return avod.activity;
    }

    public static boolean clearLoadPending(Avod avod) {
        return avod.loadPending = false;
    }

    public static int getCachedIndex(Avod avod) {
        return avod.cachedIndex;
    }

    public static String setPendingMediaId(Avod avod, String pendingMediaId) {
        avod.pendingMediaId = pendingMediaId;
        return pendingMediaId;
    }

    public static boolean clearRemoving(Avod avod) {
        return avod.removing = false;
    }

    public static boolean isSeekPending(Avod avod) {
        return avod.seekPending;
    }

    public static boolean clearSeekPending(Avod avod) {
        return avod.seekPending = false;
    }

    public static int getPendingSeekTime(Avod avod) {
        return avod.pendingSeekTime;
    }

    public static String getSeekMediaId(Avod avod) {
        return avod.seekMediaId;
    }

    public static boolean isViewportPending(Avod avod) {
        return avod.viewportPending;
    }

    public static boolean clearViewportPending(Avod avod) {
        return avod.viewportPending = false;
    }

    public static ViewportPosition getPendingViewportPosition(Avod avod) {
        return avod.pendingViewportPosition;
    }

    public static int[] getPendingViewport(Avod avod) {
        return avod.pendingViewport;
    }

    public static String getViewportPlayerId(Avod avod) {
        return avod.viewportPlayerId;
    }

    public static ConcurrentHashMap getSoundtracks(Avod avod) {
        return avod.soundtracks;
    }

    public static ConcurrentHashMap getSubtitleLists(Avod avod) {
        return avod.subtitleLists;
    }

    public static MediaPlayerV1 getPlayer(Avod avod, String mediaId) {
        // Same lookup and null-key behaviour as the instance getPlayer.
        return avod.getPlayer(mediaId);
    }

    public static SkinManager getSkinManager(Avod avod) {
        return avod.skinManager;
    }

    public static ConcurrentHashMap getPlayers(Avod avod) {
        return avod.players;
    }

    public static Rect parseViewport(Avod avod, MediaRequest mediaRequest) {
        // Same conversion as the instance parseViewport; an invalid or null viewport gives an
        // empty Rect.
        return avod.parseViewport(mediaRequest);
    }
}
