// Stand-in of the seat-back system: the data file and what changes while it runs (the paired device, the seat's
// player and its queue).
package seatback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class State {

    final JsonObject data;
    /** When the server started: the flight's clock runs from here. */
    final Instant started = Instant.now();
    /** The device paired with the seat (its device id), or null. */
    String pairedDevice;
    String authToken;
    int pairings;
    /** The seat's player: the media launched on it, whether it plays, its position (seconds) and volume. */
    String playingUri;
    boolean playing;
    int position;
    /** When the position was taken (ms): while the player plays, the position runs on from there with the time. */
    long positionAt;
    int volume = 50;
    /** The media queue the device loaded on the seat (media URIs, in order). */
    final List<String> queue = new ArrayList<>();

    /** The event server, to tell the devices what changed. */
    final Events events;

    State(JsonObject data, Events events) {
        this.data = data;
        this.events = events;
    }

    JsonObject seat() {
        return data.getAsJsonObject("seat");
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The media item (film, track, episode) with this URI, or null. */
    JsonObject media(String uri) {
        for (String kind : new String[] {"movies", "tracks", "tv"}) {
            for (JsonElement e : list(kind)) {
                if (e.getAsJsonObject().get("uri").getAsString().equals(uri)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    synchronized JsonObject seatReport() {
        JsonObject o = new JsonObject();
        o.addProperty("paired", pairedDevice != null);
        o.addProperty("playing", playingUri);
        o.addProperty("isPlaying", playing);
        o.addProperty("position", RemoteArea.position(this));
        o.addProperty("volume", volume);
        return o;
    }
}
