/*
 * Routes media load, lookup, reallocation and stop requests from player clients through one
 * process-wide manager instance of this same class. That instance is created by createInstance and
 * kept alive by acquire/release counting under the shared LOCK. Client methods count each request
 * in pendingRequests and call the manager, which gets registered player types from the bound IFE
 * service (or binds and replays later) and queues a job through MediaThread into a RequestQueue.
 * Replies come back on the main looper, where handleResponse parses the JSON and calls the
 * client's on* methods, which notify listeners. Static helpers send the HTTP(S) calls with up to
 * three attempts.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;
import android.content.Context;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.List;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.security.CertificateKeyManager;
import aero.panasonic.inflight.services.utils.Constants;
import aero.panasonic.inflight.services.utils.HostNameManager;
import com.dynatrace.android.callback.Callback;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.strings.shared.StringDecoderState;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import aero.panasonic.inflight.services.advertisementlogger.v1.AdvertisementItem;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;



class MediaManagerClient {
    /**
     * One monitor shared by every client and by the singleton manager. It guards pendingRequests,
     * listener notification, the singleton reference, the reference count and the manager's
     * per-request fields. Client callbacks call remove() and the manager calls back into clients
     * while holding it, which works because Java monitors are reentrant.
     */
    private static volatile Object LOCK = new Object();
    /**
     * Sent as the PPV token, through loadMedia's inPPVToken or MediaRequestState.setPpvToken; it
     * is null until setAppState is called.
     */
    private String appState;
    /**
     * Passed to the manager as the player instance, which ends up as an argument to the service's
     * getPlayerTypes.
     */
    private int clientId = 0;
    private Context context = null;
    private List<IMediaManagerEventListener> listeners = new ArrayList<>();
    /**
     * The shared singleton that every request is forwarded to; remove() releases it and sets this
     * to null.
     */
    private MediaManagerClient manager;
    /**
     * Number of requests sent whose response has not yet reached a callback. remove() only tears
     * down at zero, and each completion or error callback decrements it while listeners is still
     * non-null.
     */
    private int pendingRequests = 0;
    /**
     * Filled by lookupUris and loadUris at fixed positions: 0 the joined URIs, 1 the joined player
     * types, 2 the request kind, and 3 the app state for loads only.
     */
    private ArrayList<String> requestParams = new ArrayList<>();
    private static final String TAG = ""; // hidden string (its decoder table is not in the tree): kept empty
    /**
     * Job id the manager returned for the latest request; 0 means the manager queued nothing, for
     * example while it waits for the service bind.
     */
    private int jobId = 0;
    /**
     * When true, every load, lookup, ad lookup and reallocate call returns false without sending
     * anything; stopMedia does not check it.
     */
    private Boolean inProgress = false;
    /**
     * Passed to loadMedia as the soundtrack language and stored as the soundtrack code by
     * lookupMediaItems.
     */
    private String networkType = "";
    /**
     * Set when remove() finds requests outstanding; the next callback clears it and calls remove()
     * again.
     */
    private boolean deferredRemove = false;

    /**
     * Carries the code and message that onMediaManagerError reports. The code starts at 2002, so a
     * status with no case in the switch is reported as 2002 with a null message.
     */
    public static final class ErrorInfo {
        public String message;
        public int code = 2002;
    }

    public MediaManagerClient(Context context, int clientId) {
        // Each client takes its own reference on the shared manager, so every client must later
        // call remove() for release() to bring the count back to zero and unbind the service.
        this.context = context;
        this.clientId = clientId;
        if(MediaManagerClient.getInstance() == null){
            Log.d(TAG, "call MediaManagerClient initInstance ");
            MediaManagerClient.createInstance(context);
        }
        manager = MediaManagerClient.getInstance();
        manager.acquire();
        Log.v(TAG, "After MediaManagerClient initInstance: " + manager);
    }

    /**
     * If nothing is pending, releases this client's manager reference and nulls requestParams,
     * manager and listeners; from then on the callbacks skip listener notification and the
     * decrement. Otherwise teardown is postponed until a response callback retries it.
     */
    public final void remove() {
        Log.v(TAG, "MediaManagerClient remove called: ");
        synchronized (LOCK) {
            if (pendingRequests == 0) {
                Log.i(TAG, "MediaManagerClient remove executed");
                manager.release();
                requestParams = null;
                manager = null;
                if (listeners != null) {
                    listeners = null;
                }
            } else {
                // Requests are still pending; remove once the next response arrives.
                deferredRemove = true;
            }
        }
    }

    /**
     * Every response handler follows the same pattern. Under LOCK it decrements pendingRequests
     * once per response and notifies every registered listener, then retries a deferred remove().
     */
    public final void onLoadComplete(ArrayList<PlaylistItem> arrayList, Integer num) {
        // Receives only the locations whose lookup code was 200 for a load (request type 1); num
        // is the job id and is only logged.
        Log.v(TAG, "MediaLoadComplete : ");
        Log.v(TAG, "MediaLoadComplete responseID: " + num);
        Log.v(TAG, "MediaLoadComplete mCurrentJobId: " + jobId);

        synchronized (LOCK) {
            if (listeners != null) {
                // The decrement happens only while the client is live, so after teardown the
                // counter is no longer touched.
                pendingRequests--;
                for (IMediaManagerEventListener listener : listeners) {
                    listener.OnLoadComplete(arrayList);
                }
            }
            // Checked outside the listeners test so a postponed remove() still runs. remove()
            // re-enters LOCK, which this thread already holds. If other requests are still
            // pending, remove() sets deferredRemove again, so teardown waits for the last
            // outstanding response.
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * Called by handleResponse for a reallocation (type 3) when at least one location came back
     * with lookup code 200. No location data is passed on to listeners.
     */
    public final void onReallocationComplete() {
        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "BWReallocComplete : ");
                pendingRequests--;
                for (IMediaManagerEventListener listener : listeners) {
                    listener.OnReallocationComplete();
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * Called by handleResponse for a stop (type 2) whose result code is 200 and in which no
     * location has lookup code 200.
     */
    public final void onDeallocationComplete() {
        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "BWDeallocComplete : ");
                pendingRequests--;
                for (IMediaManagerEventListener listener : listeners) {
                    Log.v(TAG, "Sending BWDeallocComplete  to : " + listener);
                    listener.OnDeallocationComplete();
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * Receives the 200-coded locations of a lookup (type 4); num is the job id and is only logged.
     */
    public final void onLookUpComplete(ArrayList<PlaylistItem> arrayList, Integer num) {
        Log.v(TAG, "MediaLookUpComplete jobId : " + num);

        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "MediaLookUpComplete : ");
                pendingRequests--;
                for (IMediaManagerEventListener listener : listeners) {
                    listener.OnLookUpComplete(arrayList);
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * Receives the 200-coded locations of an ad lookup (type 5); num is the job id and is only
     * logged.
     */
    public final void onMediaAdLoadLookUpComplete(ArrayList<PlaylistItem> arrayList, Integer num) {
        Log.v(TAG, "onMediaAdLoadLookUpComplete jobId : " + num);

        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "onMediaAdLoadLookUpComplete : ");
                pendingRequests--;
                for (IMediaManagerEventListener listener : listeners) {
                    listener.onMediaAdLoadLookUpComplete(arrayList);
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * Converts a service status into a client code and message, collects the zone paths of the
     * affected items and sends all three to every listener. Example: handleResponse passes 800
     * with a null list, which gives code 2002, "Media service not available at this time. Please
     * try again." and an empty path list. A status such as 404, which has no case, keeps code 2002
     * with a null message.
     */
    public final void onMediaManagerError(int i, ArrayList<PlaylistItem> arrayList) {
        boolean isClientError = false;
        synchronized (LOCK) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            MediaManagerClient.ErrorInfo errorInfo = new MediaManagerClient.ErrorInfo();
            // Map the service status code to a client error code and message.
            switch (i) {
                case 400:
                    errorInfo.message = "Bad Request";
                    errorInfo.code = 1003;
                    break;
                case 401:
                    errorInfo.message = "MID's rating exceeded user set rating";
                    errorInfo.code = 1010;
                    break;
                case 402:
                    errorInfo.message = "Purchase required to play this media";
                    errorInfo.code = 1006;
                    break;
                case 403:
                    errorInfo.message = "Device is blacklisted";
                    errorInfo.code = 1007;
                    break;
                case 405:
                    errorInfo.message = "Bad Request";
                    errorInfo.code = 1003;
                    break;
                case 415:
                    errorInfo.message = "The media player requires additional software to play the current media.";
                    errorInfo.code = 1005;
                    break;
                case 500:
                    errorInfo.message = "Network Bandwidth Allocation Service Unavailable";
                    errorInfo.code = 2002;
                    break;
                case 502:
                    errorInfo.message = "Location Lookup Error. The MIDs provided are invalid.";
                    errorInfo.code = 1002;
                    break;
                case 503:
                    errorInfo.message = "Bandwidth Allocation Error";
                    errorInfo.code = 1001;
                    break;
                case 505:
                    errorInfo.message = "AOD/VOD Service Unavailable";
                    errorInfo.code = 1009;
                    break;
                // 800 is the code handleResponse uses for a null or unparseable response and for a
                // 200 result with no usable location.
                case 800:
                    errorInfo.message = "Media service not available at this time. Please try again."   ;
                    errorInfo.code = 2002;
                    break;
            }
            // A null list leaves arrayList2 empty, so listeners always receive a list and never
            // null.
            if (arrayList != null) {
                for (PlaylistItem provDescriptor : arrayList) {
                    arrayList2.add(provDescriptor.getZonePath());
                    // Each item needs a non-null DRM type for this comparison. Any item whose type
                    // is "none" turns a 502 into the DRM error below.
                    if (provDescriptor.getDrmType().equals("none")) {
                        isClientError = true;
                    }
                }
            }
            // Example: status 502 normally becomes code 1002, but with one item of DRM type "none"
            // it becomes code 1008 with "DRM Initialization Error.".
            if (i == 502 && isClientError) {
                errorInfo.message = "DRM Initialization Error.";
                errorInfo.code = 1008;
            }

            if (listeners != null) {
                Log.d(TAG, "MediaLookUpError : ");
                // The error counts as the response to one pending request, in the same way as the
                // completion callbacks.
                pendingRequests--;
                for (IMediaManagerEventListener listener : listeners) {
                    Log.i(TAG, "Received Media Manager error: " + i);
                    listener.OnMediaManagerError(errorInfo.code, errorInfo.message, arrayList2);
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * handleResponse calls this when a 200 result mixes successful and failed locations. It passes
     * the failed zone paths, and every listener receives the fixed code 2003 and message.
     */
    public final void onMediaManagerWarning(ArrayList<String> arrayList) {

        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "MediaLookUpWarning : ");
                // No decrement here: a warning precedes the completion callback of the same
                // response, and that one counts it.
                for (IMediaManagerEventListener listener : listeners) {
                    listener.OnMediaManagerWarning(2003, "When loading multiple items to a playlist, its possible that one or several of the media URIs that are sent fail", arrayList);
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    /**
     * Only valid before remove(), which nulls the list. Duplicates are not filtered, so a listener
     * added twice is notified twice per event.
     */
    public final void addListener(IMediaManagerEventListener listener) {
        Log.v(TAG, "Got registration for media manager notification...: " + listener);
        listeners.add(listener);
    }

    /**
     * Sends a lookup (type 4) for plain URI strings. It returns true once the manager has been
     * called, even if the manager returns job id 0 because it is still binding. The pending count
     * is raised in both cases, and the stored request is replayed when the service connects.
     * Example: ["a","b"] with player type "x" sends "a,b" and "x,x".
     */
    public final boolean lookupUris(ArrayList<String> mediaUriList, String playerType) {
        // An empty URI list or an empty player type is rejected before any state changes.
        if (mediaUriList.size() == 0 || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }

        String mediaUrisString = TextUtils.join(",", mediaUriList);

        // One player type entry per media URI.
        StringBuffer playerTypes = new StringBuffer();
        // Repeats the single player type once per URI, with a comma between entries but none after
        // the last, so both lists have the same number of entries.
        for (int index = 0; index < mediaUriList.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaUriList.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        // The positional add(index, ...) calls only work on an empty list, so clear() has to come
        // first.
        requestParams.clear();
        requestParams.add(0, mediaUrisString);
        requestParams.add(1, playerTypes.toString());
        requestParams.add(2, "lookup");
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        // The increment and the manager call share LOCK, so no callback can decrement the count
        // between them.
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.loadMedia(mediaUrisString, playerTypes.toString(), this,
                    4, this.clientId, this.appState, this.networkType);
        }
        return true;
    }

    /**
     * Same checks and player-type list as lookupUris, but the MediaItemBase objects go through
     * loadRequest, which reads each item's URI and category id. The joined string here comes from
     * each item's toString() and is only logged. networkType is stored as the soundtrack code.
     */
    public final boolean lookupMediaItems(List<MediaItemBase> mediaItems, String playerType) {
        if (mediaItems.isEmpty() || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }
        String mediaUrisString = TextUtils.join(",", mediaItems);
        StringBuffer playerTypes = new StringBuffer();
        for (int index = 0; index < mediaItems.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaItems.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        MediaRequestState params = new MediaRequestState();
        params.setMediaItemBaseList(mediaItems);
        params.setTypeList(playerTypes.toString());
        params.setMediaManagerRequestType("lookup");
        params.setPpvToken(appState);
        params.setSoundtrackCode(networkType);

        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.loadRequest(params, this, clientId);
        }
        return true;
    }

    /**
     * Wraps a single playlist item as a MediaItemBase built from its zone path and category id and
     * sends it as an ad lookup (type 5). The player type is passed unchanged because there is only
     * one item.
     */
    public final boolean adLoadLookup(PlaylistItem mediaItem, String playerType) {
        if (mediaItem == null || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }

        Log.v(TAG, "uri = " + mediaItem.getZonePath() + ", sending media manager service req...");

        MediaRequestState params = new MediaRequestState();

        List<MediaItemBase> mediaItems = new ArrayList<>();
        mediaItems.add(new MediaItemBase(mediaItem.getZonePath(), mediaItem.getCategoryId()));
        params.setMediaItemBaseList(mediaItems);
        params.setTypeList(playerType);
        params.setMediaManagerRequestType("adLoadLookup");
        params.setPpvToken(appState);
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.loadRequest(params, this, clientId);
        }
        return true;
    }


    /**
     * Load request (type 1) for plain URIs. It works like lookupUris but also stores appState at
     * position 3 and sends request type 1 to loadMedia.
     */
    public final boolean loadUris(ArrayList<String> mediaUriList, String playerType) {
        if (mediaUriList.size() == 0 || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }
        String mediaUrisString = TextUtils.join(",", mediaUriList);
        StringBuffer playerTypes = new StringBuffer();
        for (int index = 0; index < mediaUriList.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaUriList.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        requestParams.clear();
        requestParams.add(0, mediaUrisString);
        requestParams.add(1, playerTypes.toString());
        requestParams.add(2, "load");
        requestParams.add(3, this.appState);
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.loadMedia(mediaUrisString, playerTypes.toString(), this,
                    1, this.clientId, this.appState, this.networkType);
        }
        return true;
    }

    /**
     * Load request for MediaItemBase objects through loadRequest. Here the URIs are read with
     * getMediaUri() and only logged. Example: items with URIs "a" and "b" build "a,b,", which is
     * cut at the last comma to "a,b".
     */
    public final boolean loadMediaItems(List<MediaItemBase> mediaItems, String playerType) {
        if (mediaItems.size() == 0 || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }

        StringBuilder mediaUrisString = new StringBuilder();

        for (MediaItemBase mediaItemBase : mediaItems) {
            mediaUrisString.append(mediaItemBase.getMediaUri());
            mediaUrisString.append(",");
        }
        // The list was checked to be non-empty, so the buffer holds at least one comma and
        // lastIndexOf never returns -1 here.
        mediaUrisString = new StringBuilder(mediaUrisString.substring(0, mediaUrisString.lastIndexOf(",")));
        StringBuffer playerTypes = new StringBuffer();
        for (int index = 0; index < mediaItems.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaItems.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        MediaRequestState params = new MediaRequestState();
        params.setMediaItemBaseList(mediaItems);
        params.setTypeList(playerTypes.toString());
        params.setMediaManagerRequestType("load");
        params.setPpvToken(appState);

        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.loadRequest(params, this, clientId);
        }

        return true;
    }


    /**
     * Asks the manager to reallocate (type 3) the given playlist items. They are passed with
     * setMediaItems, and loadRequest reads zone paths from them when the request's MediaItemBase
     * list is empty. The joined zone paths built here are only logged.
     */
    public final boolean reallocate(List<PlaylistItem> mediaItems, String playerType) {
        if (mediaItems.isEmpty() || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }

        StringBuilder mediaUrisString = new StringBuilder();
        for (PlaylistItem descriptor : mediaItems) {
            mediaUrisString.append(descriptor.getZonePath());
            mediaUrisString.append(",");
        }
        mediaUrisString = new StringBuilder(mediaUrisString.substring(0, mediaUrisString.lastIndexOf(",")));

        StringBuffer playerTypes = new StringBuffer();
        for (int index = 0; index < mediaItems.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaItems.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + ", player types: "
                + playerTypes + " sending media manager service req...");
        MediaRequestState params = new MediaRequestState();
        params.setMediaItems(mediaItems);
        params.setTypeList(playerTypes.toString());
        params.setMediaManagerRequestType("realloc");
        params.setPpvToken(appState);

        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.loadRequest(params, this, clientId);
        }

        return true;
    }


    /**
     * Sends a stop for one URI. That URI is passed as the manager's inMediaTypes argument and so
     * is sent as media_types, while the manager takes media_uris from its last stored request. The
     * method returns true even when nothing was queued.
     */
    public final boolean stopMedia(String mediaUri) {
        if (mediaUri.isEmpty()) {
            Log.d(TAG, "Invalid input params");
            return false;
        }
        Log.v(TAG, "Send media stop request: " + pendingRequests);
        Log.v(TAG, "Send media stop request: " + mediaUri);
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            Log.v(TAG, "Send stop request for: " + this);
            jobId = this.manager.stopMedia(mediaUri, this, clientId);
            // Job id 0 means the manager queued nothing (service not bound, or no instances or
            // URIs), so no callback will come to balance the increment; it is undone here instead.
            if (jobId == 0) {
                pendingRequests--;
            }
        }
        return true;
    }

    public final void setAppState(String state) {
        // Affects only requests sent after this call; requests already queued keep the token they
        // were built with.
        this.appState = state;
    }

    public final void setNetworkType(String type){ this.networkType = type; }
    private static char[] decodeTable;

    /**
     * Builds an instance with no context, manager reference or service binding; it does not take
     * part in the reference count.
     */
    public MediaManagerClient() {
    }

    public static String request(String requestUrl, String message) {
        if (isValidRequest(requestUrl)) {
            return sendRequest(requestUrl, message);
        }
        return supportsPostMethod() ? sendPostRequest(requestUrl) : sendRequest(requestUrl, message);
    }

    /**
     * Returns false exactly for URLs that contain fn=start or fn=lookup, and true for all others.
     */
    private static boolean isValidRequest(String requestUrl) {
        return (requestUrl.contains("fn=start") || requestUrl.contains("fn=lookup")) ? false : true;
    }

    // Asks the server with an OPTIONS request whether it accepts POST.
    private static boolean supportsPostMethod() {
        // Probes the fixed v3 media manager path on the air server host. It runs once per start or
        // lookup request, before the real call.
        try {
            String airServerHostName = HostNameManager.getAirServerHostName();
            URL url = new URL("https://" + airServerHostName + "/inflight/services/mm/v3/");
            TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance(decodeString(new int[]{}, true, "").intern());
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            } catch (NoSuchAlgorithmException | KeyManagementException ignored) {
            }
            // If the TLS context cannot be built, the probe reports no POST support and the caller
            // falls back to sendRequest.
            if (sslContext == null) {
                return false;
            }
            HttpsURLConnection connection = null;
            try {
                URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                Callback.openConnection(urlConnection);
                connection = (HttpsURLConnection) urlConnection;
                connection.setSSLSocketFactory(sslContext.getSocketFactory());
                // Half-second connect and read limits keep the extra round trip short when the
                // server does not answer.
                connection.setConnectTimeout(500);
                connection.setReadTimeout(500);
                connection.setRequestMethod("OPTIONS");
                Callback.connect((URLConnection) connection);
                int responseCode = Callback.getResponseCode(connection);
                String tag = TAG;
                Log.v(tag, "statusCode = " + responseCode);
                // Returns false for a non-200 status, a missing Access-Control-Allow-Methods
                // header, or a header value without "POST". Example: "GET, POST, OPTIONS" gives
                // true.
                if (responseCode != 200) {
                    connection.disconnect();
                    return false;
                }
                Map<String, List<String>> headerFields = Callback.getHeaderFields(connection);
                Log.v(tag, "headers = " + headerFields);
                if (!headerFields.containsKey("Access-Control-Allow-Methods")) {
                    connection.disconnect();
                    return false;
                }
                String methods = Callback.getHeaderField(connection, "Access-Control-Allow-Methods").trim();
                Log.v(tag, "method type = " + methods);
                boolean allowsPost = methods.contains("POST");
                connection.disconnect();
                return allowsPost;
            } catch (IOException e) {
                Log.exception(e);
                if (connection != null) {
                    connection.disconnect();
                }
                return false;
            } catch (RuntimeException | Error e) {
                if (connection != null) {
                    connection.disconnect();
                }
                throw e;
            }
        } catch (MalformedURLException e) {
            Log.exception(e);
            return false;
        }
    }

    private static String sendRequest(String requestUrl, String message) {
        RetryCounter retryCounter = new RetryCounter();
        while (retryCounter.hasAttemptsLeft()) {
            if (!requestUrl.startsWith("http://")) {
                String tag = TAG;
                Log.d(tag, "Non-Emulator Version");
                try {
                    URL url = new URL(requestUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    SSLContext sslContext = null;
                    // With pinning on, a context based on CertificateKeyManager's trust managers
                    // is built on each attempt. If building it fails, sslContext stays null and
                    // the connection keeps the default socket factory.
                    if (Constants.USE_CERTIFICATE_PINNING) {
                        TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
                        try {
                            sslContext = SSLContext.getInstance(decodeString(new int[]{0, 3, 175, 0}, true, "").intern());
                            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                        } catch (NoSuchAlgorithmException e) {
                            Log.exception(e);
                        } catch (KeyManagementException e) {
                            Log.exception(e);
                        }
                    }
                    HttpsURLConnection httpsURLConnection;
                    try {
                        // The Firebase and Dynatrace wrappers instrument the connection and
                        // forward to the standard URLConnection calls.
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        // A connection that is not HTTPS makes this cast throw. That is caught
                        // below and counted as a failed attempt.
                        httpsURLConnection = (HttpsURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpsURLConnection == null) {
                        return null;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        httpsURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpsURLConnection.setReadTimeout(30000);
                        httpsURLConnection.setUseCaches(false);
                        httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (Constants.USE_CERTIFICATE_PINNING && sslContext != null) {
                            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        }
                        httpsURLConnection.setConnectTimeout(5000);
                        // An auth token is added only for URLs that HttpAuthConnection accepts,
                        // and only when the token is present and non-empty.
                        if (HttpAuthConnection.checkUrl(httpsURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpsURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        // A non-empty message switches the connection to output with a fixed
                        // length equal to its UTF-8 byte count. The body must therefore be written
                        // exactly once and in full before the response is read.
                        if (!message.contentEquals("")) {
                            Log.v(TAG, "msg = " + message);
                            httpsURLConnection.setDoOutput(true);
                            httpsURLConnection.setFixedLengthStreamingMode(message.getBytes("UTF-8").length);
                            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpsURLConnection), "UTF-8");
                            outputStreamWriter.write(message);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        Log.d(TAG, "Request URL ... " + requestUrl + message);
                        Callback.connect((URLConnection) httpsURLConnection);
                        int responseCode = Callback.getResponseCode(httpsURLConnection);
                        // A non-200 answer ends the call with null and is not retried.
                        if (responseCode != 200) {
                            Log.v(TAG, "ResponseCode " + responseCode);
                            httpsURLConnection.disconnect();
                            return null;
                        }
                        Log.d(TAG, "Response Code ... " + responseCode);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpsURLConnection), "UTF-8"));
                        // Lines are appended without line breaks, so a multi-line body comes back
                        // as a single line.
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            Log.d(TAG, "Read line... " + readLine);
                            stringBuffer.append(readLine);
                        }
                        bufferedReader.close();
                        httpsURLConnection.disconnect();
                        Log.d(TAG, "URL Content... " + stringBuffer.toString());
                        return stringBuffer.toString();
                    } catch (Exception e) {
                        Log.exception(e);
                        httpsURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            } else {
                String tag = TAG;
                Log.v(tag, "Emulator Version");
                try {
                    URL url = new URL(requestUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    HttpURLConnection httpURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpURLConnection = (HttpURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpURLConnection == null) {
                        return null;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        httpURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        if (HttpAuthConnection.checkUrl(httpURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        if (!message.contentEquals("")) {
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setFixedLengthStreamingMode(message.getBytes("UTF-8").length);
                            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpURLConnection), "UTF-8");
                            outputStreamWriter.write(message);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        Log.d(TAG, "Request URL ... " + requestUrl + message);
                        int responseCode = Callback.getResponseCode(httpURLConnection);
                        if (responseCode != 200) {
                            Log.d(TAG, "ResponseCode " + responseCode);
                            httpURLConnection.disconnect();
                            return null;
                        }
                        Log.d(TAG, "Response Code ... " + responseCode);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpURLConnection), "UTF-8"));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                bufferedReader.close();
                                httpURLConnection.disconnect();
                                Log.d(TAG, "URL Content... " + stringBuffer.toString());
                                return stringBuffer.toString();
                            }
                            stringBuffer.append(readLine);
                        }
                    } catch (Exception e) {
                        Log.exception(e);
                        httpURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            }
        }
        return null;
    }

    // Splits the query off the URL and sends it as the POST body.
    private static String sendPostRequest(String requestUrl) {
        String baseUrl = requestUrl.substring(0, requestUrl.indexOf("?"));
        String postUrl = baseUrl + "/";
        String postData = requestUrl.substring(requestUrl.indexOf("?") + 1);
        Log.v(TAG, "ReqUrl: " + postUrl + ", post data: " + postData);
        RetryCounter retryCounter = new RetryCounter();
        // Same attempt, TLS, auth and branch rules as sendRequest, but with the POST method and
        // the query string as the body.
        while (retryCounter.hasAttemptsLeft()) {
            if (!postUrl.startsWith("http://")) {
                String tag = TAG;
                Log.d(tag, "Non-Emulator Version");
                try {
                    URL url = new URL(postUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    SSLContext sslContext = null;
                    if (Constants.USE_CERTIFICATE_PINNING) {
                        TrustManagerFactory trustManagerFactory = CertificateKeyManager.getTrustManagerFactory();
                        try {
                            sslContext = SSLContext.getInstance(decodeString(new int[]{}, true, "").intern());
                            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                        } catch (NoSuchAlgorithmException e) {
                            Log.exception(e);
                        } catch (KeyManagementException e) {
                            Log.exception(e);
                        }
                    }
                    HttpsURLConnection httpsURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpsURLConnection = (HttpsURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpsURLConnection == null) {
                        return null;
                    }
                    try {
                        StringBuffer stringBuffer = new StringBuffer();
                        httpsURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpsURLConnection.setRequestMethod("POST");
                        httpsURLConnection.setReadTimeout(30000);
                        httpsURLConnection.setUseCaches(false);
                        if (Constants.USE_CERTIFICATE_PINNING && sslContext != null) {
                            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        }
                        httpsURLConnection.setConnectTimeout(5000);
                        if (HttpAuthConnection.checkUrl(httpsURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpsURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        // An empty query sends a POST with no body and no Content-Type.
                        if (!postData.isEmpty()) {
                            Log.v(TAG, "msg = " + postData);
                            httpsURLConnection.setDoInput(true);
                            httpsURLConnection.setDoOutput(true);
                            httpsURLConnection.setFixedLengthStreamingMode(postData.getBytes("UTF-8").length);
                            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpsURLConnection), "UTF-8");
                            outputStreamWriter.write(postData);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        Callback.connect((URLConnection) httpsURLConnection);
                        int responseCode = Callback.getResponseCode(httpsURLConnection);
                        // Only 200 returns the body; any other status returns null with no retry.
                        if (responseCode == 200) {
                            Log.v(TAG, "Response Code ... " + responseCode);
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpsURLConnection), "UTF-8"));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                Log.d(TAG, "Read line... " + readLine);
                                stringBuffer.append(readLine);
                            }
                            bufferedReader.close();
                            httpsURLConnection.disconnect();
                            Log.d(TAG, "URL Content... " + stringBuffer.toString());
                            return stringBuffer.toString();
                        }
                        Log.v(TAG, "ResponseCode " + responseCode);
                        httpsURLConnection.disconnect();
                        return null;
                    } catch (Exception e) {
                        Log.exception(e);
                        httpsURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            } else {
                String tag = TAG;
                Log.v(tag, "Emulator Version");
                try {
                    URL url = new URL(postUrl);
                    Log.v(tag, "sendMediaManagerRequest");
                    HttpURLConnection httpURLConnection;
                    try {
                        URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        Callback.openConnection(urlConnection);
                        httpURLConnection = (HttpURLConnection) urlConnection;
                    } catch (Exception e) {
                        Log.exception(e);
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                        continue;
                    }
                    if (httpURLConnection == null) {
                        return null;
                    }
                    StringBuffer stringBuffer = new StringBuffer();
                    try {
                        httpURLConnection.setRequestProperty("User-Agent", InFlight.getUserAgentString());
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setReadTimeout(30000);
                        httpURLConnection.setUseCaches(false);
                        if (HttpAuthConnection.checkUrl(httpURLConnection.getURL()) && HttpAuthConnection.getInstance() != null) {
                            HttpAuthConnection.AuthToken authToken = HttpAuthConnection.getInstance().getAuthToken();
                            if (authToken != null && !"".equals(authToken.getToken())) {
                                httpURLConnection.addRequestProperty("", authToken.getToken());
                            }
                        }
                        if (!postData.isEmpty()) {
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setDoInput(true);
                            httpURLConnection.setFixedLengthStreamingMode(postData.getBytes("UTF-8").length);
                            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(Callback.getOutputStream((URLConnection) httpURLConnection), "UTF-8");
                            outputStreamWriter.write(postData);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                        }
                        int responseCode = Callback.getResponseCode(httpURLConnection);
                        if (responseCode == 200) {
                            Log.d(TAG, "Response Code ... " + responseCode);
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(Callback.getInputStream((URLConnection) httpURLConnection), "UTF-8"));
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                stringBuffer.append(readLine);
                            }
                            bufferedReader.close();
                            httpURLConnection.disconnect();
                            Log.d(TAG, "URL Content... " + stringBuffer.toString());
                            return stringBuffer.toString();
                        }
                        Log.d(TAG, "ResponseCode " + responseCode);
                        httpURLConnection.disconnect();
                        return null;
                    } catch (Exception e) {
                        Log.exception(e);
                        httpURLConnection.disconnect();
                        try {
                            Log.v(TAG, "Retrying ");
                            retryCounter.consumeAttempt();
                        } catch (Exception retryError) {
                            Log.exception(retryError);
                        }
                    }
                } catch (MalformedURLException e) {
                    Log.exception(e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Allows three attempts. Each failure calls consumeAttempt, which sleeps 2000 ms while
     * attempts remain and throws after the third, so a caller waits through at most two delays
     * before giving up.
     */
    public static final class RetryCounter {
        private int maxAttempts;
        private int remainingAttempts;
        private long retryDelayMs;

        public RetryCounter() {
            this.maxAttempts = 3;
            this.remainingAttempts = 3;
            this.retryDelayMs = 2000L;
        }

        public final boolean hasAttemptsLeft() {
            return this.remainingAttempts > 0;
        }

        public final void consumeAttempt() throws Exception {
            this.remainingAttempts--;
            // Example: remaining goes 3 to 2 (sleep), 2 to 1 (sleep), then 1 to 0, which throws
            // "Retry Failed: Total 3 attempts made at interval 2000".
            if (hasAttemptsLeft()) {
                try {
                    Thread.sleep(this.retryDelayMs);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            }
            throw new Exception("Retry Failed: Total " + this.maxAttempts + " attempts made at interval " + this.retryDelayMs + "");
        }
    }

    // Rebuilds an encoded string from a slice of the decode table.
    private static String decodeString(int[] params, boolean reverse, String mask) {
        // params holds the offset and length of the slice in decodeTable, then a shift and a
        // rotation. The stages run in a fixed order: mask, rotate, reverse, shift.
        byte[] maskBytes = mask != null ? mask.getBytes(StandardCharsets.ISO_8859_1) : null;
        // Uses StringDecoderState's shared lock and its shared position counter as the loop index,
        // so decodes from any class that uses that state run one at a time.
        synchronized (StringDecoderState.LOCK) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] unmasked = new char[length];
                StringDecoderState.position = 0;
                char previous = 0;
                while (true) {
                    int index = StringDecoderState.position;
                    if (index >= length) {
                        break;
                    }
                    // Each output char is the stored char doubled, plus one where the mask byte is
                    // 1, minus the previous output char, so every position depends on the one
                    // before it.
                    if (maskBytes[index] == 1) {
                        unmasked[index] = (char) (((chars[index] << 1) + 1) - previous);
                    } else {
                        unmasked[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = unmasked[index];
                    StringDecoderState.position = index + 1;
                }
                chars = unmasked;
            }
            // Moves the first rotation chars to the end. Example: "abcde" with rotation 2 becomes
            // "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                StringDecoderState.position = 0;
                while (true) {
                    int index = StringDecoderState.position;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    StringDecoderState.position = index + 1;
                }
                chars = reversed;
            }
            // Every char is lowered by params[2], which is the same value as shift.
            if (shift > 0) {
                StringDecoderState.position = 0;
                while (true) {
                    int index = StringDecoderState.position;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    StringDecoderState.position = index + 1;
                }
            }
            return new String(chars);
        }
    }

    /**
     * decodeString copies its slices from the table set here, so this must run before any decode.
     */
    public static void initDecodeTable() {
        decodeTable = new char[]{};
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The process-wide manager. It is set by createInstance, read by getInstance, and cleared by
     * release() when the last reference goes.
     */
    private static MediaManagerClient mInstance;

    /**
     * Queue of jobs shared with the QueueWorker. MediaHandler adds to it and notifies it while
     * holding its monitor.
     */
    private RequestQueue mMsgQueue               = null;
    /**
     * Created but not started in the constructor. MediaHandler replaces it with a started worker
     * when its running flag is false, or creates one when it is null.
     */
    private QueueWorker
            mReqThread                   = null;

    private Context mContext            = null;
    private ServiceConnection mServiceConnection;
    private Handler mMainHandler;
    private IIfeServiceApi mApi             = null;
    /**
     * These fields hold the latest request and are overwritten by each loadMedia or loadRequest
     * call. onServiceConnected replays them when a bind is pending, so only the last request made
     * before the connection is sent.
     */
    private String         mMediaUris       = "";
    private String         mMediaTypes      = "";
    private MediaManagerClient mCallbackRef     = null;
    private int            mReqType         = 0;
    private String         mPPVToken        = "";
    private String         mSoundtrackLang  = "";
    /**
     * Incremented before use by nextJobId, so the first job id is 1 and 0 can mean that nothing
     * was queued.
     */
    private Integer        mJobId           = 0;
    private int            mPlayerInstances = 0;
    private MediaThread workerThread;

    /**
     * Set by handleResponse when a location in a 200 result failed lookup. It is reset only on the
     * path that sends the warning.
     */
    private Boolean mIsMultipleLocations = false;

    /**
     * True from onServiceConnected until an unbind; release() unbinds only when this is set.
     */
    private boolean mIsBound = false;
    /**
     * Set when a request arrives while mApi is null. onServiceConnected clears it and sends the
     * stored request.
     */
    private boolean mIsBindPending = false;
    /**
     * Number of clients holding the manager; release() tears everything down when it reaches zero.
     */
    private int mRefCount            = 0;

    /**
     *
     * @param inContext context
     */
    private MediaManagerClient(Context inContext) {
        // Binds to the IFE service, creates the request queue and starts the worker thread. The
        // early return is reached only if an instance already exists, and it leaves this object
        // without a binding or a thread.
        Log.v(TAG, "MediaManagerClient constructor called");
        synchronized (LOCK) {
            if (mInstance != null) {
                Log.d(TAG, "Instance already created..");
                return;
            }
        }

        mContext = inContext;

        InFlight.getUserAgentString(mContext);

        Intent service = new Intent(
                "aero.panasonic.inflight.services.mediaplayer.MediaPlayerListManager");
        mServiceConnection = new ServiceConnection() {
            // Runs on the main thread when the binder arrives. If a request was waiting, it is
            // rebuilt from the stored fields, using -1 as the second getPlayerTypes argument.
            // Unlike loadRequest, it sends no soundtrack_lang or cids.
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG,"Service connected");
                mApi = IIfeServiceApi.Stub.asInterface(service);
                mIsBound = true;
                if (mIsBindPending) {
                    mIsBindPending = false;
                    HashMap<String, Object> queryParams = new HashMap<>();
                    ArrayList<String> instances = new ArrayList<>();
                    Log.d(TAG, "Getting Registered Instances: ");
                    // If the remote call fails, the empty list is kept and registered_instances is
                    // sent as an empty string.
                    try {
                        instances = (ArrayList<String>)
                                mApi.getPlayerTypes(mPlayerInstances, -1, false);
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                    Log.d(TAG, "Size of list is: " + instances.size());
                    String delimiter = ",";
                    String regInstances = TextUtils.join(delimiter, instances);
                    Log.d(TAG, "Registered Instances: " + regInstances);
                    queryParams.put("media_uris", mMediaUris);
                    queryParams.put("media_types", mMediaTypes);
                    queryParams.put("registered_instances", regInstances);
                    queryParams.put("ppv_token", mPPVToken);
                    Log.d(TAG, "Send MediaLoadRequest in service connection");
                    // This is the instance sendRequest that queues a job, not the static HTTP
                    // sender. The new job id is dropped, so the client keeps the 0 it got while
                    // binding.
                    sendRequest(mCallbackRef, mReqType, queryParams);
                }
            }

            // Unbinds and clears mApi, so the next loadMedia, loadRequest or stopMedia finds mApi
            // null and binds again.
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.i(TAG, "IFEService stopped unexpectedly");
                Log.d(TAG, "MediaManagerClient calling unbindService");
                if (mContext != null && mServiceConnection != null && mIsBound) {
                    mContext.unbindService(mServiceConnection);
                    mIsBound = false;
                }

                mApi = null;

            }
        };

        Log.v(TAG, "CRASH: Initializing Handler");
        // Responses are posted to the main looper through this handler; release() sets it to null.
        mMainHandler = new Handler(Looper.getMainLooper());

        // Start the binding process to IFE service..
        ServiceUtil mServiceUtil = new ServiceUtil(mContext);
        int api_version_requested = 73;
        mServiceUtil.bindToIfeService(mServiceConnection, api_version_requested);

        // Create the message and the request queues..
        mMsgQueue = new RequestQueue();
        mReqThread = new QueueWorker(mMsgQueue);
        mJobId = 0;

        // The worker's handler exists only after its looper is prepared. Requests enqueued before
        // then are buffered inside MediaThread.
        workerThread = new MediaThread();
        workerThread.start();
    }

    /**
     *
     * @param context
     */
    public static void createInstance(Context context) {
        //Before accessing a common shared resource, fetching it inside the Synchronized Block created on the object
        synchronized (LOCK) {
            // A later call with a different context keeps the first instance and its context.
            if (null == mInstance) {
                Log.v(TAG,"Instance is null; Creating new MediaManagerClient");
                mInstance = new MediaManagerClient(context);
            }
        }
    }

    /**
     *
     * @return MediaManagerClient
     */
    public static MediaManagerClient getInstance() {
        //Before returning the instance, checks with the shared object and will return the updated instance
        //Get the updated lock, before returning mInstance, so that we return the latest mInstance
        synchronized (LOCK) {
            return mInstance;
        }
    }

    /**
     * Paired with release(); each client constructor calls it once.
     */
    public final void acquire() {
        synchronized (LOCK) {

            mRefCount++;

            Log.d(TAG, "Reference count in update is: " + mRefCount);

        }
    }

    /**
     * Must be balanced with acquire(). At zero it unbinds, clears the singleton so the next client
     * constructor builds a new one, drops the context and main handler, and stops the worker
     * thread. Any response posted after that finds mMainHandler null.
     */
    public final void release() {
        //Release the lock and also set the instance to null using the synchronized block...
        synchronized (LOCK) {

            mRefCount--;
            Log.d(TAG, "Reference count in remove is: " + mRefCount);

            if (mRefCount == 0) {
                // Unbind from the IFE service..
                Log.v(TAG, "MediaManagerClient calling unbindService");
                if (mIsBound) {
                    mContext.unbindService(mServiceConnection);
                    mIsBound = false;
                }

                mInstance = null;


                mContext = null;
                Log.v(TAG, "CRASH: Hanlder becoming null");
                mMainHandler = null;

                mReqThread = null;

                // Removes queued request messages that were never handled before the looper quits,
                // so they never become jobs.
                workerThread.mediaHandler.removeMessages(MessageType.MSG_POST_IN_QUEUE.ordinal());
                workerThread.quit();
                workerThread.mediaHandler = null;
                workerThread = null;
            }
        }
    }

    /**
     *
     * @return int
     */
    private int nextJobId() {
        //Fetching instance before updating, by creating the synchronized block
        synchronized (LOCK) {
            // Runs under LOCK so concurrent senders get distinct, increasing ids; the first call
            // returns 1.
            mJobId++;
            return mJobId;
        }
    }

    /**
     *
     * @param inMediaUris          uri
     * @param inMediaTypes         type
     * @param inCallbackRef        callback
     * @return int
     */
    public final int loadMedia(String inMediaUris,
                               String inMediaTypes,
                               MediaManagerClient inCallbackRef,
                               int inReqType,
                               int inPlayerInstance,
                               String inPPVToken,
                               String inSoundtrackLang) {
        // Stores the request in the shared fields, then either queues it at once with the
        // service's registered player types or, if the service is not bound, marks a bind as
        // pending and returns 0. In the pending case onServiceConnected sends the stored request
        // later. Any exception, including a RemoteException from getPlayerTypes, is logged and 0
        // is returned.
        int jobId = 0;
        synchronized (LOCK) {

            try {
                mMediaUris = inMediaUris;
                mMediaTypes = inMediaTypes;
                mCallbackRef = inCallbackRef;
                mReqType = inReqType;
                mPPVToken = inPPVToken;
                mSoundtrackLang = inSoundtrackLang;

                HashMap<String,Object> queryParams = new HashMap<>();
                Log.v(TAG, "Getting Registered Instances: " + mApi);
                mPlayerInstances = inPlayerInstance;
                if (mApi != null) {
                    Log.v(TAG, "Getting Registered Instances: " + mPlayerInstances);
                    // inPlayerInstance is passed as both the first and the second argument here,
                    // whereas the replay in onServiceConnected passes -1 as the second.
                    ArrayList<String> instances = (ArrayList<String>) mApi.getPlayerTypes(mPlayerInstances, inPlayerInstance, false);
                    String delimiter = ",";
                    String regInstances = TextUtils.join(delimiter,instances);
                    Log.v(TAG, "Registered Instances: " + regInstances);
                    queryParams.put("media_uris", mMediaUris);
                    queryParams.put("media_types", mMediaTypes);
                    queryParams.put("registered_instances", regInstances);
                    queryParams.put("ppv_token", inPPVToken);
                    queryParams.put("soundtrack_lang", mSoundtrackLang);
                    Log.v(TAG, "Send MediaLoadRequest PPVToken: " + inPPVToken + ", Soundtrack code: " + mSoundtrackLang);
                    jobId = sendRequest(mCallbackRef, mReqType, queryParams);
                } else {
                    mPlayerInstances = inPlayerInstance;
                    mIsBindPending = true;
                    // Bind to IFE service..
                    ServiceUtil serviceUtil = new ServiceUtil(mContext);
                    int api_version_requested = 73;
                    serviceUtil.bindToIfeService(mServiceConnection, api_version_requested);
                }

            } catch (Exception exp) {
                Log.exception(exp);
            }
        }

        return jobId;
    }

    /**
     *
     * @param request          mediaStartRequest
     * @param inCallbackRef    callback
     * @return int job id
     */
    public final int loadRequest(MediaRequestState request,
                                 MediaManagerClient inCallbackRef, int inPlayerInstance) { HashMap<String, Object> queryParams = new HashMap<>();
        // Builds query parameters from a MediaRequestState. URIs and category ids come from the
        // MediaItemBase list, or, if that list is empty, from the playlist items' zone paths.
        // Items without a URI are skipped, and a category id is kept only for an item that has a
        // URI. Example: items (a, c1) and (b, "") give media_uris "a,b" and cids "c1".
        int jobId = 0;
        synchronized (LOCK) {
            try {
                String categoryIds = "";
                mMediaUris = "";
                if (request.getMediaItemBaseList().size() > 0) {
                    for (MediaItemBase mediaItem : request.getMediaItemBaseList()) {
                        if (null != mediaItem.getMediaUri() && !mediaItem.getMediaUri().isEmpty()) {
                            mMediaUris = mMediaUris.concat(mediaItem.getMediaUri()).concat(",");
                            Log.v(TAG, "Getting mediaUri from base: " + mMediaUris);
                            if (null != mediaItem.getCategoryId() && !mediaItem.getCategoryId().isEmpty()) {
                                categoryIds = categoryIds.concat(mediaItem.getCategoryId()).concat(",");
                            }
                        }
                    }
                } else if (request.getMediaItems().size() > 0) {
                    for (PlaylistItem mediaLocation : request.getMediaItems()) {
                        if (null != mediaLocation.getZonePath() && !mediaLocation.getZonePath().isEmpty()) {
                            mMediaUris = mMediaUris.concat(mediaLocation.getZonePath()).concat(",");
                            Log.v(TAG, "Getting mediaUri from mediaItem: " + mMediaUris);
                            if(null != mediaLocation.getCategoryId() && !mediaLocation.getCategoryId().isEmpty()){
                                categoryIds = categoryIds.concat(mediaLocation.getCategoryId()).concat(",");
                            }
                        }
                    }
                }
                // Drops the trailing comma left by the loops above; cids is trimmed the same way
                // below.
                mMediaUris = (mMediaUris.length() > 1 && mMediaUris.endsWith(",")) ? mMediaUris.substring(0, mMediaUris.length()-1): mMediaUris;
                mMediaTypes = request.getTypeList();
                mCallbackRef = inCallbackRef;
                // Maps the request kind to the number used by the job queue and by handleResponse:
                // load 1, stop 2, realloc 3, lookup 4, adLoadLookup 5, anything else 0.
                // MediaHandler builds no JobRequest for type 0.
                switch (request.getMediaManagerRequestType()) {
                    case "load":
                            mReqType = 1;
                        break;
                    case "stop":
                        mReqType = 2;
                        break;
                    case "realloc":
                        mReqType = 3;
                        break;
                    case "lookup":
                        mReqType = 4;
                        break;
                    case "adLoadLookup":
                        mReqType = 5;
                        break;
                    default:
                        mReqType = 0;
                        break;
                }
                Log.v(TAG, "Request types: "+ mReqType);
                // The request's own soundtrack code is not read here. The soundtrack_lang sent is
                // whatever loadMedia or MediaHandler stored last in mSoundtrackLang.
                mPPVToken = request.getPpvToken();
                categoryIds = (categoryIds.length() > 1 && categoryIds.endsWith(",")) ? categoryIds.substring(0, categoryIds.length()-1): categoryIds;
                Log.v(TAG, "Getting Registered Instances: " + mApi);
                mPlayerInstances = inPlayerInstance;
                if (mApi != null) {
                    Log.v(TAG, "Getting Registered Instances: " + mPlayerInstances);
                    ArrayList<String> instances = (ArrayList<String>) mApi.getPlayerTypes(mPlayerInstances, inPlayerInstance, false);
                    String delimiter = ",";
                    String regInstances = TextUtils.join(delimiter,instances);
                    Log.v(TAG, "Registered Instances: " + regInstances);
                    queryParams.put("media_uris", mMediaUris);
                    Log.v(TAG, "Media types: " + mMediaTypes);
                    queryParams.put("media_types", mMediaTypes);
                    queryParams.put("registered_instances", regInstances);
                    queryParams.put("ppv_token", mPPVToken);
                    queryParams.put("cids", categoryIds);
                    queryParams.put("soundtrack_lang", mSoundtrackLang);
                    Log.v(TAG, "Send MediaLoadRequest PPVToken: " + mPPVToken + ", Soundtrack code: " + mSoundtrackLang);
                    jobId = sendRequest(mCallbackRef, mReqType, queryParams);
                } else {
                    mPlayerInstances = inPlayerInstance;
                    mIsBindPending = true;
                    // Bind to IFE service..
                    ServiceUtil serviceUtil = new ServiceUtil(mContext);
                    int api_version_requested = 73;
                    serviceUtil.bindToIfeService(mServiceConnection, api_version_requested);
                }
            } catch (Exception exp) {
                Log.exception(exp);
            }
        }

        return jobId;
    }


    /**
     * Queues a stop (type 2) for the URIs stored by the latest loadMedia or loadRequest, sending
     * inMediaTypes as media_types. getPlayerTypes is called with true as its third argument, and
     * if it returns nothing the last stored type list is used as registered_instances. Nothing is
     * queued and 0 is returned when either string is empty or the service is unbound. An unbound
     * service starts a new bind but, unlike loads, marks no replay.
     */
    public final int stopMedia(String inMediaTypes,
                               MediaManagerClient inCallbackRef, int inPlayerInstance) {
        //To have the updated Mjob , have synchronized block
        synchronized (LOCK) {
            int jobId = 0;
            try {
                HashMap<String,Object> queryParams = new HashMap<>();
                if (mApi != null) {
                    Log.v(TAG, "Getting Registered Instances: " + mPlayerInstances);
                    ArrayList<String> instances;
                    Log.v(TAG, "Getting Registered Instances: ");
                    instances = (ArrayList<String>) mApi.getPlayerTypes(mPlayerInstances, inPlayerInstance, true);
                    String delimiter = ",";
                    String regInstances;
                    if (instances.size() == 0) {
                        regInstances = mMediaTypes; // Use the last known set of media types.
                    } else {
                        regInstances = TextUtils.join(delimiter, instances);
                    }
                    Log.v(TAG, "Registered Instances: " + regInstances);
                    if (null != regInstances && !regInstances.isEmpty()
                            && null != mMediaUris && !mMediaUris.isEmpty()) {
                        queryParams.put("media_uris", mMediaUris);
                        queryParams.put("media_types", inMediaTypes);
                        queryParams.put("registered_instances", regInstances);
                        Log.v(TAG, "Send MediaStopRequest: " + 2);
                        Log.v(TAG, "Send MediaStopReques fort: " + inCallbackRef);
                        jobId = sendRequest(inCallbackRef, 2, queryParams);
                    }
                } else {
                    // Bind to IFE service..
                    ServiceUtil serviceUtil = new ServiceUtil(mContext);
                    int api_version_requested = 73;
                    serviceUtil.bindToIfeService(mServiceConnection, api_version_requested);
                }

            } catch (Exception exp) {
                Log.exception(exp);
            }
            return jobId;

        }
    }

    /**
     *
     * @param inCallerRef callback
     * @param inReqType request type
     * @param inParams non-null
     * @return int
     */
    public final int sendRequest(MediaManagerClient inCallerRef,
                                 int inReqType,
                                 HashMap<String, Object> inParams) {
        // The id is assigned and returned right away, before the job runs on the worker thread.
        // The call requires the worker thread, so it cannot be used after release().
        int jobId = nextJobId();

        workerThread.enqueue(inCallerRef, inReqType, inParams, jobId);

        return jobId;
    }

    /**
     *
     * @param inResponse response
     * @param inCallerRef callback
     * @param inReqType request type
     * @param inJobID
     */
    public final void postResponse(final String inResponse,
                                   final MediaManagerClient inCallerRef,
                                   final Integer inReqType,
                                   final Integer inJobID) {
        // Moves response handling onto the main looper, so the on* callbacks and every listener
        // run on the main thread. This must not be called after release() has set mMainHandler to
        // null.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.v(TAG, "Job id of the response is: " + inJobID);
                Log.v(TAG, "mMainHandler : " + mMainHandler);
                Log.v(TAG, "mCallerRef : " + inCallerRef);
                handleResponse(inResponse, inCallerRef, inReqType, inJobID);
            }
        });
    }

    /**
     * Parses the raw reply and calls back the caller under LOCK. A null or unparseable reply
     * becomes error 800. A non-200 result is reported with its own code. A 200 result goes to the
     * completion that matches the request type, with only the 200-coded locations. Example: a load
     * whose locations have lookup codes 200 and 502 produces onMediaManagerWarning([path of the
     * second]) and then onLoadComplete([first location]).
     */
    public final void handleResponse(final String inResponse,
                               final MediaManagerClient inCallerRef,
                               final Integer inReqType,
                               final Integer jobID) {

        synchronized (LOCK) {

            MediaResponse mediaManagerResponse = null;

            // A null reply skips parsing and is reported straight to the caller as error 800.
            if (null == inResponse) {
                Log.e(TAG, "media manager response is null");
                mediaManagerResponse = new MediaResponse();
                mediaManagerResponse.resultCode = 800; // error 800 from Media Manager
                Log.d(TAG, "Null response from media manager..");
                inCallerRef.onMediaManagerError(mediaManagerResponse.resultCode, null);
            }
            else {
                mediaManagerResponse = parseResponse(inResponse);

                Log.d(TAG, "Got response from media manager...");

                // With no caller, the parsed reply is only logged and then dropped.
                if (null == inCallerRef) {
                    Log.d(TAG, "No valid callback reference available. ");
                } else if (null == mediaManagerResponse) {
                    Log.d(TAG, "Null response from media manager..");
                    inCallerRef.onMediaManagerError(800, null);
                }
                else {

                    ArrayList<PlaylistItem> locations = new ArrayList<>();
                    ArrayList<PlaylistItem> temp = new ArrayList<>();
                    // Splits a 200 result into successful locations (temp) and failed ones
                    // (locations); only the successful ones reach the completion callbacks.
                    if (mediaManagerResponse.resultCode == 200) {
                        for (int index = 0; index < mediaManagerResponse.locations.size(); index++) {
                            if (mediaManagerResponse.locations.get(index).lookupCode == 200) {
                                Log.v(TAG, "Temp : Added item to the list");
                                temp.add(mediaManagerResponse.locations.get(index).location);
                            }else {
                                mIsMultipleLocations = true;
                                locations.add(mediaManagerResponse.locations.get(index).location);
                            }
                        }
                        if (temp.size() > 0) {
                            if(mIsMultipleLocations){
                                ArrayList<String> dynamicLocations = new ArrayList<>();
                                for (PlaylistItem mediaLocation : locations) {
                                    dynamicLocations.add(mediaLocation.getZonePath());
                                }
                                inCallerRef.onMediaManagerWarning(dynamicLocations);
                                mIsMultipleLocations = false;
                            }
                            // requestTypeName is used only for the log line below; the second
                            // switch does the dispatch.
                            String requestTypeName = null;
                            switch (inReqType) {
                                case 1:
                                    requestTypeName = "load";
                                    break;
                                case 2:
                                    requestTypeName = "stop";
                                    break;
                                case 3:
                                    requestTypeName = "realloc";
                                    break;
                                case 4:
                                    requestTypeName = "lookup";
                                    break;
                                case 5:
                                    requestTypeName = "adLoadLookup";
                                    break;
                                default:
                                    break;
                            }
                            Log.v(TAG, "Temp : data size greater than 0: "+ requestTypeName);
                            switch (inReqType) {
                                case 1:
                                    Log.v(TAG, "Calling mediaLoadcomplete");
                                    inCallerRef.onLoadComplete(temp, jobID);
                                    break;
                                case 3:
                                    inCallerRef.onReallocationComplete();
                                    break;
                                case 4:
                                    inCallerRef.onLookUpComplete(temp, jobID);
                                    break;
                                case 5:
                                    inCallerRef.onMediaAdLoadLookUpComplete(temp, jobID);
                                    break;
                                default:
                                    Log.d(TAG, "Invalid request type for media manager request " + inReqType);
                                    break;
                            }
                        } else {
                            if (inReqType == 2) {
                                Log.d(TAG, "mCallerRef " + inCallerRef);
                                inCallerRef.onDeallocationComplete();
                            } else {
                                Log.d(TAG, "No valid locations returned from media manager..");
                                inCallerRef.onMediaManagerError(800, null);
                            }
                        }

                    }
                    else {
                        // A non-200 result passes every location to onMediaManagerError, whose
                        // zone paths go to listeners and where 502 can become the DRM error.
                        Log.d(TAG, "Error from media manager...." + mediaManagerResponse.resultCode);
                        for (int index = 0; index < mediaManagerResponse.locations.size(); index++) {
                            Log.d(TAG, "Lookup code: " + mediaManagerResponse.locations.get(index).lookupCode);
                            locations.add(mediaManagerResponse.locations.get(index).location);
                        }

                        // Dump the error code and exit.
                        inCallerRef.onMediaManagerError(mediaManagerResponse.resultCode, locations);
                    }
                }
            }

        }

    }


    /**
     * HandlerThread that turns enqueue calls into messages for MediaHandler. Messages that arrive
     * before the looper is ready wait in pendingMessages. onLooperPrepared creates the handler,
     * sends the device personalization message first and then flushes the buffered messages in
     * order, all under the pendingMessages lock, so no message can get past the buffer while it
     * drains.
     */
    public class MediaThread extends HandlerThread {

        /**
         * Handler for thread
         */
        public MediaHandler mediaHandler;
        private List<Message> pendingMessages = new ArrayList<>();

        public MediaThread() {

            super(MediaThread.class.getName());
        }

        /**
         * Packs the caller, request type, query map and job id into one message. The map travels
         * in the bundle as a Serializable, and the caller as msg.obj.
         */
        public final void enqueue(MediaManagerClient callingRef, int reqType, HashMap<String,Object> inParams, int jobId) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            msg.obj = callingRef;
            bundle.putInt("PARAM_REQ_TYPE", reqType);
            bundle.putSerializable("PARAM_QUERY_PARAMS", inParams);
            bundle.putInt("PARAM_JOB_ID",jobId);
            msg.what = MessageType.MSG_POST_IN_QUEUE.ordinal();
            msg.setData(bundle);

            synchronized (pendingMessages) {
            if (mediaHandler == null) {
                pendingMessages.add(msg);
            } else {
                this.mediaHandler.sendMessage(msg);
            }
            }
        }


        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (pendingMessages) {
            mediaHandler = new MediaHandler(getLooper());

            Message msg = Message.obtain();
            msg.what = MessageType.MSG_PERSONALIZE_DEVICE.ordinal();
            if (mediaHandler == null) {
                pendingMessages.add(msg);
            } else {
                this.mediaHandler.sendMessage(msg);
            }

            // Buffered requests follow the personalization message and keep the order in which
            // they were enqueued.
            while (!pendingMessages.isEmpty()) {
                this.mediaHandler.sendMessage(pendingMessages.remove(0));
            }
            }

        }
    }

    /**
     * Runs on the MediaThread looper. A queue message becomes a JobRequest that is added to
     * mMsgQueue under the queue's monitor, and a worker thread is started if needed. The
     * personalization message asks the DRM provider for its capability once, at thread start.
     */
    public final class MediaHandler extends Handler {


        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // msg.what carries a MessageType ordinal, so the enum order and the senders must stay
            // in step.
            switch (MessageType.values()[msg.what])
            {
                case  MSG_POST_IN_QUEUE:
                {
                    MediaManagerClient callingRef = asCallback((MediaManagerClient)msg.obj);
                    int reqType = bundle.getInt("PARAM_REQ_TYPE");
                    HashMap<String, Object> httpParams = (HashMap<String, Object>)bundle.getSerializable("PARAM_QUERY_PARAMS");
                    int jobId = bundle.getInt("PARAM_JOB_ID");
                    String categoryIds = "";
                    String ppvToken = null;

                    if(httpParams.get("media_types") != null){
                        Log.v(TAG, "MediaTypes: " + httpParams.get("media_types").toString());
                    }
                    Log.v(TAG,"req type: "+reqType);
                    if(httpParams.get("ppv_token") != null) {
                        Log.v(TAG, "PPVToken: " + httpParams.get("ppv_token").toString());
                        ppvToken = httpParams.get("ppv_token").toString();
                    }
                    if(httpParams.get("soundtrack_lang") != null) {
                        Log.v(TAG, "Soundtrack code: " + httpParams.get("soundtrack_lang").toString());
                        // Stores the value in the shared mSoundtrackLang, which later loadRequest
                        // calls send as their soundtrack_lang.
                        mSoundtrackLang = httpParams.get("soundtrack_lang").toString();
                    }
                    if(httpParams.get("cids") != null) {
                        Log.v(TAG, "CategoryId: " + httpParams.get("cids").toString());
                        categoryIds = httpParams.get("cids").toString();
                    }
                    JobRequest request = null;
                    // Load and realloc jobs carry URIs, types and registered instances. Lookup and
                    // ad lookup jobs leave out registered instances. Stop jobs carry only
                    // media_types and the instances, with no URIs, PPV token or category ids;
                    // media_types for a stop holds the URI given to the client's stopMedia.
                    if (reqType == 1 || reqType == 3) {
                        request = new JobRequest(jobId, reqType, httpParams.get("media_uris").toString(),
                                httpParams.get("media_types").toString(), httpParams.get("registered_instances").toString(), ppvToken, categoryIds, mSoundtrackLang);
                    } else if (reqType == 4 || reqType == 5) {
                        request = new JobRequest(jobId, reqType, httpParams.get("media_uris").toString(),
                                httpParams.get("media_types").toString(), null, ppvToken, categoryIds, mSoundtrackLang);
                    } else if (reqType == 2) {
                        request = new JobRequest(jobId, reqType, null,
                                httpParams.get("media_types").toString(), httpParams.get("registered_instances").toString(), null, "", mSoundtrackLang);
                    }

                    Log.v(TAG, "Obtaining lock for the queue ");
                    synchronized (mMsgQueue) {
                        {
                            Log.v(TAG, "Put the msg to the queue: ");
                            
                            Log.v(TAG, "Current job id is: " + jobId);
                            Log.v(TAG, "Current job added for: " + callingRef);
                            Log.v(TAG, "Current job reqType for: " + reqType);
                            mMsgQueue.add(callingRef, reqType, request);

                            Log.v(TAG, "Notifying queue: " + mMsgQueue);
                            // notify() wakes one thread waiting on mMsgQueue and is legal only
                            // while holding its monitor, which the enclosing block provides.
                            mMsgQueue.notify();

                            if ((null != mReqThread) && (false == mReqThread.running)) {
                                Log.d(TAG, "Thread not alive. Start the thread");
                                mReqThread = null;
                                mReqThread = new QueueWorker(mMsgQueue);
                                mReqThread.start();
                            } else if (null == mReqThread) {
                                mReqThread = new QueueWorker(mMsgQueue);
                                mReqThread.start();
                            }
                        }

                    }
                    break;
                }
                case MSG_PERSONALIZE_DEVICE:
                {
                    Log.v(TAG, "Obtaining lock for the queue ");
                    WasabiDrmProvider.getInstance().getCapability();
                    break;
                }
                default:
                    break;
            }


        }
    }

    /**
     * Parses the JSON reply. It returns null when the text is not JSON, lacks
     * bandwidth_allocation_code, or any required field is missing. Otherwise resultCode is that
     * code and locations holds one LookupResult per entry of "locations", which may be none if
     * that array is missing or empty.
     */
    private static MediaResponse parseResponse(String inResponse) {
        MediaResponse mediaManagerResponse = null;

        try {
            JSONObject mediaResponse = new JSONObject(inResponse);

            mediaManagerResponse = new MediaResponse();

            if (mediaResponse.has("bandwidth_allocation_code")) {
                Integer intBWCode = mediaResponse.getInt("bandwidth_allocation_code");
                mediaManagerResponse.resultCode = intBWCode.intValue();
                if (mediaResponse.has("locations")) {
                    JSONArray locArray = mediaResponse.getJSONArray("locations");
                    int length = locArray.length();
                    if (length > 0) {
                        for (int index = 0; index < length; index++) {
                            JSONObject location = locArray.getJSONObject(index);
                            int lookupCode = location.getInt("lookup_code");

                            LookupResult result = new LookupResult();
                            result.lookupCode = lookupCode;

                            // Entries with lookup code 200 carry the full location data. Such an
                            // entry must carry media_url, media_uri and
                            // parent_uri, or the JSONException makes the whole response null.
                            if (lookupCode == 200) {

                                String mediaUri = location.getString("media_url");
                                String mediaLocation = null;
                                boolean isAds = false;

                                //Adding parsing for multiple media location case
                                ArrayList<PlaylistItem> mulLocations = new ArrayList<PlaylistItem>();

                                String ispBandWidth = location.optString("bt");
                                String bwCapability = location.optString("dcap");
                                String bandwidthCapability = "none";




                                // Each entry of media_url_list becomes a child PlaylistItem and
                                // must carry media_url, bt and seek_delay. A non-empty dcap sets
                                // the child's capability; otherwise bt "1" gives "bt" and any
                                // other value gives "none".
                                if (location.has("media_url_list")) {
                                    JSONArray medialocationJSONArray = location.getJSONArray("media_url_list");


                                    if (medialocationJSONArray != null) {
                                        for (int i = 0; i < medialocationJSONArray.length(); i++) {
                                            JSONObject mediaLocationItem = medialocationJSONArray.getJSONObject(i);
                                            mediaLocation = mediaLocationItem.getString("media_url");

                                            String itemBandWidth = mediaLocationItem.getString("bt");
                                            bandwidthCapability = mediaLocationItem.optString("dcap");
                                            Log.v(TAG, "dcap is: " + bandwidthCapability);
                                            if (bandwidthCapability.isEmpty()) {
                                                bandwidthCapability = itemBandWidth.compareTo("1") == 0 ? "bt" : "none";
                                            }

                                            int seekDelay = mediaLocationItem.getInt("seek_delay");

                                            //Adding two Params to media location for multiple items.
                                            String categoryId = mediaLocationItem.optString("cid", "");

                                            String licenseServerUrl = mediaLocationItem.optString("license_server_url", "");

                                            PlaylistItem mediaSource = null;

                                            mediaSource = new PlaylistItem(null, mediaLocation, null, bandwidthCapability, categoryId);

                                            Log.v(TAG, "Seek delay is: " + seekDelay);
                                            mediaSource.setSeekDelay(seekDelay);
                                            mediaSource.setExtraInfo(licenseServerUrl);
                                            mulLocations.add(mediaSource);

                                            // A child counts as mixed MIME type when it has a
                                            // non-null ad_id (its advertisement is then parsed) or
                                            // when its URL differs from the parent's media_url.
                                            // Example: parent "u1" with children "u1" and "u2",
                                            // neither with an ad_id, gives false and then true.
                                            if (mediaLocationItem.has("ad_id") && !mediaLocationItem.isNull("ad_id")) {
                                                isAds = true;
                                                mediaSource.setAdvertisementItem(parseAdvertisement(mediaLocationItem));
                                            } else if (mediaUri.equals(mediaLocation)) {
                                                isAds = false;
                                            } else {
                                                isAds = true;
                                            }
                                            mediaSource.setMixedMimeTypeSupported(isAds);
                                        }
                                    }
                                }

                                //set the bandwidth Capability
                                if(mulLocations.isEmpty()) {
                                    if (bwCapability.isEmpty()) {
                                        bandwidthCapability = ispBandWidth.compareTo("1") == 0 ? "bt" : "none";
                                    }else{
                                        bandwidthCapability = bwCapability;
                                    }
                                }
                                //locationList end
                                String mediaUriStr = location.getString("media_uri");
                                String mediaLocationStr = location.getString("parent_uri");
                                String categoryId = location.optString("cid", "");

                                PlaylistItem mediaSource = new PlaylistItem(mediaUriStr, mediaUri, mediaLocationStr, bandwidthCapability, categoryId);



                                result.location = mediaSource;

                                mediaSource.setPlaylist(mulLocations);

                                Log.d(TAG, "Got media location for " + mediaUriStr + " location: " + mediaUri + " capability " + ispBandWidth);

                                mediaManagerResponse.locations.add(result);
                            } else {
                                String mediaUri = location.getString("media_uri");
                                String categoryId = location.optString("cid", "");
                                // Failed entries keep only their media_uri and category id. Code
                                // 415 gets capability "none" and every other failure an empty
                                // string.
                                if (lookupCode == 415) {
                                    result.location = new PlaylistItem(mediaUri, "", "", "none", categoryId);
                                } else {
                                    result.location = new PlaylistItem(mediaUri, "", "", "", categoryId);
                                }

                                Log.d(TAG, "Error in media manager lookup for : " + mediaUri + " code: " + lookupCode);
                                mediaManagerResponse.locations.add(result);

                            }
                        }
                        if (mediaManagerResponse.locations.size() == 0) {
                            Log.d(TAG, "No location data returned...");
                        }

                    } else {
                        Log.d(TAG, "No location data returned from media manager..");
                    }
                } else {
                    Log.d(TAG, "No location data returned from media manager..");
                }
            } else {
                Log.d(TAG, "No b/w code returned from media manager..");
                mediaManagerResponse = null;
            }
        } catch (JSONException e) {
            Log.e(TAG, "Json error "+e.getMessage());
            mediaManagerResponse = null;
        }

        return mediaManagerResponse;
    }

    /**
     * parseResponse sets both fields for each location entry; the default code 800 matches the one
     * used for failed responses.
     */
    public static final class LookupResult {
        public PlaylistItem location;
        public int lookupCode;

        public LookupResult() {
            lookupCode = 800;
        }
    }

    /**
     * resultCode defaults to 800, the code handleResponse reports for failures, and locations
     * starts as an empty list rather than null.
     */
    public static final class MediaResponse {
        public int resultCode;
        public ArrayList<LookupResult> locations;

        public MediaResponse() {
            resultCode = 800; // 800 error code from Media Manager
            locations = new ArrayList<>();
        }
    }

    public static MediaManagerClient asCallback(MediaManagerClient callback) {
        return callback;
    }

    /**
     * Builds an AdvertisementItem from a location entry. zone_path, destination_type and
     * destination_name are optional and become empty when they are absent or JSON null. A null
     * item, or an ad_id that cannot be read, yields a default AdvertisementItem.
     */
    private static AdvertisementItem parseAdvertisement(JSONObject item) {
        if (null != item) {
            try {
                String id = item.getString("ad_id");
                String zonePath = "";
                if (item.has("zone_path") && !item.isNull("zone_path")) {
                    zonePath = item.getString("zone_path");
                }
                String destinationType = "";
                if (item.has("destination_type") && !item.isNull("destination_type")) {
                    destinationType = item.getString("destination_type");
                }
                String destinationName = "";
                if (item.has("destination_name") && !item.isNull("destination_name")) {
                    destinationName = item.getString("destination_name");
                }
                return new AdvertisementItem(id, zonePath, destinationType, destinationName, "");
            } catch (JSONException exp) {
                Log.exception(exp);
            }
        }
        return new AdvertisementItem();
    }

    /**
     * Only the ordinals travel in Message.what, so MediaHandler decodes them with values().
     */
    public enum MessageType {
        MSG_POST_IN_QUEUE,
        MSG_PERSONALIZE_DEVICE
    }
}
