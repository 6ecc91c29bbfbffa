/*
 * Wraps a Volley image fetch so that, besides calling the caller's own listener, it forwards the
 * decoded bitmap or a mapped DataError to an optional DataRequest target. After forwarding, it
 * tells the RequestQueueManager registered for that target's service type that the job is
 * finished. The target is set after construction through setTarget; without a target, only the
 * plain listener and error listener run. Results are handed on synchronously, on the delivery
 * thread, through DirectExecutor.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

class CachingImageRequest extends ImageRequest {
    private static String TAG = CachingImageRequest.class.getSimpleName();
    private Response.Listener<Bitmap> responseListener;
    private String cacheKey;
    private DataRequest completionTarget; //request that is notified when the image request completes

    public CachingImageRequest(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
              // Volley treats 0 as the maximum width and height to mean no downscaling, so the
              // bitmap is decoded at full size; RGB_565 uses two bytes per pixel.
              super(url, listener, 0, 0, Bitmap.Config.RGB_565, errorListener);

        // The key is captured once at construction, so every later getCacheKey call returns this
        // same value.
        cacheKey = super.getCacheKey();
        // The listener is kept here because deliverResponse is overridden and invokes it directly.
        responseListener = listener;
    }

    @Override
    public String getCacheKey() {
        return cacheKey;
    }

    public final void setTarget(DataRequest completionTarget) {
        this.completionTarget = completionTarget;
    }

    /**
     * The caller's listener runs first, even for a null bitmap. Only a non-null bitmap with a
     * target set is forwarded and closes the job in the queue manager.
     */
    @Override
    public void deliverResponse(Bitmap response) {
        responseListener.onResponse(response);
        Log.v(TAG, "get Cache Key for Image " + cacheKey);
        if (completionTarget != null && response != null) {
            Log.v(TAG, "Posting Bitmap Response to DataResponseController: " + response.getWidth() + " X " + response.getHeight());
            new DirectExecutor().execute(new ResponseTask(completionTarget, response));


            // The registry entry for the service type is cast to RequestQueueManager; if no entry
            // exists, the finished notice is skipped.
            RequestQueueManager agent = (RequestQueueManager) ComponentRegistry.getInstance().getComponent(completionTarget.getServiceType());
            if (agent != null) {
                agent.onJobFinished(completionTarget);
            }
        }
    }

    /**
     * The parent call runs the plain error listener. Then, if a target is set, the error is mapped
     * and forwarded like a bitmap. A 400 reply becomes DATA_ERROR_REQUIRED_FIELD_MISSING even when
     * it is a ServerError, because the status check comes first. A 503 ServerError becomes
     * DATA_ERROR_SERVER_ERROR. A ParseError matches no listed type and becomes
     * DATA_ERROR_SERVICE_NOT_FOUND.
     */
    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (error != null && completionTarget != null) {
            DataError dataError;
            if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                dataError = DataError.DATA_ERROR_REQUIRED_FIELD_MISSING;
            } else if (error instanceof TimeoutError || error instanceof NetworkError ||
                    error instanceof ServerError || error instanceof NoConnectionError) {
                dataError = DataError.DATA_ERROR_SERVER_ERROR;
            } else {
                dataError = DataError.DATA_ERROR_SERVICE_NOT_FOUND;
            }
            new DirectExecutor().execute(new ResponseTask(completionTarget, dataError));

            RequestQueueManager agent = (RequestQueueManager) ComponentRegistry.getInstance().getComponent(completionTarget.getServiceType());
            if (agent != null) {
                agent.onJobFinished(completionTarget);
            }
        }
    }

    /**
     * Runs each command at once on the calling thread, so the ResponseTask completes before
     * onJobFinished is called.
     */
    public static final class DirectExecutor implements Executor { //direct method invocation instead of thread
        public DirectExecutor() {
        }

        @Override
        public final void execute(Runnable command) {
            command.run();
        }
    }

}
