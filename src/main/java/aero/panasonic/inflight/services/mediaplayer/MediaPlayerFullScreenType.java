package aero.panasonic.inflight.services.mediaplayer;

/**
 * Display state of a player as reported by getDisplayState() and compared with it.
 */
public enum MediaPlayerFullScreenType {
    FULL_SCREEN("full_screen"), NORMAL("normal");

    private final String screenType;

    MediaPlayerFullScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getScreenType() {
        return screenType;
    }
}
