package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.advertisementlogger.v1.AdvertisementItem;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MediaManagerClient {
    private static String TAG = "setCurrentStreamFinal";

    public static String getTag() {
        return TAG;
    }

    private static MediaManagerClient mInstance;
    /**
     * Guards the singleton, the reference count, job ids and the stored request fields.
     */
    private static volatile Object LOCK = new Object();

    private MessageQueue mMsgQueue               = null;
    private RequestThread
            mReqThread                   = null;

    private Context mContext            = null;
    private ServiceConnection mServiceConnection;
    private Handler mMainHandler;
    private IIfeServiceApi mApi             = null;
    private String         mMediaUris       = "";
    private String         mMediaTypes      = "";
    private MediaCallback mCallbackRef     = null;
    private int            mReqType         = 0;
    private String         mPPVToken        = "";
    private String         mSoundtrackLang  = "";
    private Integer        mJobId           = 0;
    private int            mPlayerInstances = 0;
    private MediaThread workerThread;

    private Boolean mIsMultipleLocations = false;

    private boolean mIsBound = false;
    private boolean mIsBindPending = false;
    private int mRefCount            = 0;

    /**
     *
     * @param inContext context
     */
    private MediaManagerClient(Context inContext) {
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
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d(TAG,"Service connected");
                mApi = IIfeServiceApi.Stub.asInterface(service);
                mIsBound = true;
                // A load arrived before the service was bound. It is replayed from the stored
                // fields. The replay sends no soundtrack_lang or cids, and its job id is never
                // returned to the original caller.
                if (mIsBindPending) {
                    mIsBindPending = false;
                    HashMap<String, Object> queryParams = new HashMap<>();
                    ArrayList<String> instances = new ArrayList<>();
                    Log.d(TAG, "Getting Registered Instances: ");
                    try {
                        // If the remote call fails, instances stays an empty list and
                        // registered_instances is sent as "".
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
                    sendRequest(mCallbackRef, mReqType, queryParams);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.i(TAG, "IFEService stopped unexpectedly");
                Log.d(TAG, "MediaManagerClient calling unbindService");
                // Unbinding and clearing mApi makes the next load or stop take the rebind branch.
                if (mContext != null && mServiceConnection != null && mIsBound) {
                    mContext.unbindService(mServiceConnection);
                    mIsBound = false;
                }

                mApi = null;

            }
        };

        Log.v(TAG, "CRASH: Initializing Handler");
        mMainHandler = new Handler(Looper.getMainLooper());

        // Start the binding process to IFE service..
        ServiceUtil mServiceUtil = new ServiceUtil(mContext);
        // The same requested API version is used at every bind site, so keep them equal.
        int api_version_requested = 73;
        mServiceUtil.bindToIfeService(mServiceConnection, api_version_requested);

        // Create the message and the request queues..
        mMsgQueue = new MessageQueue();
        // This thread is only constructed here. The worker starts it when the first job is queued.
        mReqThread = new RequestThread(mMsgQueue);
        mJobId = 0;

        // Starting the worker here lets personalization run as soon as its looper is ready.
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
     * Each acquire must be matched by one release. The instance is torn down when the count
     * returns to 0.
     */
    public final void acquire() {
        synchronized (LOCK) {

            mRefCount++;

            Log.d(TAG, "Reference count in update is: " + mRefCount);

        }
    }

    public final void release() {
        //Release the lock and also set the instance to null using the synchronized block...
        synchronized (LOCK) {

            mRefCount--;
            Log.d(TAG, "Reference count in remove is: " + mRefCount);

            // At zero the service is unbound and the singleton is cleared, so the next
            // createInstance builds a fresh client.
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

                // Requests still waiting on the worker are dropped, and their callbacks never
                // fire.
                workerThread.mediaHandler.removeMessages(MessageType.MSG_POST_IN_QUEUE.ordinal());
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
            // Ids start at 1 and increase under LOCK. This keeps 0 free to mean "not sent".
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
                               MediaCallback inCallbackRef,
                               int inReqType,
                               int inPlayerInstance,
                               String inPPVToken,
                               String inSoundtrackLang) {
        // 0 means nothing was enqueued, either because the bind is still pending or because an
        // exception was logged. Real job ids start at 1.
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
                    // Both instance arguments are equal here, since mPlayerInstances was just set
                    // from inPlayerInstance.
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
    public final int loadRequest(MediaRequest request,
                                 MediaCallback inCallbackRef, int inPlayerInstance) { HashMap<String, Object> queryParams = new HashMap<>();
        int jobId = 0;
        synchronized (LOCK) {
            try {
                String categoryIds = "";
                mMediaUris = "";
                // Media items take precedence over media locations. Entries with an empty URI are
                // skipped entirely. A category id is added only for entries that have a URI, so
                // the two lists need not line up. For example, items (u1,c1), (u2,none), (u3,c3)
                // give "u1,u2,u3" and "c1,c3".
                if (request.getMediaItems().size() > 0) {
                    for (MediaItemBase mediaItem : request.getMediaItems()) {
                        if (null != mediaItem.getMediaUri() && !mediaItem.getMediaUri().isEmpty()) {
                            mMediaUris = mMediaUris.concat(mediaItem.getMediaUri()).concat(",");
                            Log.v(TAG, "Getting mediaUri from base: " + mMediaUris);
                            if (null != mediaItem.getCategoryId() && !mediaItem.getCategoryId().isEmpty()) {
                                categoryIds = categoryIds.concat(mediaItem.getCategoryId()).concat(",");
                            }
                        }
                    }
                } else if (request.getMediaLocations().size() > 0) {
                    for (MediaLocation mediaLocation : request.getMediaLocations()) {
                        if (null != mediaLocation.getMediaUri() && !mediaLocation.getMediaUri().isEmpty()) {
                            mMediaUris = mMediaUris.concat(mediaLocation.getMediaUri()).concat(",");
                            Log.v(TAG, "Getting mediaUri from mediaItem: " + mMediaUris);
                            if(null != mediaLocation.getCategoryId() && !mediaLocation.getCategoryId().isEmpty()){
                                categoryIds = categoryIds.concat(mediaLocation.getCategoryId()).concat(",");
                            }
                        }
                    }
                }
                // Drops the trailing comma left by the loop, for example "u1,u2," becomes "u1,u2".
                // An empty string stays empty.
                mMediaUris = (mMediaUris.length() > 1 && mMediaUris.endsWith(",")) ? mMediaUris.substring(0, mMediaUris.length()-1): mMediaUris;
                mMediaTypes = request.getMediaTypes();
                mCallbackRef = inCallbackRef;
                // These codes must match the numeric cases in handleResponse and MediaHandler. An
                // unknown type maps to 0, and MediaHandler builds no JobRequest for it.
                switch (request.getRequestType()) {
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
                    // This is not taken from the request. It is the last value set by loadMedia or
                    // by the worker thread.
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


    public final int stopMedia(String inMediaTypes,
                               MediaCallback inCallbackRef, int inPlayerInstance) {
        //To have the updated Mjob , have synchronized block
        synchronized (LOCK) {
            int jobId = 0;
            try {
                HashMap<String,Object> queryParams = new HashMap<>();
                // A stop reuses the URIs of the last load. Nothing is sent, and 0 is returned,
                // when no URIs were loaded or no registered instances can be named.
                if (mApi != null) {
                    Log.v(TAG, "Getting Registered Instances: " + mPlayerInstances);
                    ArrayList<String> instances;
                    Log.v(TAG, "Getting Registered Instances: ");
                    // Stops pass true as the last argument, while loads pass false.
                    instances = (ArrayList<String>) mApi.getPlayerTypes(mPlayerInstances, inPlayerInstance, true);
                    String delimiter = ",";
                    String regInstances;
                    if (instances.size() == 0) {
                        // An empty instance list falls back to the last media types that were
                        // loaded.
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
    public final int sendRequest(MediaCallback inCallerRef,
                                 int inReqType,
                                 HashMap<String, Object> inParams) {
        // The id is taken before enqueueing, so the value returned to the caller matches the jobID
        // later passed to its callback.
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
                                   final MediaCallback inCallerRef,
                                   final Integer inReqType,
                                   final Integer inJobID) {
        // Callbacks are delivered on the main thread. This needs mMainHandler, which is null after
        // the final release.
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

    public final void handleResponse(final String inResponse,
                               final MediaCallback inCallerRef,
                               final Integer inReqType,
                               final Integer jobID) {

        // Callbacks run while LOCK is held. A callback that calls loadMedia or stopMedia on the
        // same thread re-enters the lock, because Java monitors are reentrant.
        synchronized (LOCK) {

            MediaResponse mediaManagerResponse = null;

            // A null response string is reported as error 800 with no locations. This branch calls
            // the callback without checking it for null.
            if (null == inResponse) {
                Log.e(TAG, "media manager response is null");
                mediaManagerResponse = new MediaResponse();
                mediaManagerResponse.resultCode = 800; // error 800 from Media Manager
                Log.d(TAG, "Null response from media manager..");
                inCallerRef.onMediaError(mediaManagerResponse.resultCode, null);
            }
            else {
                mediaManagerResponse = parseResponse(inResponse);

                Log.d(TAG, "Got response from media manager...");

                if (null == inCallerRef) {
                    Log.d(TAG, "No valid callback reference available. ");
                } else if (null == mediaManagerResponse) {
                    Log.d(TAG, "Null response from media manager..");
                    inCallerRef.onMediaError(800, null);
                }
                else {

                    ArrayList<MediaLocation> locations = new ArrayList<>();
                    ArrayList<MediaLocation> temp = new ArrayList<>();
                    // A 200 result code is overall success, but each location has its own lookup
                    // code. Lookups that returned 200 go to temp and are delivered. The others are
                    // reported through onDynamicLocations, and only when at least one lookup
                    // succeeded.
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
                                for (MediaLocation mediaLocation : locations) {
                                    dynamicLocations.add(mediaLocation.getMediaUri());
                                }
                                inCallerRef.onDynamicLocations(dynamicLocations);
                                // The flag is cleared only after the failed locations have been
                                // reported.
                                mIsMultipleLocations = false;
                            }
                            // This name is used only for the log line below.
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
                            // Only types 1, 3, 4 and 5 have a completion callback here. A stop
                            // completes only through the empty-location branch below.
                            switch (inReqType) {
                                case 1:
                                    Log.v(TAG, "Calling mediaLoadcomplete");
                                    inCallerRef.onMediaLoadComplete(temp, jobID);
                                    break;
                                case 3:
                                    inCallerRef.onReallocComplete();
                                    break;
                                case 4:
                                    inCallerRef.onLookupComplete(temp, jobID);
                                    break;
                                case 5:
                                    inCallerRef.onAdLoadLookupComplete(temp, jobID);
                                    break;
                                default:
                                    Log.d(TAG, "Invalid request type for media manager request " + inReqType);
                                    break;
                            }
                        } else {
                            // A successful reply with no usable location completes a stop (type
                            // 2). For every other type it is error 800.
                            if (inReqType == 2) {
                                Log.d(TAG, "mCallerRef " + inCallerRef);
                                inCallerRef.onMediaStopComplete();
                            } else {
                                Log.d(TAG, "No valid locations returned from media manager..");
                                inCallerRef.onMediaError(800, null);
                            }
                        }

                    }
                    else {
                        // A non-200 result code is passed to the caller with every parsed
                        // location, so the caller can see which URIs were involved.
                        Log.d(TAG, "Error from media manager...." + mediaManagerResponse.resultCode);
                        for (int index = 0; index < mediaManagerResponse.locations.size(); index++) {
                            Log.d(TAG, "Lookup code: " + mediaManagerResponse.locations.get(index).lookupCode);
                            locations.add(mediaManagerResponse.locations.get(index).location);
                        }

                        // Dump the error code and exit.
                        inCallerRef.onMediaError(mediaManagerResponse.resultCode, locations);
                    }
                }
            }

        }

    }


    public class MediaThread extends HandlerThread {

        /**
         * Handler for thread
         */
        public MediaHandler mediaHandler;
        /**
         * Holds messages sent before the worker's looper and handler exist.
         */
        private List<Message> pendingMessages = new ArrayList<>();

        public MediaThread() {

            super(MediaThread.class.getName());
        }

        public final void enqueue(MediaCallback callingRef, int reqType, HashMap<String,Object> inParams, int jobId) {
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            msg.obj = callingRef;
            bundle.putInt("PARAM_REQ_TYPE", reqType);
            bundle.putSerializable("PARAM_QUERY_PARAMS", inParams);
            bundle.putInt("PARAM_JOB_ID",jobId);
            msg.what = MessageType.MSG_POST_IN_QUEUE.ordinal();
            msg.setData(bundle);

            // Until onLooperPrepared has run, requests are held here and sent once the handler
            // exists.
            if (mediaHandler == null) {
                pendingMessages.add(msg);
            } else {
                this.mediaHandler.sendMessage(msg);
            }
        }


        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is created before anything is sent, and personalization is queued ahead
            // of the buffered requests, so it always runs before any request that arrived while
            // the looper was starting.
            mediaHandler = new MediaHandler(getLooper());

            Message msg = Message.obtain();
            msg.what = MessageType.MSG_PERSONALIZE_DEVICE.ordinal();
            if (mediaHandler == null) {
                pendingMessages.add(msg);
            } else {
                this.mediaHandler.sendMessage(msg);
            }

            // Buffered requests are flushed in arrival order, so their job ids reach the queue in
            // ascending order.
            while (!pendingMessages.isEmpty()) {
                this.mediaHandler.sendMessage(pendingMessages.remove(0));
            }

        }
    }

    public final class MediaHandler extends Handler {


        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // msg.what holds a MessageType ordinal. Reordering the enum changes how queued
            // messages are decoded.
            switch (MessageType.values()[msg.what])
            {
                case  MSG_POST_IN_QUEUE:
                {
                    // Identity cast. The callback stored in msg.obj is passed through unchanged.
                    MediaCallback callingRef = asCallback((MediaCallback)msg.obj);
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
                        // Stores the last soundtrack code seen on this thread. Later stop requests
                        // and loadRequest calls reuse it.
                        mSoundtrackLang = httpParams.get("soundtrack_lang").toString();
                    }
                    if(httpParams.get("cids") != null) {
                        Log.v(TAG, "CategoryId: " + httpParams.get("cids").toString());
                        categoryIds = httpParams.get("cids").toString();
                    }
                    JobRequest request = null;
                    // Loads and reallocs carry everything. Lookups (4, 5) send no registered
                    // instances. A stop sends no URIs, token or category ids. These keys must be
                    // present, or toString fails.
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
                    // notify() requires holding the queue's monitor. It wakes one thread waiting
                    // on mMsgQueue.
                    synchronized (mMsgQueue) {
                        {
                            Log.v(TAG, "Put the msg to the queue: ");
                            
                            Log.v(TAG, "Current job id is: " + jobId);
                            Log.v(TAG, "Current job added for: " + callingRef);
                            Log.v(TAG, "Current job reqType for: " + reqType);
                            mMsgQueue.addJob(callingRef, reqType, request);

                            Log.v(TAG, "Notifying queue: " + mMsgQueue);
                            mMsgQueue.notify();

                            // A Thread that has finished cannot be started again, so a new
                            // RequestThread is built whenever the old one is no longer running or
                            // was released.
                            if ((null != mReqThread) && (false == mReqThread.isRunning)) {
                                Log.d(TAG, "Thread not alive. Start the thread");
                                mReqThread = null;
                                mReqThread = new RequestThread(mMsgQueue);
                                mReqThread.start();
                            } else if (null == mReqThread) {
                                mReqThread = new RequestThread(mMsgQueue);
                                mReqThread.start();
                            }
                        }

                    }
                    break;
                }
                case MSG_PERSONALIZE_DEVICE:
                {
                    Log.v(TAG, "Obtaining lock for the queue ");
                    DevicePersonalization.personalizeDevice();
                    break;
                }
                default:
                    break;
            }


        }
    }

    /**
     * Returns null for invalid JSON or when bandwidth_allocation_code is missing. A reply without
     * locations yields a response with an empty list. For example,
     * {"bandwidth_allocation_code":200,"locations":[]} gives code 200 and no locations.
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

                            // Only entries with lookup code 200 are added to the response's
                            // location list. Such an entry must carry media_url, media_uri and
                            // parent_uri, or the JSONException makes the whole response null.
                            if (lookupCode == 200) {

                                String mediaUri = location.getString("media_url");
                                String mediaLocation = null;
                                boolean isAds = false;

                                //Adding parsing for multiple media location case
                                ArrayList<MediaLocation> mulLocations = new ArrayList<MediaLocation>();

                                String ispBandWidth = location.optString("bt");
                                String bwCapability = location.optString("dcap");
                                String bandwidthCapability = "none";




                                if (location.has("media_url_list")) {
                                    JSONArray medialocationJSONArray = location.getJSONArray("media_url_list");


                                    if (medialocationJSONArray != null) {
                                        for (int i = 0; i < medialocationJSONArray.length(); i++) {
                                            JSONObject mediaLocationItem = medialocationJSONArray.getJSONObject(i);
                                            mediaLocation = mediaLocationItem.getString("media_url");

                                            // Inside media_url_list, bt and seek_delay are
                                            // required, while cid and the license URL default to
                                            // "".
                                            String itemBandWidth = mediaLocationItem.getString("bt");
                                            bandwidthCapability = mediaLocationItem.optString("dcap");
                                            Log.v(TAG, "dcap is: " + bandwidthCapability);
                                            // A list item's dcap wins when present. Otherwise its
                                            // bt decides: "1" gives "bt", anything else gives
                                            // "none". For example, dcap "" with bt "1" gives "bt",
                                            // and bt "0" gives "none".
                                            if (bandwidthCapability.isEmpty()) {
                                                bandwidthCapability = itemBandWidth.compareTo("1") == 0 ? "bt" : "none";
                                            }

                                            int seekDelay = mediaLocationItem.getInt("seek_delay");

                                            //Adding two Params to media location for multiple items.
                                            String categoryId = mediaLocationItem.optString("cid", "");

                                            String licenseServerUrl = mediaLocationItem.optString("license_server_url", "");

                                            MediaLocation mediaSource = null;

                                            mediaSource = new MediaLocation(null, mediaLocation, null, bandwidthCapability, categoryId);

                                            Log.v(TAG, "Seek delay is: " + seekDelay);
                                            mediaSource.setSeekDelay(seekDelay);
                                            mediaSource.setLicenseServerUrl(licenseServerUrl);
                                            mulLocations.add(mediaSource);

                                            // An item with a non-null ad_id is an ad and gets its
                                            // details parsed. Without one, an item whose URL
                                            // equals the entry's top-level media_url is the main
                                            // content. Any other URL is treated as an ad.
                                            if (mediaLocationItem.has("ad_id") && !mediaLocationItem.isNull("ad_id")) {
                                                isAds = true;
                                                mediaSource.setAdvertisement(parseAdvertisement(mediaLocationItem));
                                            } else if (mediaUri.equals(mediaLocation)) {
                                                isAds = false;
                                            } else {
                                                isAds = true;
                                            }
                                            mediaSource.setIsAd(isAds);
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

                                // Arguments are the requested URI, the resolved media_url,
                                // parent_uri, the capability and the category id.
                                MediaLocation mediaSource = new MediaLocation(mediaUriStr, mediaUri, mediaLocationStr, bandwidthCapability, categoryId);



                                result.location = mediaSource;

                                mediaSource.setMediaLocations(mulLocations);

                                Log.d(TAG, "Got media location for " + mediaUriStr + " location: " + mediaUri + " capability " + ispBandWidth);

                                mediaManagerResponse.locations.add(result);
                            } else {
                                String mediaUri = location.getString("media_uri");
                                String categoryId = location.optString("cid", "");
                                // Failed lookups get a MediaLocation holding only the URI and
                                // category. Code 415 alone gets capability "none".
                                if (lookupCode == 415) {
                                    result.location = new MediaLocation(mediaUri, "", "", "none", categoryId);
                                } else {
                                    result.location = new MediaLocation(mediaUri, "", "", "", categoryId);
                                }

                                Log.d(TAG, "Error in media manager lookup for : " + mediaUri + " code: " + lookupCode);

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

    public static final class LookupResult {
        public MediaLocation location;
        public int lookupCode;

        public LookupResult() {
            // 800 marks failure until a parsed lookup code replaces it.
            lookupCode = 800;
        }
    }

    public static final class MediaResponse {
        public int resultCode;
        public ArrayList<LookupResult> locations;

        public MediaResponse() {
            // The result stays 800 unless the reply carries bandwidth_allocation_code.
            resultCode = 800; // 800 error code from Media Manager
            locations = new ArrayList<>();
        }
    }

    public static MediaCallback asCallback(MediaCallback callback) {
        return callback;
    }

    /**
     * ad_id is required. The other fields default to "" when absent or null. On a JSON error a
     * default AdvertisementItem is returned instead of null.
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

    public enum MessageType {
        MSG_POST_IN_QUEUE,
        MSG_PERSONALIZE_DEVICE
    }


}
