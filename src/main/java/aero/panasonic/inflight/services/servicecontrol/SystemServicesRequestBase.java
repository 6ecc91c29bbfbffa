/*
 * Carries one system services request between the controller and the client. executeAsync marks
 * the request in progress and hands it to the controller, which later calls one of the received or
 * error methods with the raw reply. A reply is parsed as a JSON array into service entries, each
 * stamped ped or seat depending on which list it answers. The entries go into the shared list,
 * which is passed to the controller through putServiceInfos. The listener is then notified through
 * the controller's handler, so its callbacks run on that handler's thread. An empty reply or a
 * JSON failure for either list ends in the listener's onAvailableServicesListError.
 */
package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for system services requests. Holds the request state, the
 * controller that executes the request and the handler used to deliver
 * results to the client.
 */
abstract class SystemServicesRequestBase {
    private static final String TAG = SystemServicesRequestBase.class.getSimpleName();

    /**
     * Taken from the controller at construction; every listener callback in this class is posted
     * to it.
     */
    private Handler mClientHandler;
    private String mRequestId;
    private boolean mRequestInProgress;
    private RequestType mRequestType;

    private SystemServiceController controller = null;

    /**
     * May be null. Each posted callback reads it only when it runs, so a listener cleared after a
     * reply arrives drops that notification.
     */
    public SystemServiceV1.AvailableServicesListReadyListener listener = null;
    /**
     * One list shared by both reply kinds and cleared at the start of each parse;
     * getSystemServiceInfos returns this same list object.
     */
    private List<SystemServiceV1.SystemServiceInfo> systemServiceInfos;

    public SystemServicesRequestBase(SystemServiceController controller, RequestType requestType, SystemServiceV1.AvailableServicesListReadyListener availableServicesListener) {
        this.controller = controller;
        this.mRequestType = requestType;
        this.listener = availableServicesListener;
        this.mClientHandler = this.controller.getHandler();
        this.mRequestInProgress = false;

        if (this.controller == null) {
            Log.e(TAG, "SystemServiceInfoController cannot be null!");
        }

        if (availableServicesListener == null) {
            Log.w(TAG, "availableServicesListener is null!");
        }

        if (mClientHandler == null) {
            Log.e(TAG, "ClientHandler is null");
        }
        systemServiceInfos = new ArrayList<SystemServiceV1.SystemServiceInfo>();
    }

    public RequestType getRequestType() {
        return mRequestType;
    }

    public void setRequestId(String requestId) {
        // A null id becomes "", so once set the id is never null; cancelRequest uses "" to mark
        // that no id is held.
        mRequestId = (requestId == null) ? "" : requestId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    /**
     * Inform controller that a new request is waiting to be sent. A request
     * already in progress is cancelled first.
     */
    public void executeAsync() {
        // Cancelling first lets the controller drop the earlier send and resets the id before this
        // same object is sent again.
        if (mRequestInProgress) {
            cancelRequest();
        }

        mRequestInProgress = true;
        controller.sendSystemServiceInfoRequest(this);
    }

    public void cancelRequest() {
        controller.cancelRequest(this);
        this.setRequestId("");

        mRequestInProgress = false;
    }

    /**
     * Posts the runnable on the client handler.
     *
     * @param r Runnable to be executed on the client handler's thread
     */
    public void post(Runnable r) {
        mClientHandler.post(r);
    }

    public void onAvailableServicesListReceived(final String response) {
        Log.v(TAG, "onAvailableServicesListReceived()");
        Log.v(TAG, response);

        try {
            // An empty or null response calls the error listener.
            if (response == null || response.isEmpty()) {
                Log.e(TAG, "Response is empty: " + response);
                postListError();
                return;
            }

            JSONArray jsonArray = new JSONArray(response);
            systemServiceInfos.clear();
            for (int i = 0, l = jsonArray.length(); i < l; i ++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                SystemServiceV1.SystemServiceInfo sysSerInfo = new SystemServiceV1.SystemServiceInfo(obj);
                // Applied after the constructor, so it overrides any param4 value. For example,
                // {"param1":"svcPedVOD","param4":"seat"} in this reply still ends up with type
                // ped.
                sysSerInfo.setServiceTypeToPed();
                systemServiceInfos.add(sysSerInfo);
            }

            // Reached only after every element parses. If an element is not an object,
            // getJSONObject throws, the controller receives nothing and the error is posted
            // instead.
            controller.putServiceInfos(systemServiceInfos);

            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAvailableServicesListReady();
                    }
                    else {
                        Log.w(TAG, "response received, but the listener is null. response: " + response);
                    }
                }
            });

        } catch (JSONException e) {
            Log.exception(e);
            postListError();
        }
    }

    public void onSeatServicesListReceived(final String response) {
        Log.v(TAG, "onSeatServicesListReceived()");
        Log.v(TAG, response);

        try {
            if (response == null || response.isEmpty()) {
                Log.e(TAG, "Response is empty: " + response);
                postListError();
                return;
            }

            JSONArray jsonArray = new JSONArray(response);
            systemServiceInfos.clear();
            for (int i = 0, l = jsonArray.length(); i < l; i ++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                SystemServiceV1.SystemServiceInfo sysSerInfo = new SystemServiceV1.SystemServiceInfo(obj);
                // Seat replies are stamped seat, whatever their param4 holds.
                sysSerInfo.setServiceTypeToSeat();
                systemServiceInfos.add(sysSerInfo);
            }

            controller.putServiceInfos(systemServiceInfos);

            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSeatServicesListReady();
                    }
                    else {
                        Log.w(TAG, "response received, but the listener is null. response: " + response);
                    }
                }
            });

        } catch (JSONException e) {
            Log.exception(e);
            postListError();
        }
    }

    public List<SystemServiceV1.SystemServiceInfo> getSystemServiceInfos() {
        return systemServiceInfos;
    }

    /**
     * The error value appears only in the log; the listener's error callback receives no detail.
     */
    public void onAvailableServicesListError(final SystemServiceV1.SystemServiceInfoError error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAvailableServicesListError();
                }
                else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }

    /**
     * Shared by both received methods, so a failed seat list is also reported as
     * onAvailableServicesListError. Unlike onAvailableServicesListError, it skips the notification
     * without logging when the listener is null.
     */
    private void postListError() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAvailableServicesListError();
                }
            }
        });
    }
}
