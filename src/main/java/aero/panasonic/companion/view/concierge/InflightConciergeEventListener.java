package aero.panasonic.companion.view.concierge;

/**
 * Told about the crew concierge conversation: a message was delivered to the crew or failed, or
 * the crew answered.
 */
public interface InflightConciergeEventListener {
    void onMessageSent(String message);

    void onMessageFailed(String message);

    void onMessageReceived(String message);
}
