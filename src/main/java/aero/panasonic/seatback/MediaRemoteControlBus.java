/*
 * Fans remote playback commands out to every registered listener. Each public command method logs
 * at debug level, then calls the matching listener method on each member of a listener set.
 * Registration order is not kept, and listeners are only reached if they were registered before
 * the command is issued.
 */
package aero.panasonic.seatback;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaRemoteControlBus {
    private static final Logger LOG = LoggerFactory.getLogger(MediaRemoteControlBus.class);
    /**
     * A HashSet, so registering the same listener twice keeps one entry and it is notified once
     * per command; equality follows the listener's equals and hashCode, and the notification order
     * is unspecified.
     */
    private final Set<MediaRemoteControlListener> listeners = new HashSet<>();

    public MediaRemoteControlBus() {
    }

    public void play() {
        LOG.debug("Notifying listeners for play()");
        // An empty set makes every command a no-op apart from the debug log line.
        for (MediaRemoteControlListener listener : listeners) {
            listener.playMedia();
        }
    }

    public void pause() {
        LOG.debug("Notifying listeners for pause()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.pauseMedia();
        }
    }

    public void stop() {
        LOG.debug("Notifying listeners for stop()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.stopMedia();
        }
    }

    public void registerListener(MediaRemoteControlListener listener){
        // A listener that registers or unregisters from inside one of its own callbacks changes
        // this set during iteration, which HashSet's iterator reports with
        // ConcurrentModificationException.
        listeners.add(listener);

    }

    public void unregisterListener(MediaRemoteControlListener listener){
        listeners.remove(listener);
    }

    /**
     * The value is passed to each listener unchanged; no range checking is done here.
     */
    public void seekTo(int value) {
        LOG.debug("Notifying listeners for seekTo()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.seekTo(value);
        }
    }

    public void setVolume(int progress) {
        LOG.debug("Notifying listeners for setVolume()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.setVolume(progress);
        }
    }

    /**
     * Forwards to the listener's stepForward method; the value is passed through as given.
     */
    public void stepFoward(int value) {
        LOG.debug("Notifying listeners for stepForward()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.stepForward(value);
        }
    }

    /**
     * Forwards to stepBackward on each listener with the value unchanged.
     */
    public void stepBackwards(int value) {
        LOG.debug("Notifying listeners for stepBackwards()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.stepBackward(value);
        }
    }

    /**
     * Routes to setSoundTrack on each listener, passing the locale string as received.
     */
    public void setSoundtrack(String locale) {
        LOG.debug("Notifying listeners for setSoundtrack()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.setSoundTrack(locale);
        }
    }

    public void setSubtitle(String locale) {
        LOG.debug("Notifying listeners for setSubtitle()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.setSubtitle(locale);
        }
    }

    public void playNext() {
        LOG.debug("Notifying listeners for playNext()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.playNext();
        }
    }

    public void playPrevious() {
        LOG.debug("Notifying listeners for playPrevious()");
        for (MediaRemoteControlListener listener : listeners) {
            listener.playPrevious();
        }
    }

    /**
     * Listener contract for the commands above; each bus method maps one-to-one onto a method
     * here.
     */
    public interface MediaRemoteControlListener {
        void pauseMedia();

        void playMedia();

        void stopMedia();

        void seekTo(int value);

        void setVolume(int progress);

        void stepForward(int value);

        void stepBackward(int value);

        void setSoundTrack(String locale);

        void setSubtitle(String subtitle);

        void playNext();

        void playPrevious();
    }
}
