/*
 * Asks for the status of one station and hands the whole answer bundle, not a parsed value, to the
 * listener on the client handler. The station id must be set before the parcelable is built;
 * otherwise station 0 is sent.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

/**
 * Requests the status of one station. The answer bundle is handed to the listener as it came.
 */
final class StationStatusRequest extends RequestBase {

    private static final String TAG = StationStatusRequest.class.getSimpleName();
    private ExtvMetadataV1.StationStatusListener listener;
    private int stationId;

    public StationStatusRequest(final ExtvMetadataController controller,
                                final ExtvMetadataV1.StationStatusListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_STATION_STATUS, listener);
        this.listener = listener;
    }

    public final void setStationId(final int id) {
        this.stationId = id;
    }

    @Override
    public final ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        // No image is involved, so no selector token is looked up and null is sent in its place.
        return new ExtvMetadataRequestParcelable(RequestType.REQUEST_EXTV_METADATA_STATION_STATUS,
                this.stationId, null);
    }

    @Override
    public final Object parsingJson(final String json) {
        // Returns the text unchanged; onExtvMetadataReceived does not call it.
        return json;
    }

    @Override
    public final void onExtvMetadataReceived(final Bundle bundle) {
        Log.v(TAG, "onExtvMetadataReceived for station status: " + bundle);
        if (bundle.containsKey("data_response")) {
            super.post(new Runnable() {
                public void run() {
                    listener.onStationStatusReceived(bundle);
                }
            });
        } else {
            // Without "data_response" no callback of the listener runs; the error goes through the
            // base class as null.
            super.onExtvMetadataError(null);
        }
    }
}
