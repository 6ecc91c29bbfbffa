package aero.panasonic.inflight.services.exconnect.v1;

import org.json.JSONObject;

/**
 * Metadata of the wireless internet provider (WISP) service: its name and the portal address.
 */
public class WirelessInternetProvider {

    private final String name;
    private final String portalUrl;

    public WirelessInternetProvider(JSONObject json) {
        name = json.optString("name");
        portalUrl = json.optString("portal_url");
    }

    public String getName() {
        return name;
    }

    public String getPortalUrl() {
        return portalUrl;
    }
}
