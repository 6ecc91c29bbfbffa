// Stand-in of the push service of the app's push framework (com.weltatix.tkpushframework, https://push-service.example/
// served under /push-service/): the devices' installations (api/installation/save, saveForSilent) and the messages
// sent to them, which the inbox (NotificationHandler) lists.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class PushHandler implements Area {

    /** SaveTokenResponse statusCode of a new installation, and of one saved again. */
    private static final int CREATED = 30;
    private static final int UPDATED = 40;

    /** A message sent to an installation: what its inbox lists and what the device is handed. */
    record Message(String id, String installation, LocalDateTime sent, String title, String body,
                   Map<String, String> data) {
    }

    /** Installation id to its last saved form fields (token, locale, country, app.version, os.version, ...). */
    private final Map<String, JsonObject> installations = new ConcurrentHashMap<>();
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    @Override
    public Reply handle(Call call) {
        switch (call.method + " " + call.rest) {
            case "POST api/installation/save":
            case "POST api/installation/saveForSilent":
                return save(call);
            default:
                return null;
        }
    }

    /**
     * SaveTokenResponse: with the push keys the app was given (ClientSdk TK_PUSH, TK_PUSH_S) and a token, keeps the
     * installation's fields under the installation id sent (a known one), else under a new id; the reply names it.
     */
    private Reply save(Call call) {
        if (!call.state.issuedSdkKey("TK_PUSH", call.header("x-tk-push-api-key"))
                || !call.state.issuedSdkKey("TK_PUSH_S", call.header("x-tk-push-api-secret"))) {
            return call.fail(401, Call.FAILED, "Unknown push API key");
        }
        if (call.str("token") == null) {
            return call.fail(400, Call.FAILED, "No token");
        }
        String id = call.str("installation");
        boolean known = id != null && installations.containsKey(id);
        if (!known) {
            id = State.randomId(12);
        }
        installations.put(id, call.body.deepCopy());
        JsonObject r = new JsonObject();
        r.addProperty("statusCode", known ? UPDATED : CREATED);
        r.addProperty("installationId", id);
        return Reply.ok(r);
    }

    /**
     * Sends a message to every installation: it is kept for their inboxes, and the FCM data payload the device is
     * handed with the title and body is returned (the data and the message's id).
     */
    Map<String, String> send(String title, String body, Map<String, String> data) {
        String id = "P-" + State.randomId(6);
        LocalDateTime now = LocalDateTime.now();
        for (String installation : installations.keySet()) {
            messages.add(new Message(id, installation, now, title, body, data));
        }
        Map<String, String> payload = new LinkedHashMap<>(data);
        payload.put("id", id);
        return payload;
    }

    /** The messages sent to the installation, oldest first. */
    List<Message> messagesTo(String installation) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.installation().equals(installation)) {
                list.add(m);
            }
        }
        return list;
    }

    boolean isInstallation(String id) {
        return id != null && installations.containsKey(id);
    }
}
