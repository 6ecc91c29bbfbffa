package aero.panasonic.inflight.services;

/**
 * Actions of the intents the in-flight SDK broadcasts to the application.
 */
public final class InFlightIntentActions {
    public static final String ACTION_MEDIAPLAYER_EVENT = "aero.panasonic.inflight.action.MEDIAPLAYER_EVENT";
    public static final String ACTION_SHELLAPP_EVENT = "aero.panasonic.inflight.action.SHELLAPP_EVENT";
    public static final String ACTION_SYSTEM_EVENT = "aero.panasonic.inflight.action.SYSTEM_EVENT";

    private InFlightIntentActions() {
    }
}
