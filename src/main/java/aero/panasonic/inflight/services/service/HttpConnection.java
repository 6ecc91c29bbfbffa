package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.HostNameManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * The HTTP stack of the SDK's Volley queues: requests to the ground server use the ground trust
 * store, every other request the aircraft one; each request carries the SDK's user agent.
 */
public class HttpConnection extends BaseHttpStack {

    private final HurlStack airStack;
    private final HurlStack groundStack;
    private final String packageName;
    private String userAgent;

    public HttpConnection(HurlStack.UrlRewriter urlRewriter, SSLSocketFactory airSocketFactory,
                          SSLSocketFactory groundSocketFactory, String packageName) {
        this.airStack = new HurlStack(urlRewriter, airSocketFactory);
        this.groundStack = new HurlStack(urlRewriter, groundSocketFactory);
        this.packageName = packageName;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>(additionalHeaders);
        if (userAgent != null && !userAgent.isEmpty()) {
            headers.put("User-Agent", userAgent);
        }
        URL url = new URL(request.getUrl());
        String groundHost = HostNameManager.getGrndServerHostName();
        boolean ground = groundHost != null && groundHost.equalsIgnoreCase(url.getHost());
        return (ground ? groundStack : airStack).executeRequest(request, headers);
    }
}
