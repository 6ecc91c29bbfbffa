package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

/**
 * Relays a {@link DataRequest} to the {@link RequestQueueManager} registered
 * for its {@link ServiceType}.
 */
class RequestAdapter {

	private static String TAG = "BuildConfig";

    /**
     * Default constructor
     */
    public RequestAdapter() {
        Log.v(TAG, "RequestAdapter constructor called");
    }

    /**
     * method which takes request and puts it onto the request queue
     */
    public static void addToRequestQueue(DataRequest job) {

        Log.v(TAG, "job == null ? " + false);
        Log.v(TAG, "job.getServiceType() = " + job.getServiceType());

        RequestQueueManager mgr = (RequestQueueManager) ComponentRegistry.getInstance().getComponent(job.getServiceType());

        if (mgr != null) {
            Log.v(TAG, "addToRequestQueue()");
            mgr.addRequest(job);
        } else {
            Log.e(TAG, "request queue is null");
        }
    }

    /**
     * method which requests for cancellation of a request
     */
    public static void cancelRequest(final ServiceType serviceType, final String jobTag) {
        RequestQueueManager mgr = (RequestQueueManager) ComponentRegistry.getInstance().getComponent(serviceType);

        if (mgr != null) {
            mgr.cancelRequest(jobTag);
        }
    }

    /**
     * method which requests for cancellation of the request with the given id
     */
    public static void cancelRequestById(final int tag, final ServiceType serviceType) {
        RequestQueueManager mgr = (RequestQueueManager) ComponentRegistry.getInstance().getComponent(serviceType);

        if (mgr != null) {
            mgr.cancelByTag(tag);
        }
    }
}
