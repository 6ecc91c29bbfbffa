package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <h1>RequestMediaAggregate class.This providing the Info of Media Aggregation
 * of MetadataController.</h1>
 */
public final class RequestMediaAggregate extends RequestBase<FilterMediaAggregate,
        MetadataV1.MediaAggregateResponseListener> {

    /**
     * RequestMediaAggregate Constructor.
     * Constructs a new RequestMediaAggregate object that can be used to track
     * RequestMediaAggregate through out its life cycle.
     *
     * @param controller   MetadataController to make this call.
     * @param clientListen MediaAggregateResponseListener that will handle the response.
     */
    public RequestMediaAggregate(MetadataController controller,
                                 MetadataV1.MediaAggregateResponseListener clientListen) {
        // The request owns a new FilterMediaAggregate, so changes through getFilter() affect this
        // request alone.
        super(controller, RequestType.REQUEST_MEDIA_AGGREGATE, new FilterMediaAggregate(),
                clientListen);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
        //Execute the Base Class
    }

    /**
     * {@inheritDoc}
     * Called when the request has suceeded.
     *
     * @param data Bundle holding the response. Gets the JSON MediaAggregate String from Bundle.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs. mRequestInProgress stays true after success, so re-executing
        // cancels through the controller first.
        super.onMetadataSuccess(data);
        // The array is parsed on the delivering thread, and only the listener call is posted to
        // the client handler.
        try {
            // Retrieve the Media aggregates from the Bundle.
            final JSONArray aggregates = new JSONArray(getResponseString(data));

            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onMediaAggregateReceived(aggregates);
                    }
                }
            });
        } catch (JSONException e) {
            // A body that is not a JSON array becomes ERROR_SERVER_ERROR. onMetadataError clears
            // mRequestInProgress before posting it.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the Media Aggregate request.end the current MediaAggregate request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * Returns the FilterMediaAggregate.
     *
     * @return FilterMediaAggregate associated with this RequestMediaAggregate.
     */
    @Override
    public final FilterMediaAggregate getFilter() {
        return super.getFilter();
    }
}
