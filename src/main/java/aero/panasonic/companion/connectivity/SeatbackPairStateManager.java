package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster;
import aero.panasonic.companion.userdata.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pairing state when the companion runs on the seat-back itself: the seat's host owns the
 * pairing, so the state is asked from it and kept as last reported.
 */
public class SeatbackPairStateManager implements PairStateManager {

    private final MediaPlayerControlIntentBroadcaster broadcaster;
    private final UserInfoManager userInfoManager;
    private final List<OnStateUpdatedListener> listeners = new ArrayList<>();
    private State state = State.WIFI_YES_PAIRED_NO;

    public SeatbackPairStateManager(MediaPlayerControlIntentBroadcaster broadcaster, UserInfoManager userInfoManager) {
        this.broadcaster = broadcaster;
        this.userInfoManager = userInfoManager;
    }

    @Override
    public void getState(StateReceivedListener listener) {
        broadcaster.requestPairStateStatus();
        listener.onStateReceived(state);
    }

    @Override
    public boolean isPaired() {
        return state == State.WIFI_YES_PAIRED_YES;
    }

    @Override
    public void registerListener(OnStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(OnStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
