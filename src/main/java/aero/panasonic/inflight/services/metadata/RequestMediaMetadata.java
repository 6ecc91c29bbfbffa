package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>RequestMediaMetadata class.This providing the Info of Media Metadata of
 * MetadataController.</h1>
 */
public final class RequestMediaMetadata extends RequestBase<FilterMediaMetadata,
        MetadataV1.MediaMetadataResponseListener> {

    /**
     * RequestMediaMetadata Constructor.
     * Constructs a new RequestMediaMetadata object that can be used to track
     * RequestMediaMetadata through out its life cycle.
     *
     * @param controller   MetadataController to make this call.
     * @param clientListen MediaMetadataResponseListener that will handle the response.
     */
    public RequestMediaMetadata(MetadataController controller,
                                MetadataV1.MediaMetadataResponseListener clientListen) {
        // The request owns a new FilterMediaMetadata, so filter settings are per request.
        super(controller, RequestType.REQUEST_MEDIA_METADATA, new FilterMediaMetadata(),
                clientListen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeAsync() {
        super.executeAsync(); //Execute the Base Class
    }


    /**
     * {@inheritDoc}
     * Called when the request has suceeded.
     *
     * @param data Bundle holding the response.
     *             Gets the JSON MediaMetadata String from Bundle.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs. After success mRequestInProgress stays true, and the next
        // executeAsync cancels first.
        super.onMetadataSuccess(data);

        // The response must be a JSON object. Parsing runs on the delivering thread, and the
        // listener call is posted to the client handler.
        try {
            // Retrieve the Media metadata from the Bundle
            final JSONObject metadata = new JSONObject(getResponseString(data));

            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onMediaMetadataReceived(metadata);
                    }
                }
            });
        } catch (JSONException e) {
            // A body that does not parse as a JSON object becomes ERROR_SERVER_ERROR and clears
            // mRequestInProgress.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the Media Metadata request.end the current MediaMetadata request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * Returns the FilterMediaMetadata.
     *
     * @return FilterMediaMetadata associated with this RequestMediaMetadata.
     */
    @Override
    public final FilterMediaMetadata getFilter() {
        return super.getFilter();
    }
}
