/*
 * Relays play, pause and stop requests to every registered MediaControlListener. The three request
 * methods loop over a listener set and call the matching callback, with nothing logged and no
 * state kept beyond that set.
 */
package aero.panasonic.seatback;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteMediaControlManager {
    private static final Logger LOG = LoggerFactory.getLogger(RemoteMediaControlManager.class);

    /**
     * HashSet: a listener added twice is kept once, and the order in which listeners are called is
     * unspecified.
     */
    private final Set<MediaControlListener> listeners = new HashSet<>();

    public void onPlay() {
        // With no listeners registered, a request is silently dropped.
        for (MediaControlListener listener : listeners) {
            listener.onPlayRequested();
        }
    }

    public void onPause() {
        for (MediaControlListener listener : listeners) {
            listener.onPauseRequested();
        }
    }

    public void onStop() {
        for (MediaControlListener listener : listeners) {
            listener.onStopRequested();
        }
    }

    public void registerListener(MediaControlListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(MediaControlListener listener) {
        // Removing a listener that was never registered leaves the set unchanged.
        listeners.remove(listener);
    }

    public interface MediaControlListener {
        void onPlayRequested();

        void onPauseRequested();

        void onStopRequested();
    }
}
