package aero.panasonic.inflight.services.data.fs.volley;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Told the JSON reply of a {@link JsonRequest}, with a bundle describing the request (its path
 * and method), or the error code when it failed.
 */
public interface JsonRequestListener extends RequestListener {

    void onDataReceived(Bundle request, JSONObject response);
}
