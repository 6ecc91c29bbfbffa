/*
 * Implements the service side of the ad-logger interface. Clients register a callback under an int
 * id, then submit requests. Each request becomes a LogAdRequest, is tagged with a generated id and
 * is queued on the shared internal RequestQueue, and that id is returned at once. The response is
 * only written to the log. A registered callback is told only onAdLoggerReady, when it is
 * registered.
 */
package aero.panasonic.inflight.services.advertisementlogger;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.advertisementlogger.request.AdLoggerBaseRequest;
import aero.panasonic.inflight.services.advertisementlogger.request.LogAdRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.RemoteException;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This class provides methods related to Requesting Ad Logger service.
 */
public class AdLoggerService extends IAdLoggerService.Stub {

    /* package */
    static final String TAG = AdLoggerService.class.getSimpleName();

    /**
     * Created by the first getInstance call; the context passed on any later call is ignored.
     */
    private static AdLoggerService INSTANCE;

    private final RequestQueue requestQueue;
    /**
     * Holds callbacks keyed by client id. The map is synchronized because binder calls can arrive
     * on several threads.
     */
    private Map<Integer, IAdLoggerCallback> callbackMap = Collections.synchronizedMap(new HashMap<Integer, IAdLoggerCallback>());

    /**
     * Numeric suffix for request ids; it is changed only inside the synchronized getRequestId.
     */
    private volatile int reqeustId = 0;

    private AdLoggerService(final Context context) {
        // The context is used only to obtain the internal queue; the service keeps no reference to
        // it.
        requestQueue = RequestQueue.getInstance(context, InFlightServices.INTERNAL);
    }

    /**
     * Returns <code>AdLoggerService</code>
     *
     * @param context Context of the calling application
     * @return <code>AdLoggerService</code> instance.
     */
    public static AdLoggerService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdLoggerService(context);
        }
        return INSTANCE;
    }

    @Override
    public boolean isCompatible(int sdkMajor, int sdkMinor) throws RemoteException {
        return true;
    }

    @Override
    public void registerAdLoggerCallback(int id, IAdLoggerCallback callback) throws RemoteException {
        // Putting a callback under an id that is already registered replaces the old one. A null
        // callback is stored but gets no ready notice.
        callbackMap.put(id, callback);
        if (callback != null) {
            callback.onAdLoggerReady();
        }
    }

    @Override
    public String sendAdLoggerRequest(final int id, final AdLoggerRequestParcelable requestEntity) throws RemoteException {

        Log.v(TAG, "sendAdLoggerRequest() :" + id + ", request: " + requestEntity);
        // The first call returns "LOG_AD_IMPRESSION0", the next "LOG_AD_IMPRESSION1", and so on.
        final String requestId = getRequestId("LOG_AD_IMPRESSION");

        // Every parcelable becomes a LogAdRequest, whatever it contains.
        AdLoggerBaseRequest requestApi = getAdLoggerRequestByType(requestEntity);

        // The outcome is only logged here; neither the caller nor the registered callbacks receive
        // it.
        StringRequest request = requestApi.setAdLoggedListener(new AdLoggerBaseRequest.AdLoggedListener() {
            @Override
            public void onAdLogged(JSONObject message) {
                Log.v(TAG, "onAdLogged: " + message);
            }

            @Override
            public void onError(int errorCode) {
                Log.v(TAG, "Error received while logging ad impression: " + errorCode);
            }
        }).getRequest();

        // The tag carries the same id that is returned, so the queued request can be matched to
        // what the caller got back.
        request.setTag(requestId);

        JsonRequest.printRequest(request);
        Log.v(TAG, "Put it to Queue " + id);

        // Submission is asynchronous, so this method returns before any response arrives.
        requestQueue.submitRequest(request);
        return requestId;

    }

    @Override
    public void unregisterAdLoggerCallback(int id) throws RemoteException {
        // Removing an id that is not registered changes nothing.
        if (callbackMap != null) {
            callbackMap.remove(id);
        }
    }

    private AdLoggerBaseRequest getAdLoggerRequestByType(AdLoggerRequestParcelable requestParcelable) {
        return new LogAdRequest(requestParcelable);
    }

    /**
     * Synchronized because volatile alone does not make the read-and-increment atomic; two callers
     * could otherwise get the same id.
     */
    private synchronized String getRequestId(final String prefix) {
        return prefix + reqeustId++;
    }
}
