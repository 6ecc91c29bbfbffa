/*
 * Routes AVOD calls from the JS app, named by strings such as "ifapi.avod.play", to one IAvod
 * player and turns the results back into strings. call() matches the method name against
 * AvodMethod, parses the argument string into a JSONObject and passes it to dispatch(). dispatch()
 * checks that a player exists and that a player_id was sent, validates the keys each method needs,
 * converts JSON values to Java types and calls the matching avod method. The expected order is
 * getInstance(), then createAvod(), then any number of call()s, and finally release(). release()
 * also clears the shared singleton, so the next getInstance() builds a new bridge.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the IFAPI AVOD calls coming from the JS app
 */
class AvodBridge extends BaseBridgeImplementor {

    /**
     * Process-wide singleton. It is set by getInstance() and cleared by release().
     */
    private static AvodBridge instance = null;
    private static final String TAG = "hasNext";
    private Activity activity;
    private IJsCallbacks callbacks;
    private IAvod avod;
    /**
     * Holds the player_id of the most recent call that passed the player_id check in dispatch().
     * Every case reads this field rather than a local value. A call rejected for a missing
     * player_id returns before assignment, so the previous value is kept.
     */
    private String playerId = null;

    /**
     * Returns the single instance, creating it on first use
     */
    public static AvodBridge getInstance(IJsCallbacks callbacks, Activity activity) {
        // The arguments are used only when the instance is created. Later calls return the
        // existing bridge with its original callbacks and activity until release() sets instance
        // back to null.
        if (instance == null) {
            instance = new AvodBridge(callbacks, activity);
        }
        return instance;
    }

    /**
     * Private Constructor of the AvodBridge class
     */
    private AvodBridge(IJsCallbacks callbacks, Activity activity) {
        // Fills the inherited sMethods array with each constant's wire name in declaration order,
        // so sMethods[i] matches AvodMethod.values()[i].
        sMethods = new String[AvodMethod.values().length];

        for (int i = 0; i < AvodMethod.values().length; i++) {
            sMethods[i] = AvodMethod.values()[i].getMethodName();
        }
        this.callbacks = callbacks;
        this.activity = activity;
    }

    /**
     * Releases the player and disposes references to objects
     */
    public final void release() {
        // The player is destroyed before the references are dropped. If destroy() throws, the
        // assignments after it are skipped, so those fields keep their values and the error is
        // only logged.
        try {
            if (avod != null) {
                avod.destroy();
            }
            avod = null;
            instance = null;
            sMethods = null;
            callbacks = null;
        } catch (Exception ex) {
            Log.e(TAG, "Error while destroying IfapiAvodBridge. " + ex.getMessage());
        }
    }

    /**
     * Creates the avod player
     * @param mediaViewGroup - the ViewGroup containing the mediaView Surface
     * @param mediaScaleView - the mediaScale view Surface
     */
    public final void createAvod(ViewGroup mediaViewGroup, ViewGroup mediaScaleView, ViewGroup viewGroupForFullScreen) {
        // Must run before call() can do anything, because dispatch() returns null while avod is
        // null. A second call replaces the held player with a new Avod instance.
        avod = new Avod(mediaViewGroup, mediaScaleView, viewGroupForFullScreen, callbacks, activity);
    }

    /**
     * @param bridgeCall the call from the js app that needs to be interpreted
     * @return a string result if needed
     */
    @Override
    public String call(BridgeCall bridgeCall, Handler handler) {
        // A null result here can mean the method returns nothing, the method name is unknown, the
        // arguments failed validation or an exception was thrown. The caller cannot tell these
        // cases apart.
        try {
            // check if we support this method
            AvodMethod foundMethod = null;
            // Linear, case-sensitive scan over the enum. The first constant whose wire name equals
            // the requested name wins.
            for (AvodMethod method : AvodMethod.values()) {
                if (bridgeCall.getMethod().equals(method.getMethodName())) {
                    foundMethod = method;
                    break;
                }
            }

            if (foundMethod != null) {
                // Null or empty args become a null json, which dispatch() then rejects for lacking
                // player_id, so every method needs a non-empty argument object. Malformed JSON
                // throws JSONException, which is caught below and yields null.
                JSONObject json = ((bridgeCall.getArgs() != null) && (!bridgeCall.getArgs().isEmpty())) ? new JSONObject(bridgeCall.getArgs()) : null;
                return dispatch(foundMethod, json, handler);
            } else {
                // method not handled
                Log.e(TAG, "Error: could not find method : " + bridgeCall.getMethod());
            }
        } catch (Exception ex) {
            // Also catches runtime exceptions escaping dispatch(), such as a NumberFormatException
            // from a non-integer viewport entry.
            Log.exception(ex);
        }

        return null;
    }

    /**
     * this is called by the call() method above
     * @param method The AVOD method we want to perform
     * @param args Any arguments we wish to send to avod
     * @return Any results from the method we call - usually just string results, not error codes
     */
    private String dispatch(AvodMethod method, JSONObject args, Handler handler) {
        // check the avod is created
        if (avod == null) {
            // Concatenating method uses the enum constant name, for example IFAPI_AVOD_PLAY, not
            // the wire name.
            String errMsg = "Error: You must initialise the mediaViewGroup before you can use the IfApi, "
                    + method + " not executed";
            Log.e(TAG, errMsg);
            return null;
        }

        // a player id is required for every method
        if ((args) != null && (args.has("player_id"))) {
            // The player_id is only checked for presence, so a JSON null or an empty value still
            // passes and is stored as text.
            playerId = args.optString("player_id");
        } else {
            String errMsg = "A player_id must be supplied to method " + method.getMethodName();
            Log.e(TAG, errMsg);
            return null;
        }

        // Action cases break and fall through to the final return null. Query cases return their
        // value directly as a string.
        switch (method) {
            case IFAPI_AVOD_LOAD: {
                try {
                    // This is the contract we expect from the JS call
                    // we can only accept if everything is present
                    if (!args.has("mediaURIs") || !args.has("viewport") || !args.has("mediaPlayerType")) {
                        String errMsg = "Error: AVOD.load called with illegal arguments - not executing";
                        Log.e(TAG, errMsg);
                        return null;
                    }

                    // parse the arguments and call the avod object
                    JSONArray mediaURIsJSON = args.optJSONArray("mediaURIs");
                    List<String> mediaURIs = null;
                    if (null != mediaURIsJSON) {
                        mediaURIs = new ArrayList<String>();
                        for (int i = 0; i < mediaURIsJSON.length(); i++) {
                            Log.v(TAG, "MediaURI getString in ifApiAvodBridge: " + mediaURIsJSON.getString(i) );
                            mediaURIs.add(mediaURIsJSON.getString(i));
                        }
                    }

                    JSONArray viewPortJSON = args.optJSONArray("viewport");
                    int[] preferredViewPort = null;
                    if (null != viewPortJSON) {
                        preferredViewPort = new int[viewPortJSON.length()];
                        for (int i = 0; i < viewPortJSON.length(); i++) {
                            // Each entry goes through toString() and then Integer.valueOf. For
                            // example [0, 0, 1280, 720] gives {0, 0, 1280, 720}. An entry like
                            // 12.5 throws NumberFormatException, which is not caught here and
                            // surfaces in call() as a null result.
                            preferredViewPort[i] = Integer.valueOf(viewPortJSON.get(i).toString());
                        }
                    }

                    // set the other params - if they are present use the values supplied, otherwise use some defaults
                    String mediaPlayerType = args.optString("mediaPlayerType");
                    boolean autoplay = args.optBoolean("autoplay", false);

                    // The GUI configuration is read from the key named "JSONObject". With
                    // Android's org.json, a JSON null value comes back from optString as the text
                    // "null", which is why that text is turned back into a real null here.
                    String guiConfig = args.optString("JSONObject", null);

                    if ( (null == guiConfig) || (guiConfig.equalsIgnoreCase("null")) ) {
                        guiConfig = null;
                    }

                    // A missing soundtrack becomes an empty string. A missing, empty or "null"
                    // subtitle becomes a real null, so the two fields reach AvodLoadParams with
                    // different "absent" values.
                    String soundtrackCode = args.optString("soundtrack_code", "");

                    String subtitleCode = args.optString("subtitle_code", null);

                    if ( (null == subtitleCode) || (subtitleCode.equalsIgnoreCase("null")) || (subtitleCode.isEmpty()) ) {
                        subtitleCode = null;
                    }

                    String token = args.optString("ppv_token", "");

                    String bookmark = args.optString("bookmark", "");

                    // cids is never null, only empty when the key is absent. Numeric entries are
                    // stored as their decimal text.
                    ArrayList<String> cids = new ArrayList<String>();
                    JSONArray cidsJSONArray = args.optJSONArray("cids");
                    if ( null != cidsJSONArray) {
                        for ( int i=0; i < cidsJSONArray.length(); i++) {
                            cids.add(cidsJSONArray.get(i).toString());
                        }
                    }

                    // load defaults the position to "absolute", while updateViewport defaults it
                    // to "".
                    String viewportPosition = args.optString("viewportPosition", "absolute");

                    // Arguments are positional, so their order must match the AvodLoadParams
                    // constructor exactly.
                    AvodLoadParams builder = new AvodLoadParams(
                            playerId, mediaURIs, preferredViewPort, mediaPlayerType,
                            autoplay, token, guiConfig, soundtrackCode,
                            subtitleCode, bookmark, cids, viewportPosition
                            );

                    // Only load forwards the Handler; every other method ignores it.
                    avod.load(builder, handler);

                } catch (JSONException e) {
                    // A JSON error is logged and the case breaks, so the caller receives null,
                    // just as for a successful load.
                    Log.exception(e);
                }
                break;
            }

            case IFAPI_AVOD_PLAY: {

                avod.play(playerId);
                break;
            }

            case IFAPI_AVOD_PAUSE: {

                avod.pause(playerId);
                break;
            }

            case IFAPI_AVOD_REQUEST_FULL_SCREEN: {

                avod.requestFullScreen(playerId);
                break;
            }

            case IFAPI_AVOD_CANCEL_FULL_SCREEN: {

                avod.cancelFullScreen(playerId);
                break;
            }

            case IFAPI_AVOD_CONFIGURE_GUI: {

                // Unlike load, configureGUI also maps an empty string to null, so absent, empty
                // and "null" all reach the player as null.
                String guiConfig = args.optString("JSONObject", null);

                if ( (null == guiConfig) || (guiConfig.isEmpty() || (guiConfig.equalsIgnoreCase("null")) ) ) {
                    guiConfig = null;
                }

                avod.configureGUI(playerId, guiConfig);
                break;
            }

            case IFAPI_AVOD_GET_CURRENT_TIME: {
                // Numeric results are returned as text, for example 12.5 becomes "12.5".
                return String.valueOf(avod.getCurrentTime(playerId));
            }

            case IFAPI_AVOD_GET_DISPLAY_STATE: {
                return avod.getDisplayState(playerId);
                }

            case IFAPI_AVOD_GET_DURATION: {
                return String.valueOf(avod.getDuration(playerId));
                }


            case IFAPI_AVOD_GET_VOLUME: {
                // The player is queried twice: once for the log and once for the returned value.
                Log.v(TAG, "Volume level returned: "+ String.valueOf(avod.getVolume(playerId)));

                return String.valueOf(avod.getVolume(playerId));
            }

            case IFAPI_AVOD_REMOVE: {
                avod.remove(playerId);
                break;
            }

            case IFAPI_AVOD_HIDE: {

                avod.hide(playerId);
                break;
            }

            case IFAPI_AVOD_SHOW: {

                avod.show(playerId);
                break;
            }

            case IFAPI_AVOD_STOP: {

                avod.stop(playerId);
                break;
            }

            case IFAPI_AVOD_PLAYLIST_ADD_ITEM_BY_MEDIA_URI: {
                if (!args.has("mediaURIs")) {
                    String errMsg = "Error: AVOD.addItemByMediaURI called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                // If index is absent or not numeric, it becomes -1 and is passed to the player
                // unchanged.
                int index = args.optInt("index", -1);

                try {
                    JSONArray mediaURIsJSON = args.optJSONArray("mediaURIs");
                    // Covers a mediaURIs key that is present but not an array, which the has()
                    // check above lets through.
                    if (null == mediaURIsJSON) {
                        String errMsg = "Error: AVOD.addItemByMediaURI called with missing mediaURIs argument - not executing";
                        Log.e(TAG, errMsg);
                        return null;
                    }

                    String[] mediaURIs = new String[mediaURIsJSON.length()];
                    for (int i = 0; i < mediaURIsJSON.length(); i++) {
                        // Entries are stringified, so a numeric entry such as 7 becomes "7".
                        mediaURIs[i] = mediaURIsJSON.get(i).toString();
                    }
                    avod.playlistAddItemByMediaURI(playerId, mediaURIs, index);

                } catch (JSONException e) {
                    Log.exception(e);
                }
                break;
            }

            case IFAPI_AVOD_PLAYLIST_PLAY_ITEM_BY_INDEX: {
                // The index is checked for presence only. With Android's org.json, optInt coerces
                // numeric strings, so "2" becomes 2, while non-numeric text becomes 0.
                if (!args.has("index")) {
                    String errMsg = "Error: AVOD.playItemByIndex called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                // parse the arguments and call the avod object
                int index = args.optInt("index");

                avod.playlistPlayItemByIndex(playerId, index);
                break;
            }

            case IFAPI_AVOD_PLAYLIST_PLAY_ITEM_BY_MEDIA_URI: {
                if (!args.has("mediaURI")) {
                    String errMsg = "Error: AVOD.playlistPlayItemByMediaUri called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                String mediaUri ="";

                try {
                    // mediaURI is accepted as a String or an Integer, so 42 becomes "42". Any
                    // other type, such as a boolean or 4.5, leaves mediaUri as "" and the player
                    // is still called with that empty string.
                    if (args.get("mediaURI") instanceof String ){
                    mediaUri = args.optString("mediaURI");
                    } else if( args.get("mediaURI") instanceof Integer ){
                        mediaUri = String.valueOf(args.optInt("mediaURI"));
                }
                  avod.playlistPlayItemByMediaURI(playerId, mediaUri);

            } catch (JSONException e) {
                    Log.e(TAG, "Error: AVOD.playlistPlayItemByMediaUri called:" + e.getMessage());
                    e.printStackTrace();
                }

                break;
            }

            case IFAPI_AVOD_PLAYLIST_GET_INFO: {
                Log.w(TAG, "Getting playListInfo ");
                // A non-null array is serialized as a JSON array string, for example {"a","b"}
                // becomes ["a","b"]. A null array yields null.
                String[] playlistInfoResponse = avod.playlistGetInfo(playerId);
                if (null != playlistInfoResponse) {

                    JSONArray jsonResp = new JSONArray();
                    for (String entry : playlistInfoResponse) {
                        jsonResp.put(entry);
                        Log.w(TAG, "Getting playListInfo " + entry);
                    }

                    return jsonResp.toString();

                } else {
                    Log.e(TAG, "Error while getting playListInfo(). returned null");
                    return null;
                }

            }

            case IFAPI_AVOD_PLAYLIST_GET_CURRENT_ITEM_INDEX: {

                return String.valueOf(avod.playlistGetCurrentItemIndex(playerId));
            }

            case IFAPI_AVOD_PLAYLIST_PLAY_NEXT: {

                avod.playlistPlayNext(playerId);

                break;
            }

            case IFAPI_AVOD_PLAYLIST_PLAY_PREVIOUS: {

                avod.playlistPlayPrevious(playerId);

                break;
            }

            case IFAPI_AVOD_UPADTE_VIEW_PORT: {
                try {
                    Log.v(TAG, "AVOD.updateViewport called..");
                    if (!args.has("viewport")) {
                        String errMsg = "Error: AVOD.updateViewport called with illegal arguments - not executing";
                        Log.e(TAG, errMsg);
                        return null;
                    }

                    // As in load, a viewport value that is not an array leaves preferredViewport
                    // null, and that null is still forwarded.
                    JSONArray viewportJSON = args.optJSONArray("viewport");
                    int[] preferredViewport = null;

                    if (null != viewportJSON) {
                        preferredViewport = new int[viewportJSON.length()];
                        for (int i = 0; i < viewportJSON.length(); i++) {
                            preferredViewport[i] = Integer.valueOf(viewportJSON.get(i).toString());
                        }
                    }
                   // If absent, the position defaults to "" and the scale to -1, and both are
                   // passed to the player as they are.
                   String viewportPosition = args.optString("viewportPosition", "");
                    int viewportScale = args.optInt("viewportScale", -1);
                    avod.updateViewport(playerId, preferredViewport, viewportPosition, viewportScale);

                } catch (JSONException e) {
                    Log.exception(e);
                }
                break;
            }

            case IFAPI_AVOD_PLAYLIST_REMOVE_ITEM_BY_INDEX: {

                if (!args.has("index")) {
                    String errMsg = "Error: AVOD.playlistRemoveItemByIndex called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                int index = args.optInt("index");
                avod.playlistRemoveItemByIndex(playerId, index);

                break;
            }

            // Same String-or-Integer handling as playlistPlayItemByMediaURI below; any other type
            // removes by the empty string.
            case IFAPI_AVOD_PLAYLIST_REMOVE_ITEM_BY_MEDIA_URI: {
                if (!args.has("mediaURI")) {
                    String errMsg = "Error: AVOD.playlistRemoveItemByMediaUri called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                String mediaUri ="";

                try {
                    if (args.get("mediaURI") instanceof String ){
                        mediaUri = args.optString("mediaURI");
                    } else if( args.get("mediaURI") instanceof Integer ){
                        mediaUri = String.valueOf(args.optInt("mediaURI"));
                    }
                    avod.playlistRemoveItemByMediaURI(playerId, mediaUri);

                } catch (JSONException e) {
                    Log.e(TAG, "Error: AVOD.playlistRemoveItemByMediaUri called:" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            }

            case IFAPI_AVOD_PLAYLIST_SET_REPEAT_MODE: {
                // Any value present under "mode" is accepted and forwarded as text; its content is
                // not checked here.
                if (!args.has("mode")) {
                    String errMsg = "Error: AVOD.setRepeatMode() called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                String repeatMode = args.optString("mode");
                avod.playlistSetRepeatMode(playerId, repeatMode);
                break;
            }

            case IFAPI_AVOD_PLAYLIST_GET_REPEAT_MODE: {

                return String.valueOf(avod.playlistGetRepeatMode(playerId));
            }

            case IFAPI_AVOD_PLAYLIST_SET_SHUFFLE_MODE: {
                if (!args.has("value")) {
                    String errMsg = "Error: AVOD.seShuffleMode() called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                // optBoolean also accepts the strings "true" and "false". Any other value gives
                // false.
                boolean shuffleMode = args.optBoolean("value");
                avod.playlistSetShuffleMode(playerId, shuffleMode);
                break;
            }

            case IFAPI_AVOD_PLAYLIST_GET_SHUFFLE_MODE: {

                return String.valueOf(avod.playlistGetShuffleMode(playerId));
            }

            case IFAPI_AVOD_PLAYLIST_PLAY_ITEM_BY_BOOKMARK: {
                // The bookmark must be a JSON object. A missing or non-object value is only
                // logged, and the call returns null without reaching the player.
                JSONObject bookmarkObject = args.optJSONObject("bookmark");

                if (null != bookmarkObject) {
                    MediaPlayerV1.Bookmark bookmark = new MediaPlayerV1.Bookmark(bookmarkObject);
                    Log.v(TAG, "bookmark: " + bookmark.toString());
                    avod.playlistPlayItemByBookmark(playerId, bookmark);

                } else {
                    Log.e(TAG, "no bookmark item in json.");
                }

                break;
            }

            case IFAPI_AVOD_SET_VOLUME: {
                if (!args.has("level")) {
                    String errMsg = "Error: AVOD.setVolume called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                // With Android's org.json, a non-numeric level gives NaN, which is passed to
                // setVolume as is.
                double volumeLevel = args.optDouble("level");
                avod.setVolume((playerId), volumeLevel);

                break;
            }

            case IFAPI_AVOD_SEEK: {
                if (!args.has("seconds")) {
                    String errMsg = "Error: AVOD.seek called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                // A fractional value is truncated, so 12.7 seeks to 12 seconds.
                int seconds = args.optInt("seconds");
                avod.seek(playerId, seconds);
                break;
            }

            case IFAPI_AVOD_GET_SOUND_TRACK: {
                return avod.getSoundTrack(playerId);
            }

            case IFAPI_AVOD_SET_SOUND_TRACK: {
                // The soundtrack code is forwarded as text with no normalization; an empty or
                // "null" code is not mapped to null the way subtitle codes are.
                if (!args.has("code")) {
                    String errMsg = "Error: AVOD.setSoundTrack() called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                String soundTrack = args.optString("code");
                avod.setSoundTrack(playerId, soundTrack);
                break;
            }

            case IFAPI_AVOD_SUBTITLE_SET_CODE: {
                if (!args.has("code")) {
                    String errMsg = "Error: AVOD.subtitleSetCode() called with illegal arguments - not executing";
                    Log.e(TAG, errMsg);
                    return null;
                }

                String subtitleCode = args.optString("code");

                // An empty string or the text "null" becomes a real null before reaching
                // setSubtitle.
                if ((null == subtitleCode) || (subtitleCode.isEmpty()) || (subtitleCode.equalsIgnoreCase("null")) ) {
                    subtitleCode = null;
                }

                avod.setSubtitle(playerId, subtitleCode);
                break;
            }

            case IFAPI_AVOD_SUBTITE_GET_CODE: {
                return avod.getSubtitle(playerId);
            }

            case IFAPI_AVOD_SHOW_NATIVE_CONTROLS: {

                avod.showNativeControls(playerId);
                break;
            }

            case IFAPI_AVOD_HIDE_NATIVE_CONTROLS: {

                avod.hideNativeControls(playerId);
                break;
            }

            case IFAPI_AVOD_GET_BOOKMARK: {
                String bookmark = "";
                // The player is asked for the bookmark twice. When none exists, "" is returned,
                // which differs from the null returned on errors.
                if (null != avod.getBookmark(playerId)) {
                    bookmark = avod.getBookmark(playerId).toJsonString();
                    Log.v(TAG, "getBookmark(): " + bookmark);
                }
                return bookmark;
            }

            // Any constant without a matching case lands here and returns null.
            default: {
                break;
            }
        }
        return null;
    }

    /**
     * Resets the player, if it has been created
     */
    public final void reset() {
        // Does nothing if createAvod() has not been called or release() has already run.
        if (avod != null) {
            avod.reset();
        }
    }

    /**
     * Scale the view
     * @param viewScale the amount to scale the view
     */
    public final void scaleMediaView(float viewScale) {
        // Forwards the scale factor to the player; ignored when no player exists.
        if (avod != null) {
            avod.scaleMediaView(viewScale);
        }
    }

    /**
     * Forwards an orientation change to the player; ignored when no player exists.
     */
    public final void orientationChange() {
        if (avod != null) {
            avod.orientationChange();
        }
    }

    /**
     * Forwards the full-screen orientation mode to the player; ignored when no player exists.
     */
    public final void setVideoFullScreenMode(VideoFullScreenOrientationMode mode) {
        if (avod != null) {
            avod.setVideoFullScreenMode(mode);
        }
    }

    /**
     * Maps each supported call to the exact wire name sent by the JS app. call() compares these
     * names case-sensitively, so each name must stay unique or the first match shadows later ones.
     */
    public enum AvodMethod {
        IFAPI_AVOD_LOAD("ifapi.avod.load"),
        IFAPI_AVOD_PLAY("ifapi.avod.play"),
        IFAPI_AVOD_PAUSE("ifapi.avod.pause"),
        IFAPI_AVOD_REMOVE("ifapi.avod.remove"),
        IFAPI_AVOD_HIDE("ifapi.avod.hide"),
        IFAPI_AVOD_SHOW("ifapi.avod.show"),
        IFAPI_AVOD_STOP("ifapi.avod.stop"),
        IFAPI_AVOD_UPADTE_VIEW_PORT("ifapi.avod.updateViewport"),
        IFAPI_AVOD_CONFIGURE_GUI("ifapi.avod.configureGUI"),
        IFAPI_AVOD_PLAYLIST_GET_INFO("ifapi.avod.playlistGetInfo"),
        IFAPI_AVOD_PLAYLIST_GET_CURRENT_ITEM_INDEX("ifapi.avod.playlistGetCurrentItemIndex"),
        IFAPI_AVOD_PLAYLIST_ADD_ITEM_BY_MEDIA_URI("ifapi.avod.playlistAddItemByMediaURI"),
        IFAPI_AVOD_PLAYLIST_REMOVE_ITEM_BY_MEDIA_URI("ifapi.avod.playlistRemoveItemByMediaURI"),
        IFAPI_AVOD_PLAYLIST_REMOVE_ITEM_BY_INDEX("ifapi.avod.playlistRemoveItemByIndex"),
        IFAPI_AVOD_PLAYLIST_PLAY_ITEM_BY_MEDIA_URI("ifapi.avod.playlistPlayItemByMediaURI"),
        IFAPI_AVOD_PLAYLIST_PLAY_ITEM_BY_INDEX("ifapi.avod.playlistPlayItemByIndex"),
        IFAPI_AVOD_PLAYLIST_PLAY_PREVIOUS("ifapi.avod.playlistPlayPrevious"),
        IFAPI_AVOD_PLAYLIST_PLAY_NEXT("ifapi.avod.playlistPlayNext"),
        IFAPI_AVOD_PLAYLIST_SET_REPEAT_MODE("ifapi.avod.playlistSetRepeatMode"),
        IFAPI_AVOD_PLAYLIST_GET_REPEAT_MODE("ifapi.avod.playlistGetRepeatMode"),
        IFAPI_AVOD_PLAYLIST_SET_SHUFFLE_MODE("ifapi.avod.playlistSetShuffle"),
        IFAPI_AVOD_PLAYLIST_GET_SHUFFLE_MODE("ifapi.avod.playlistGetShuffle"),
        IFAPI_AVOD_GET_VOLUME("ifapi.avod.getVolume"),
        IFAPI_AVOD_SET_VOLUME("ifapi.avod.setVolume"),
        IFAPI_AVOD_GET_CURRENT_TIME("ifapi.avod.getCurrentTime"),
        IFAPI_AVOD_GET_DURATION("ifapi.avod.getDuration"),
        IFAPI_AVOD_SEEK("ifapi.avod.seek"),
        IFAPI_AVOD_REQUEST_FULL_SCREEN("ifapi.avod.requestFullScreen"),
        IFAPI_AVOD_CANCEL_FULL_SCREEN("ifapi.avod.cancelFullScreen"),
        IFAPI_AVOD_GET_DISPLAY_STATE("ifapi.avod.getDisplayState"),
        IFAPI_AVOD_GET_SOUND_TRACK("ifapi.avod.getSoundtrack"),
        IFAPI_AVOD_SET_SOUND_TRACK("ifapi.avod.setSoundtrack"),
        IFAPI_AVOD_SUBTITE_GET_CODE("ifapi.avod.subtitleGetCode"),
        IFAPI_AVOD_SUBTITLE_SET_CODE("ifapi.avod.subtitleSetCode"),
        IFAPI_AVOD_SHOW_NATIVE_CONTROLS("ifapi.avod.showNativeControls"),
        IFAPI_AVOD_HIDE_NATIVE_CONTROLS("ifapi.avod.hideNativeControls"),
        IFAPI_AVOD_PLAYLIST_PLAY_ITEM_BY_BOOKMARK("ifapi.avod.playlistPlayItemByBookmark"),
        IFAPI_AVOD_GET_BOOKMARK("ifapi.avod.getBookmark");

        private String mMethodName;

        AvodMethod(String mMethodName) {
            this.mMethodName = mMethodName;
        }

        public final String getMethodName() {
            return mMethodName;
        }
    }
}
