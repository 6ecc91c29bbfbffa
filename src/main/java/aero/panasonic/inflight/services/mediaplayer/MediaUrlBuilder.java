/*
 * Builds the HTTPS query URLs for the air server's media manager API: start requests for modes 1
 * and 3, lookup requests for 4 and 5, and stop requests for 2. The constructor records the request
 * values and sets the static device id and protocol. Each build call first refreshes the client,
 * DRM and format capability strings from CapabilityChecker when the mode is a start or lookup
 * mode, then appends the parameters in a fixed order. buildUrl chooses the request type from its
 * argument and appends raw values. buildEncodedUrl chooses from the mode field and URL-encodes
 * most of the values.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class MediaUrlBuilder {
    public int serviceType;
    public int mode;
    public String mediaUris;
    public String mediaTypes;
    public String registeredInstances;

    /**
     * Static, so every instance shares it, and each constructor overwrites it with the current
     * device id.
     */
    private static String deviceId = "";
    private static String protocol;
    /**
     * Each function string starts the query with '?', so it must come right after the API path,
     * and every later parameter starts with '&'.
     */
    private static String startFunction = "?fn=start";
    private static String stopFunction = "?fn=stop";
    private static String lookupFunction = "?fn=lookup";

    private CapabilityChecker capabilities = null;

    /**
     * These stay null or empty until a build call runs in a start or lookup mode. The stop URL
     * never reads them.
     */
    private String clientCapability = null;
    private String ppvToken = null;
    private String cids = "";
    private String soundtrackLang = "";
    private String dcap = "";
    private String ndcap = "";

    public String seatClass;

    public MediaUrlBuilder(int serviceType, int mode, String mediaUris, String mediaTypes, String registeredInstances, String ppvToken, String cids, String soundtrackLang) {
        this.serviceType = serviceType;
        this.mode = mode;
        this.mediaUris = mediaUris;
        this.mediaTypes = mediaTypes;
        this.registeredInstances = registeredInstances;
        this.capabilities = new CapabilityChecker();
        this.deviceId = DeviceInfo.getDeviceID();
        this.ppvToken = ppvToken;
        this.cids = cids;
        this.soundtrackLang = soundtrackLang;
        this.protocol = "https://";
    }

    /**
     * The three string arguments are used instead of the fields with the same names. The
     * capability refresh below checks this.mode and not n, so with n set to 1 while the mode is 2,
     * clientCapability is still null and is written as "null".
     */
    public final String buildUrl(int n, String registeredInstances, String mediaUris, String mediaTypes) {
        String airServerHostName = HostNameManager.getAirServerHostName();
        String airServerApi = "/inflight/services/mm/v3";
        // Refresh the capability values before any URL is built
        if (this.mode == 1 || this.mode == 5 || this.mode == 4 || this.mode == 3) {
            this.clientCapability = this.capabilities.getCapability();
            this.dcap = this.capabilities.getDrmCapability();
            this.ndcap = CapabilityChecker.getSupportedFormats();
        }
        StringBuilder sb = new StringBuilder();
        // The values are appended without encoding, so a value that contains '&' or a space
        // changes how the server splits the query.
        switch (n) {
            case 2: {
                sb.append(protocol);
                sb.append(airServerHostName);
                sb.append(airServerApi);
                sb.append(stopFunction);
                sb.append("&device_id=");
                sb.append(deviceId);
                sb.append("&deregister_instance=");
                // In a stop request, the mediaTypes argument is sent as the instance to
                // deregister.
                sb.append(mediaTypes);
                sb.append("&registered_instances=");
                sb.append(registeredInstances);
                return sb.toString();
            }
            case 4:
            case 5: {
                sb.append(protocol);
                sb.append(airServerHostName);
                sb.append(airServerApi);
                sb.append(lookupFunction);
                sb.append("&ppv_token=");
                sb.append(ppvToken);
                sb.append("&soundtrack_lang=");
                sb.append(soundtrackLang);
                sb.append("&cids=");
                sb.append(cids);
                sb.append("&client_capability=");
                sb.append(clientCapability);
                sb.append("&dcap=");
                sb.append(dcap);
                sb.append("&ndcap=");
                sb.append(ndcap);
                sb.append("&device_id=");
                sb.append(deviceId);
                sb.append("&media_uris=");
                sb.append(mediaUris);
                sb.append("&media_types=");
                sb.append(mediaTypes);
                return sb.toString();
            }
            case 1:
            case 3: {
                sb.append(protocol);
                sb.append(airServerHostName);
                sb.append(airServerApi);
                sb.append(startFunction);
                sb.append("&ppv_token=");
                sb.append(ppvToken);
                sb.append("&soundtrack_lang=");
                sb.append(soundtrackLang);
                sb.append("&cids=");
                sb.append(cids);
                sb.append("&device_id=");
                sb.append(deviceId);
                sb.append("&client_capability=");
                sb.append(clientCapability);
                sb.append("&dcap=");
                sb.append(dcap);
                sb.append("&ndcap=");
                sb.append(ndcap);
                sb.append("&registered_instances=");
                sb.append(registeredInstances);
                sb.append("&media_uris=");
                sb.append(mediaUris);
                sb.append("&media_types=");
                sb.append(mediaTypes);
                return sb.toString();
            }
        }
        // Any n other than 1 to 5 produces an empty string.
        return "";
    }

    /**
     * Reads the mode and value fields and encodes with UTF-8 form encoding, so for example cids
     * "a,b" becomes "a%2Cb" and a space becomes '+'. The sound track language is appended
     * unencoded in every case. An unknown mode leaves the builder empty and returns "".
     */
    public final String buildEncodedUrl() {
        String airServerHostName = HostNameManager.getAirServerHostName();
        String airServerApi = "/inflight/services/mm/v3";
        StringBuilder sb = new StringBuilder();
        // Refresh the capability values for the start and lookup modes. A null is written as "null".
        if (this.mode == 1 || this.mode == 5 || this.mode == 4 || this.mode == 3) {
            this.clientCapability = this.capabilities.getCapability();
            this.dcap = this.capabilities.getDrmCapability();
            this.ndcap = CapabilityChecker.getSupportedFormats();
        }
        switch (this.mode) {
            case 1:
            case 3: {
                sb.append(protocol);
                sb.append(airServerHostName);
                sb.append(airServerApi);
                sb.append(startFunction);
                sb.append("&ppv_token=");
                sb.append(encodeValue(ppvToken));
                sb.append("&soundtrack_lang=");
                sb.append(soundtrackLang);
                sb.append("&cids=");
                sb.append(encodeValue(cids));
                sb.append("&device_id=");
                sb.append(encodeValue(deviceId));
                sb.append("&client_capability=");
                sb.append(encodeValue(clientCapability));
                sb.append("&dcap=");
                sb.append(encodeValue(dcap));
                sb.append("&ndcap=");
                sb.append(encodeValue(ndcap));
                sb.append("&registered_instances=");
                sb.append(encodeValue(registeredInstances));
                sb.append("&media_uris=");
                sb.append(encodeValue(mediaUris));
                sb.append("&media_types=");
                sb.append(encodeValue(mediaTypes));
                break;
            }
            case 4:
            case 5: {
                sb.append(protocol);
                sb.append(airServerHostName);
                sb.append(airServerApi);
                sb.append(lookupFunction);
                sb.append("&ppv_token=");
                sb.append(encodeValue(ppvToken));
                sb.append("&soundtrack_lang=");
                sb.append(soundtrackLang);
                sb.append("&cids=");
                sb.append(encodeValue(cids));
                sb.append("&client_capability=");
                sb.append(encodeValue(clientCapability));
                sb.append("&dcap=");
                sb.append(encodeValue(dcap));
                sb.append("&ndcap=");
                sb.append(encodeValue(ndcap));
                sb.append("&device_id=");
                sb.append(encodeValue(deviceId));
                sb.append("&media_uris=");
                sb.append(encodeValue(mediaUris));
                sb.append("&media_types=");
                sb.append(encodeValue(mediaTypes));
                break;
            }
            case 2: {
                sb.append(protocol);
                sb.append(airServerHostName);
                sb.append(airServerApi);
                sb.append(stopFunction);
                sb.append("&device_id=");
                sb.append(encodeValue(deviceId));
                sb.append("&deregister_instance=");
                // Unlike the start and lookup branches, the stop branch appends both of these
                // values without encoding.
                sb.append(mediaTypes);
                sb.append("&registered_instances=");
                sb.append(registeredInstances);
                break;
            }
        }
        return sb.toString();
    }

    /**
     * A null value is returned unchanged, and StringBuilder then writes it as "null". If UTF-8
     * were not supported, the exception would be logged and the raw value returned. The Java
     * platform guarantees UTF-8, so that branch does not run in practice.
     */
    private static String encodeValue(String value) {
        if (value != null) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.exception(e);
            }
        }
        return value;
    }
}
