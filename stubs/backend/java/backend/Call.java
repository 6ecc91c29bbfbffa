// Stand-in of the airline backend: one incoming request (headers the app's CallInterceptor sets, the JSON body) and
// the envelope every answer shares (the app's BaseResponse).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

final class Call {

    /** Plain success (RangedStatusCode SUCCESS is 10–29). */
    static final int SUCCESS = 10;
    /** Plain failure (RangedStatusCode FAILED is 70–79). */
    static final int FAILED = 70;

    final String method;
    /** The whole path, e.g. /v2/services/common/getLabels/en. */
    final String path;
    /** The path after the area's prefix, e.g. getLabels/en. */
    final String rest;
    final Headers headers;
    final JsonObject body;
    final Data data;
    final State state;
    final State.Session session;

    Call(String method, String path, String rest, Headers headers, JsonObject body, Data data, State state) {
        this.method = method;
        this.path = path;
        this.rest = rest;
        this.headers = headers;
        this.body = body;
        this.data = data;
        this.state = state;
        this.session = state.session(header("conversationId"));
    }

    String header(String name) {
        String value = headers.getFirst(name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The request's language (header "lang"), as the data knows it. */
    String lang() {
        return data.language(header("lang"));
    }

    /** The path after the prefix in parts: getWebURLs/TR/true gives [getWebURLs, TR, true]. */
    String[] parts() {
        return rest.isEmpty() ? new String[] {""} : rest.split("/");
    }

    /** The request is "METHOD first-part", the key the areas switch on. */
    String endpoint() {
        return method + " " + parts()[0];
    }

    String str(String field) {
        return Json.str(body, field);
    }

    /** The request's async flag, from its body (BaseRequest.async). */
    boolean async() {
        JsonElement e = body.get("async");
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    JsonObject ok() {
        return ok(async());
    }

    /** The success envelope: statusCode in the success range, the session's conversationId, the async flag echoed. */
    JsonObject ok(boolean async) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", SUCCESS);
        o.addProperty("statusDesc", "SUCCESS");
        o.addProperty("conversationId", session.conversationId);
        o.addProperty("async", async);
        return o;
    }

    Reply fail(int httpStatus, int statusCode, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("statusDesc", desc);
        o.addProperty("conversationId", session.conversationId);
        o.addProperty("async", async());
        return new Reply(httpStatus, o);
    }
}
