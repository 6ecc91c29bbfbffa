/*
 * Serves recommendation requests over a binder interface: a client first registers a callback
 * under an integer id, then sends request parcelables tagged with that id. Each request is turned
 * into one of four HTTP request objects by its type, given a message id built from the type name
 * and a shared counter, and put on the request queue, and the message id is returned to the client
 * at once. When a response or error arrives, the listener looks the callback up by id at that
 * moment and forwards the result with the same message id. A callback whose remote call fails is
 * dropped from the map.
 */
package aero.panasonic.inflight.services.recommendation;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.request.GetEnsembleMediaRequest;
import aero.panasonic.inflight.services.recommendation.request.GetRecommendationRequest;
import aero.panasonic.inflight.services.recommendation.request.GetSimilarMediaRequest;
import aero.panasonic.inflight.services.recommendation.request.GetTrendingMediaRequest;
import aero.panasonic.inflight.services.recommendation.request.RecommendationBaseRequest;
import aero.panasonic.inflight.services.recommendation.request.RecommendationRequestConstants;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecommendationsService extends IRecommendationService.Stub {
    
    private static final String TAG = RecommendationsService.class.getSimpleName();
    /**
     * Single shared instance, made by the first getInstance call.
     */
    private static RecommendationsService INSTANCE = null;
    private RequestQueue requestQueue = null;
    /**
     * Callbacks keyed by the client's callback id, wrapped so that puts, gets and removes from
     * binder calls and from response listeners do not race.
     */
    private Map<Integer, IRecommendationCallback> callbackMap =
        Collections.synchronizedMap(new HashMap<Integer, IRecommendationCallback>());
    /**
     * Counter appended to message ids; it is only read and advanced inside the synchronized
     * getRequestId.
     */
    private volatile int requestId = 0;
    
    /**
     * Fetches the request queue for the recommendation service id; every request sent by this
     * class goes to that queue.
     */
    private RecommendationsService(Context context) {
        requestQueue =
            RequestQueue.getInstance(context, InFlightServices.RECOMMENDATION_V1_SERVICE);
    }
    
    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static RecommendationsService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RecommendationsService(context);
        }
        return INSTANCE;
    }
    
    @Override
    public boolean isCompatible(int serviceApiVersion) throws RemoteException {
        // Every API version is accepted.
        return true;
    }
    
    @Override
    public void registerRecommendationCallback(int callbackId, IRecommendationCallback callback)
        throws RemoteException {
        // Registering the same id again replaces the earlier callback. A null callback is stored,
        // but it is not notified.
        callbackMap.put(callbackId, callback);
        // Call onRecommendationServiceReady to inform that it is safe to send request.
        if (callback != null) {
            callback.onRecommendationServiceReady();
        }
    }
    
    @Override
    public String sendRecommendationRequest(final int callbackId,
        RecommendationRequestParcelable requestParcelable)
        throws RemoteException {
        // requestParcelable must not be null, because its request type is read right away.
        Log.v(TAG, "sendRecommendationRequest() " + callbackId);
        RequestType requestType = requestParcelable.getRequestType();
        final String messageId = getRequestId(requestType.name());
        StringRequest recommendationRequest = getRecommendationRequestByType(
            requestType, requestParcelable).setRecommendationReceivedListener(
            new RecommendationBaseRequest.RecommendationReceivedListener() {
                @Override
                public void onRecommendationReceived(JSONObject response) {
                    Bundle bundle = new Bundle();
                    bundle.putString(RecommendationRequestConstants.DATA, response.toString());
                    // The callback is fetched when the response arrives, not when the request is
                    // sent. If the id was unregistered in between, the result is dropped without
                    // notice.
                    IRecommendationCallback requestCallback = callbackMap.get(callbackId);
                    if (requestCallback != null) {
                        try {
                            Log.v(TAG, "onRecommendationReceived: " + bundle);
                            requestCallback.onRecommendationRequestSuccess(messageId, bundle);
                        }
                        catch (RemoteException e) {
                            Log.exception(e);
                            // A failed remote call removes the callback. Later results for this id
                            // are discarded until the client registers again.
                            callbackMap.remove(callbackId);
                        }
                    }
                }
                
                @Override
                public void onError(int errorCode) {
                    Log.v(TAG, "Error received: " + errorCode);
                    // Errors follow the same lookup and removal rules as successful responses.
                    IRecommendationCallback requestCallback = callbackMap.get(callbackId);
                    if (requestCallback != null) {
                        try {
                            requestCallback.onRecommendationRequestError(messageId, errorCode);
                        }
                        catch (RemoteException e) {
                            Log.exception(e);
                            callbackMap.remove(callbackId);
                        }
                    }
                }
            }).getRequest();
        // The tag is the same message id returned to the client and passed back in the callbacks.
        recommendationRequest.setTag(messageId);
        JsonRequest.printRequest(recommendationRequest);
        Log.v(TAG, "Put it to Queue " + callbackId);
        requestQueue.submitRequest(recommendationRequest);
        return messageId;
    }
    
    /**
     * The function provides the instance of {@link RecommendationBaseRequest} based on
     * {@link RequestType}
     *
     * @param requestType the type of the request
     * @return the instance of {@link RecommendationBaseRequest}
     */
    private RecommendationBaseRequest getRecommendationRequestByType(RequestType requestType,
        RecommendationRequestParcelable requestParcelable) {
        // Any request type not listed here falls back to the plain recommendation request.
        switch (requestType) {
            case REQUEST_RECOMMENDATIONS:
                return new GetRecommendationRequest(requestParcelable);
            case REQUEST_SIMILAR_MEDIA:
                return new GetSimilarMediaRequest(requestParcelable);
            case REQUEST_TRENDING_MEDIA:
                return new GetTrendingMediaRequest(requestParcelable);
            case REQUEST_ENSEMBLE_MEDIA:
                return new GetEnsembleMediaRequest(requestParcelable);
            default:
                return new GetRecommendationRequest(requestParcelable);
        }
    }
    
    @Override
    public void unregisterRecommendationCallback(int callbackId) throws RemoteException {
        // Removing an id that was never registered has no effect.
        if (callbackMap != null)
            callbackMap.remove(callbackId);
    }
    
    /**
     * This method is used to generate Recommendation Request IDs
     *
     * @return request id
     */
    private synchronized String getRequestId(String requestType) {
        // The counter is read and then incremented. For example, type REQUEST_TRENDING_MEDIA with
        // a counter of 3 yields "REQUEST_TRENDING_MEDIA3" and leaves the counter at 4, so ids stay
        // distinct across all request types.
        return (requestType + requestId++);
    }
}
