/*
 * Translates the integer playback state codes 4001 to 4025 into readable names for logging and
 * reporting. It offers only a static lookup and keeps no state, so calls do not depend on one
 * another.
 */
package aero.panasonic.inflight.services.mediaplayer;

final class PlaybackStates {
    public PlaybackStates() {
    }

    /**
     * Returns the text name for a given playback state
     */
    public static String toStateName(final int track) {
        // Starting from the empty string makes any code outside 4001–4025, such as 0 or 4026,
        // return "" rather than null.
        String myStateName = "";

        // Although the parameter is named track, it is compared against state codes; the spelling
        // and capitals of the returned names vary, so callers comparing the text must match each
        // name exactly.
        switch (track) {
            // 4001 maps to idle; SystemEventCallback skips restoring a previous state equal to
            // this code.
            case 4001:
                myStateName = "idle";
                break;
            case 4002:
                myStateName = "init";
                break;
            case 4003:
                myStateName = "Loading";
                break;
            case 4004:
                myStateName = "Loading_in_progress";
                break;
            case 4005:
                myStateName = "load_complete";
                break;
            case 4006:
                myStateName = "prepared";
                break;
            // 4007 and 4008 are the two states after which SystemEventCallback resumes playback
            // once decompression ends.
            case 4007:
                myStateName = "started";
                break;
            case 4008:
                myStateName = "buffering";
                break;
            case 4009:
                myStateName = "playback_completed";
                break;
            case 4010:
                myStateName = "paused";
                break;
            case 4011:
                myStateName = "stopped";
                break;
            // 4012 maps to locked, the code SystemEventCallback checks before unlocking on
            // unsubscribe.
            case 4012:
                myStateName = "locked";
                break;
            case 4013:
                myStateName = "Play back error";
                break;
            case 4014:
                myStateName = "load error";
                break;
            case 4015:
                myStateName = "Stalled";
                break;
            case 4016:
                myStateName = "activated";
                break;
            case 4017:
                myStateName = "deactivated";
                break;
            case 4018:
                myStateName = "deactivate_in_progress";
                break;
            case 4019:
                myStateName = "activate_in_progress";
                break;
            case 4020:
                myStateName = "end";
                break;
            case 4021:
                myStateName = "bw_allocated";
                break;
            case 4022:
                myStateName = "bw_allocation_in_progress";
                break;
            case 4023:
                myStateName = "bw_deallocated";
                break;
            case 4024:
                myStateName = "bw_deallocation_in_progress";
                break;
            case 4025:
                myStateName = "metadata_updated";
                break;

        }
        return myStateName;
    }
}
