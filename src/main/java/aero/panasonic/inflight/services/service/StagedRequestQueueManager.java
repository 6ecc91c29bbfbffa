/*
 * Limits how many requests run at once. addRequest dispatches a job while getJobs() holds three or
 * fewer and otherwise appends it to a FIFO of held jobs. onJobFinished refills from that FIFO.
 * Both cancel methods remove matches from the base manager and from the held jobs. All access to
 * the held jobs is synchronized on the map.
 */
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
    private final Map<String, Queue<DataRequest>> stagedRequestsMap;

    /**
     * Default constructor
     *
     * @param context the context for this queue manager
     */
    public StagedRequestQueueManager(final Context context) {
        super(context);
        // Only one key, "MetadataRequest", is ever used, so the map holds one shared FIFO of held
        // requests.
        stagedRequestsMap = new HashMap<String, Queue<DataRequest>>();
    }

    /**
     * Executes the request, or puts it on hold when more than three requests
     * are outstanding.
     */
    @Override
    public final void addRequest(final DataRequest job) {
        // The inherited queue is started on the first add; registered keeps it from starting
        // twice.
        if (!registered) {
            requestQueue.start();
            registered = true;
        }
        synchronized (stagedRequestsMap) {
            final int size = getJobs().size();

            // Example: with 3 outstanding, the size check passes and the job is dispatched, making
            // 4; the next add sees 4 and is held.
            if (size > 3) {
                Log.v(TAG, "Request " + job.getTag() + " is put on hold."+ " Queue exceeded max limit "+size);
                Queue<DataRequest> stagedRequests = stagedRequestsMap.get("MetadataRequest");
                if (stagedRequests ==null){
                    stagedRequests =new LinkedList<DataRequest>();
                }
                // Appending keeps the held jobs in arrival order, and poll in onJobFinished takes
                // the oldest first.
                stagedRequests.add(job);
                Log.v(TAG, "Adding to stagedRequests "+job.getTag());
                stagedRequestsMap.put("MetadataRequest", stagedRequests);
            } else {
                dispatchRequest(job);
            }
        }

    }

    /**
     * Implementation to handle the cancellation of any existing outstanding
     * requests
     */
    @Override
    public final void cancelRequest(final String jobTag) {
        // The base class cancels outstanding jobs first; then every held job whose string tag
        // matches is dropped, using the iterator's remove so the loop is not broken.
        super.cancelRequest(jobTag);
        synchronized (stagedRequestsMap) {
            if (stagedRequestsMap.containsKey("MetadataRequest")) {
                Queue<DataRequest> stagedRequests = stagedRequestsMap.get("MetadataRequest");
                Log.v(TAG, "Staged Request "+ stagedRequests.size());
                if (stagedRequests.size() > 0) {
                    Iterator<DataRequest> iterator = stagedRequests.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getTag().equals(jobTag)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void cancelByTag(final int jobTag) {
        // Same as the string cancel, but held jobs are matched by their numeric tag id.
        super.cancelByTag(jobTag);
        synchronized (stagedRequestsMap) {
            if (stagedRequestsMap.containsKey("MetadataRequest")) {
                Queue<DataRequest> stagedRequests = stagedRequestsMap.get("MetadataRequest");
                Log.v(TAG, "Staged Request "+ stagedRequests.size());

                if (stagedRequests.size() > 0) {
                    Iterator<DataRequest> iterator = stagedRequests.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getTagId() == jobTag) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onJobFinished(final DataRequest job) {
        super.onJobFinished(job);
        synchronized (stagedRequestsMap) {
            if (stagedRequestsMap.containsKey("MetadataRequest")) {
                Queue<DataRequest> stagedRequests =
                        stagedRequestsMap.get("MetadataRequest");

                if (stagedRequests != null && stagedRequests.size() > 0) {
                    Log.v(TAG,"Staged Request "+ stagedRequests.size());
                    // Read after the base class has handled the finished job.
                    final int size = getJobs().size();

                    // Runs up to three held requests
                    if (size < 3) {
                        DataRequest stagedRequest;
                        // Example: 0 outstanding allows i = 0..2, which is 3 dispatches; 1
                        // outstanding also gives 3 (1 + 2 ≤ 3); 2 outstanding gives 2. Once the
                        // FIFO is empty, poll returns null and the loop ends early.
                        for (int i = 0;
                             i < 3 && size + i <= 3 && (stagedRequest = stagedRequests.poll()) != null;
                             i++
                        ) {
                            Log.v(TAG, "Processing staged requests for job="+ stagedRequest.getTag() + ".Outstanding Request count=" + stagedRequests.size());
                            dispatchRequest(stagedRequest);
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
        // Held requests are dropped without being dispatched.
        stagedRequestsMap.clear();
    }

}
