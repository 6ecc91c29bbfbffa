package aero.panasonic.inflight.services.service;

import com.android.volley.ExecutorDelivery;

import java.util.concurrent.Executors;

/**
 * Delivers the replies of the RequestQueueManager's queue on one worker thread of its own, not on the main
 * thread: the requests hand each reply on to ResponseTask, which posts it to IfeDataService.responseHandler.
 * (Written from its caller RequestQueueManager.)
 */
final class JobResponseDelivery extends ExecutorDelivery {

    public JobResponseDelivery() {
        super(Executors.newSingleThreadExecutor());
    }
}
