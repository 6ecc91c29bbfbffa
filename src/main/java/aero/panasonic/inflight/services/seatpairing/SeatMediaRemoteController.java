/*
 * Builds JSON remote-control requests for media playback on a paired seat and hands them to a
 * SeatController obtained from SeatPairingV1. Each public send method picks a method name and an
 * action or value, and a private builder turns that into a request string. The builder includes
 * the remote controller id held in the shared playerInfo. sendCommand then passes the request on
 * with a wrapper listener, which translates the controller's DataError values and numeric codes
 * into this class's Error enum. The same playerInfo also feeds createBookmark, so whatever was
 * last stored there sets both the target of each request and the content of a bookmark.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.RCMessageBuilder;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SeatMediaRemoteController
{
    private final static String TAG = SeatMediaRemoteController.class.getSimpleName();
    /**
     * Null when built with the no-argument constructor; sendCommand then answers STATUS_NOT_PAIRED
     * without sending anything.
     */
    private SeatController seatController = null;
    /**
     * Shared state read by every request builder, for args.target, and by createBookmark; it can
     * be replaced or set to null through setSeatPlayerInfo.
     */
    private SeatMediaPlayerInfo playerInfo = null;

    /**
     * Leaves both seatController and playerInfo null, so every send method that reaches
     * sendCommand returns STATUS_NOT_PAIRED and createBookmark throws.
     */
    public SeatMediaRemoteController()
    {
    }

    public SeatMediaRemoteController(SeatPairingV1 seatPairingV1)
    {
        // The controller reference is copied once here; if SeatPairingV1 later holds a different
        // controller, this instance keeps using the old one.
        this.seatController = seatPairingV1.getSeatPairingController();
        // Starts with a fresh info object whose target id is "", so requests carry an empty target
        // until setRemoteControllerId or setSeatPlayerInfo supplies one.
        this.playerInfo = new SeatMediaPlayerInfo();
    }

    private Status sendCommand(String command, SeatMediaRemoteControlListener listener)
    {
        // The returned status only reflects queuing by the controller; the delivery outcome
        // arrives later through the wrapping listener.
        if(this.seatController != null)
            return this.seatController.sendRemoteMessageAsync(command, new PrivateSeatMediaRemoteControlListener(listener));
        else
        {
            Log.v(TAG, "SeatController is null");
            return Status.STATUS_NOT_PAIRED;
        }
    }

    public SeatMediaPlayerInfo getSeatPlayerInfo()
    {
        return playerInfo;
    }

    /**
     * Passing null makes later requests target "" and makes createBookmark throw.
     */
    public void setSeatPlayerInfo(SeatMediaPlayerInfo info)
    {
        this.playerInfo = info;
    }

    /**
     * Failure categories delivered to SeatMediaRemoteControlListener; each constant stores a
     * number from 3000 to 3004.
     */
    public enum Error
    {
        ERROR_UNKNOWN(3000),
        ERROR_BAD_REQUEST(3001),
        ERROR_INTERNAL(3002),
        ERROR_TIMEOUT(3003),
        ERROR_SERVICE_NOT_FOUND(3004);

        private int value;

        Error(int i)
        {
            this.value = i;
        }

        /**
         * Returns the declaration position, 0 to 4, which is the index
         * getSeatMediaRemoteControlErrorById expects, so
         * getSeatMediaRemoteControlErrorById(e.getErrorId()) gives back e.
         */
        public final int getErrorId()
        {
            return ordinal();
        }

        public static Error getSeatMediaRemoteControlErrorById(int id)
        {
            // Indexes by position, so only ids 0 to 4 are valid; any other id, such as 3003,
            // throws ArrayIndexOutOfBoundsException.
            return values()[id];
        }

        public static String getErrorMessage(Error error)
        {
            String errormessage;
            // A null argument throws NullPointerException at the switch; with the five current
            // constants the default branch is never taken.
            switch(error)
            {
                case ERROR_UNKNOWN:
                        errormessage = "General server side error";
                        break;
                case ERROR_BAD_REQUEST:
                        errormessage = "Bad request. Parameters missing / incorrect";
                        break;
                case ERROR_INTERNAL:
                        errormessage = "Invalid auth token";
                        break;
                case ERROR_TIMEOUT:
                        errormessage = "Server timed out while waiting for confirmation from Seat";
                        break;
                case ERROR_SERVICE_NOT_FOUND:
                        errormessage = "Pairing Service not found";
                        break;
                default:
                        errormessage = "Error code not found.";
                        break;
            }

            return errormessage;
        }

    }

    public interface SeatMediaRemoteControlListener extends SeatPairingV1.SeatParingListener
    {
        void onSeatMediaRemoteControlCommandSendError(Error err);

        void onSeatMediaRemoteControlCommandSendSuccess();
    }

    /**
     * Adapts the controller's callbacks to a SeatMediaRemoteControlListener; a null listener turns
     * every callback into a no-op, so a command can be sent without handling its outcome.
     */
    public  class PrivateSeatMediaRemoteControlListener
            implements SeatController.AsyncRemoteControlMessageListener
    {
        private SeatMediaRemoteControlListener listener = null;

        public PrivateSeatMediaRemoteControlListener(SeatMediaRemoteControlListener seatRemoteControlListener)
        {
            this.listener = seatRemoteControlListener;
        }

        @Override
        public void onSeatRemoteControlCommandSendSuccess()
        {
            if(listener != null)
            {
                listener.onSeatMediaRemoteControlCommandSendSuccess();
            }
        }

        @Override
        public void onSeatRemoteControlCommandSendError(DataError dataError)
        {
            Error err;
            // Five transport-level failures collapse into ERROR_TIMEOUT; for example,
            // DATA_ERROR_ACCESS_FORBIDDEN reaches the listener as ERROR_TIMEOUT. Any DataError not
            // named here becomes ERROR_UNKNOWN, and a null dataError throws at the switch.
            switch(dataError)
            {
                case DATA_ERROR_SERVER_ERROR:
                    // let the below case add timeout error
                case DATA_ERROR_NETWORK_ERROR:
                    // let the below case add timeout error
                case DATA_ERROR_NO_CONNECTION_ERROR:
                    // let the below case add timeout error
                case DATA_ERROR_ACCESS_FORBIDDEN:
                    // let the below case add timeout error
                case DATA_ERROR_TIMEOUT:
                    err = Error.ERROR_TIMEOUT;
                    break;
                case DATA_ERROR_SERVICE_NOT_FOUND:
                    err = Error.ERROR_SERVICE_NOT_FOUND;
                    break;
                case DATA_ERROR_REQUIRED_FIELD_MISSING:
                    err = Error.ERROR_BAD_REQUEST;
                    break;
                default:
                    err = Error.ERROR_UNKNOWN;
                    break;

            }

            if(listener != null)
            {
                listener.onSeatMediaRemoteControlCommandSendError(err);
            }
        }

        @Override
        public void onSeatRemoteControlCommandDataError(int i)
        {
            Error err = Error.ERROR_UNKNOWN;
            // Maps numeric codes from the controller: 4001 gives ERROR_INTERNAL, 4000 gives
            // ERROR_BAD_REQUEST, and anything else, such as 4004, gives ERROR_UNKNOWN.
            switch (i)
            {
                case 4001:
                    err = Error.ERROR_INTERNAL;
                    break;
                case 4000:
                    err = Error.ERROR_BAD_REQUEST;
                    break;
                default:
                    err = Error.ERROR_UNKNOWN;
                    break;
            }

            if (listener != null)
            {
                listener.onSeatMediaRemoteControlCommandSendError(err);
            }
        }
    }

    /**
     * Snapshot of the seat player's state. As a non-static inner class it can only be created
     * through an instance of the outer class. Strings start as "", the state as STATE_STOPPED, the
     * media type as DEFAULT, numbers as zero and timeLastUpdated as null.
     */
    public class SeatMediaPlayerInfo
    {
        private String mediaUri = "";
        private String mParentMediaUri = "";

        private String globalUri = "";
        private Date timeLastUpdated;
        private MediaPlaybackState mediaPlaybackState = MediaPlaybackState.STATE_STOPPED;
        /**
         * Truncated to a whole number when copied into a bookmark by createBookmark.
         */
        private float elapsedTime;
        private float volume;
        private int duration;
        /**
         * Becomes args.target in every request built by the outer class, including those from
         * RCMessageBuilder.
         */
        private String remoteControllerId = "";

        private String soundTrackType = "";
        private String soundTrack = "";

        private String subtitleType = "";
        private String subtitle = "";

        public SeatRemoteControlV1.MediaType getMediatype()
        {
            return mediaType;
        }

        public void setMediatype(SeatRemoteControlV1.MediaType mediatype)
        {
            this.mediaType = mediatype;
        }

        private SeatRemoteControlV1.MediaType mediaType = SeatRemoteControlV1.MediaType.DEFAULT;

        private String contentType = "";

        public String getMediaUri()
        {
            return mediaUri;
        }

        public void setMediaUri(String mediaUri)
        {
            this.mediaUri = mediaUri;
        }

        public String getParentMediaUri()
        {
            return mParentMediaUri;
        }

        public void setParentMediaUri(String parentmediaUri)
        {
            this.mParentMediaUri = parentmediaUri;
        }

        public String getGlobalUri()
        {
            return globalUri;
        }

        public void setGlobalUri(String globalUri)
        {
            this.globalUri = globalUri;
        }

        public MediaPlaybackState getMediaPlaybackState()
        {
            return mediaPlaybackState;
        }

        public void setMediaPlaybackState(MediaPlaybackState mediaPlaybackState)
        {
            this.mediaPlaybackState = mediaPlaybackState;
        }

        public float getMediaElapsedTime()
        {
            return elapsedTime;
        }

        public void setMediaElapsedTime(float elapsedTime)
        {
            this.elapsedTime = elapsedTime;
        }

        public float getVolume()
        {
            return volume;
        }

        public void setVolume(float volume)
        {
            this.volume = volume;
        }

        public int getDuration()
        {
            return duration;
        }

        public void setDuration(int duration)
        {
            this.duration = duration;
        }

        public String getRemoteControllerId()
        {
            return remoteControllerId;
        }

        public void setRemoteControllerId(String remoteControllerId)
        {
            this.remoteControllerId = remoteControllerId;
        }

        public Date getTimeLastUpdated(){ return timeLastUpdated; }

        public void setTimeLastUpdated(Date timeLastUpdated) { this.timeLastUpdated = timeLastUpdated; }

        public String getSoundTrack()
        {
            return soundTrack;
        }

        public void setSoundTrack(String soundTrack)
        {
            this.soundTrack = soundTrack;
        }

        public String getSoundTrackType()
        {
            return soundTrackType;
        }

        public void setSoundTrackType(String soundTrackType)
        {
            this.soundTrackType = soundTrackType;
        }

        public String getSubtitle()
        {
            return subtitle;
        }

        public void setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
        }

        public String getSubtitleType()
        {
            return subtitleType;
        }

        public void setSubtitleType(String subtitleType)
        {
            this.subtitleType = subtitleType;
        }

        public String getContentType(){
            return contentType;
        }

        public void setContentType(String contentType){
            this.contentType = contentType;
        }

        @Override
        public String toString()
        {
            // Lists values without field names in a fixed order. Duration, timeLastUpdated and the
            // subtitle and soundtrack codes are left out, and null enums print a placeholder
            // instead of throwing.
            return "SeatMediaPlayerInfo{"
                    + "" + this.getRemoteControllerId() + ", "
                    + "" + this.getMediaUri() + ", "
                    + "" + this.getParentMediaUri() + ", "
                    + "" + this.getGlobalUri() + ", "
                    + (this.getMediatype() != null ?
                    this.getMediatype().name() :
                    "null for MediaType")
                    + ", " + (this.getMediaPlaybackState() != null ?
                    this.getMediaPlaybackState().name() :
                    "null for MediaPlaybackState")
                    + ", " + this.getContentType()
                    + ", " + this.getMediaElapsedTime()
                    + ", " + this.getSubtitleType()
                    + ", " + this.getSoundTrackType()
                    + ", " + this.getVolume() + "}";
        }
    }

    /**
     * Copies the media and parent URIs, the elapsed time, and the subtitle and soundtrack codes
     * and types from playerInfo into a new bookmark. Throws when playerInfo is null, for example
     * after the no-argument constructor or setSeatPlayerInfo(null).
     */
    public SeatBookmarkV1.Bookmark createBookmark() throws Exception
    {
        SeatBookmarkV1.Bookmark bookmark = new SeatBookmarkV1.Bookmark();
        if (playerInfo == null)
            throw new Exception("No items in remote media queue, unable to create bookmark");

        bookmark.setMediaUri(playerInfo.getMediaUri());
        bookmark.setParentMediaUri(playerInfo.getParentMediaUri());
        // The cast drops the fraction toward zero, so an elapsed time of 12.9 becomes 12.
        bookmark.setElapsedTime((long) playerInfo.getMediaElapsedTime());

        bookmark.setSubtitleCode(playerInfo.getSubtitle());
        bookmark.setSoundtrackCode(playerInfo.getSoundTrack());

        bookmark.setSubtitleType(playerInfo.getSubtitleType());
        bookmark.setSoundtrackType(playerInfo.getSoundTrackType());

        return bookmark;
    }

    /**
     * toString supplies the methodname field of each request, so changing a string here changes
     * what is sent.
     */
    public enum MethodName
    {
        METHOD_NAME_CONTROL_MEDIA("controlMedia"),
        METHOD_NAME_CONTROL_VOLUMN("volumeStep"),
        METHOD_NAME_CONTROL_SUBTITLE("setSubtitle"),
        METHOD_NAME_CONTROL_SOUNDTRACK("setSoundtrack");

        private String mMethodName;

        MethodName(String mMethodName)
        {
            this.mMethodName = mMethodName;
        }

        @Override
        public final String toString() {
            return mMethodName;
        }
    }

    /**
     * toString supplies args.value; for example, ACTION_VOLUMN_UP is sent as "up" and
     * ACTION_STEP_FORWARD as "stepForward".
     */
    public enum ActionName
    {
        ACTION_PLAY("play"),
        ACTION_PAUSE("pause"),
        ACTION_STOP("stop"),

        ACTION_PREVIOUS("previous"),
        ACTION_NEXT("next"),

        ACTION_STEP_FORWARD("stepForward"),
        ACTION_STEP_BACKWARD("stepBackward"),

        ACTION_VOLUMN_UP("up"),
        ACTION_VOLUMN_DOWN("down"),

        ACTION_SET_SUBTITLE("setSubtitle"),
        ACTION_SET_SOUNDTRACK("setSoundTrack"
        );

        private String mActionName;

        ActionName(String mActionName)
        {
            this.mActionName = mActionName;
        }

        @Override
        public final String toString() {
            return mActionName;
        }
    }

    /**
     * Immediate result of a send call, separate from the success or error callback that comes
     * later.
     */
    public enum Status
    {
        STATUS_QUEUED,
        STATUS_NOT_PAIRED,
        STATUS_INVALID_PARAMS,
        STATUS_INTERNAL_ERROR
    }

    public enum MediaPlaybackState
    {
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_STOPPED,
        STATE_SEEKING_FORWARD,
        STATE_SEEKING_BACKWARD
    }

    /**
     * The remote controller id of playerInfo becomes args.target, or "" when playerInfo is null. If
     * building the JSON fails, the result is "" and callers still pass it to sendCommand.
     */
    private String buildRequest(MethodName methodName, ActionName actionName)
    {
        String request = "";

        try
        {
            // For ACTION_PLAY this produces
            // {"type":"jsonwsp/request","version":"2.0","methodname":"controlMedia","args":{"value":"play","target":id}}.
            JSONObject root = new JSONObject();
            root.put("type", "jsonwsp/request");
            root.put("version", "2.0");
            root.put("methodname", methodName.toString());

            JSONObject args = new JSONObject();
            args.put("value", actionName.toString());
            args.put("target", playerInfo != null ? playerInfo.getRemoteControllerId() : "");

            root.put("args", args);

            request = root.toString();
        } catch (JSONException e)
        {
            Log.e(TAG, e.toString()
                    + "\n\t\tformat controlMedia json string error"
                    + actionName.toString());
        }
        return request;
    }

    /**
     * Same request shape as buildRequest plus args.step; a volume step-up of 5 gives args
     * {"value":"up","target":id,"step":5}. A JSON failure yields "".
     */
    private String buildStepRequest(MethodName methodName, ActionName actionName, long value)
    {
        String request = "";

        try
        {
            JSONObject root = new JSONObject();
            root.put("type", "jsonwsp/request");
            root.put("version", "2.0");
            root.put("methodname", methodName.toString());

            JSONObject args = new JSONObject();
            args.put("value", actionName.toString());
            args.put("target", playerInfo != null ? playerInfo.getRemoteControllerId() : "");
            args.put("step", value);

            root.put("args", args);

            request = root.toString();
        } catch (JSONException e)
        {
            Log.e(TAG, e.toString()
                    + "\n\t\tformat controlMedia json string error"
                    + actionName.toString());
        }
        return request;
    }

    /**
     * Puts the code in args.value and the type under the given key; with (CONTROL_SUBTITLE,
     * "subtitle_type", "fr", "t1") the request has methodname setSubtitle and args value "fr",
     * subtitle_type "t1". For a null type, org.json's put removes the key, so no type field is
     * sent.
     */
    private String buildKeyedRequest(MethodName methodName, String key, String code, String type)
    {
        String request = "";

        try
        {
            JSONObject root = new JSONObject();
            root.put("type", "jsonwsp/request");
            root.put("version", "2.0");
            root.put("methodname", methodName.toString());

            JSONObject args = new JSONObject();
            args.put("value", code);

            args.put(key, type);

            args.put("target", playerInfo != null ? playerInfo.getRemoteControllerId() : "");

            root.put("args", args);

            request = root.toString();
        } catch (JSONException e)
        {
            Log.e(TAG, e.toString()
                    + "\n\t\tformat controlMedia json string error"
                    + code);
        }
        return request;
    }

    /**
     * Each of these fixed commands sends only value and target with no step field, and returns
     * STATUS_NOT_PAIRED without sending when there is no controller.
     */
    public Status sendPlayMediaItemCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_PLAY)
                , listener);
    }

    public Status sendPauseMediaItemCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_PAUSE)
                , listener);
    }

    public Status sendStopMediaItemCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_STOP)
                , listener);
    }

    public Status sendPlayNextTrackCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_NEXT)
                , listener);
    }

    public Status sendPlayPreviousTrackCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_PREVIOUS)
                , listener);
    }

    public Status sendSkipForwardCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_STEP_FORWARD)
                , listener);
    }

    public Status sendSkipBackwardCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_MEDIA,
                        ActionName.ACTION_STEP_BACKWARD)
                , listener);
    }

    public Status sendVolumeUpCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_VOLUMN,
                        ActionName.ACTION_VOLUMN_UP)
                , listener);
    }

    public Status sendVolumeDownCmd(SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildRequest(MethodName.METHOD_NAME_CONTROL_VOLUMN,
                        ActionName.ACTION_VOLUMN_DOWN)
                , listener);
    }

    public Status sendVolumeCmd(long step, SeatMediaRemoteControlListener listener)
    {
        // No command is sent; only reports whether a controller is available
        Status status = seatController != null ? Status.STATUS_QUEUED : Status.STATUS_INTERNAL_ERROR;
        return status;
    }

    /**
     * The step goes out as a JSON number with no range check here, so zero or negative steps are
     * sent as given.
     */
    public Status sendVolumeStepUpCmd(long step, SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildStepRequest(MethodName.METHOD_NAME_CONTROL_VOLUMN,
                        ActionName.ACTION_VOLUMN_UP, step)
                , listener);
    }

    public Status sendVolumeStepDownCmd(long step, SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildStepRequest(MethodName.METHOD_NAME_CONTROL_VOLUMN,
                        ActionName.ACTION_VOLUMN_DOWN, step)
                , listener);
    }

    /**
     * Passes null as the type, so the request carries only the code and target, without
     * subtitle_type.
     */
    public Status sendSetSubtitleCmd(String code, SeatMediaRemoteControlListener listener)
    {
        Log.v(TAG, "sendSetSubtitleCmd(): subtitleCode = " + code);
        return sendCommand(
                buildKeyedRequest(MethodName.METHOD_NAME_CONTROL_SUBTITLE,//setSubtitle
                        "subtitle_type",
                        code,
                        null)
                , listener);
    }

    /**
     * Adds subtitle_type with the given value; a null subtitleType gives the same request as the
     * one-code overload.
     */
    public Status sendSetSubtitleCmd(String subtitleCode, String subtitleType, SeatMediaRemoteControlListener listener)
    {
        Log.v(TAG, "sendSetSubtitleCmd(): subtitleCode = " + subtitleCode);
        Log.v(TAG, "sendSetSubtitleCmd(): subtitleType = " + subtitleType);

        return sendCommand(
                buildKeyedRequest(MethodName.METHOD_NAME_CONTROL_SUBTITLE,//setSubtitle
                        "subtitle_type",
                        subtitleCode,
                        subtitleType)
                , listener);
    }

    /**
     * Passes null as the type, so the request carries only the code and target, without
     * soundtrack_type.
     */
    public Status setSoundTrack(String code, SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildKeyedRequest(MethodName
                                .METHOD_NAME_CONTROL_SOUNDTRACK,
                        "soundtrack_type",
                        code,
                        null)
                , listener);
    }

    public Status setSoundTrack(String soundTrackCode, String soundTrackType, SeatMediaRemoteControlListener listener)
    {
        return sendCommand(
                buildKeyedRequest(MethodName
                                .METHOD_NAME_CONTROL_SOUNDTRACK,
                        "soundtrack_type",
                        soundTrackCode,
                        soundTrackType)
                , listener);
    }

    /**
     * Built by RCMessageBuilder rather than the local builders, as a seekTo action; the position
     * is sent as a string, so 90 becomes "90".
     */
    public Status sendSeekToCmd(int position, SeatMediaRemoteControlListener listener)
    {
        JSONObject params = new JSONObject();
        try
        {
            params.put("position", String.valueOf(position));
        } catch (JSONException e)
        {
        }
        return sendCommand(RCMessageBuilder.buildControlMedia("seekTo",
                params, playerInfo != null ? playerInfo.getRemoteControllerId() : "").toString(), listener);
    }

    public Status sendSetVolumeCmd(int volume, SeatMediaRemoteControlListener listener)
    {
        // Accepts 0 to 100 inclusive; -1 or 101 returns STATUS_INVALID_PARAMS and nothing is sent,
        // even when no controller exists.
        if (volume < 0 || volume > 100)
        {
            return Status.STATUS_INVALID_PARAMS;
        }
        // The volume is sent as a string, so 40 becomes "40", with the same target id as the other
        // requests.
        return sendCommand(RCMessageBuilder.buildSetVolume(String.valueOf(volume),
                playerInfo != null ? playerInfo.getRemoteControllerId() : "").toString(), listener);
    }

}
