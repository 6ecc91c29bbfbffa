/*
 * Limits a dispatcher to three active requests at a time and holds extra requests in a first-in,
 * first-out queue. submit dispatches directly while fewer than three are active and stages the
 * request otherwise. onRequestComplete dispatches staged requests as room frees up. The cancel
 * methods cancel through the base dispatcher and also drop matching staged requests, so a
 * cancelled request is not dispatched later. Every change to the staged queue except clearing it
 * in release happens while holding the queue's own lock.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

class StagingDispatcher extends BaseDispatcher {

    private static final String TAG = "isSeatBack";
    /**
     * A LinkedList used as a Queue: add appends at the tail and poll takes from the head, so
     * staged requests leave in arrival order.
     */
    private Queue<DataRequest> stagedRequests;


    public StagingDispatcher(Context context) {
        super(context);
        stagedRequests = new LinkedList<>();
    }


    @Override
    public final void submit(DataRequest request) {
        // The first submit starts BroadcastMapCallbackManager once and sets started, a field not
        // declared in this class.
        if (!started) {
            BroadcastMapCallbackManager.start();
            started = true;
        }
        synchronized (stagedRequests) {
            // The active count is read inside the lock, so a completion cannot drain the staged
            // queue between this check and the add below.
            final int activeQueueSize = getActiveRequests().size();
            // For example, with three requests active, a fourth is staged.
            if (activeQueueSize >= 3) {
                /**
                 * 如果活动请求达到最大数量，则将请求放入暂停区域。
                 */
                Log.i(TAG, "Request " + request.getTag() + " is put on hold. Queue exceeded max limit " +
                        "with " + activeQueueSize);


                stagedRequests.add(request);
                Log.v(TAG, "Adding to requests " + request.getTag());
            } else {
                dispatch(request);
            }
        }
    }


    @Override
    public final void cancelRequest(String requestHandle) {
        super.cancelRequest(requestHandle);
        synchronized (stagedRequests) {
            Log.v(TAG, "Staged Request " + stagedRequests.size());
            Iterator<DataRequest> iterator = stagedRequests.iterator();
            while (iterator.hasNext()) {
                // Every staged request with this tag is removed, not only the first.
                if (iterator.next().getTag().equals(requestHandle)) {
                    iterator.remove();
                }
            }
        }

    }


    @Override
    public final void cancelById(int requestId) {
        super.cancelById(requestId);
        synchronized (stagedRequests) {
            Log.v(TAG, "Staged Request " + stagedRequests.size());
            Iterator<DataRequest> iterator = stagedRequests.iterator();
            while (iterator.hasNext()) {
                // Staged requests are matched by tag id here rather than by tag.
                if (iterator.next().getTagId() == requestId) {
                    iterator.remove();
                }
            }
        }
    }


    @Override
    public final void onRequestComplete(DataRequest request) {
        // The base class handles completion before any staged request is pulled.
        super.onRequestComplete(request);
        synchronized (stagedRequests) {
            int activeQueueSize = getActiveRequests().size();
            // The count is read once and then counted up locally. With 1 active, up to two
            // staged requests are dispatched.
            while (activeQueueSize < 3) {
                DataRequest pendingItem = stagedRequests.poll();
                if (pendingItem == null) {
                    break;
                }
                Log.v(TAG, "Processing staged requests for job = " + pendingItem.getTag() + ", " +
                        "mStagedRequests " +
                        "count = " + stagedRequests.size());
                dispatch(pendingItem);
                ++activeQueueSize;
            }
        }
    }

    @Override
    public final void release() {
        super.release();
        // Staged requests are dropped without being dispatched or cancelled.
        stagedRequests.clear();
    }
}
