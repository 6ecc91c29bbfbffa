/*
 * Mirrors a seat's remote media queue on the client and sends queue commands to that seat. The
 * seat pushes a full queue snapshot through onSetProperty and single-field changes through
 * onEventFromSeat. Each of these overwrites the cached fields and then calls the one listener
 * registered for that kind of change. Control methods such as loadMediaQueue or jumpToNext build a
 * JSON queue-control message and hand it to the shared SeatController through one of two
 * sendQueueCommand overloads. Replies come back through the SyncCommandListener and
 * AsyncCommandListener adapters. The full queue is requested on construction, on every PAIRED
 * status and whenever the seat reports that its items changed.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.SeatPairingV1.PairStatus;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.PlaybackState;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.RepeatModeType;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueActiveStatusChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueHasNextPrevChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueIndexChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackEndedListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackStateChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueRepeatModeChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueShuffleModeChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueSoundtrackChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueSubtitleChangeListener;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueItem;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;
import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the client-side copy of the seat's queue state and is registered with the SeatController
 * as its queue listener, so the same instance both receives seat messages and sends commands.
 */
class RemoteMediaQueueHandler implements SeatController.RemoteMediaQueueSeatControllListener
{
    /**
     * Written by full snapshots and by the active-status event; it is false until the first
     * snapshot arrives.
     */
    private boolean active;

    private String subtitleType;
    private int currentIndex = 0;
    /**
     * -1 marks that no snapshot has been applied yet. After the first snapshot it holds the seat's
     * last_updated value, or 0 if the seat left that key out, because optLong defaults to 0.
     */
    private long lastUpdated = -1;
    private boolean shuffleMode;
    private boolean hasNext = false;
    private boolean hasPrevious = false;

    private String subtitleCode;
    private String soundtrackCode;
    private String soundtrackType;

    private RepeatModeType repeatMode;
    private PlaybackState playbackState;

    /**
     * The field is never reassigned, only cleared and refilled, so any list reference handed out
     * by the getters keeps following later snapshots.
     */
    private ArrayList<MediaQueueItem> queueItems = new ArrayList<MediaQueueItem>();

    /**
     * Set only in the constructor; both sendQueueCommand overloads check it before sending.
     */
    private SeatController seatController;

    /**
     * One slot per kind of change; each setter replaces the previous listener, and a null slot
     * means the event only updates state.
     */
    private SeatRemoteMediaQueueActiveStatusChangeListener     activeStatusListener;
    private SeatRemoteMediaQueueChangeListener                 changeListener;
    private SeatRemoteMediaQueueHasNextPrevChangeListener        hasNextPrevListener;
    private SeatRemoteMediaQueueIndexChangeListener             indexListener;
    private SeatRemoteMediaQueuePlaybackEndedListener   playbackEndedListener;
    private SeatRemoteMediaQueuePlaybackStateChangeListener         playbackStateListener;
    private SeatRemoteMediaQueueShuffleModeChangeListener          shuffleModeListener;
    private SeatRemoteMediaQueueSubtitleChangeListener             subtitleListener;
    private SeatRemoteMediaQueueSoundtrackChangeListener           soundtrackListener;
    private SeatRemoteMediaQueueRepeatModeChangeListener          repeatModeListener;
    @Override
    public void onSetProperty(JSONObject message)
    {

        // Messages without a remote_media_queue object are logged and ignored, leaving all cached
        // state untouched.
        JSONObject queueObj = message.optJSONObject("remote_media_queue");
        if (queueObj != null)
        {
            Log.d("RemoteMediaQueue", "* Remote Media Queue received from seat: " + queueObj.toString());

            // The item list is replaced only when the snapshot carries a data array. A snapshot
            // without one keeps the old items, while every scalar field below is still
            // overwritten.
            JSONArray itemsArray = queueObj.optJSONArray("data");
            if (itemsArray != null)
            {
                queueItems.clear();
                for (int i = 0; i < itemsArray.length(); i++)
                {
                    try
                    {
                        // An item that fails to parse is logged and skipped, so the loop goes on.
                        // With five entries and the third malformed, the cached list ends with
                        // four items and shifted positions.
                        MediaQueueItem queueItem = new MediaQueueItem(itemsArray.getJSONObject(i));
                        queueItems.add(queueItem);
                    } catch (JSONException e)
                    {
                        Log.exception(e);
                    }
                }
            }

            // The opt* getters never throw. Missing keys become 0, false or an empty string, so a
            // partial snapshot silently resets those fields rather than keeping their previous
            // values.
            lastUpdated = queueObj.optLong("last_updated");
            active = queueObj.optBoolean("active");
            currentIndex = queueObj.optInt("current_index");
            subtitleCode = queueObj.optString("default_subtitle_code");
            soundtrackCode = queueObj.optString("default_soundtrack_code");
            subtitleType = queueObj.optString("default_subtitle_type");
            soundtrackType = queueObj.optString("default_soundtrack_type");
            // An empty string is passed when repeat_mode or playback_state is absent, so the
            // result for a missing key is whatever fromString returns for "".
            repeatMode = RepeatModeType.fromString(queueObj.optString("repeat_mode", ""));
            playbackState = PlaybackState.fromString(queueObj.optString("playback_state", ""));
            hasNext = queueObj.optBoolean("has_next");
            hasPrevious =queueObj.optBoolean("has_previous");

            // A single generic change callback is fired for the whole snapshot; the per-field
            // listeners are not called here, even if the matching values changed.
            if (changeListener != null)
            {
                changeListener.onSeatRemoteMediaQueueChanged();
            }
        } else
        {
            Log.e("RemoteMediaQueue", "UNHANDLED 'SET PROPERTY' MESAGE: " + message);
        }
    }

    /**
     * Applies one incremental change from the seat, keyed by the message's value string. Any
     * missing or mistyped key in the message or payload throws JSONException, which is caught and
     * logged, so that event is dropped without calling its listener.
     */
    @Override
    public void onEventFromSeat(JSONObject message)
    {
        Log.d("RemoteMediaQueue", "MEDIA QUEUE EVENT : " + message.toString());

        try
        {
            String type = message.getString("value");

            // Item changes carry no payload to apply. Instead the full remote_media_queue property
            // is requested again, and the result is only logged.
            if (type.equals("queue_items_changed"))
            {
                sendQueueCommand(RCMessageBuilder.buildGetProperty("remote_media_queue", null).toString(),
                        new SeatRemoteMediaQueueListener()
                        {
                            @Override
                            public void onSeatRemoteMediaQueueCommandSendSuccess()
                            {
                                Log.d("RemoteMediaQueue", "getMediaQueue request sent succesfully");
                            }

                            @Override
                            public void onSeatRemoteMediaQueueCommandSendError(Error error)
                            {
                                Log.e("RemoteMediaQueue", "getMediaQueue request failed.");
                            }
                        });
                return;
            }


            // Read before the switch, so every event other than queue_items_changed needs a
            // payload object, including unknown types, which then take the exception path instead
            // of the default branch.
            JSONObject payload = message.getJSONObject("payload");

            switch (type)
            {
                case "queue_subtitle_changed":
                    subtitleCode = payload.getString("code");
                    subtitleType = payload.optString("subtitle_type");
                    if (subtitleListener != null)
                    {
                        subtitleListener.onSeatRemoteMediaQueueSubtitleChanged(subtitleCode, subtitleType);
                    }
                    break;

                case "queue_soundtrack_changed":
                    soundtrackCode = payload.getString("code");
                    soundtrackType = payload.optString("soundtrack_type");
                    if (soundtrackListener != null)
                    {
                        soundtrackListener.onSeatRemoteMediaQueueSoundtrackChanged(soundtrackCode, soundtrackType);
                    }
                    break;

                case "queue_active_status_changed":
                    active = payload.getBoolean("active");
                    if (activeStatusListener != null)
                    {
                        activeStatusListener.onSeatRemoteMediaQueueActiveStatusChanged(active);
                    }
                    break;

                case "queue_index_changed":
                    currentIndex = payload.getInt("index");
                    if (indexListener != null)
                    {
                        indexListener.onSeatRemoteMediaQueueIndexChanged(currentIndex);
                    }
                    break;

                // Each case updates the cached field before notifying, so a listener that reads
                // the getters during the callback already sees the new value.
                case "queue_playback_state_changed":
                    playbackState = PlaybackState.fromString(payload.getString("state"));
                    if (playbackStateListener != null)
                    {
                        playbackStateListener.onSeatRemoteMediaQueuePlaybackStateChanged(playbackState);
                    }
                    break;

                case "queue_shuffle_mode_changed":
                    shuffleMode = payload.getBoolean("mode");
                    if (shuffleModeListener != null)
                    {
                        shuffleModeListener.onSeatRemoteMediaQueueShuffleModeChanged(shuffleMode);
                    }
                    break;

                case "queue_repeat_mode_changed":
                    repeatMode = RepeatModeType.fromString(payload.getString("mode"));
                    if (repeatModeListener != null)
                    {
                        repeatModeListener.onSeatRemoteMediaQueueRepeatModeChanged(repeatMode);
                    }
                    break;

                case "queue_playback_ended":
                    if (playbackEndedListener != null)
                    {
                        playbackEndedListener.onSeatRemoteMediaQueuePlaybackEnded(payload.getString("item"));
                    }
                    break;

                // has_next is assigned before has_previous is read. If has_previous is missing,
                // hasNext keeps its new value while the listener is never called.
                case "queue_has_next_previous_changed":
                    hasNext = payload.getBoolean("has_next");
                    hasPrevious = payload.getBoolean("has_previous");

                    if (hasNextPrevListener != null)
                    {
                        hasNextPrevListener.onSeatRemoteMediaQueueHasNextPrevChanged(hasNext,hasPrevious);
                    }
                    break;
                // Elapsed time updates the items in place and has no listener; callers must poll
                // the items to see it.
                case "queue_item_elapsed_time_changed":

                    // The seat value is read as a double and truncated toward zero, so 12.9
                    // becomes 12, then boxed as a Number.
                    Number currentTime = (long)payload.getDouble("elapsed_time");
                    String itemId = payload.getString("item");
                    // update the current item if it is the one reported, otherwise the matching queue items
                    if (getCurrentQueueItem() != null && (getCurrentQueueItem().queueId.equals(itemId) || itemId == null))
                    {
                        getCurrentQueueItem().setElapsedTime(currentTime.longValue());
                    }
                    else
                    {
                        // Reached when the current item is absent or has a different queueId.
                        // Every item whose queueId matches is updated, so duplicates all receive
                        // the same time, and an unknown id changes nothing.
                        for (MediaQueueItem item: queueItems){
                            if (item.queueId.equals(itemId))
                                item.setElapsedTime(currentTime.longValue());
                        }
                    }
                    break;
                // Unknown event types are logged without the message; the full message was already
                // logged at the top of the method.
                default:
                    Log.e("RemoteMediaQueue", "UNHANDLED MEDIA QUEUE EVENT ");
            }
        }
        catch (JSONException e)
        {
            Log.exception(e);
        }
    }

    /**
     * The controller must be assigned before the first request. With seatController still null,
     * sendQueueCommand would report ERROR_NOT_PAIRED instead of sending.
     */
    public RemoteMediaQueueHandler(SeatPairingV1 seatPairing)
{
    seatController = seatPairing.getSeatPairingController();
    // receive queue properties and events from the seat
    seatController.setRemoteMediaQueueListener(this);

    // Asks for the full queue right away, so state can be filled without waiting for a seat event;
    // the outcome of the send is only logged.
    sendQueueCommand(RCMessageBuilder.buildGetProperty("remote_media_queue", null).toString(),
            new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener()
            {
                @Override
                public void onSeatRemoteMediaQueueCommandSendSuccess()
                {
                    Log.d("RemoteMediaQueue", "getMediaQueue request sent succesfully");
                }

                @Override
                public void onSeatRemoteMediaQueueCommandSendError(Error error)
                {
                    Log.e("RemoteMediaQueue", "getMediaQueue request failed.");
                }
            });

}
    /**
     * Only a change to PAIRED does anything: it re-requests the full queue, so a new pairing
     * replaces stale cached state. Other statuses leave the cache as it is.
     */
    @Override
    public void onSeatPairingStatusChanged(PairStatus status)
    {
        switch(status)
        {
            case PAIRED:
            {
                sendQueueCommand(RCMessageBuilder.buildGetProperty("remote_media_queue", null).toString(),
                        new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener()
                        {
                            @Override
                            public void onSeatRemoteMediaQueueCommandSendSuccess() {
                                Log.d("RemoteMediaQueue", "getMediaQueue request sent succesfully");
                            }

                            @Override
                            public void onSeatRemoteMediaQueueCommandSendError(Error error) {
                                Log.e("RemoteMediaQueue", "getMediaQueue request failed.");
                            }
                        });
                break;
            }
        }
    }
    /**
     * Used when the caller passes an update-command listener: the message goes out through the
     * synchronous path, and success hands the seat's JSON reply to the caller.
     */
    private void sendQueueCommand(String cmd, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener)
    {

        if (seatController != null)
        {
            seatController.sendRemoteMessageSync(cmd, new SyncCommandListener(listener));
        }
        else
        {

            // Without a controller, the error is delivered at once on the calling thread and
            // nothing is sent.
            listener.onSeatRemoteMediaQueueCommandSendError(Error.ERROR_NOT_PAIRED);

        }
    }

    /**
     * Java selects this overload by the static listener type. Callers with a plain
     * SeatRemoteMediaQueueListener get the async path, where success carries no reply data.
     */
    private void sendQueueCommand(String cmd, SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener listener)
    {

        if (seatController != null)
        {
            seatController.sendRemoteMessageAsync(cmd, new AsyncCommandListener(listener));
        }
        else
        {

            listener.onSeatRemoteMediaQueueCommandSendError(Error.ERROR_NOT_PAIRED);

        }
    }public ArrayList<MediaQueueItem> getQueueItems()
    {
        // Returns the live list rather than a copy, so callers see later snapshots, and any edits
        // they make change the handler's cache.
        return queueItems;
    }
    /**
     * Builds a loadQueue command from the request items, start index, repeat mode and autoplay
     * flag, and sends it on the synchronous path. The return value only reports that the message
     * was built and handed off; the seat's answer arrives through the listener.
     */
    public boolean loadMediaQueue(List<MediaQueueRequestItem> launchItems, int startIndex, RepeatModeType repeatMode,
                                  boolean autoplay,
                                  SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener)
    {

            JSONObject data = new JSONObject();
            try
            {
                data.put("items", MediaQueueItem.toJsonArray(launchItems));
                data.put("start_index", startIndex);
                // Putting null into an org.json object removes the key, so a null repeatMode sends
                // no repeat_mode at all. Otherwise the lower-cased toString of the enum is sent.
                data.put("repeat_mode", repeatMode != null ? repeatMode.toString().toLowerCase() : null);
                data.put("autoplay", autoplay);
                String cmd = RCMessageBuilder.buildQueueControl("loadQueue", data).toString();
                sendQueueCommand(cmd, listener);
                // When building the JSON fails, the catch returns false and the listener is never
                // called, so callers must check the return value as well.
                return true;
            } catch (JSONException e)
            {
                Log.exception(e);
            }

            return false;
        }

    /**
     * Inserts items at the given queue position through an addItems command; the list is not
     * changed locally until the seat pushes a new snapshot.
     */
    public boolean addItems(List<MediaQueueRequestItem> addItems, int startIndex, SeatRemoteMediaQueueUpdateCommandListener listener)
    {
        JSONObject data= new JSONObject();
        try
        {
            data.put("items", MediaQueueItem.toJsonArray(addItems));
            data.put("index", startIndex);

            String cmd = RCMessageBuilder.buildQueueControl("addItems", data).toString();
            sendQueueCommand(cmd, listener);
            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Sends the items as a launchItems command with no index or mode fields; the seat decides how
     * to place them.
     */
    public boolean launchMedia(List<MediaQueueRequestItem> launchItems, SeatRemoteMediaQueueUpdateCommandListener listener)
    {
        JSONObject data= new JSONObject();
        try
        {
            data.put("items", MediaQueueItem.toJsonArray(launchItems));

            String cmd = RCMessageBuilder.buildQueueControl("launchItems", data).toString();
            sendQueueCommand(cmd, listener);
            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Removal is by queueId rather than by position, so the command still hits the intended items
     * if the local indices have shifted.
     */
    public boolean removeItems(List<String> removeItems, SeatRemoteMediaQueueUpdateCommandListener listener)
    {
        JSONObject data= new JSONObject();
        try
        {
            data.put("ids", new JSONArray(removeItems));

            String cmd = RCMessageBuilder.buildQueueControl("removeItems", data).toString();
            sendQueueCommand(cmd, listener);
            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Maps a local position to its queueId and reuses removeItems. The index must be within the
     * cached list, because ArrayList.get throws for any other value before anything is sent.
     */
    public boolean removeItemAtIndex(int index, SeatRemoteMediaQueueUpdateCommandListener listener)
    {

        List<String> itemsToRemove = new ArrayList<String>(1);
        itemsToRemove.add(queueItems.get(index).queueId);

        return removeItems(itemsToRemove, listener);
    }
    /**
     * clearQueue carries no data and never fails to build here, so the method always returns true;
     * success or failure is reported only through the listener.
     */
    public boolean emptyQueue(SeatRemoteMediaQueueUpdateCommandListener listener)
    {
        String cmd = RCMessageBuilder.buildQueueControl("clearQueue", null).toString();

        sendQueueCommand(cmd, listener);

        return true;
    }

    /**
     * The mode is sent as the lower-cased enum toString. Unlike loadMediaQueue there is no null
     * check, so a null repeatMode throws outside the JSONException handler.
     */
    public boolean setRepeatMode(RepeatModeType repeatMode, SeatRemoteMediaQueueListener listener)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("mode",repeatMode.toString().toLowerCase());

            String cmd = RCMessageBuilder.buildQueueControl("setRepeatMode", data).toString();

            sendQueueCommand(cmd, listener);

            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Shuffle is a plain boolean and goes out on the async path; the cached shuffleMode changes
     * only when the seat echoes a queue_shuffle_mode_changed event.
     */
    public boolean setShuffleMode(boolean shuffleMode, SeatRemoteMediaQueueListener listener)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("mode",shuffleMode);

            String cmd = RCMessageBuilder.buildQueueControl("setShuffleMode", data).toString();

            sendQueueCommand(cmd, listener);

            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * subtitle_type is sent only when given. The seat's later queue_subtitle_changed event is what
     * updates subtitleCode and subtitleType here.
     */
    public boolean setDefaultSubtitle(String subtitleCode, String subtitleType, SeatRemoteMediaQueueListener listener)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("code",subtitleCode);
            if (subtitleType != null) data.put("subtitle_type", subtitleType);

            String cmd = RCMessageBuilder.buildQueueControl("setDefaultSubtitle", data).toString();

            sendQueueCommand(cmd, listener);

            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Same shape as setDefaultSubtitle, using the soundtrack code and an optional soundtrack_type.
     */
    public boolean setDefaultSoundtrack(String code, String soundtrackType, SeatRemoteMediaQueueListener listener)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("code",code);
            if (soundtrackType != null) data.put("soundtrack_type", soundtrackType);

            String cmd = RCMessageBuilder.buildQueueControl("setDefaultSoundtrack", data).toString();

            sendQueueCommand(cmd, listener);

            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Without a contentType the command carries an empty data object rather than none, unlike
     * pauseQueue and stopQueue.
     */
    public boolean playQueue(String contentType, SeatRemoteMediaQueueListener listener)
    {
        try
        {
            JSONObject data = new JSONObject();
            if (contentType != null) data.put("content_type",contentType);

            String cmd = RCMessageBuilder.buildQueueControl("playQueue", data).toString();

            sendQueueCommand(cmd, listener);

            return true;
        } catch (JSONException e)
        {
            Log.exception(e);
        }
        return false;
    }

    /**
     * Sends a pauseQueue command with no data; the cached playbackState follows only the seat's
     * playback-state event.
     */
    public boolean pauseQueue(SeatRemoteMediaQueueListener listener)
    {
        String cmd = RCMessageBuilder.buildQueueControl("pauseQueue", null).toString();

        sendQueueCommand(cmd,listener);
        return true;
    }


    public boolean stopQueue(SeatRemoteMediaQueueListener listener)
    {
        String cmd = RCMessageBuilder.buildQueueControl("stopQueue", null).toString();

        sendQueueCommand(cmd, listener);
        return true;
    }


    /**
     * The seat is addressed by item id, not by position. The id is looked up in the cached list,
     * so the target depends on how recent the last snapshot is.
     */
    public boolean jumpToIndex(int index, SeatRemoteMediaQueueListener listener)
    {
        JSONObject data = new JSONObject();

        try
        {
            // An out-of-range index is not rejected: the command is still sent with an empty data
            // object and still returns true. For example, index 5 with 3 cached items sends
            // jumpToIndex without an id.
            if (queueItems != null && index >=0 && index < queueItems.size())
            {
                data.put("id", queueItems.get(index).queueId);
            }
        } catch (JSONException e)
        {
            Log.exception(e);
        }

        String cmd = RCMessageBuilder.buildQueueControl("jumpToIndex", data).toString();

        sendQueueCommand(cmd, listener);
        return true;
    }

    /**
     * Relative moves carry no data; whether a move is possible is reported by the seat through
     * hasNext and hasPrevious.
     */
    public boolean jumpToNext(SeatRemoteMediaQueueListener listener)
    {
        String cmd = RCMessageBuilder.buildQueueControl("jumpToNext", null).toString();

        sendQueueCommand(cmd, listener);
        return true;
    }

    public boolean jumpToPrevious(SeatRemoteMediaQueueListener listener)
    {
        String cmd = RCMessageBuilder.buildQueueControl("jumpToPrevious", null).toString();
        sendQueueCommand(cmd, listener);
        return true;
    }

    /**
     * Fired once per applied full snapshot, not for the incremental events.
     */
    public void setSeatRemoteMediaQueueChangeListener(SeatRemoteMediaQueueChangeListener listener)
    {
        changeListener = listener;
    }

    public void setSeatRemoteMediaQueueIndexChangeListener(SeatRemoteMediaQueueIndexChangeListener listener)
    {
        indexListener = listener;
    }

    public void setSeatRemoteMediaQueuePlaybackStateChangeListener(SeatRemoteMediaQueuePlaybackStateChangeListener listener)
    {
        playbackStateListener = listener;
    }

    public void setRemoteMediaQueueSubtitleChangeListener(SeatRemoteMediaQueueSubtitleChangeListener listener)
    {
        subtitleListener = listener;
    }

    public void setRemoteMediaQueueActiveStatusChangeListener(SeatRemoteMediaQueueActiveStatusChangeListener listener)
    {
        activeStatusListener = listener;
    }

    public void setRemoteMediaQueueSoundtrackChangeListener(SeatRemoteMediaQueueSoundtrackChangeListener listener)
    {
        soundtrackListener = listener;
    }

    public void setRemoteMediaQueueShuffleModeChangeListener(SeatRemoteMediaQueueShuffleModeChangeListener listener)
    {
        shuffleModeListener = listener;
    }

    public void setRemoteMediaQueueRepeatModeChangeListener(SeatRemoteMediaQueueRepeatModeChangeListener listener)
    {
        repeatModeListener = listener;
    }

    public void setSeatRemoteMediaQueuePlaybackEndedListener(SeatRemoteMediaQueuePlaybackEndedListener listener)
    {
        playbackEndedListener = listener;
    }

    public void setRemoteMediaQueueHasNextPrevChangeListener(SeatRemoteMediaQueueHasNextPrevChangeListener listener)
    {
        hasNextPrevListener = listener;
    }

    /**
     * Same live list as getQueueItems.
     */
    public ArrayList<MediaQueueItem> getItems()
    {
        return queueItems;
    }

    public int getQueueItemCount()
    {
        return queueItems.size();
    }


    /**
     * -1 before any snapshot, so callers can tell "never synced" apart from a seat timestamp.
     */
    public long getLastUpdated()
    {
        return lastUpdated;
    }


    public boolean isActive()
    {
        return active;
    }


    /**
     * The index as last reported by the seat; it is not checked against the cached list size.
     */
    public int getCurrentIndex()
    {
        return currentIndex;
    }


    public String getSoundtrackCode()
    {
        return soundtrackCode;
    }


    public String getSubtitleCode()
    {
        return subtitleCode;
    }

    public String getSubtitleType()
    {
        return subtitleType;
    }


    public SeatRemoteMediaQueueV1.RepeatModeType getRepeatMode()
    {
        return repeatMode;
    }


    public boolean getShuffleMode()
    {
        return shuffleMode;
    }


    public PlaybackState getPlaybackState()
    {
        return playbackState;
    }


    /**
     * Resolves the seat's index against the cached list. It returns null when the index is at or
     * past the end, e.g. index 3 with 3 items, or right after a snapshot whose data array was
     * missing or had bad entries.
     */
    public MediaQueueItem getCurrentQueueItem()
    {
        if (queueItems != null && currentIndex < queueItems.size())
        {
            return queueItems.get(currentIndex);

        } else return null;
    }


    /**
     * Reported by the seat and cached as is, never derived from currentIndex or the list size.
     */
    public boolean hasNext()
    {
        return hasNext;
    }


    public boolean hasPrevious()
    {
        return hasPrevious;
    }
    /**
     * Adapts the controller's synchronous callbacks to the caller's update listener. Both failure
     * kinds become an Error, and success passes on the seat's JSON reply.
     */
    public final class SyncCommandListener implements SeatController.SyncRemoteControlMessageListener
    {
        private SeatRemoteMediaQueueUpdateCommandListener updateListener;

        public SyncCommandListener(SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener)
        {
            updateListener = listener;
        }

        @Override
        public void onSeatRemoteControlCommandSendError(DataError error)
        {
            // Transport-level failures arrive as a DataError and are translated with
            // fromDataError.
            updateListener.onSeatRemoteMediaQueueCommandSendError(Error.fromDataError(error));
        }

        @Override
        public void onSeatRemoteControlCommandDataError(int i)
        {
            // Failures reported as an integer code are translated with fromApitError, so the
            // caller sees one error type for both failure kinds.
            updateListener.onSeatRemoteMediaQueueCommandSendError(Error.fromApitError(i));
        }

        @Override
        public void onSeatRemoteControlCommandSendSuccess(JSONObject jsonObject)
        {
            // The reply object is passed on unchanged; this handler does not read it or update its
            // cache from it.
            updateListener.onSeatRemoteMediaQueueCommandSendSuccess(jsonObject);
        }
    }

    /**
     * Async counterpart of SyncCommandListener, with the same error mapping. Its success callback
     * has no reply data, so callers only learn that the command was sent.
     */
    public final class AsyncCommandListener implements SeatController.AsyncRemoteControlMessageListener
    {
        private SeatRemoteMediaQueueListener listener;

        public AsyncCommandListener(SeatRemoteMediaQueueListener listener)
        {
            this.listener = listener;
        }

        @Override
        public void onSeatRemoteControlCommandSendError(DataError error)
        {
            listener.onSeatRemoteMediaQueueCommandSendError(Error.fromDataError(error));
        }

        @Override
        public void onSeatRemoteControlCommandDataError(int i)
        {
            listener.onSeatRemoteMediaQueueCommandSendError(Error.fromApitError(i));
        }

        @Override
        public void onSeatRemoteControlCommandSendSuccess()
        {

            listener.onSeatRemoteMediaQueueCommandSendSuccess();
        }
    }

}
