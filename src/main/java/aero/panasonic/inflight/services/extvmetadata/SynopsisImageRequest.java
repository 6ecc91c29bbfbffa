/*
 * Requests a station's synopsis image. The caller sets the station id and dimension, and the
 * parcelable carries an access token from ImageTokenProvider. The service's Bundle reply is then
 * turned into a Bitmap and handed to SynopsisImageListener on the client handler.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.os.Bundle;

final class SynopsisImageRequest extends RequestBase {

    private static final String TAG = "getStationPosterImage";
    private ImageDimension dimension = null;
    /**
     * Same object as the base class's listener, kept with the SynopsisImageListener type so the
     * image callback can be called.
     */
    private ExtvMetadataV1.SynopsisImageListener listener;
    private int stationId;

    public static ExtvMetadataV1.SynopsisImageListener getSynopsisImageListener(
            final SynopsisImageRequest request) {
        return request.listener;
    }

    public SynopsisImageRequest(final ExtvMetadataController controller,
                                 final ExtvMetadataV1.SynopsisImageListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE, listener);
        this.listener = listener;
    }

    @Override
    public final ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        // The token is looked up from the station id, the SYNOPSIS_IMAGE type and the dimension as
        // they stand when this runs; stationId defaults to 0 and dimension to null unless their
        // setters were called first.
        final String accessToken = ImageTokenProvider.getInstance()
                .getAccessToken(
                this.stationId, ExtvImageType.SYNOPSIS_IMAGE, this.dimension);

        return new ExtvMetadataRequestParcelable(RequestType.REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE,
                this.stationId, accessToken);
    }

    @Override
    public final Object parsingJson(final String json) {
        // The image comes back as a Bitmap in the Bundle, so no JSON is parsed here.
        return null;
    }

    @Override
    public final void onExtvMetadataReceived(final Bundle bundle) {
        Log.v(TAG,
                new StringBuilder("onExtvMetadataReceived for Synopsis image: ")
                        .append(bundle).toString());

        // Only a Bundle holding "data_response" yields a Bitmap; any other reply goes to the base
        // error path with a null Error.
        if (bundle.containsKey("data_response")) {
            final Bitmap responseBitmap = bundle
                    .getParcelable("data_response");
            super.post(new Runnable() {
                public void run() {
                    listener.onSynopsisImageReceived(responseBitmap);
                }
            });
        } else {
            super.onExtvMetadataError(null);
        }
    }

    public final void setStationId(final int id) {
        this.stationId = id;
    }

    public final void setImageDimension(final ImageDimension imageDimension) {
        // A null argument is ignored and the earlier dimension is kept.
        if (imageDimension != null) {
            this.dimension = imageDimension;
        }
    }

    @Override
    public final void post(final Runnable r) {
        super.post(r);
    }
}
