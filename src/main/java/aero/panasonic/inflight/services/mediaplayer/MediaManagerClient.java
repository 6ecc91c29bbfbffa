package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Client for the shared media manager connection. It counts outstanding requests, so disconnecting
 * can wait until the responses to those requests have arrived.
 */
class MediaManagerClient {
    /**
     * This lock is static, so every client instance serialises on it, not just this one.
     */
    private static volatile Object LOCK = new Object();
    private String appState;
    private int clientId = 0;
    private Context context = null;
    private List<IMediaManagerEventListener> listeners = new ArrayList<>();
    private MediaManagerConnector manager;
    private int pendingRequests = 0;
    private ArrayList<String> requestParams = new ArrayList<>();
    private String TAG = MediaManagerClient.class.getSimpleName();
    private int jobId = 0;
    private Boolean inProgress = false;
    private String networkType = "";
    private boolean deferredRemove = false;

    /**
     * Error delivered to listeners. A status code the switch does not map keeps code 2002 and a
     * null message.
     */
    public static final class ErrorInfo {
        public String message;
        public int code = 2002;
    }

    /**
     * The connector is a single shared instance. It is created on first use, and every client then
     * calls connect() on it.
     */
    public MediaManagerClient(Context context, int clientId) {
        this.context = context;
        this.clientId = clientId;
        if(MediaManagerConnector.getInstance() == null){
            Log.d(TAG, "call MediaManagerClient initInstance ");
            MediaManagerConnector.initInstance(context);
        }
        manager = MediaManagerConnector.getInstance();
        manager.connect();
        Log.v(TAG, "After MediaManagerClient initInstance: " + manager);
    }

    /**
     * Disconnects only when no request is pending. Otherwise it sets deferredRemove, and the next
     * response handler calls remove() again. After removal the manager and request params are
     * null, so no further requests may be sent.
     */
    public final void remove() {
        Log.v(TAG, "MediaManagerClient remove called: ");
        synchronized (LOCK) {
            if (pendingRequests == 0) {
                Log.i(TAG, "MediaManagerClient remove executed");
                manager.disconnect();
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
     * once per registered listener and notifies that listener, then retries a deferred remove().
     */
    public final void onLoadComplete(ArrayList<MediaDescriptor> arrayList, Integer num) {
        Log.v(TAG, "MediaLoadComplete : ");
        Log.v(TAG, "MediaLoadComplete responseID: " + num);
        Log.v(TAG, "MediaLoadComplete mCurrentJobId: " + jobId);

        synchronized (LOCK) {
            if (listeners != null) {
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
                    listener.OnLoadComplete(arrayList);
                }
            }
            // Java monitors are reentrant, so calling remove() while holding LOCK does not block.
            // If requests are still pending, remove() simply sets deferredRemove again.
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    public final void onReallocationComplete() {
        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "BWReallocComplete : ");
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
                    listener.OnReallocationComplete();
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    public final void onDeallocationComplete() {
        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "BWDeallocComplete : ");
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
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

    public final void onLookUpComplete(ArrayList<MediaDescriptor> arrayList, Integer num) {
        Log.v(TAG, "MediaLookUpComplete jobId : " + num);

        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "MediaLookUpComplete : ");
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
                    listener.OnLookUpComplete(arrayList);
                }
            }
            if (deferredRemove) {
                deferredRemove = false;
                remove();
            }
        }
    }

    public final void onMediaAdLoadLookUpComplete(ArrayList<MediaDescriptor> arrayList, Integer num) {
        Log.v(TAG, "onMediaAdLoadLookUpComplete jobId : " + num);

        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "onMediaAdLoadLookUpComplete : ");
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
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
     * Translates a service status code into a client error code and message. An empty or null
     * descriptor list is reported to listeners as an empty URI list.
     */
    public final void onMediaManagerError(int i, ArrayList<MediaDescriptor> arrayList) {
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
                case 800:
                    errorInfo.message = "Media service not available at this time. Please try again."   ;
                    errorInfo.code = 2002;
                    break;
            }
            // Each descriptor must have a non-null DRM type, because equals() is called on it.
            if (arrayList != null) {
                for (MediaDescriptor provDescriptor : arrayList) {
                    arrayList2.add(provDescriptor.getMediaUri());
                    if (provDescriptor.getDrmType().equals("none")) {
                        isClientError = true;
                    }
                }
            }
            // Status 502 is reported as a DRM initialization error (1008) instead of 1002 when at
            // least one descriptor has DRM type "none".
            if (i == 502 && isClientError) {
                errorInfo.message = "DRM Initialization Error.";
                errorInfo.code = 1008;
            }

            if (listeners != null) {
                Log.d(TAG, "MediaLookUpError : ");
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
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

    public final void onMediaManagerWarning(ArrayList<String> arrayList) {

        synchronized (LOCK) {
            if (listeners != null) {
                Log.d(TAG, "MediaLookUpWarning : ");
                for (IMediaManagerEventListener listener : listeners) {
                    pendingRequests--;
                    // Warnings always carry code 2003 and a fixed message, together with the URIs
                    // passed in.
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
     * No duplicate check is made, so a listener added twice is notified twice for every response.
     */
    public final void addListener(IMediaManagerEventListener listener) {
        Log.v(TAG, "Got registration for media manager notification...: " + listener);
        listeners.add(listener);
    }

    /**
     * Returns false without sending anything if the list is empty, the player type is empty, or
     * inProgress is set.
     */
    public final boolean lookupUris(ArrayList<String> mediaUriList, String playerType) {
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
        for (int index = 0; index < mediaUriList.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaUriList.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        // The positions 0 to 2 are fixed and assume the list was cleared first.
        requestParams.clear();
        requestParams.add(0, mediaUrisString);
        requestParams.add(1, playerTypes.toString());
        requestParams.add(2, "lookup");
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            // jobId keeps only the id of the most recent request; each send overwrites it.
            jobId = this.manager.sendUriRequest(mediaUrisString, playerTypes.toString(), this,
                    4, this.clientId, this.appState, this.networkType);
        }
        return true;
    }

    public final boolean lookupMediaItems(List<MediaItemBase> mediaItems, String playerType) {
        if (mediaItems.isEmpty() || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }
        // This joins the items' string forms, and the result is used only for logging. The request
        // itself carries the item list.
        String mediaUrisString = TextUtils.join(",", mediaItems);
        StringBuffer playerTypes = new StringBuffer();
        for (int index = 0; index < mediaItems.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaItems.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        MediaRequestParams params = new MediaRequestParams();
        params.setMediaItems(mediaItems);
        params.setPlayerTypes(playerTypes.toString());
        params.setRequestType("lookup");
        params.setAppState(appState);
        // Of the MediaRequestParams requests shown, only this lookup sets the network type.
        params.setNetworkType(networkType);

        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.sendRequest(params, this, clientId);
        }
        return true;
    }

    /**
     * Ad lookup wraps a single descriptor into one MediaItemBase, so the player type is sent as
     * given, without repetition.
     */
    public final boolean adLoadLookup(MediaDescriptor mediaItem, String playerType) {
        if (mediaItem == null || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }

        Log.v(TAG, "uri = " + mediaItem.getMediaUri() + ", sending media manager service req...");

        MediaRequestParams params = new MediaRequestParams();

        List<MediaItemBase> mediaItems = new ArrayList<>();
        mediaItems.add(new MediaItemBase(mediaItem.getMediaUri(), mediaItem.getMediaType()));
        params.setMediaItems(mediaItems);
        params.setPlayerTypes(playerType);
        params.setRequestType("adLoadLookup");
        params.setAppState(appState);
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.sendRequest(params, this, clientId);
        }
        return true;
    }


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
        // The load request also records the app state at position 3; the lookup request does not.
        requestParams.add(3, this.appState);
        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.sendUriRequest(mediaUrisString, playerTypes.toString(), this,
                    1, this.clientId, this.appState, this.networkType);
        }
        return true;
    }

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
        // Removes the trailing comma, so "a,b," becomes "a,b". The list is known to be non-empty,
        // so lastIndexOf never returns -1.
        mediaUrisString = new StringBuilder(mediaUrisString.substring(0, mediaUrisString.lastIndexOf(",")));
        StringBuffer playerTypes = new StringBuffer();
        for (int index = 0; index < mediaItems.size(); index++) {
            playerTypes.append(playerType);
            if (index < (mediaItems.size() - 1)) {
                playerTypes.append(",");
            }
        }

        Log.v(TAG, "uri list " + mediaUrisString + " sending media manager service req...");
        MediaRequestParams params = new MediaRequestParams();
        params.setMediaItems(mediaItems);
        params.setPlayerTypes(playerTypes.toString());
        params.setRequestType("load");
        params.setAppState(appState);

        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.sendRequest(params, this, clientId);
        }

        return true;
    }


    public final boolean reallocate(List<MediaDescriptor> mediaItems, String playerType) {
        if (mediaItems.isEmpty() || (playerType.isEmpty())) {
            Log.d(TAG, "Invalid input params");
            return false;
        }

        if (inProgress) {
            Log.e(TAG, "Capability retrival is in progress. Rejecting any more reuests at this time.");
            return false;
        }

        StringBuilder mediaUrisString = new StringBuilder();
        for (MediaDescriptor descriptor : mediaItems) {
            mediaUrisString.append(descriptor.getMediaUri());
            mediaUrisString.append(",");
        }
        // Same trailing-comma trim as in loadMediaItems. The request itself sends the descriptors,
        // and the joined string is only logged.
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
        MediaRequestParams params = new MediaRequestParams();
        params.setMediaDescriptors(mediaItems);
        params.setPlayerTypes(playerTypes.toString());
        params.setRequestType("realloc");
        params.setAppState(appState);

        Log.v(TAG, "Setting mIsRequestInProgress to true");
        synchronized (LOCK) {
            pendingRequests++;
            jobId = this.manager.sendRequest(params, this, clientId);
        }

        return true;
    }


    /**
     * Stop skips the inProgress check but still counts as a pending request, which can delay a
     * deferred remove().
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
            jobId = this.manager.sendStopRequest(mediaUri, this, clientId);
        }
        return true;
    }

    /**
     * The app state is read when each request is built, so it must be set beforehand to be
     * included.
     */
    public final void setAppState(String state) {
        this.appState = state;
    }

    public final void setNetworkType(String type){ this.networkType = type; }
}
