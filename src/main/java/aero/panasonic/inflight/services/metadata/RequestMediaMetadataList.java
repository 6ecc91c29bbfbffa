package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Get a list of medias with meta-data related details from the metadata server.
 * This class is responsible for fetching information of Media request of medias and metadata list.
 * This is used to exchange data between client and metadata API for medias screen.
 */

public final class RequestMediaMetadataList extends RequestBase<FilterMediaMetadataList,
        MetadataV1.MediaMetadataListResponseListener> {
    private static final String TAG = "RequestMediaMetadataList";

    /**
     * Constructs a new RequestMediaMetadataList object that can be used to track request through
     * out its life cycle.
     *
     * @param controller   MetadataController to make this call.
     * @param clientListen MediaMetadataListResponseListener that will handle the response.
     */
    public RequestMediaMetadataList(MetadataController controller,
                                    MetadataV1.MediaMetadataListResponseListener clientListen) {
        super(controller, RequestType.REQUEST_MEDIA_METADATA_LIST,
                new FilterMediaMetadataList(), clientListen);
    }

    /**
     * {@inheritDoc}
     * @param data Bundle holding the response.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs, so success leaves the request marked in progress.
        super.onMetadataSuccess(data);
        try {
            // The full response string is logged before parsing, including bodies that then fail
            // to parse.
            Log.v(TAG, "onMetadataSuccess():" + getResponseString(data));
            // Retrieve the Media Metadata List from the return JSON.
            final JSONObject metadataList = new JSONObject(getResponseString(data));
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onMediaMetadataListReceived(metadataList);
                    }
                }
            });
        } catch (JSONException e) {
            // A body that is not a JSON object becomes ERROR_SERVER_ERROR, which clears
            // mRequestInProgress.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * Begin fetching the Media Metadata List. If the filter's required field is missing or empty,
     * the listener gets ERROR_REQUIRED_FIELD_MISSING instead.
     */
    @Override
    public final void executeAsync() {
        // A null or empty media URI list never reaches the controller.
        if (null != getFilter().getMediaUris()
                && !getFilter().getMediaUris().isEmpty()) {
            super.executeAsync();
        } else {
            // The handler must be bound to the calling thread before onMetadataError posts. On a
            // first call mClientHandler is still null and the post would throw.
            super.postErrorResponse();
            // This path skips the cancel of an earlier in-progress run that super.executeAsync
            // would do. onMetadataError still clears mRequestInProgress.
            onMetadataError(MetadataV1.Error.ERROR_REQUIRED_FIELD_MISSING);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the Media Metadata List request,end the current MediaMetadata List request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * @return FilterMediaMetadataList associated with this RequestMediaMetadataList.
     */
    @Override
    public final FilterMediaMetadataList getFilter() {
        return super.getFilter();
    }
}
