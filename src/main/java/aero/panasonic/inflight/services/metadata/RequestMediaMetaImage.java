package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * <h1>Class RequestMediaMetaImage</h1>
 * Request for a media image. Tracks the image request through out its life cycle.
 */
public final class RequestMediaMetaImage extends RequestBase<FilterMediaMetaImage,
        MetadataV1.MediaMetaImageResponseListener> {

    /**
     * Constructs a new RequestMediaMetaImage object that can be used to track media image through
     * out its life cycle.
     *
     * @param controller   MetadataController to make this call
     * @param clientListen MediaMetaImageResponseListener that will handle the response
     */
    public RequestMediaMetaImage(MetadataController controller,
                                 MetadataV1.MediaMetaImageResponseListener clientListen) {
        // Each image request has its own FilterMediaMetaImage.
        super(controller, RequestType.REQUEST_MEDIA_META_IMAGE,
                new FilterMediaMetaImage(), clientListen);
    }

    /**
     * Called when the request has suceeded. Gets the image Bitmap from Bundle.
     *
     * @param data Bundle holding the response
     */
    @Override
    public final void onMetadataSuccess(Bundle data) {
        // The base call only logs, so a successful image request stays marked in progress.
        super.onMetadataSuccess(data);
        // The image comes as a Bitmap parcelable under "data_response", not as a JSON string. A
        // parcelable of another type throws ClassCastException here.
        final Bitmap bitmap = (Bitmap) data.getParcelable("data_response");
        // A missing image is reported as ERROR_SERVER_ERROR, which also clears mRequestInProgress.
        if (bitmap != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mClientListener != null) {
                        mClientListener
                                .onMediaMetaImageReceived(bitmap);
                    }
                }
            });
        } else {
            onMetadataError(MetadataV1.Error.ERROR_SERVER_ERROR);
        }
    }

    /**
     * {@inheritDoc}
     * Cancels the MediaMetaImage request.end the current MediaMetaImage request.
     */
    @Override
    public final void cancel() {
        super.cancel();
    }

    /**
     * Returns a FilterMediaMetaImage.
     *
     * @return FilterMediaMetaImage associated with this RequestMediaMetaImage
     */
    @Override
    public final FilterMediaMetaImage getFilter() {
        return super.getFilter();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeAsync() {
        super.executeAsync();
    }
}
