package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>RequestMediaSearchByText class.This providing the Info of Media searching
 * by Text of Metadata service.</h1>
 */
public final class RequestMediaSearchByText extends RequestBase<FilterMediaSearchByText,
        MetadataV1.MediaSearchResponseListener> {

    /**
     * RequestMediaSearchByText Constructor.
     * Constructs a new RequestMediaSearchByText object that can be used to track through out its
     * life cycle
     *
     * @param controller   MetadataController to make this call
     * @param clientListen MediaSearchResponseListener that will handle the response
     */
    public RequestMediaSearchByText(MetadataController controller,
                                    MetadataV1.MediaSearchResponseListener clientListen) {
        // This uses RequestType.REQUEST_MEDIA_SEARCH, with a fresh FilterMediaSearchByText per
        // request.
        super(controller, RequestType.REQUEST_MEDIA_SEARCH, new FilterMediaSearchByText(),
                clientListen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
        // Execute the Base Class
    }

    /**
     * {@inheritDoc}
     * Called when the request has suceeded.
     *
     * @param data Bundle holding the response.
     *             Get meta data for filter search from Bundle.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs, so success leaves mRequestInProgress true and the next
        // executeAsync cancels first.
        super.onMetadataSuccess(data);

        // The JSON object is parsed on the delivering thread, and only the listener call is posted
        // to the client handler.
        try {
            // Retrieve the MediaSearchInfo from the Bundle.
            final JSONObject response = new JSONObject(getResponseString(data));

            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onMediaSearchResponseReceived(response);
                    }
                }
            });
        } catch (JSONException e) {
            // A body that is not a JSON object becomes ERROR_SERVER_ERROR, which clears
            // mRequestInProgress before the error is posted.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the MediaSearch request.end the current MediaSearch request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * Returns the FilterMediaSearchByText.
     *
     * @return FilterMediaSearchByText associated with this RequestMediaSearchByText.
     */
    @Override
    public final FilterMediaSearchByText getFilter() {
        return super.getFilter();
    }
}
