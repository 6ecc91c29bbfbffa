/*
 * String constants for JSON messages about remote calls, the media queue, favourites and pairing,
 * grouped by role into nested classes. MethodName, Operation, Type and AttributeValue hold values.
 * JsonKey and AttributeKey hold key names. Args mixes both. Nothing in this file reads them. The
 * nested classes are inner classes, but they declare only static final String constants, so code
 * reads them as CommonConst.Group.NAME without any instance.
 */
package aero.panasonic.inflight.services.user.v2.playlist;

/**
 * Package-private, so only code in this package can reach these constants.
 */
class CommonConst {

    /**
     * No state is set up here, because every constant is static.
     */
    public CommonConst() {}

    /**
     * Call names. METHOD_NAME is the exception: it holds the key text "methodname", the same
     * string as JsonKey.METHOD_NAME.
     */
    public class MethodName {
        public static final String METHOD_NAME = "methodname";
        public static final String METHOD_MEDIA_QUEUE_EVENT = "mediaQueueEvent";
        public static final String METHOD_VOLUME_STEP = "volumeStep";
        public static final String METHOD_VOLUME_SET = "volumeSet";
        public static final String METHOD_CONTROL_MEDIA = "controlMedia";
        public static final String METHOD_CONTROL_MEDIA_QUEUE = "controlMediaQueue";
        public static final String METHOD_LAUNCH_MEDIA = "launchMedia";
        public static final String METHOD_GET_PROPERTY = "getProperty";
        public static final String METHOD_SET_PROPERTY = "setProperty";
        public static final String METHOD_CONTROL_FAVORITES_LIST = "controlFavoritesList";
        public static final String METHOD_INIT_PAIR = "initiatePair";
        public static final String METHOD_UNPAIR = "unpair";
        public static final String METHOD_PAIR_EVENT = "pairEvent";
        public static final String METHOD_PAIRING_GUI_ACTION = "pairingGuiAction";
        public static final String METHOD_PAIRING_GUI_DSIPLAY = "pairingGuiDisplay";
    }

    /**
     * Top-level message keys. VERSION_VALUE is the value written under the VERSION key, not a key
     * itself.
     */
    public class JsonKey {
        public static final String TYPE = "type";
        public static final String METHOD_NAME = "methodname";
        public static final String REQUEST_ID = "request_id";
        public static final String ARGS = "args";
        public static final String SEAT_FAVORITES_LIST = "seat_favorites_list";
        public static final String VERSION = "version";
        /**
         * Kept as the string "2.0", not a number, so it goes into JSON as a string.
         */
        public static final String VERSION_VALUE = "2.0";
    }

    /**
     * Message type strings. Both carry the "jsonwsp/" prefix.
     */
    public class Type {
        public static final String RESPONSE = "jsonwsp/response";
        public static final String PROPERTY_SYNC = "jsonwsp/propertySync";
    }

    /**
     * Queue operation names, used as plain string values. SET_DEFAULT_SUBTITLE and
     * SET_DEFAULT_SOUNDTRACK differ from the Args strings SETSUBTITLE and SETSOUNDTRACK, so they
     * cannot be swapped for each other.
     */
    public class Operation {
        public static final String LOAD_ITEMS = "loadItems";
        public static final String ADD_ITEMS = "addItems";
        public static final String REMOVE_ITEMS = "removeItems";
        public static final String CLEAR_ITEMS = "clearItems";
        public static final String PLAY_QUEUE = "playQueue";
        public static final String PAUSE_QUEUE = "pauseQueue";
        public static final String STOP_QUEUE = "stopQueue";
        public static final String JUMP_TO_PREVIOUS = "jumpToPrevious";
        public static final String JUMP_TO_NEXT = "jumpToNext";
        public static final String JUMP_TO_INDEX = "jumpToIndex";
        public static final String SET_DEFAULT_SUBTITLE = "setDefaultSubtitle";
        public static final String SET_DEFAULT_SOUNDTRACK = "setDefaultSoundtrack";
        public static final String SET_SHUFFLE_MODE = "setShuffleMode";
        public static final String SET_REPEAT_MODE = "setRepeatMode";
    }

    /**
     * Argument strings. Some are key names such as "operation", "payload" and "identifier". Others
     * are plain values such as "play", "pause", "stop", "next" and "previous".
     */
    public class Args {
        public static final String OPERATION = "operation";
        public static final String PAYLOAD = "payload";
        public static final String IDENTIFIER = "identifier";
        /**
         * The constant name drops the suffix, but the text sent is "soundtrack_code". SUBTITLE
         * likewise sends "subtitle_code".
         */
        public static final String SOUNDTRACK = "soundtrack_code";
        public static final String SUBTITLE = "subtitle_code";
        public static final String VALUE = "value";
        public static final String OPERATION_ARGS = "operation_args";
        public static final String VALUE_ARGS = "value_args";
        public static final String CONTENTTYPE = "contentType";
        public static final String ELAPSEDTIME = "elapsedTime";
        public static final String TARGET = "target";
        public static final String PAIR_STATUS = "pair_status";
        public static final String PAIR_STATUS_CHANGED = "pair_status_changed";
        public static final String NEXT = "next";
        public static final String PREV = "previous";

        public static final String PAUSE = "pause";
        public static final String STOP = "stop";
        public static final String PLAY = "play";

        public static final String STEP = "step";
        public static final String STEPFORWARD = "stepforward";
        public static final String STEPBACKWARD = "stepbackward";
        /**
         * Text is "setQueueDefaultSoundtrack", which is not equal to
         * Operation.SET_DEFAULT_SOUNDTRACK ("setDefaultSoundtrack").
         */
        public static final String SETSOUNDTRACK = "setQueueDefaultSoundtrack";
        public static final String SETSUBTITLE = "setQueueDefaultSubtitle";
        public static final String CID = "categoryId";
        public static final String NAME = "name";
        public static final String SEEKTO = "seekTo";
        public static final String PAIR_ERROR = "pair_error";
        public static final String UNPAIR_ERROR = "unpair_error";
        public static final String NOW_PLAYLING = "now_playing";
        public static final String REMOTE_MEDIA_QUEUE = "remote_media_queue";
        public static final String PAIR_GUI_ACTION_ERROR = "pairing_gui_action_error";
        public static final String PARENT_MEDIA_URI = "parent_media_uri";

        /**
         * Pairing screen names, reached through two levels as CommonConst.Args.OperationValue.
         */
        public class OperationValue {
            public static final String SHOW_PASSCODE_SCREEN = "show_passcode_screen";
            public static final String SHOW_PAIR_COMPLETED_SCREEN = "show_pair_completed_screen";
            public static final String SHOW_UNPAIR_COMPLETED_SCREEN = "show_unpair_completed_screen";
            public static final String SHOW_CONFIRMATION_REQUIRED_SCREEN = "show_confirmation_required_screen";
        }
    }

    /**
     * Attribute key names for queue state. PAYLOAD has the same text as Args.PAYLOAD.
     */
    public class AttributeKey {
        public static final String CODE = "code";
        public static final String STATE = "state";
        public static final String DATA = "data";
        public static final String PAYLOAD = "payload";
        public static final String START_INDEX = "start_index";
        public static final String INDEX = "index";
        public static final String ITEMS = "items";
        public static final String CURRENT_INDEX = "current_index";
        public static final String HAS_PREV = "has_previous";
        public static final String HAS_NEXT = "has_next";
        public static final String PLAYBACK_STATE = "playback_state";
        public static final String SHUFFLE_MODE = "shuffle_mode";
        public static final String REPEAT_MODE = "repeat_mode";
        public static final String AUTOPLAY = "autoplay";
        public static final String IDS = "ids";
        public static final String COUNT = "count";
        public static final String START_OFFSET = "start_offset";
        public static final String DIRECTION = "direction";
        public static final String LAST_UPDATED = "last_updated";
        public static final String MODE = "mode";
        public static final String SOURCE = "source";
        /**
         * "default_soundtrack_code" is a separate key from Args.SOUNDTRACK ("soundtrack_code").
         * The same split holds for the subtitle keys below.
         */
        public static final String DEFAULT_SOUNDTRACK = "default_soundtrack_code";
        public static final String DEFAULT_SUBTITLE = "default_subtitle_code";
    }

    /**
     * Attribute values: three direction words, one player identifier string, and queue change
     * event names.
     */
    public class AttributeValue {
        public static final String DIRECTION_START = "start";
        public static final String DIRECTION_END = "end";
        public static final String DIRECTION_UNDEFINED = "undefined";

        public static final String PLAYERID_MEDIAQUEUEPALYER = "MediaQueuePlayer";

        /**
         * Each event name ends in "_changed" and names the queue property it refers to.
         */
        public static final String QUEUE_PLAYBACK_STATE_CHANGED = "queue_playback_state_changed";
        public static final String QUEUE_INDEX_CHANGED = "queue_index_changed";
        public static final String QUEUE_ITEMS_CHANGED = "queue_items_changed";
        public static final String QUEUE_SHUFFLE_MODE_CHANGED = "queue_shuffle_mode_changed";
        public static final String QUEUE_REPEAT_MODE_CHANGED = "queue_repeat_mode_changed";
        public static final String QUEUE_HAS_NEXT_PREVIOUS_CHANGED = "queue_has_next_previous_changed";
        public static final String QUEUE_SOUNDTRACK_CHANGED = "queue_soundtrack_changed";
        public static final String QUEUE_SUBTITLE_CHANGED = "queue_subtitle_changed";
    }
}
