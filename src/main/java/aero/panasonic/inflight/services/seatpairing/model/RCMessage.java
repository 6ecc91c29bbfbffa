/*
 * Models one jsonwsp message exchanged with the seat; the nested classes hold the key names,
 * method names, event names and argument names used on the wire. A message is either built from
 * parts and serialized with toJSON, or parsed from received JSON. When parsing, compressed args
 * are unpacked first, and a fault object is kept only for fault-typed messages. The is-predicates
 * then classify a parsed message by comparing its type or method name without regard to case.
 */
package aero.panasonic.inflight.services.seatpairing.model;

public class RCMessage
{
    public static class EventName
    {
        public static final String SEAT_LOGIN_STATE_CHANGED = "seat_login_state_changed";
    }

    public static class JsonKey
    {
        public static final String TYPE = "type";
        public static final String VERSION = "version";
        public static final String COMPRESSION = "compression";
        public static final String METHOD_NAME = "methodname";
        public static final String ARGS = "args";
        public static final String FAULT = "fault";
    }

    public static class MethodName
    {
        public static final String GET_PROPERTY = "getProperty";
        public static final String SET_PROPERTY = "setProperty";
        public static final String MEDIA_QUEUE_CNTRL = "mediaQueueControl";
        public static final String SET_VOLUME = "volumeSet";
        public static final String LAUNCH_MEDIA = "launchMedia";
        public static final String CONTROL_HID = "controlHID";
        public static final String SEND_CREW_MESSAGE = "send_crew_message";
        public static final String GET_CREW_MESSAGE_LIMITS = "get_crew_message_limits";
        public static final String GET_CREW_MESSAGE_HISTORY = "get_crew_message_history";
        public static final String CNTRL_MEDIA = "controlMedia";
        public static final String FAV_LIST_CNTRL = "favoritesListControl";
        public static final String FAV_LIST_EVENT = "favoritesListEvent";
        public static final String MEDIA_QUEUE_EVENT = "mediaQueueEvent";
        public static final String SEAT_LOGIN_EVENT = "seatLoginEvent";
        public static final String GET_SEAT_SERVICE_CAPABILITIES = "getSeatServiceCapabilities";
    }

    public static class Args
    {
        public static final String NOW_PLAYING = "now_playing";
        public static final String PERSONALIZED_MSG = "personalized_message";
        public static final String REMOTE_MEDIA_QUEUE = "remote_media_queue";
    }

    public static final String CURRENT_VERSION = "2.0";

    public java.lang.String type;
    public java.lang.String methodName;
    /**
     * This is only a default, because both constructors overwrite it; the JSON constructor sets it
     * to an empty string when the key is absent.
     */
    public java.lang.String version = CURRENT_VERSION;
    public org.json.JSONObject args;
    public org.json.JSONObject fault;

    public RCMessage(java.lang.String type, java.lang.String version, java.lang.String methodName, org.json.JSONObject args)
    {
        this.type = type;
        this.version = version;
        this.methodName = methodName;
        this.args = args;
    }


    public RCMessage(org.json.JSONObject json) throws org.json.JSONException
    {
        // optString yields an empty string for a missing key, so after this constructor type and
        // methodName are never null, and the predicates below can call equalsIgnoreCase on them.
        type = json.optString(RCMessage.JsonKey.TYPE);
        methodName = json.optString(RCMessage.JsonKey.METHOD_NAME);
        version = json.optString(RCMessage.JsonKey.VERSION);

        try
        {
            // When compression is true, args arrives as a string that is uncompressed and then
            // parsed into an object. A missing args key or unparsable text throws a JSONException
            // out of the constructor.
            if (json.optBoolean(RCMessage.JsonKey.COMPRESSION, false))
                this.args = new org.json.JSONObject(aero.panasonic.inflight.services.utils.Utils.uncompress(
                        json.getString(RCMessage.JsonKey.ARGS))
                );
            else
                this.args = json.optJSONObject(RCMessage.JsonKey.ARGS);
        }
        catch (java.io.IOException e)
        {
            // An IOException from uncompressing is only logged; args is left null and the rest of
            // the message is still usable.
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }
        // fault stays null for every other type, so callers need to check isFaultResponse before
        // reading it.
        if (type.equalsIgnoreCase("jsonwsp/fault"))
            this.fault = json.optJSONObject(RCMessage.JsonKey.FAULT);
    }

    /**
     * Converts the object to {@link org.json.JSONObject} interpretable by Java API
     *
     * @return the JSON object representing the message
     */
    public org.json.JSONObject toJSON()
    {
        // org.json removes a key when put is given a null value, so a message with null args is
        // serialized without an args entry.
        org.json.JSONObject json = new org.json.JSONObject();
        try
        {
            json.put(RCMessage.JsonKey.TYPE, type);
            json.put(RCMessage.JsonKey.VERSION, version);
            json.put(RCMessage.JsonKey.METHOD_NAME, methodName.toString());
            json.put(RCMessage.JsonKey.ARGS, args);
        }
        catch (org.json.JSONException e)
        {
            // A JSONException is only logged, and the partly filled object is still returned.
            aero.panasonic.inflight.services.utils.Log.exception(e);
        }
        return json;
    }


    /**
     * Checks whether the current {@link RCMessage} is a fault response.
     *
     * @return true if the current {@link RCMessage} is a fault response, false otherwise.
     */
    public boolean isFaultResponse()
    {
        // Uses the same case-insensitive test that the JSON constructor applies before it keeps
        // the fault object.
        return this.type.equalsIgnoreCase("jsonwsp/fault");
    }

    /**
     * Checks whether the current {@link RCMessage} notifies the change of a property in the service.
     */
    public boolean isSetProperty()
    {
        // The comparison ignores case, so for example "SetProperty" also matches.
        return this.methodName.equalsIgnoreCase(MethodName.SET_PROPERTY);
    }

    /**
     * Checks whether the current {@link RCMessage} notifies a seat login event.
     */
    public boolean isSeatLoginEvent()
    {
        return this.methodName.equalsIgnoreCase(RCMessage.MethodName.SEAT_LOGIN_EVENT);
    }

    /**
     * Checks whether the current {@link RCMessage} notifies a media queue event.
     */
    public boolean isMediaQueueEvent()
    {
        return this.methodName.equalsIgnoreCase(RCMessage.MethodName.MEDIA_QUEUE_EVENT);
    }

    /**
     * Checks whether the current {@link RCMessage} notifies a favorites list event.
     */
    public boolean isFavListEvent()
    {
        return this.methodName.equalsIgnoreCase(RCMessage.MethodName.FAV_LIST_EVENT);
    }
}
