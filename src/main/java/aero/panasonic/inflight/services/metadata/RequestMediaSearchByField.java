package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>RequestMediaSearchByField class.This providing the Info of Media searching
 * by a field of Metadata service.</h1>
 */
public final class RequestMediaSearchByField extends RequestBase<FilterMediaSearchByField,
        MetadataV1.MediaSearchByFieldResponseListener> {

    /**
     * RequestMediaSearchByField Constructor.
     * Constructs a new RequestMediaSearchByField object that can be used to track request through
     * out its life cycle.
     *
     * @param controller   MetadataController to make this call.This is responsible for
     *                     handling
     *                     the request ,responses.
     * @param clientListen MediaSearchByFieldResponseListener that will handle response.
     */
    public RequestMediaSearchByField(MetadataController controller,
                                     MetadataV1.MediaSearchByFieldResponseListener clientListen) {
        // Each search request gets its own FilterMediaSearchByField.
        super(controller, RequestType.REQUEST_MEDIA_SEARCH_BY_FIELD, new FilterMediaSearchByField(),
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
     * @param data Bundle holding the response. Receives meta search by field.
     */
    @Override
    public final void onMetadataSuccess(final Bundle data) {
        // The base call only logs. mRequestInProgress stays true after success, so re-executing
        // cancels first.
        super.onMetadataSuccess(data);

        try {
            // Retrieve the MediaSearchByField from the Bundle.
            final JSONObject response = new JSONObject(getResponseString(data));
            // Dispatch depends on RESULT_INFO. Without it, the response always goes to
            // onMediaSearchByFieldResponseReceived.
            if (response.has(RESULT_INFO)) {
                // A listener of the advanced type gets onAdvanceMediaSearchByFieldResponseReceived;
                // any other gets onMediaSearchByFieldResponseReceived. If the listener is null when
                // this test runs, nothing is posted at all.
                if (mClientListener instanceof MetadataV1.MediaSearchByFieldResponseListener
                        && !(mClientListener
                        instanceof MetadataV1.AdvanceMediaSearchByFieldResponseListener)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mClientListener != null) {
                                mClientListener
                                        .onMediaSearchByFieldResponseReceived(response);
                            }
                        }
                    });
                } else if (mClientListener instanceof
                        MetadataV1.AdvanceMediaSearchByFieldResponseListener) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mClientListener != null) {
                                ((MetadataV1.AdvanceMediaSearchByFieldResponseListener)
                                        mClientListener).onAdvanceMediaSearchByFieldResponseReceived
                                        (response);
                            }
                        }
                    });
                }
            } else {
                // A response without RESULT_INFO is posted even when the listener is null. The
                // null check then happens at run time instead.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mClientListener != null) {
                            mClientListener
                                    .onMediaSearchByFieldResponseReceived(response);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // A body that is not a JSON object becomes ERROR_SERVER_ERROR and clears
            // mRequestInProgress.
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the MediaSearchByField request.end the current MediaSearchByField request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * {@inheritDoc}
     * Returns the FilterMediaSearchByField.
     *
     * @return FilterMediaSearchByField associated with this RequestMediaSearchByField.
     */
    @Override
    public final FilterMediaSearchByField getFilter() {
        return super.getFilter();
    }
}
