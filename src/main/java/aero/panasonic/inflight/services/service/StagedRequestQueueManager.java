package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * A {@link RequestQueueManager} that puts requests on hold while too many
 * requests are outstanding, and runs the held requests once earlier ones finish.
 */
class StagedRequestQueueManager extends RequestQueueManager {

    private static final String TAG = "FileUpload";

    /**
     * Requests put on hold, kept in order under the "MetadataRequest" key.
     */
    private final Map<String, Queue<ServiceRequest>> stagedRequestsMap;

    /**
     * Default constructor
     *
     * @param context the context for this queue manager
     */
    public StagedRequestQueueManager(final Context context) {
        super(context);
        stagedRequestsMap = new HashMap<String, Queue<ServiceRequest>>();
    }

    /**
     * Executes the request, or puts it on hold when more than three requests
     * are outstanding.
     */
    @Override
    public final void addToRequestQueue(final ServiceRequest job) {
        if (!callbackManagerStarted) {
            BroadcastMapCallbackManager.start();
            callbackManagerStarted = true;
        }
        synchronized (stagedRequestsMap) {
            final int size = getOutstandingRequests().size();

            if (size > 3) {
                Log.v(TAG, "Request " + job.getJobTag() + " is put on hold."+ " Queue exceeded max limit "+size);
                Queue<ServiceRequest> stagedRequests = stagedRequestsMap.get("MetadataRequest");
                if (stagedRequests ==null){
                    stagedRequests =new LinkedList<ServiceRequest>();
                }
                stagedRequests.add(job);
                Log.v(TAG, "Adding to stagedRequests "+job.getJobTag());
                stagedRequestsMap.put("MetadataRequest", stagedRequests);
            } else {
                executeRequest(job);
            }
        }

    }

    /**
     * Implementation to handle the cancellation of any existing outstanding
     * requests
     */
    @Override
    public final void cancelRequest(final String jobTag) {
        super.cancelRequest(jobTag);
        synchronized (stagedRequestsMap) {
            if (stagedRequestsMap.containsKey("MetadataRequest")) {
                Queue<ServiceRequest> stagedRequests = stagedRequestsMap.get("MetadataRequest");
                Log.v(TAG, "Staged Request "+ stagedRequests.size());
                if (stagedRequests.size() > 0) {
                    Iterator<ServiceRequest> iterator = stagedRequests.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getJobTag().equals(jobTag)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void cancelRequestById(final int jobTag) {
        super.cancelOutstandingRequest(jobTag);
        synchronized (stagedRequestsMap) {
            if (stagedRequestsMap.containsKey("MetadataRequest")) {
                Queue<ServiceRequest> stagedRequests = stagedRequestsMap.get("MetadataRequest");
                Log.v(TAG, "Staged Request "+ stagedRequests.size());

                if (stagedRequests.size() > 0) {
                    Iterator<ServiceRequest> iterator = stagedRequests.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getRequestId() == jobTag) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestFinished(final ServiceRequest job) {
        super.onRequestFinished(job);
        synchronized (stagedRequestsMap) {
            if (stagedRequestsMap.containsKey("MetadataRequest")) {
                Queue<ServiceRequest> stagedRequests =
                        stagedRequestsMap.get("MetadataRequest");

                if (stagedRequests != null && stagedRequests.size() > 0) {
                    Log.v(TAG,"Staged Request "+ stagedRequests.size());
                    final int size = getOutstandingRequests().size();

                    // Runs up to three held requests
                    if (size < 3) {
                        ServiceRequest stagedRequest;
                        for (int i = 0;
                             i < 3 && (stagedRequest = stagedRequests.poll()) != null;
                             i++
                        ) {
                            Log.v(TAG, "Processing staged requests for job="+ stagedRequest.getJobTag() + ".Outstanding Request count=" + stagedRequests.size());
                            executeRequest(stagedRequest);
                            if (stagedRequests.size() == 0) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void deleteInstance() {
        super.deleteInstance();
        stagedRequestsMap.clear();
    }

}
