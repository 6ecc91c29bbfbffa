/*
 * Turns each player-control callback into a small JSON message and broadcasts it. Every method
 * fills an insertion-ordered map whose first key is type and hands it to send. send serializes the
 * map with the injected ObjectMapper, puts the text into one String extra of a new Intent with
 * ACTION_MEDIA_PLAYER_CONTROL and calls sendBroadcast. The five playback callbacks share
 * sendPlayerEvent and so carry the same fields, while the other messages carry only their own.
 * Nothing is kept between calls.
 */
package aero.panasonic.companion.model.seatback.messages.outgoing;

import aero.panasonic.companion.view.player.MediaPlayerControlListener;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * On a seat-back, tells the seat's host what the player does: each event goes out as a broadcast
 * whose extra holds the event as JSON.
 */
public class MediaPlayerControlIntentBroadcaster implements MediaPlayerControlListener {

    /**
     * Receivers match on this exact action text, so changing it cuts off every receiver of these
     * messages.
     */
    public static final String ACTION_MEDIA_PLAYER_CONTROL = "aero.panasonic.companion.MEDIA_PLAYER_CONTROL";
    /**
     * Key of the single extra, whose value is the whole message as JSON text rather than separate
     * fields.
     */
    public static final String EXTRA_MESSAGE = "message";

    private final Context context;
    private final ObjectMapper objectMapper;

    public MediaPlayerControlIntentBroadcaster(Context context, ObjectMapper objectMapper) {
        this.context = context;
        this.objectMapper = objectMapper;
    }

    @Override
    public void onLoad(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent) {
        sendPlayerEvent("load", mediaUri, mediaType, contentType, currentTime, volumePercent);
    }

    @Override
    public void onPlay(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent) {
        sendPlayerEvent("play", mediaUri, mediaType, contentType, currentTime, volumePercent);
    }

    @Override
    public void onPause(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent) {
        sendPlayerEvent("pause", mediaUri, mediaType, contentType, currentTime, volumePercent);
    }

    @Override
    public void onStop(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent) {
        sendPlayerEvent("stop", mediaUri, mediaType, contentType, currentTime, volumePercent);
    }

    @Override
    public void onTimeUpdate(String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent) {
        sendPlayerEvent("time_update", mediaUri, mediaType, contentType, currentTime, volumePercent);
    }

    @Override
    public void onSoundtrackChanged(String soundtrack) {
        // LinkedHashMap keeps type first in the JSON, so a soundtrack change reads as type, then
        // soundtrack.
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", "soundtrack_changed");
        message.put("soundtrack", soundtrack);
        send(message);
    }

    @Override
    public void onSubtitleChanged(String subtitle) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", "subtitle_changed");
        message.put("subtitle", subtitle);
        send(message);
    }

    @Override
    public void onVolumeChange(int volumePercent) {
        Map<String, Object> message = new LinkedHashMap<>();
        // Uses the key volume, as the playback events do, so a receiver reads the volume from one
        // key in both kinds of message.
        message.put("type", "volume_change");
        message.put("volume", volumePercent);
        send(message);
    }

    /**
     * Asks the seat's host to report its pairing state.
     */
    public void requestPairStateStatus() {
        Map<String, Object> message = new LinkedHashMap<>();
        // Carries only the type, and this class has no path for receiving the reply.
        message.put("type", "pair_state_request");
        send(message);
    }

    /**
     * Field order follows the puts. For example, onPause for media m1 at time 120 with volume 40
     * gives type pause, mediaUri m1, mediaType, contentType, currentTime 120 and volume 40, with
     * the volumePercent parameter written under the key volume.
     */
    private void sendPlayerEvent(String type, String mediaUri, String mediaType, String contentType, int currentTime, int volumePercent) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        message.put("mediaUri", mediaUri);
        message.put("mediaType", mediaType);
        message.put("contentType", contentType);
        message.put("currentTime", currentTime);
        message.put("volume", volumePercent);
        send(message);
    }

    private void send(Map<String, Object> message) {
        // If serialization throws, nothing is broadcast and the event is dropped without notice.
        try {
            Intent intent = new Intent(ACTION_MEDIA_PLAYER_CONTROL);
            intent.putExtra(EXTRA_MESSAGE, objectMapper.writeValueAsString(message));
            context.sendBroadcast(intent);
        } catch (JsonProcessingException e) {
            // A map of strings and numbers always serializes.
        }
    }
}
