package aero.panasonic.inflight.services.data.fs.volley;

/**
 * Base of every request result listener: told the error code when a request fails.
 */
public interface RequestListener {

    void onError(int errorCode);
}
