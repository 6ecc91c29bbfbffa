// Stand-in of the feedback SDK's service (co.lanralia.feedback, its ApiService at LanraliaRetrofitManager.URL, which
// the host points at /lanralia/ here): GET mobile-sdk (the application's SDK detail: its survey node) and POST trigger
// (a survey flow started for the customer), each with the app-id and access-key headers; the access key is the
// LANRALIA key that clientSdk gave the app. The survey node of each application is kept while the server runs.
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FeedbackHandler implements Area {

    /** The survey node of each application id. */
    private final Map<String, String> nodes = new ConcurrentHashMap<>();

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "GET mobile-sdk":
                return sdkDetail(call);
            case "POST trigger":
                return trigger(call);
            default:
                return null;
        }
    }

    /** {"app_id","access_key","node_id","display_once"} of the application whose key the request carries. */
    private Reply sdkDetail(Call call) {
        String appId = call.header("app-id");
        String key = call.header("access-key");
        if (appId == null || !call.state.issuedSdkKey("LANRALIA", key)) {
            return new Reply(401, Json.obj("message", "Invalid app-id or access-key"));
        }
        return Reply.ok(Json.obj("app_id", appId, "access_key", key,
                "node_id", nodes.computeIfAbsent(appId, a -> State.randomId(12)), "display_once", false));
    }

    /** {"flow_id","hide_widget","customer_id"}: a new flow of the application's survey node for the body's customer. */
    private Reply trigger(Call call) {
        String appId = call.header("app-id");
        if (appId == null || !nodes.containsKey(appId) || !call.state.issuedSdkKey("LANRALIA", call.header("access-key"))) {
            return new Reply(401, Json.obj("message", "Invalid app-id or access-key"));
        }
        JsonObject customer = call.body.has("customer") ? call.body.getAsJsonObject("customer") : null;
        return Reply.ok(Json.obj("flow_id", State.randomId(8), "hide_widget", false, "customer_id", Json.str(customer, "external_id")));
    }
}
