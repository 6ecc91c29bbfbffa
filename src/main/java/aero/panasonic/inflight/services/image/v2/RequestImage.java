/*
 * Fetches one image as a Bitmap. URIs starting with "http" go to the controller through the base
 * request, and any other non-empty URI is read as a local file path on a new thread. Both routes
 * end in onSuccess with a Bundle holding the bitmap under "data_response", which posts
 * onImageReceived to the client handler, or in onError when the bitmap is null or the file is
 * missing. setImageUri has to be called before executeAsync.
 */
package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.utils.RequestType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class RequestImage extends Request<ImageUriFilter, ImageFetcher.onImageReceivedListener> {
    public RequestImage(ImageFetcherController controller,
                        ImageFetcher.onImageReceivedListener listener) {
        super(controller, RequestType.REQUEST_MEDIA_META_IMAGE_V2, new ImageUriFilter(), listener);
    }

    @Override
    public final void onSuccess(Bundle bundle) {
        super.onSuccess(bundle);

        // A null bitmap becomes ERROR_SERVER_ERROR, including a local file that exists but that
        // BitmapFactory cannot decode.
        final Bitmap response = (Bitmap) bundle.getParcelable("data_response");

        if (response != null) {
            post(new Runnable() {
                @Override
                public final void run() {
                    if (mClientListener != null) {
                        mClientListener.onImageReceived(response, RequestImage.this);
                    }
                }
            });
        } else {
            onError(ImageFetcher.Error.ERROR_SERVER_ERROR);
        }
    }

    @Override
    public void executeAsync() {
        final String mediaUri = mFilter.getImageUri();

        // The file path and the error path skip super.executeAsync, so the handler binding is
        // repeated here and mRequestInProgress is never set for them.
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            Looper parentLooper = Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper();
            mClientHandler = new Handler(parentLooper);
            mCurrentThreadId = Thread.currentThread().getId();
        }

        // A null or empty URI is reported to the listener as ERROR_IMAGE_NOT_FOUND.
        if (mediaUri != null && !mediaUri.isEmpty()) {

            if (mediaUri.startsWith("http")) {

                super.executeAsync();

            } else {

                final RequestImage requestImage = this;

                Thread pictureThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final File imageFile = new File(mediaUri);

                        if (imageFile.exists()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A sample size of 16 divides each dimension by 16, so a 1600x1200
                            // file decodes to about 100x75, or 1/256 of the pixels.
                            options.inSampleSize = 16;
                            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

                            Bundle data = new Bundle();
                            data.putParcelable("data_response", bitmap);

                            // onSuccess and onError run on the worker thread, but both post the
                            // listener call to the client handler, so it still reaches the
                            // starting thread.
                            requestImage.onSuccess(data);
                        } else {
                            requestImage.onError(ImageFetcher.Error.ERROR_IMAGE_NOT_FOUND);
                        }
                    }
                });

                pictureThread.start();

            }

        } else {
            onError(ImageFetcher.Error.ERROR_IMAGE_NOT_FOUND);
        }
    }

    /**
     * Only has effect for remote fetches started through super.executeAsync.
     */
    @Override
    public void cancel() {
        super.cancel();
    }

    public String getMediaUri() {
        return mFilter.getImageUri();
    }

    public void setImageUri(String imageUri) {
        mFilter.setImageUri(imageUri);
    }
}
