package aero.panasonic.companion.connectivity;

/**
 * The pairing state of this device with a seat: whether the plane's Wi-Fi is reached and whether
 * a seat is paired. Listeners hear of every change.
 */
public interface PairStateManager {

    enum State {
        WIFI_NO,
        WIFI_YES_PAIRED_NO,
        WIFI_YES_PAIRED_YES
    }

    interface StateReceivedListener {
        void onStateReceived(State state);
    }

    interface OnStateUpdatedListener {
        void onStateUpdated();
    }

    /**
     * Reports the current state to the listener, once it is known.
     */
    void getState(StateReceivedListener listener);

    boolean isPaired();

    void registerListener(OnStateUpdatedListener listener);

    void unregisterListener(OnStateUpdatedListener listener);
}
