package aero.panasonic.inflight.services.mediaplayer;

/**
 * Flags of a player that the controller, the engine and MediaPlayerV1 share: whether playback was
 * paused by the OS (screen off, audio focus lost) rather than by the user, and whether a pause was
 * asked for.
 */
class PlayerFlags {
    private volatile boolean pausedByOS;
    private volatile boolean pauseRequested;

    public PlayerFlags() {
    }

    public final boolean isPausedByOS() {
        return pausedByOS;
    }

    public final void setPausedByOS(boolean pausedByOS) {
        this.pausedByOS = pausedByOS;
    }

    public final boolean isPauseRequested() {
        return pauseRequested;
    }

    public final void setPauseRequested(boolean pauseRequested) {
        this.pauseRequested = pauseRequested;
    }
}
