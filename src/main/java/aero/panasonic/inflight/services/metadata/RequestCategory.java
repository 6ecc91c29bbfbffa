package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <h1>RequestCategory class.This providing the Info of Category of MetadataController.</h1>
 */
public final class RequestCategory extends RequestBase<FilterCategory,
        MetadataV1.CategoryResponseListener> {

    /**
     * RequestCategory Constructor.
     * Constructs a new RequestCategory object that can be used to track request through out its
     * life cycle.
     *
     * @param controller   MetadataController to make this call
     * @param clientListen CategoryResponseListener that will handle the response.
     */
    public RequestCategory(MetadataController controller,
                           MetadataV1.CategoryResponseListener clientListen) {
        // Each request owns a fresh FilterCategory, so settings made through getFilter() never
        // leak between requests.
        super(controller, RequestType.REQUEST_CATEGORY, new FilterCategory(), clientListen);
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
     * @param data Bundle holding the response. Get the JSON Category String from Bundle.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs. It does not clear mRequestInProgress, so the request stays
        // marked in progress after success.
        super.onMetadataSuccess(data);

        // Parsing runs on the thread that delivered the response, and only the listener call is
        // posted to the client handler.
        try {
            // Retrieve the Category from the Bundle.
            final JSONArray categories = new JSONArray(getResponseString(data));
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onCategoryReceived(categories);
                    }
                }
            });
        } catch (final JSONException e) {
            // A body that is not a JSON array is reported as ERROR_SERVER_ERROR. onMetadataError
            // then clears mRequestInProgress and posts the error.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the Category request.end the current Category request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * Returns the FilterCategory.
     *
     * @return FilterCategory associated with this RequestCategory.
     */
    @Override
    public final FilterCategory getFilter() {
        return super.getFilter();
    }
}
