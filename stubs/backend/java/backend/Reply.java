// Stand-in of the airline backend: one answer, an HTTP status and a JSON body, or a web page for a browser.
package backend;

import com.google.gson.JsonObject;

record Reply(int status, JsonObject body, String page) {

    Reply(int status, JsonObject body) {
        this(status, body, null);
    }

    static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    /** A web page (HTML) of that status. */
    static Reply page(int status, String html) {
        return new Reply(status, null, html);
    }
}
