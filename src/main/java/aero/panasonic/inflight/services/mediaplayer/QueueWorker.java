/*
 * Runs on its own thread and drains a shared RequestQueue one job at a time. Each entry is polled
 * under the queue's lock, its message is sent through MediaManagerClient.request, and the reply is
 * posted back with the entry's client key, request type and requester code. The loop ends once the
 * queue is found empty, and because a Java thread cannot be restarted, later work needs a new
 * worker.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

class QueueWorker extends Thread {
    /**
     * This is set true when run starts; clearing it from another thread stops the loop after the
     * job in progress.
     */
    public boolean running = false;
    private RequestQueue queue;
    private Integer requestType = 0;
    private MediaManagerClient responder = null;
    private Integer responseCode = 0;
    private String TAG = QueueWorker.class.getSimpleName();
    private boolean hasResponse = false;

    public QueueWorker(RequestQueue msgQ) {
        queue = msgQ;
        Log.v(TAG, "Worker thread constructor");
        responder = MediaManagerClient.getInstance();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void run() {
        Log.v(TAG, "queueWorker thread started: " + queue);
        running = true;
        String msgToProcess = null;
        String response;
        MediaManagerClient mmRef = null;

        while (running) {
            synchronized (queue) {
                if (queue.isEmpty()) {
                    Log.d(TAG, "Queue empty.Stop the thead: " );
                    running = false;
                    break;
                }

                Log.v(TAG, "Obtaining lock for the queue ");
                Log.v(TAG, "Msg available in the Queue");
                // Each entry maps a client to its job, and only the first key is used; an empty
                // map would make next() throw NoSuchElementException.
                LinkedHashMap<MediaManagerClient, JobRequest> handlerMsg = (LinkedHashMap<MediaManagerClient, JobRequest>) queue.poll();

                if (handlerMsg != null) {
                    mmRef = handlerMsg.keySet().iterator().next();
                    Log.v(TAG, "mmRef got is: " + mmRef);
                    Log.v(TAG, "mCurrentReqType got is: " + requestType);
                    JobRequest msg = handlerMsg.get(mmRef);
                    responseCode = msg.requester;
                    msgToProcess = msg.getMessage();
                    requestType = msg.requestType;
                    hasResponse = true;
                    // Wakes one thread waiting on the queue's monitor once an entry has been
                    // removed.
                    queue.notify();
                }
            }

            // The request runs outside the synchronized block, so other threads can reach the
            // queue while it is in flight.
            if (hasResponse) {
                hasResponse = false;
                response = MediaManagerClient.request(msgToProcess, "");
                Log.v(TAG,"Sending response to media manager client: " + responder);
                Log.v(TAG, "Sending response to media manager client: " + responseCode);
                Log.d(TAG, "Sending response to media manager client: " + response);
                Log.d(TAG, "Sending response to media manager controller: " + mmRef);
                if (responder == null) {
                    responder = MediaManagerClient.getInstance();
                }
                responder.postResponse(response, mmRef, requestType, responseCode);
            }
        }

        Log.d(TAG, "Leaving the thread");
    }
}
