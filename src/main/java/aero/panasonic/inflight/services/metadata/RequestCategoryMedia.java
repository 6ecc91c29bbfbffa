package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <h1>RequestCategoryMedia class.This providing the Info of Category Medias of
 * MetadataController.</h1>
 */
public final class RequestCategoryMedia extends RequestBase<FilterCategoryMedia,
        MetadataV1.CategoryMediaResponseListener> {

    /**
     * RequestCategoryMedia Constructor.
     * Constructs a new RequestCategoryMedia object that can be used to track RequestCategoryMedia
     * through out its life cycle.
     *
     * @param controller   MetadataController to make this call
     * @param clientListen CategoryMediaResponseListener that will handle the response.
     */
    public RequestCategoryMedia(MetadataController controller,
                                MetadataV1.CategoryMediaResponseListener clientListen) {
        // Each request gets its own FilterCategoryMedia, so filter changes apply to this request
        // only.
        super(controller, RequestType.REQUEST_CATEGORY_MEDIA, new FilterCategoryMedia(),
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
     * @param data Bundle holding the response. Gets the JSON CategoryMedia String from Bundle.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs. After success mRequestInProgress stays true, so the next
        // executeAsync cancels first.
        super.onMetadataSuccess(data);

        // The JSON array is built on the delivering thread, and only the listener call goes
        // through the client handler.
        try {
            // Retrieve the Category media JSON from the Bundle.
            final JSONArray categorymedia = new JSONArray(getResponseString(data));

            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onCategoryMediaReceived(categorymedia);
                    }
                }
            });
        } catch (final JSONException e) {
            // A body that does not parse as a JSON array becomes ERROR_SERVER_ERROR, which also
            // clears mRequestInProgress.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the Category Media request.end the current CategoryMedia request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * Returns the FilterCategoryMedia.
     *
     * @return FilterCategoryMedia associated with this RequestCategoryMedia.
     */
    @Override
    public final FilterCategoryMedia getFilter() {
        return super.getFilter();
    }
}
