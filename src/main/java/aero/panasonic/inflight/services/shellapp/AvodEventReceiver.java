/*
 * Turns media player event broadcasts into calls on one Avod's event dispatcher. onReceive reads
 * the event name and player id from the intent extras and drops players that are not in Avod's
 * player map. It then matches the name against MediaPlayerV1Events strings in a single if/else
 * chain. Many events are dispatched with null data. Others copy values from the EVENT_DATA bundle
 * into a JSONObject first. Some branches also change Avod state: they reset players and the active
 * flag for "vod" or "tv" windows, replay a pending seek or viewport update, cache subtitle and
 * soundtrack maps, and on REMOVE tear the player down, unregister the receiver when none remain
 * and run a pending load.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerFullScreenType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1ErrorCodes;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives media player events broadcast by the SDK and forwards them to the
 * Avod event dispatcher, updating the player state where needed.
 */
final class AvodEventReceiver extends BroadcastReceiver {
    /**
     * Every branch reads or changes this Avod's players, windows, dispatcher and pending requests
     * through Avod's static accessors.
     */
    private final Avod avod;

    AvodEventReceiver(Avod avod) {
        this.avod = avod;
    }

    /**
     * Events are compared with String.equals, so an event name that matches no branch is dropped
     * after the id check and the two log lines.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // simple parsing of incoming Intent key/values that were sent as extras to
        // the Intent
        String event = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
        String playerId = intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());
        Log.i(Avod.getTag(), "SDK Event in ShellApp Received " + event);
        Log.i(Avod.getTag(), "SDK Intent Id in ShellApp Received " + playerId);

        // Removes events for player ids that Avod has not registered, or has removed at REMOVE, so
        // they never reach listeners or touch player state.
        if (!Avod.getPlayers(avod).keySet().contains(playerId)) {
            return;
        }
        if (event.equals(MediaPlayerV1Events.PAUSE.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.PLAYING.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
            // The queued seek is replayed only when PLAYING comes from the player it was queued
            // for; the id comparison ignores case. PLAYING is dispatched first, so listeners hear
            // that playback started before the seek is issued.
            if (Avod.isPendingSeek(avod) && playerId.equalsIgnoreCase(Avod.getPendingSeekPlayerId(avod))) {
                Avod.clearPendingSeek(avod);
                Log.v(Avod.getTag(), "Calling pending seek() api. " +
                        "Playerid: " + Avod.getPendingSeekPlayerId(avod) + ", seekTime: " + Avod.getPendingSeekTime(avod));
                avod.seek(Avod.getPendingSeekPlayerId(avod), Avod.getPendingSeekTime(avod));
            }
        } else if (event.equals(MediaPlayerV1Events.SEEKING.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.SEEKED.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.STALLED.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.DURATION_CHANGE.toString())) {
            // The stored bundle is shared; the repeat, shuffle, subtitle and soundtrack handlers
            // below store their own intent's bundle in it before reading.
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            JSONObject jsonObject = new JSONObject();
            try {
                // Bundle.getLong returns 0 when the key is absent. The JSON key reuses the extra's
                // key name, so a bundle holding 120000 dispatches an object that maps the DURATION
                // key name to 120000.
                jsonObject.put(InFlightIntentExtras.DURATION.getKeyName(),
                        Avod.getEventData(avod).getLong(InFlightIntentExtras.DURATION.getKeyName()));
            } catch (JSONException e) {
                // A failed put is only printed; the event is still dispatched with whatever the
                // object holds.
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.TIME_UPDATE.toString())) {
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            JSONObject jsonObject = new JSONObject();
            try {
                // Same pattern as DURATION_CHANGE: the current time is read with getLong (0 if
                // absent) and published under the CURRENT_TIME key name.
                jsonObject.put(InFlightIntentExtras.CURRENT_TIME.getKeyName(),
                        Avod.getEventData(avod).getLong(InFlightIntentExtras.CURRENT_TIME.getKeyName()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            // The list is copied in order into an array and then into a JSONArray, so ["a", "b"]
            // reaches listeners as ["a", "b"] under the PLAYLIST key name. An empty list gives an
            // empty array.
            ArrayList<String> getItemList = Avod.getEventData(avod).getStringArrayList(InFlightIntentExtras.PLAYLIST.getKeyName());
            String[] playlistInfo = new String[getItemList.size()];
            for (int i = 0; i < getItemList.size(); i++) {
                playlistInfo[i] = getItemList.get(i);
            }

            Log.v(Avod.getTag(), "PlaylistInfo size: " + playlistInfo.length);

            JSONArray jsonArray = new JSONArray();
            for (String aPlaylistInfo : playlistInfo) {
                jsonArray.put(aPlaylistInfo);
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.PLAYLIST.getKeyName(), jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.PLAYLIST_END.toString())) {
            // For windows whose content type is "vod" or "tv", ignoring case, the player is reset
            // and Avod marked inactive before listeners hear of the end. Other content types only
            // get the dispatch. The cast requires a MediaWindow stored under every registered
            // player id.
            if (((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("vod") || ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("tv")) {
                Avod.resetPlayer(avod, playerId);
                Avod.setActive(avod, false);
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.READY.toString())) {
            // Windows are refreshed before READY is dispatched. A viewport update queued for this
            // player is then applied, but only if its duration has been set.
            Avod.refreshWindows(avod);
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
            if (Avod.hasPendingViewport(avod) && Avod.getViewportPlayerId(avod).equalsIgnoreCase(playerId) && Avod.getViewportDuration(avod) != null) {
                Avod.clearViewport(avod);
                avod.updateViewport(playerId, Avod.getViewportDuration(avod),
                        Avod.ViewportPosition.getViewportPosition(Avod.getViewportTag(avod)),
                        Avod.getViewportBufferedPercentage(avod));
            }
        } else if (event.equals(MediaPlayerV1Events.STOP.toString())) {
            // Same rule as PLAYLIST_END: "vod" and "tv" players are reset and marked inactive
            // before the dispatch.
            if (((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("vod") || ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("tv")) {
                Avod.resetPlayer(avod, playerId);
                Avod.setActive(avod, false);
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            // getInt returns 0 when the key is missing, which cannot be told apart from a real
            // index of 0.
            int currentIndex = Avod.getEventData(avod).getInt(InFlightIntentExtras.CURRENT_INDEX.getKeyName());
            Log.v(Avod.getTag(), "Current index:" + Integer.toString(currentIndex));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.CURRENT_INDEX.getKeyName(), currentIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.ERROR.toString())) {
            // The description lookup only feeds the log; listeners get just the numeric code.
            // Unlike STOP, an error does not reset the player. For "vod" or "tv" it only clears
            // the active flag, and it does so after the dispatch.
            Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            int errorCode = extras.getInt(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName());
            String errorDescription = MediaPlayerV1ErrorCodes.getDescription(errorCode);
            Log.v(Avod.getTag(), errorDescription + errorCode);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName(), errorCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
            if (((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("vod") || ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("tv")) {
                Avod.setActive(avod, false);
            }
        } else if (event.equals(MediaPlayerV1Events.WARNING.toString())) {
            // Handled like ERROR for logging and dispatch, but no player state changes.
            Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            int warningCode = extras.getInt(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName());
            String warningDescription = MediaPlayerV1ErrorCodes.getDescription(warningCode);
            Log.v(Avod.getTag(), warningDescription + warningCode);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName(), warningCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.LOAD_START.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.LOADED_DATA.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.LOADED_META_DATA.toString())) {
            // Listeners are told before the subtitle and soundtrack maps below are updated for
            // this player.
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
            final Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());

            if (extras != null) {
                // The sorted metadata travels under the "internal1" key. Each map is stored per
                // player id only when it is non-null, so a missing list leaves in place whatever
                // an earlier load stored. LinkedHashMap keeps the order in which the tracks were
                // inserted.
                final SortedMediaMetaData sortedMediaMetadata = extras.getParcelable("internal1");
                if (sortedMediaMetadata != null) {
                    LinkedHashMap<String, String> subtitles = (LinkedHashMap<String, String>) sortedMediaMetadata.getMetaDataSubtitle();
                    if (subtitles != null) {
                        Avod.getSubtitleMap(avod).put(playerId, subtitles);
                    }

                    LinkedHashMap<String, String> soundTracks = (LinkedHashMap<String, String>) sortedMediaMetadata.getMetaDataSoundTrack();
                    if (soundTracks != null) {
                        Avod.getSoundtrackMap(avod).put(playerId, soundTracks);
                    }
                }

            }
        } else if (event.equals(MediaPlayerV1Events.CAN_PLAY.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.PLAY.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.WAITING.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.BUFFERING.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.EMPTIED.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {
            // The display state is compared with the FULL_SCREEN and NORMAL types, ignoring case.
            // For "vod" or "tv", full screen resets the media clock and marks Avod active, and
            // normal marks it inactive. Any other state is only passed through. The string reaches
            // listeners unchanged.
            Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            Log.i(Avod.getTag(), "Player id and player type: " + playerId + " , " + ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType());
            String displayState = extras.getString(InFlightIntentExtras.DISPLAY_STATE.getKeyName());
            if (displayState.equalsIgnoreCase(MediaPlayerFullScreenType.FULL_SCREEN.getScreenType())) {
                if (((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("vod") || ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("tv")) {
                    Log.i(Avod.getTag(), "change oreination after requestFullScreen()");
                    Avod.resetMediaClock(avod);
                    Avod.setActive(avod, true);
                }
            } else if (displayState.equalsIgnoreCase(MediaPlayerFullScreenType.NORMAL.getScreenType())) {
                if (((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("vod") || ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("tv")) {
                    Avod.setActive(avod, false);
                }
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.DISPLAY_STATE.getKeyName(), displayState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.REMOVE.toString())) {
            Log.v(Avod.getTag(), "MediaPlayerV1Events.REMOVE");
            // Listeners are told about REMOVE before any teardown. The player then leaves the map,
            // after which the check at the top of onReceive drops its later events. The removal
            // must happen before the isEmpty test below.
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
            if (((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("vod") || ((MediaWindow) Avod.getPlayerWindows(avod).get(playerId)).getContentType().equalsIgnoreCase("tv")) {
                Avod.resetPlayer(avod, playerId);
                Avod.setActive(avod, false);
            }
            if (Avod.getPlayerBuffer(avod) != null) {
                Avod.getPlayerBuffer(avod).release();
            }
            Avod.getPlayers(avod).remove(playerId);
            if (Avod.getPlayers(avod).isEmpty()) {
                Log.d(Avod.getTag(), "Unregistering listener ");
                // After the last player is gone, the stored receiver is unregistered from
                // LocalBroadcastManager using Avod's context, and onNoPlayersLeft runs.
                LocalBroadcastManager.getInstance(Avod.getContext(avod)).unregisterReceiver(Avod.getReceiver(avod));
                Avod.onNoPlayersLeft(avod);
            }
            // The stream is refreshed on every REMOVE, whether or not players remain.
            Avod.refreshStream(avod);

            // a load requested while this player was still active runs now
            if (Avod.hasPendingLoad(avod)) {
                Log.d(Avod.getTag(), "Executing load after REMOVE event: " + Avod.getPendingPlayerId(avod));
                Avod.finishStreamSwitch(avod);
                // If no window is stored for the pending player id, nothing is loaded and the
                // status is left as it is.
                if (Avod.getPlayerWindows(avod).get(Avod.getPendingPlayerId(avod)) != null) {
                    final MediaWindow mediaWindow = (MediaWindow) Avod.getPlayerWindows(avod).get(Avod.getPendingPlayerId(avod));
                    // With a handler, the load is posted and runs after onReceive returns. Without
                    // one, it runs inline here. In both cases the status is cleared right away,
                    // before a posted load starts.
                    if (Avod.getHandler(avod) != null) {
                        Avod.getHandler(avod).post(new Runnable() {
                            @Override
                            public void run() {
                                avod.load(mediaWindow, Avod.getHandler(avod));
                            }
                        });
                    } else {
                        avod.load(mediaWindow, Avod.getHandler(avod));
                    }
                    Avod.setStatus(avod, "");
                }
            }
        } else if (event.equals(MediaPlayerV1Events.VOLUME_CHANGE.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.ENDED.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
            // Stores this intent's bundle with setEventData and reads it. A missing key gives 0.
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            int repeatMode = Avod.getEventData(avod).getInt(InFlightIntentExtras.REPEAT_MODE.getKeyName());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.REPEAT_MODE.getKeyName(), repeatMode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        } else if (event.equals(MediaPlayerV1Events.PLAYLIST_SHUFFLE_MODE_CHANGE.toString())) {
            // This intent's bundle is stored as above; a missing key gives false.
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            boolean shuffleMode = Avod.getEventData(avod).getBoolean(InFlightIntentExtras.SHUFFLE_MODE.getKeyName());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.SHUFFLE_MODE.getKeyName(), shuffleMode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);

        } else if (event.equals(MediaPlayerV1Events.SUBTITLE_CHANGE.toString())) {
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            // getString returns null when the key is absent, and org.json's put with a null value
            // removes the key, so listeners then get an empty object.
            String selectedSubtitle = Avod.getEventData(avod).getString(InFlightIntentExtras.EVENT_DATA_MEDIA_SUBTITLE.getKeyName());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.EVENT_DATA_MEDIA_SUBTITLE.getKeyName(), selectedSubtitle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);

        } else if (event.equals(MediaPlayerV1Events.SOUNDTRACK_CHANGE.toString())) {
            Avod.setEventData(avod, intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName()));
            // As with SUBTITLE_CHANGE, a missing soundtrack leaves the dispatched object empty.
            String selectedSoundtrack = Avod.getEventData(avod).getString(InFlightIntentExtras.EVENT_DATA_MEDIA_SOUNDTRACK.getKeyName());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(InFlightIntentExtras.EVENT_DATA_MEDIA_SOUNDTRACK.getKeyName(), selectedSoundtrack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);

        } else if (event.equals(MediaPlayerV1Events.CAN_SEEK.toString())) {
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, null);
        } else if (event.equals(MediaPlayerV1Events.SEEK_DELAY_CHANGE.toString())) {
            Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            // The delay comes from the SEEK_RANGE_INFO key (0 if absent). It is published under
            // the literal key "delay" rather than an extra's key name.
            long delay = extras.getLong(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName());
            Log.v(Avod.getTag(), "delay: " + String.valueOf(delay));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("delay", delay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Avod.getEventDispatcher(avod).onDispatchEvent(playerId, event, jsonObject);
        }

    }
}
