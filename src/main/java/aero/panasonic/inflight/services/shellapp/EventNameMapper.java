/*
 * Translates an event name into the name used elsewhere in the shell app. Media player events get
 * a MEDIA_PLAYER_ prefix, and some also get a past-tense suffix or a replacement word. Four system
 * events map to fixed inflight.app keys. createForSource is a single if/else chain that compares
 * the input case-insensitively against MediaPlayerV1Events and SystemV1Events string values from
 * top to bottom, so the first match wins. The class holds no state beyond its constant key
 * strings, so calls can come in any order.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;

final class EventNameMapper {

    /**
     * Target keys returned for system events; they replace the input outright instead of being
     * built from it.
     */
    private static String WEIGHT_ON_WHEELS_KEY = "inflight.app.weight_on_wheels";
    private static String PA_STATE_KEY = "inflight.app.pa_state";
    private static String DECOMPRESSION_KEY = "inflight.app.decompression";
    private static String WAKEUP_KEY = "inflight.app.wakeup";
    private static String NETWORK_CONNECTION_KEY  = "inflight.app.network_connection";

    /**
     * Returns the mapped name for originalEventsName. The input must not be null, because the
     * first equalsIgnoreCase call is made on it. Matching ignores case, but each result is built
     * from the original string, so the caller's casing survives in the body while the added prefix
     * and suffixes are upper case.
     */
    public static String createForSource(String originalEventsName) {

        String eventName = originalEventsName;

        // convert list of events
        if (eventName.equalsIgnoreCase(MediaPlayerV1Events.READY.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.LOAD_START.toString())) {
            // The suffix is appended before the prefix, so a name n matching LOAD_START comes out
            // as MEDIA_PLAYER_ + n + ED.
            eventName = originalEventsName + "ED";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAY.toString())) {
            // PLAY is not built from the input: it always becomes MEDIA_PLAYER_SET_TO_PLAY,
            // whatever casing was passed.
            eventName = "MEDIA_PLAYER_" + "SET_TO_PLAY";
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYING.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.STOP.toString())) {
            eventName = originalEventsName + "PED";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PAUSE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.SEEKING.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.SEEKED.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.STALLED.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.ERROR.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.DURATION_CHANGE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.CAN_PLAY.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.WAITING.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.WARNING.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYING.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.BUFFERING.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.EMPTIED.toString())) {
            // EMPTIED gets an extra BUFFER_ segment after the prefix, giving MEDIA_PLAYER_BUFFER_
            // + n.
            eventName = "MEDIA_PLAYER_" + "BUFFER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.LOADED_META_DATA.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.LOADED_DATA.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.TIME_UPDATE.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }

        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYLIST_END.toString())) {
            eventName = originalEventsName + "ED";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.REMOVE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.VOLUME_CHANGE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.STALLED.toString())) {
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.ENDED.toString())) {
            // ENDED is replaced by the fixed name MEDIA_PLAYER_END_OF_STREAM instead of being
            // prefixed.
            eventName = "MEDIA_PLAYER_" + "END_OF_STREAM";
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.PLAYLIST_SHUFFLE_MODE_CHANGE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.SOUNDTRACK_CHANGE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        else if (eventName.equalsIgnoreCase(MediaPlayerV1Events.SUBTITLE_CHANGE.toString())) {
            eventName = originalEventsName + "D";
            eventName = "MEDIA_PLAYER_" + eventName;
        }
        // convert to system events
        else if (eventName.equalsIgnoreCase(SystemV1Events.PA.toString())) {
            eventName = PA_STATE_KEY;
        }
        else if (eventName.equalsIgnoreCase(SystemV1Events.DECOMPRESSION.toString())) {
            eventName = DECOMPRESSION_KEY;
        }
        else if (eventName.equalsIgnoreCase(SystemV1Events.LOCAL_NETWORK_AVAILABILITY.toString())) {
            eventName = NETWORK_CONNECTION_KEY;
        }
        else if (eventName.equalsIgnoreCase(SystemV1Events.WEIGHT_ON_WHEELS.toString())) {
            eventName = WEIGHT_ON_WHEELS_KEY;
        }
        else if (eventName.equalsIgnoreCase(WAKEUP_KEY)) {
            eventName = WAKEUP_KEY;
        }
        else {
            // A name that matched nothing is still treated as a media player event and prefixed,
            // so unknown names are not rejected.
            eventName = "MEDIA_PLAYER_" + originalEventsName;
        }
        return eventName;
    }

    /**
     * Has no fields to set; createForSource is static and needs no instance.
     */
    public EventNameMapper() {}
}
