package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.Utils;

import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the URL and the parameters of an IfeDataService request. The original builder (one hand-written
 * path and parameter list per request type) is not in this tree, so the contract is chosen here and the seat-back
 * stand-in server has to follow it:
 * <ul>
 * <li>URL: {@code https://<air host | ground host>/inflight/<service>/v1/<request>} where {@code <service>} is the
 * request's ServiceType without "SERVICE_", lower case, '_' -> '-', and {@code <request>} the RequestType without
 * "REQUEST_", lower case, '_' -> '-'; e.g. REQUEST_FLIGHT_DATA -> /inflight/flightdata/v1/flight-data. A non-empty
 * query string is appended after '?'.</li>
 * <li>Parameters: every non-static field of the request's filter parcelable whose value is not null (nested
 * parcelables flattened with their own fields, collections joined with ','), names as the fields are named.</li>
 * </ul>
 */
public final class ServerRequestGenerator {
    private static final String TAG = "ServerRequestGenerator";
    private static final int MAX_DEPTH = 3;

    private ServerRequestGenerator() {
    }

    /** The query string (without '?') of a GET request; "" when the filter is null or has no set field. */
    public static String formQueryParam(RequestType requestType, Parcelable filter, boolean isAdditionalData) {
        Map<String, String> params = formPostParam(requestType, filter);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /** The form parameters of a POST request (see the class comment); never null. */
    public static Map<String, String> formPostParam(RequestType requestType, Parcelable filter) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (filter != null) {
            collect(filter, "", params, 0);
        }
        return params;
    }

    /**
     * The form parameters of a remote-control / crew message: "message" = the message text, "device_id" = the
     * addressed device or seat (omitted when null).
     */
    public static Map<String, String> formPostParam(String message, String deviceId) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("message", message != null ? message : "");
        if (deviceId != null) {
            params.put("device_id", deviceId);
        }
        return params;
    }

    /** The full URL of a request of this type with the given query string; ground mode picks the ground host. */
    public static String formReqURL(RequestType requestType, String queryParams, boolean isGround) {
        if (requestType == null) {
            return null;
        }
        String host = isGround ? HostNameManager.getGrndServerHostName() : HostNameManager.getAirServerHostName();
        if (host == null || host.isEmpty()) {
            Log.w(TAG, "no host name for " + requestType);
            return null;
        }
        StringBuilder url = new StringBuilder("https://").append(host).append(getPath(requestType, isGround));
        if (queryParams != null && !queryParams.isEmpty()) {
            url.append(queryParams.startsWith("?") ? "" : "?").append(queryParams);
        }
        return url.toString();
    }

    /** The path part of the URL of a request type (see the class comment). */
    public static String getPath(RequestType requestType, boolean isGround) {
        ServiceType serviceType = Utils.getServiceType(requestType, isGround);
        String service = serviceType == null ? "misc" : slug(serviceType.name(), "SERVICE_");
        return "/inflight/" + service + "/v1/" + slug(requestType.name(), "REQUEST_");
    }

    private static String slug(String name, String prefix) {
        if (name.startsWith(prefix)) {
            name = name.substring(prefix.length());
        }
        return name.toLowerCase(java.util.Locale.US).replace('_', '-');
    }

    private static void collect(Object obj, String prefix, Map<String, String> out, int depth) {
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || f.isSynthetic()) {
                    continue;
                }
                Object value;
                try {
                    f.setAccessible(true);
                    value = f.get(obj);
                } catch (Exception e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                String name = prefix.isEmpty() ? f.getName() : prefix + "." + f.getName();
                if (value instanceof Parcelable && depth < MAX_DEPTH) {
                    collect(value, name, out, depth + 1);
                } else if (value instanceof Collection) {
                    StringBuilder sb = new StringBuilder();
                    for (Object o : (Collection<?>) value) {
                        if (sb.length() > 0) {
                            sb.append(',');
                        }
                        sb.append(o);
                    }
                    out.put(name, sb.toString());
                } else if (value.getClass().isArray()) {
                    StringBuilder sb = new StringBuilder();
                    int n = java.lang.reflect.Array.getLength(value);
                    for (int i = 0; i < n; i++) {
                        if (i > 0) {
                            sb.append(',');
                        }
                        sb.append(java.lang.reflect.Array.get(value, i));
                    }
                    out.put(name, sb.toString());
                } else if (value instanceof Enum) {
                    out.put(name, ((Enum<?>) value).name());
                } else {
                    out.put(name, String.valueOf(value));
                }
            }
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
