/*
 * Turns a metadata list request into network traffic, either as one Volley request or, when the
 * media URI list is longer than MetadataService.MAX_REQUEST_LIMIT, as a series of batch requests
 * handed to the batch processor. Every request gets an id from a static synchronized counter, and
 * every batch shares its parent's id while carrying its own batch id from a second counter. The
 * controller is a process-wide singleton created on the first getInstance call and cleared again
 * in finalize.
 */
package aero.panasonic.inflight.services.optimizedmetadata.controller;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.optimizedmetadata.MetadataService;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.BatchRequestDetail;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.MediaMetadataListBatchProcessor;
import aero.panasonic.inflight.services.optimizedmetadata.request.GetBatchedMediaMetadataListRequest;
import aero.panasonic.inflight.services.optimizedmetadata.request.GetMediaMetadataListRequest;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadataListController extends MetadataBaseController {


    /**
     * Instance of Metadata Controller
     */
    private static MediaMetadataListController instance;

    /**
     * Instance of Request Queue
     */
    private RequestQueue requestQueue;

    /**
     * This is the request counter
     */
    private static volatile int requestId;


    //batch request id
    private static volatile int batchCounter;
    /**
     * Receives over-limit requests; the controller never puts batches on requestQueue itself.
     */
    private final MediaMetadataListBatchProcessor batchProcessor;
    private static String TAG = MediaMetadataListController.class.getSimpleName();

    private MediaMetadataListController(Context context) {
        this.requestQueue = RequestQueue.getInstance(context, InFlightServices.METADATA_V1_SERVICE);
        this.batchProcessor = MediaMetadataListBatchProcessor.getInstance(context);
    }

    //Get the singleton instance of this class.
    public synchronized static MediaMetadataListController getInstance(Context context) {
        if (MediaMetadataListController.instance == null) {
            Log.v(TAG, "Creating a new instance.");
            MediaMetadataListController.instance = new MediaMetadataListController(context);
        }
        return MediaMetadataListController.instance;
    }

    /**
     * process the Request
     *
     * @param refId
     * @param reqParcelable
     * @param includeParent
     * @return
     */

    @Override
    public MetadataBaseRequest processRequest(int refId, MetadataRequestParcelable reqParcelable, boolean includeParent) {
        GetMediaMetadataListRequest metadataRequest = new GetMediaMetadataListRequest(reqParcelable, includeParent);

        // The id is assigned before any check, so a request that is never submitted still has one.
        metadataRequest.setRequestId(nextRequestId(false));

        // Without a parcelable, a filter or a non-empty URI list nothing is sent, yet the request
        // object is still returned.
        if (null != reqParcelable && null != reqParcelable.getMetadataFilterParcelable()) {

            MetadataFilterParcelable filterParcelable = reqParcelable.getMetadataFilterParcelable();
            if (null != filterParcelable.getMediaUriList() && !filterParcelable.getMediaUriList().isEmpty()) {

                // A list exactly at the limit still goes out as a single request.
                if (filterParcelable.getMediaUriList().size() > MetadataService.MAX_REQUEST_LIMIT) {

                    // Ceiling division. With a limit of 100, 250 URIs give 2 full batches plus a
                    // remainder of 50, so 3 batches; 200 URIs give exactly 2.
                    if (filterParcelable.getMediaUriList().size() % MetadataService.MAX_REQUEST_LIMIT > 0) {
                        metadataRequest.setBatchRequestCount((filterParcelable.getMediaUriList().size() / MetadataService.MAX_REQUEST_LIMIT) + 1);
                    } else {
                        metadataRequest.setBatchRequestCount(filterParcelable.getMediaUriList().size() / MetadataService.MAX_REQUEST_LIMIT);
                    }
                    Map<String, BatchRequestDetail> batchRequestList = new LinkedHashMap<>();
                    /**create a batch request**/
                    MetadataFilterParcelable filterParcelable1 = metadataRequest.getMetadataRequestParcelable().getMetadataFilterParcelable();
                    List<String> mid_list = filterParcelable1.getMediaUriList();
                    List<String> parent_mid_list = filterParcelable1.getParentMediaUriList();
                    // Parent URIs are split alongside only when both lists have equal length;
                    // otherwise every batch gets the empty list created below.
                    boolean batchParentList = (mid_list.size() == ((null != parent_mid_list) ? parent_mid_list.size() : 0));

                    List<String> midSublist;
                    List<String> midParentSublist = new ArrayList<>();
                    int fromIndex = 0;
                    //no of request is computed based on batch limit we set
                    Log.v(TAG, "Batch parent mid?  = " + batchParentList);
                    for (int count = 0; count < metadataRequest.getBatchRequestCount(); count++) {

                        int toIndex;
                        // The last batch is clamped to the list end. With a limit of 100 and 250
                        // URIs the slices are [0,100), [100,200) and [200,250).
                        if (fromIndex + MetadataService.MAX_REQUEST_LIMIT > mid_list.size()) {
                            toIndex = mid_list.size();
                        } else {
                            toIndex = fromIndex + MetadataService.MAX_REQUEST_LIMIT;
                        }
                        //get the sublist to be processed in this request
                        Log.v(TAG, "getBatchedRequest: count = " + count);
                        Log.v(TAG, "getBatchedRequest: sublist from = " + fromIndex + ""
                                + toIndex);
                        // subList returns a view, so each batch reads the original list and stays
                        // valid only while that list is not structurally changed.
                        midSublist = mid_list.subList(fromIndex, toIndex);
                        if (batchParentList) {
                            midParentSublist = parent_mid_list.subList(fromIndex, toIndex);
                        }

                        // Advancing by the slice size rather than the limit keeps fromIndex equal
                        // to the previous toIndex.
                        fromIndex += midSublist.size();

                        Log.v(TAG, "getBatchedRequest: sublist = " + midSublist);
                        Log.v(TAG, "getBatchedParentMediaRequest: sublist = " + midParentSublist);

                        MetadataBaseRequest request = new GetBatchedMediaMetadataListRequest(metadataRequest.getMetadataRequestParcelable(),
                                includeParent, midSublist);
                        request.setParentMediaUriList(midParentSublist);
                        //use same request Id for all request
                        request.setRequestId(metadataRequest.getRequestId());
                        request.setBatchRequestId(nextRequestId(true));

                        request.setBatchRequest(true);
                        batchRequestList.put(request.getBatchRequestId(), new BatchRequestDetail(request));
                    }

                    metadataRequest.setBatchRequestList(batchRequestList);

                    Log.v(TAG, "batchRequest: " + metadataRequest);

                    //Set a request tag
                    metadataRequest.getRequest().setTag(metadataRequest.getRequestId());

                    batchProcessor.batchRequest(metadataRequest);
                } else {
                    StringRequest request = metadataRequest.getRequest();

                    //Set a request tag
                    request.setTag(metadataRequest.getRequestId());
                    JsonRequest.printRequest(request);

                    //Pass the request to Volley.
                    requestQueue.submitRequest(request);
                }
            }
        }
        return metadataRequest;
    }

    /*
       counter for ID. Synchronized to prevent race condition.
    */
    private static synchronized String nextRequestId(boolean isBatchRequest) {

        if (!isBatchRequest) {
            return RequestType.REQUEST_MEDIA_METADATA_LIST.name() + "-" + (requestId++);
        } else {
            return RequestType.REQUEST_MEDIA_METADATA_LIST.name() + "-batch-" + (batchCounter++);
        }
    }

    /**
     * Stop the current request controller in progress.
     */

    @Override
    public void finalize() throws Throwable {
        Log.v(TAG, "onStop()");
        /*
         * Stop Batch processor.
         */

        if (null != batchProcessor) {
            batchProcessor.onStop();
        }

        /*
         * Set the current instance of controller to null.
         */
        MediaMetadataListController.instance = null;
        super.finalize();
    }

}
