package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.Response;

import android.graphics.Bitmap;

final class ImageResponseListener implements Response.Listener<Bitmap> {

    @Override
    public final void onResponse(Bitmap response) {
        Log.v(RequestQueueManager.TAG, "response: " + (response == null ? "null" : response.getWidth() + " X " + response.getHeight()));
    }
}
