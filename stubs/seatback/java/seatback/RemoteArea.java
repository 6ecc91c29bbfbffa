// Stand-in of the seat-back system: the seat's remote control (the SDK's remote messages, JSON-WSP, to the paired seat):
// the seat's capabilities, launching media on the seat and loading its media queue, play, pause, stop, seek, next,
// previous and volume. The seat's player is the state, its position running on with the time while it plays; after
// each change the seat tells the device what it now plays (a setProperty "now_playing" message on the event server's
// remote message event).
package seatback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicInteger;

final class RemoteArea implements Seatback.Area {

    /** The seat's player that the device's remote controllers name (the video player of the media queue). */
    static final String PLAYER = "MediaQueuePlayer";
    static final String EVENT = "core.remote_comm.message";

    private static final AtomicInteger ids = new AtomicInteger();

    @Override
    public Seatback.Reply handle(Seatback.Call call) {
        if (!call.request().equals("remote-message-sync") && !call.request().equals("remote-message-async")) {
            return null;
        }
        State s = call.state();
        synchronized (s) {
            if (s.pairedDevice == null) {
                return PairingArea.code(4007);
            }
        }
        JsonObject message = JsonParser.parseString(call.param("message")).getAsJsonObject();
        String method = message.get("methodname").getAsString();
        JsonObject args = message.has("args") && message.get("args").isJsonObject()
                ? message.getAsJsonObject("args") : new JsonObject();
        JsonObject data;
        synchronized (s) {
            data = apply(s, method, args);
        }
        if (data == null) {
            return null;
        }
        publish(s);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 2002);
        if (call.request().equals("remote-message-sync")) {
            JsonObject wrapped = new JsonObject();
            wrapped.add("data", data);
            reply.addProperty("data", wrapped.toString());
        }
        return Seatback.Reply.json(reply);
    }

    /** Carries the message out on the seat; the data of the reply, or null for a method the seat does not know. */
    private static JsonObject apply(State s, String method, JsonObject args) {
        switch (method) {
            case "getSeatServiceCapabilities": {
                JsonObject c = new JsonObject();
                c.addProperty("seat_service_version", "2.0");
                return c;
            }
            case "getProperty":
                return new JsonObject();
            case "launchMedia":
                start(s, text(args, "identifier", text(args, "mediaUri", text(args, "value", null))));
                return new JsonObject();
            case "mediaQueueControl": {
                // {"operation": "loadQueue", "operation_args": {"items": [{"media_uri"}], "start_index"}}
                JsonObject op = args.has("operation_args") ? args.getAsJsonObject("operation_args") : new JsonObject();
                if ("loadQueue".equals(text(args, "operation", "")) && op.has("items")) {
                    JsonArray items = op.getAsJsonArray("items");
                    s.queue.clear();
                    for (JsonElement item : items) {
                        s.queue.add(text(item.getAsJsonObject(), "media_uri", ""));
                    }
                    int at = op.has("start_index") ? op.get("start_index").getAsInt() : 0;
                    if (at >= 0 && at < items.size()) {
                        start(s, s.queue.get(at));
                    }
                }
                return new JsonObject();
            }
            case "controlMedia":
                if ("seekTo".equals(text(args, "value", "")) && args.has("value_args")) {
                    if (s.playingUri != null) {
                        int to = Integer.parseInt(text(args.getAsJsonObject("value_args"), "position", "0"));
                        at(s, Math.max(0, Math.min(duration(s), to)));
                    }
                } else {
                    control(s, text(args, "value", ""), args.has("step") ? args.get("step").getAsInt() : 0);
                }
                return new JsonObject();
            case "volumeSet":
                s.volume = Math.max(0, Math.min(100, Integer.parseInt(text(args, "value", String.valueOf(s.volume)))));
                return new JsonObject();
            default:
                return null;
        }
    }

    private static String text(JsonObject o, String key, String otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsString();
    }

    private static void start(State s, String uri) {
        if (uri == null || MediaArea.find(s, uri) == null) {
            return;
        }
        s.playingUri = uri;
        s.playing = true;
        at(s, 0);
    }

    /** The player's position now (seconds): while it plays, the position taken and the time since, to the end. */
    static int position(State s) {
        if (!s.playing || s.playingUri == null) {
            return s.position;
        }
        return (int) Math.min(duration(s), s.position + (System.currentTimeMillis() - s.positionAt) / 1000);
    }

    /** Takes the player's position (seconds) as from now. */
    private static void at(State s, int position) {
        s.position = position;
        s.positionAt = System.currentTimeMillis();
    }

    /** The seat's player: play, pause, stop, next, previous, a step forward or back (seconds). */
    private static void control(State s, String action, int step) {
        if (s.playingUri == null) {
            return;
        }
        // the position reached so far, from which the action goes on
        at(s, position(s));
        switch (action) {
            case "play":
                s.playing = true;
                break;
            case "pause":
                s.playing = false;
                break;
            case "stop":
                s.playing = false;
                s.position = 0;
                break;
            case "next":
            case "previous":
                String sibling = sibling(s, action.equals("next") ? 1 : -1);
                if (sibling != null) {
                    start(s, sibling);
                }
                break;
            case "stepForward":
                s.position = Math.min(duration(s), s.position + step);
                break;
            case "stepBackward":
                s.position = Math.max(0, s.position - step);
                break;
            default:
                break;
        }
    }

    /** The next or previous item of the seat's media queue, else of the playing item's album or series. */
    private static String sibling(State s, int direction) {
        int inQueue = s.queue.indexOf(s.playingUri);
        if (inQueue >= 0) {
            int j = inQueue + direction;
            return j >= 0 && j < s.queue.size() ? s.queue.get(j) : null;
        }
        JsonObject item = MediaArea.find(s, s.playingUri);
        JsonElement parent = item == null ? null : item.get("parent_media_uri");
        if (parent == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (String kind : new String[] {"tracks", "tv"}) {
            for (JsonElement e : s.list(kind)) {
                JsonElement p = e.getAsJsonObject().get("parent_media_uri");
                if (p != null && p.equals(parent)) {
                    list.add(e);
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("media_uri").getAsString().equals(s.playingUri)) {
                int j = i + direction;
                return j >= 0 && j < list.size() ? list.get(j).getAsJsonObject().get("media_uri").getAsString() : null;
            }
        }
        return null;
    }

    static int duration(State s) {
        JsonObject item = MediaArea.find(s, s.playingUri);
        if (item == null || !item.has("duration")) {
            return 0;
        }
        String[] p = item.get("duration").getAsString().split(":");
        int secs = 0;
        for (String part : p) {
            secs = secs * 60 + Integer.parseInt(part);
        }
        return secs;
    }

    /** Tells the devices what the seat's player now plays. */
    static void publish(State s) {
        JsonObject info = new JsonObject();
        synchronized (s) {
            if (s.playingUri == null) {
                return;
            }
            JsonObject item = MediaArea.find(s, s.playingUri);
            info.addProperty("identifier", s.playingUri);
            JsonElement parent = item.get("parent_media_uri");
            info.addProperty("parentIdentifier", parent == null ? "" : parent.getAsString());
            info.addProperty("mediaType", item.get("type").getAsString());
            info.addProperty("contentType", item.get("content_type").getAsString());
            info.addProperty("elapsedTime", position(s));
            info.addProperty("duration", duration(s));
            info.addProperty("volume", s.volume);
            info.addProperty("playback_state", s.playing ? "playing" : "paused");
            info.addProperty("subtitle", "");
            info.addProperty("soundtrack", "");
        }
        JsonObject players = new JsonObject();
        players.add(PLAYER, info);
        JsonObject args = new JsonObject();
        args.add("now_playing", players);
        JsonObject payload = new JsonObject();
        payload.addProperty("type", "jsonwsp/propertySync");
        payload.addProperty("version", "2.0");
        payload.addProperty("methodname", "setProperty");
        payload.add("args", args);
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(ids.incrementAndGet()));
        message.addProperty("type", "REMOTE_MESSAGE");
        message.addProperty("payload", payload.toString());
        JsonObject event = new JsonObject();
        event.addProperty("message", message.toString());
        event.addProperty("message_digest", "");
        s.events.publish(EVENT, event.toString());
    }
}
