package aero.panasonic.inflight.services.appauth;

import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.net.URL;

/**
 * Holds the application's access (airline) key and hands it out as the authorization token that
 * requests to the IFE servers carry. One instance per process.
 */
public class HttpAuthConnection {

    private static final String TAG = HttpAuthConnection.class.getSimpleName();

    private static HttpAuthConnection instance;

    private Context context;
    private String airlineKey = "";
    private boolean groundMode;

    /**
     * Token sent with requests to the IFE servers.
     */
    public static class AuthToken {
        private final String token;

        public AuthToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    private HttpAuthConnection() {
    }

    public static synchronized HttpAuthConnection getInstance() {
        if (instance == null) {
            instance = new HttpAuthConnection();
        }
        return instance;
    }

    /**
     * Keeps the application context; called by every compatibility check.
     */
    public synchronized void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public synchronized Context getContext() {
        return context;
    }

    /**
     * Sets the application access key that identifies the airline application.
     */
    public synchronized void setAirlineKey(Context context, String key) {
        init(context);
        Log.v(TAG, "setAirlineKey()");
        this.airlineKey = key != null ? key : "";
    }

    public synchronized String getAirlineId() {
        return airlineKey;
    }

    /**
     * Ground mode: requests go to the ground server instead of the aircraft server.
     */
    public synchronized void setGroundMode(boolean groundMode) {
        this.groundMode = groundMode;
    }

    public synchronized boolean isGroundMode() {
        return groundMode;
    }

    /**
     * The token for the current application key; its text is empty while no key is set.
     */
    public synchronized AuthToken getAuthToken() {
        return new AuthToken(airlineKey);
    }

    /**
     * Whether the URL points at one of the IFE servers, the only hosts that get the token.
     */
    public static boolean checkUrl(URL url) {
        if (url == null || url.getHost() == null) {
            return false;
        }
        String host = url.getHost();
        return host.equalsIgnoreCase(HostNameManager.getAirServerHostName())
                || host.equalsIgnoreCase(HostNameManager.getGrndServerHostName());
    }
}
