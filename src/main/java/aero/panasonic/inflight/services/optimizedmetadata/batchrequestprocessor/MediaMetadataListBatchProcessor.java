/*
 * Sends out the sub-requests of a batched media metadata list request. batchRequest first
 * registers the master with the batch manager under the master's request id. It then reads the
 * sub-request map stored under that same id and queues each sub-request's Volley request on the
 * metadata service queue. If no map was stored for the id, the master is still registered but
 * nothing is sent.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.optimizedmetadata.request.GetMediaMetadataListRequest;
import aero.panasonic.inflight.services.utils.Log;

import com.android.volley.toolbox.StringRequest;

import android.content.Context;

import java.util.Map;

/**
 * Sends the sub-requests of a batched media metadata list request; their responses are joined by
 * the master request once all have answered.
 */
public class MediaMetadataListBatchProcessor {

    private static final String TAG = MediaMetadataListBatchProcessor.class.getSimpleName();

    private static MediaMetadataListBatchProcessor instance;

    /**
     * Obtained once, from the context of the first getInstance call; later callers share it
     * whatever context they pass.
     */
    private final RequestQueue requestQueue;

    private MediaMetadataListBatchProcessor(Context context) {
        requestQueue = RequestQueue.getInstance(context, InFlightServices.METADATA_V1_SERVICE);
    }

    public static synchronized MediaMetadataListBatchProcessor getInstance(Context context) {
        if (instance == null) {
            instance = new MediaMetadataListBatchProcessor(context);
        }
        return instance;
    }

    public void batchRequest(GetMediaMetadataListRequest master) {
        MediaMetadataListBatchManager manager = MediaMetadataListBatchManager.getInstance();
        manager.setBatchRequestMaster(master.getRequestId(), master);
        Map<String, BatchRequestDetail> batch = manager.get(master.getRequestId());
        // Without an earlier put of the sub-request map for this id, there is nothing to send.
        if (batch == null) {
            return;
        }
        for (BatchRequestDetail detail : batch.values()) {
            StringRequest request = detail.getRequest().getRequest();
            // Every sub-request carries the master's request id as its tag, so the whole batch
            // shares one tag on the queue.
            request.setTag(master.getRequestId());
            JsonRequest.printRequest(request);
            Log.v(TAG, "submit batch request " + detail.getBatchRequestId());
            requestQueue.submitRequest(request);
        }
    }

    public void onStop() {
        Log.v(TAG, "onStop()");
    }
}
