package aero.panasonic.inflight.services;

/**
 * Actions of the intents the in-flight SDK broadcasts to the application;
 * {@link #getIntentAction()} is the intent's action: the action strings MediaPlayerController and
 * SystemEventsController broadcast with.
 */
public enum InFlightIntentActions {
    ACTION_MEDIAPLAYER_EVENT("aero.panasonic.inflight.services.mediaplayer.MEDIA_PLAYER_EVENT"),
    ACTION_SHELLAPP_EVENT("aero.panasonic.inflight.services.shellapp.SHELLAPP_EVENT"),
    ACTION_SYSTEM_EVENT("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT");

    private final String intentAction;

    InFlightIntentActions(String intentAction) {
        this.intentAction = intentAction;
    }

    public String getIntentAction() {
        return intentAction;
    }
}
