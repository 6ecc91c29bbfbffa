// Stand-in of the airline backend: the hosts outside the base URL that the start calls, served under paths of this
// server: https://config.example/X -> /config/X (isDirectToUrl, checkDataVersions),
// https://config-service.example/X -> /config-service/X (updateStatus),
// https://assets.example/X -> /assets/X (smartmobile/akamai/akamai-endpoints.json and -test.json).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ConfigHandler implements Area {

    @Override
    public Reply handle(Call call) {
        String endpoint = call.method + " " + call.path;
        switch (endpoint) {
            case "GET /assets/smartmobile/akamai/akamai-endpoints.json":
                return akamai(call, "prod");
            case "GET /assets/smartmobile/akamai/akamai-endpoints-test.json":
                return akamai(call, "test");
            case "GET /config/isDirectToUrl":
            case "GET /config-service/updateStatus":
            case "POST /config/checkDataVersions":
                break;
            default:
                return null;
        }
        // The config hosts take only the version-API key (SM_CONFIG) that ClientSdk handed out.
        if (!call.state.isApiKey(call.header("x-api-key"))) {
            return call.fail(403, Call.FAILED, "Invalid x-api-key");
        }
        switch (endpoint) {
            case "GET /config/isDirectToUrl":
                return forceUpdate(call);
            case "GET /config-service/updateStatus":
                return versionControl(call);
            default:
                return dataVersions(call);
        }
    }

    /** GetAkamaiListResponse: the endpoints (relative to the base URL) that carry Akamai sensor data. */
    private static Reply akamai(Call call, String list) {
        JsonObject r = call.ok();
        r.add("endpoints", call.data.settings.getAsJsonObject("akamai").getAsJsonArray(list).deepCopy());
        return Reply.ok(r);
    }

    /** ForceUpdateResponse: direct the app to a web page when its version (header "version") is below directBelow. */
    private static Reply forceUpdate(Call call) {
        JsonObject app = call.data.settings.getAsJsonObject("app");
        boolean direct = compareVersions(call.header("version"), Json.str(app, "directBelow")) < 0;
        JsonObject r = call.ok();
        r.addProperty("isDirect", direct);
        if (direct) {
            r.addProperty("directUrl", Json.str(app, "directUrl"));
        }
        return Reply.ok(r);
    }

    /**
     * VersionControlResponse: updateStatus 2 (must update) below the minimum version, 1 (can update) below the latest,
     * else 0; the label key of the text to show and the store address.
     */
    private static Reply versionControl(Call call) {
        JsonObject app = call.data.settings.getAsJsonObject("app");
        String version = call.header("version");
        int status = compareVersions(version, Json.str(app, "minimum")) < 0 ? 2
                : compareVersions(version, Json.str(app, "latest")) < 0 ? 1 : 0;
        JsonObject r = call.ok();
        r.addProperty("updateStatus", status);
        if (status != 0) {
            r.addProperty("updateUrl", Json.str(app, "updateUrl"));
            r.addProperty("label", status == 2 ? "MustUpdateText" : "CanUpdateText");
        }
        return Reply.ok(r);
    }

    /**
     * DataVersionResponse: of the app's currentDataVersions, the data types whose version on the server differs, with
     * the server's version (the app clears and refreshes exactly those).
     */
    private static Reply dataVersions(Call call) {
        JsonObject current = call.body.has("currentDataVersions") && call.body.get("currentDataVersions").isJsonObject()
                ? call.body.getAsJsonObject("currentDataVersions") : new JsonObject();
        JsonObject changed = new JsonObject();
        for (Map.Entry<String, JsonElement> e : call.data.settings.getAsJsonObject("dataVersions").entrySet()) {
            String server = e.getValue().getAsString();
            if (!server.equals(Json.str(current, e.getKey()))) {
                changed.addProperty(e.getKey(), server);
            }
        }
        JsonObject r = call.ok();
        r.add("finalDataVersions", changed);
        return Reply.ok(r);
    }

    /** Compares dotted versions ("1.41.3") part by part; a missing version counts as the lowest. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
