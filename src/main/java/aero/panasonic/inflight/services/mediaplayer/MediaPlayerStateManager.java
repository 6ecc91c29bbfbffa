/*
 * Tracks a media player's playback state as integer codes and decides which player functions may
 * run in the current one. A single static monitor, shared by all instances, guards most reads and
 * writes. lock() parks the current state under 4012 and unlock() brings it back. While locked,
 * setStateUnexpected and disable divert their changes into a one-slot cache, which unlock()
 * prefers over the saved state. An active state that toggles between 4016 and 4017 and a bandwidth
 * value are kept alongside it, separate from the main state.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

class MediaPlayerStateManager {

    private static final String TAG = "onStarted";
    /**
     * Static, so every instance of this class takes the same monitor, and a transition on one
     * manager blocks readers on any other.
     */
    private static volatile Object LOCK = new Object();

    /**
     * Current state code; lock() sets it to 4012 and isAllowed judges functions against it.
     */
    private int state;
    /**
     * State that unlock() returns to; it is 0 by Java default until initialize() or a transition
     * writes it.
     */
    private int previousState;
    /**
     * One-slot cache for changes requested while locked; -1 means empty, and unlock() consumes it
     * and clears it.
     */
    private int cachedState = -1;
    /**
     * Used only through its getter and setter, and it starts at -1.
     */
    private int bandwidthState = -1;

    private int activeState;

    /**
     * activeState starts at 4017, so the first toggle moves it to 4016.
     */
    public MediaPlayerStateManager() {
        synchronized (LOCK) {
            state = 4001;
            activeState = 4017;
        }
    }

    /**
     * Unlike the constructor, this also sets previousState to 4001, so a later unlock() does
     * nothing until some transition records a different previous state.
     */
    public final void initialize() {
        synchronized (LOCK) {
            state = previousState = 4001;
        }
    }

    public final int getActiveState() {
        int activeState;
        synchronized (LOCK) {
            Log.v(TAG, " returning: " + PlaybackStates.toStateName(this.activeState));
            activeState= this.activeState;
        }
        return activeState;
    }
    public final void setActiveState(final int activeState) {
        synchronized (LOCK) {
            Log.d(TAG, " Setting: " + PlaybackStates.toStateName(activeState));
            this.activeState = activeState;
        }
    }

    /**
     * 4017 and 4019 both map to 4016, and every other value, including 4016, maps to 4017; from
     * 4019, two toggles give 4016 and then 4017. Calling setActiveState while holding the monitor
     * works because Java monitors are reentrant.
     */
    public final void toggleActiveState() {
        synchronized(LOCK) {
            {
                Log.d(TAG,"Setting active state from: " + PlaybackStates.toStateName(activeState));
                if(activeState == 4017 || activeState == 4019) {
                    setActiveState(4016);
                } else {
                    setActiveState(4017);
                }
                Log.d(TAG, " to: " + PlaybackStates.toStateName(activeState));
            }
        }
    }

    public final int getState() {
        int state;
        synchronized (LOCK) {
            state = this.state;
        }
        return state;
    }

    /**
     * A request equal to the current state is ignored. While locked at 4012 the state is left
     * alone and the request goes to cachedState, except 4010, which is dropped. For example, state
     * 4012 with request 4008 keeps state 4012 and sets cachedState to 4008 until unlock().
     */
    public final void setStateUnexpected(final int state) {
        synchronized (LOCK) {
            if(state != this.state) {
                if(this.state != 4012) {
                    this.previousState = this.state;
                    this.state = state;
                    Log.d(TAG, "1.Setting current state from: " + PlaybackStates.toStateName(previousState) + " to: " + PlaybackStates.toStateName(this.state));
                } else {
                    if(state != 4010) {
                        Log.d(TAG, "2.Setting cache state to: " + PlaybackStates.toStateName(state)+ " to: " + PlaybackStates.toStateName(this.cachedState));
                        this.cachedState = state;
                    }
                }
            }
        }
    }

    /**
     * Moves to 4010 the same way setStateUnexpected does. While locked, it caches 4010 only when
     * cached is true; with cached false, a disable during a lock is not recorded at all.
     */
    public final void disable(final boolean cached) {
        synchronized (LOCK) {
            if(4010 != this.state) {
                if(this.state != 4012) {
                    this.previousState = this.state;
                    this.state = 4010;
                    Log.d(TAG, "1.Setting current state from: " + PlaybackStates.toStateName(previousState) + " from: " + PlaybackStates.toStateName(this.state));
                } else {
                    if(cached) {
                        Log.d(TAG, "3.Setting cache state to: " + PlaybackStates.toStateName(4010) + " from: " + PlaybackStates.toStateName(this.cachedState));
                        this.cachedState = 4010;
                    }
                }
            }
        }
    }

    public final int getPreviousState() {
       return this.previousState;
    }

    /**
     * Does nothing when already locked, so repeated calls keep the state saved by the first call
     * instead of overwriting previousState with 4012.
     */
    public final void lock() {
        synchronized (LOCK) {
            if(state != 4012) {
                Log.d(TAG, "3.Setting state to locked and prev state to: " + PlaybackStates.toStateName(state));
                previousState = state;
                state = 4012;
            }
        }
    }
    /**
     * Prefers a cached change over previousState and empties the cache. It acts only when
     * previousState is not 4001, so a lock taken from 4001 stays at 4012. It does not check that
     * the state is 4012, and it leaves previousState unchanged.
     */
    public final void unlock() {
        synchronized (LOCK) {
            if(previousState != 4001) {
                if(cachedState != -1) {
                    Log.d(TAG, "4.Setting current state from: " + PlaybackStates.toStateName(state) + " to: " + PlaybackStates.toStateName(cachedState));
                    state = cachedState;
                    cachedState = -1;
                } else {
                    Log.d(TAG, "5.Setting current state from: " + PlaybackStates.toStateName(state) + " to: " + PlaybackStates.toStateName(previousState));
                    state = previousState;
                }
            }
        }
    }

    /**
     * Function codes 0 to 12 select a rule; 6 to 9 and any unlisted code fall to the default and
     * return false. The state is copied under the monitor and the rules run on that copy. For
     * example, play (2) in state 4010 is allowed, while loadMedia (1) in 4012 is not.
     */
    public final boolean isAllowed(final int function) {
        int state;
        synchronized (LOCK) {
            state = this.state;
        }
        
        // Logging only: the function code is mapped to a name, and any code outside 0 to 11 logs
        // an empty name.
        Log.d(TAG, "Current function: "
                + (function == 0 ? "initialize" :
                        (function == 1 ? "loadMedia" :
                                (function == 2 ? "play" :
                                        (function == 3 ? "pause" :
                                                (function == 4 ? "seek" :
                                                        (function == 5 ? "stop" :
                                                                (function == 6 ? "playlistAddItem" :
                                                                        (function == 7 ? "playlistRemoveItem" :
                                                                                (function == 8 ? "playlistSetMode" :
                                                                                        (function == 9 ? "playListGetMode":
                                                                                                (function == 10 ? "remove":
                                                                                                        (function == 11 ? "playlistPlay" : "")))))))))))));
        Log.d(TAG, "Current state: " + PlaybackStates.toStateName(this.state));

        Boolean isAllowed;
        switch (function) {
            case 0: // initialize
                isAllowed = state == 4001;
                break;
            case 1: // loadMedia
                // Refused in 4001, in the locked 4012 and in 4015; every other code passes.
                isAllowed = state != 4001
                        && state != 4012
                        && state != 4015;
                break;
            case 2: // play
                switch (state) {
                    case 4005:
                        isAllowed = true;
                        break;
                    case 4006:
                        isAllowed = true;
                        break;
                    case 4008:
                        isAllowed = true;
                        break;
                    case 4009:
                        isAllowed = true;
                        break;
                    case 4010:
                        isAllowed = true;
                        break;
                    case 4011:
                        isAllowed = true;
                        break;
                    default:
                        isAllowed = false;
                        break;
                }
                break;
            case 3: // pause
                switch (state) {
                    case 4005:
                        isAllowed = true;
                        break;
                    case 4006:
                        isAllowed = true;
                        break;
                    case 4007:
                        isAllowed = true;
                        break;
                    case 4008:
                        isAllowed = true;
                        break;
                    default:
                        isAllowed = false;
                        break;
                }
                break;
            case 4: // seek
                switch (state) {
                    case 4007:
                        isAllowed = true;
                        break;
                    case 4008:
                        isAllowed = true;
                        break;
                    case 4010:
                        isAllowed = true;
                        break;
                    default:
                        isAllowed = false;
                        break;
                }
                break;
            case 5: // stop
                // Unlike play and pause, stop is permitted while locked at 4012.
                isAllowed = state == 4003
                        || state == 4004
                        || state == 4005
                        || state == 4006
                        || state == 4007
                        || state == 4008
                        || state == 4010
                        || state == 4012
                        || state == 4013
                        || state == 4014;
                break;
            case 10: // remove
                isAllowed = state != 4001;
                break;
            case 11: // playlistPlay
                switch (state) {
                    case 4005:
                        isAllowed = true;
                        break;
                    case 4006:
                        isAllowed = true;
                        break;
                    case 4007:
                        isAllowed = true;
                        break;
                    case 4008:
                        isAllowed = true;
                        break;
                    case 4009:
                        isAllowed = true;
                        break;
                    case 4010:
                        isAllowed = true;
                        break;
                    case 4011:
                        isAllowed = true;
                        break;
                    default:
                        isAllowed = false;
                        break;
                }
                break;
            // Allowed in any state except the locked 4012.
            case 12:
                isAllowed = state != 4012;
                break;
            default:
                isAllowed = false;
                break;
        }
        return isAllowed;
    }

    public final int getBandwidthState() {
        int bandwidthState;
        synchronized (LOCK) {
            bandwidthState = this.bandwidthState;
        }
        return bandwidthState;
    }

    /**
     * Only logs and stores the value; it never touches state or the lock.
     */
    public final void setBandwidthState(final int bandwidthState) {
        synchronized (LOCK) {
            Log.d(TAG, "Setting BW state from: " + PlaybackStates.toStateName(this.bandwidthState) + " to :" + PlaybackStates.toStateName(bandwidthState));
            this.bandwidthState = bandwidthState;
        }
    }
}
