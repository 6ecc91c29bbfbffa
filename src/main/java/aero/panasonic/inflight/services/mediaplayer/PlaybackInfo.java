package aero.panasonic.inflight.services.mediaplayer;

/**
 * How a playlist item is to be played back: whether a resume must start it again from its start
 * (a bookmark then keeps no elapsed time).
 */
class PlaybackInfo {
    private final boolean restartRequired;

    public PlaybackInfo(boolean restartRequired) {
        this.restartRequired = restartRequired;
    }

    public final boolean isRestartRequired() {
        return restartRequired;
    }
}
