// Stand-in of the feedback SDK's service (co.lanralia.feedback, its ApiService at LanraliaRetrofitManager.URL, which
// the host points at /lanralia/ here): GET mobile-sdk (the application's SDK detail: its survey node) and POST trigger
// (a survey flow started for the customer), each with the app-id and access-key headers; the access key is the
// LANRALIA key that clientSdk gave the app. And the survey's page at its feedback address (LanraliaActivity's
// FEEDBACK_URL, which the host points at /lanralia/feedback): GET feedback?node_id=..&flow_id=.. shows the flow's
// questions (data/feedback.json) in a form, and POST feedback records the answers sent for the flow and shows them.
// The survey node of each application and the flows triggered, with their answers, are kept while the server runs.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FeedbackHandler implements Area {

    /** The survey node of each application id. */
    private final Map<String, String> nodes = new ConcurrentHashMap<>();
    /** The flows triggered, by flow id: their node_id and, once sent, their answers. */
    private final Map<String, JsonObject> flows = new ConcurrentHashMap<>();

    @Override
    public Reply handle(Call call) {
        switch (call.endpoint()) {
            case "GET mobile-sdk":
                return sdkDetail(call);
            case "POST trigger":
                return trigger(call);
            case "GET feedback":
                return page(call);
            case "POST feedback":
                return send(call);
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
        String flowId = State.randomId(8);
        flows.put(flowId, Json.obj("node_id", nodes.get(appId)));
        return Reply.ok(Json.obj("flow_id", flowId, "hide_widget", false, "customer_id", Json.str(customer, "external_id")));
    }

    /** The page for a flow that was not triggered for the node. */
    private static final Reply NOT_AVAILABLE =
            Reply.page(404, "<html><body><p>This survey is not available.</p></body></html>");

    /** The survey of the data file: its title and questions. */
    private static JsonObject survey(Call call) {
        return call.data.file("feedback.json").getAsJsonObject().getAsJsonObject("survey");
    }

    /** The flow of the request's flow_id, triggered for its node_id; null when there is none. */
    private JsonObject flow(Call call) {
        JsonObject flow = flows.get(String.valueOf(call.str("flow_id")));
        return flow != null && Json.str(flow, "node_id").equals(call.str("node_id")) ? flow : null;
    }

    /** The survey's page of the flow: its questions, each with its choices or a text field, in a form sent back here. */
    private Reply page(Call call) {
        if (flow(call) == null) {
            return NOT_AVAILABLE;
        }
        JsonObject survey = survey(call);
        StringBuilder html = new StringBuilder("<html><body><h1>").append(Json.str(survey, "title")).append("</h1>")
                .append("<form method='post' action='http://").append(call.header("Host")).append(call.path).append("'>")
                .append("<input type='hidden' name='node_id' value='").append(call.str("node_id")).append("'>")
                .append("<input type='hidden' name='flow_id' value='").append(call.str("flow_id")).append("'>");
        for (JsonElement e : Json.array(survey, "questions")) {
            JsonObject q = e.getAsJsonObject();
            html.append("<p>").append(Json.str(q, "text")).append("</p>");
            if (q.has("choices")) {
                for (JsonElement c : q.getAsJsonArray("choices")) {
                    html.append("<label><input type='radio' name='").append(Json.str(q, "name")).append("' value='")
                            .append(c.getAsString()).append("'>").append(c.getAsString()).append("</label>");
                }
            } else {
                html.append("<input type='text' name='").append(Json.str(q, "name")).append("'>");
            }
        }
        return Reply.page(200, html.append("<button type='submit'>Send</button></form></body></html>").toString());
    }

    /** The answers sent for the flow, recorded with it, and a page that shows each question answered with its answer. */
    private Reply send(Call call) {
        JsonObject flow = flow(call);
        if (flow == null) {
            return NOT_AVAILABLE;
        }
        JsonObject answers = new JsonObject();
        flow.add("answers", answers);
        StringBuilder html = new StringBuilder("<html><body><h1>Thank you for your feedback</h1>");
        for (JsonElement e : Json.array(survey(call), "questions")) {
            JsonObject q = e.getAsJsonObject();
            String answer = call.str(Json.str(q, "name"));
            if (answer != null && !answer.isEmpty()) {
                answers.addProperty(Json.str(q, "name"), answer);
                html.append("<p>").append(Json.str(q, "text")).append(" ")
                        .append(answer.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</p>");
            }
        }
        return Reply.page(200, html.append("</body></html>").toString());
    }
}
