/*
 * Gathers fixed values shared by the remote-control screens: preference and screen keys, haptic
 * and touchpad gesture limits, label alpha levels, and two enums for swipe directions and control
 * codes. Everything sits in a companion object or in nested enums, so callers read the values
 * without creating an instance.
 */
package aero.panasonic.companion.view.remotecontrol

class RemoteControlConstants{

    companion object {
        const val REMOTE_CONTROL_SETTINGS = "remote_control_setttings"
        const val HAPTIC_FEEDBACK_DEFAULT_MILLISECONDS = 50L
        /**
         * A LongArray cannot be const, so this is a plain val; its five entries run 800, 600, 400,
         * 400, 200.
         */
        val TOUCHPAD_LONGPRESS_PERIOD_INTERVAL_ARRAY: LongArray = longArrayOf(800, 600, 400, 400, 200)
        const val TOUCHPAD_MAXIMUM_TAP_DISTANCE = 50
        const val TOUCHPAD_MINIMUM_SWIPE_DISTANCE = 50
        /**
         * Selected labels are drawn fully opaque and unselected ones at half opacity.
         */
        const val REMOTE_CONTROL_LABEL_SELECTED_ALPHA_VALUE = 1.0f
        const val REMOTE_CONTROL_LABEL_UNSELECTED_ALPHA_VALUE = 0.5f
        const val REMOTE_CONTROL_TOUCHPAD_SCREEN = "remote_control_touchpad_screen"
        const val REMOTE_CONTROL_DPAD_SCREEN = "remote_control_dpad_screen"
    }
    enum class SWIPE_DIRECTION {
        NONE,
        UP,
        DOWN,
        LEFT,
        RIGHT
    }

    /**
     * Declaration order fixes each code's ordinal, so inserting or moving an entry shifts the
     * ordinal of every entry after it.
     */
    enum class PSS_ENUM_CODES {
        PSS_ENUM_CODES_UP_ARROW,
        PSS_ENUM_CODES_DOWN_ARROW,
        PSS_ENUM_CODES_LEFT_ARROW,
        PSS_ENUM_CODES_RIGHT_ARROW,
        PSS_ENUM_CODES_SELECT_BUTTON,
        PSS_ENUM_CODES_PLAY_PAUSE,
        PSS_ENUM_CODES_STOP,
        PSS_ENUM_CODES_NEXT,
        PSS_ENUM_CODES_PREVIOUS,
        PSS_ENUM_CODES_FAST_FORWARD,
        PSS_ENUM_CODES_REWIND,
        PSS_ENUM_CODES_TV_ON_OFF,
        PSS_ENUM_CODES_X_BUTTON,
        PSS_ENUM_CODES_Y_BUTTON,
        PSS_ENUM_CODES_B_BUTTON,
        PSS_ENUM_CODES_A_BUTTON,
        PSS_ENUM_CODES_START_BUTTON,
        PSS_ENUM_CODES_LEFT_TRIGGER,
        PSS_ENUM_CODES_RIGHT_TRIGGER,
        PSS_ENUM_CODES_CHANNEL_UP,
        PSS_ENUM_CODES_CHANNEL_DOWN,
        PSS_ENUM_CODES_VOLUME_UP,
        PSS_ENUM_CODES_VOLUME_DOWN,
        PSS_ENUM_CODES_READING_LIGHT,
        PSS_ENUM_CODES_ATTENDANT_CALL,
        PSS_ENUM_CODES_ATTENDANT_CANCEL,
        PSS_ENUM_CODES_BRIGHT_UP,
        PSS_ENUM_CODES_BRIGHT_DOWN,
        PSS_ENUM_CODES_ATTENDANT_TOGGLE,
        PSS_ENUM_CODES_SECOND_READING,
        PSS_ENUM_CODES_PCU_HOME,
        PSS_ENUM_CODES_PCU_BACK,
        PSS_ENUM_CODES_BACK_LIGHT
    }

}
