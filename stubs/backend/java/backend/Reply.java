// Stand-in of the airline backend: one answer, an HTTP status and a JSON body.
package backend;

import com.google.gson.JsonObject;

record Reply(int status, JsonObject body) {

    static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }
}
