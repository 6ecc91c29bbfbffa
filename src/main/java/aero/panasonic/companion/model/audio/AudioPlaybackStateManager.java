/*
 * Holds the audio playback state, the current media URI, a copy of the queue's URIs, the current
 * duration, and two listener lists. Player events arrive through the onMediaX, onReady and
 * onPlaylistX methods; most of them go through changeState, which stores the new state before
 * notifying listeners, so a listener that reads getState() sees the new value. onMediaEnded
 * instead sets Stopped quietly and uses a Handler to send the Stopped notification a second later,
 * but only if nothing has changed the state in the meantime. Because new Handler() binds to the
 * Looper of the constructing thread, an instance must be created on a thread that has a Looper.
 */
package aero.panasonic.companion.model.audio;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AudioPlaybackStateManager {
    private static final Logger LOG = LoggerFactory.getLogger(AudioManager.class);

    public interface OnStateUpdatedListener {
        void onStateChanged(State state, String currentMedia);

        void onMediaChanged(String currentMedia);
    }

    public interface TimeUpdateListener {
        void onTimeUpdate(int currentTime);

        void onDurationChange(int duration);
    }

    public enum State {
        Loading,//Media is being loaded
        Loaded,//Media is done loading
        Ready,//Play is ready to be run
        Playing,
        Paused,
        Stopped,
        PlaylistEnd
    }

    private long currentDuration;
    private Handler handler = new Handler();

    /**
     * Plain lists with no locking; registering or unregistering a listener from inside a callback
     * would change the list while it is being looped over.
     */
    private final List<OnStateUpdatedListener> listeners = new ArrayList<>();
    private final List<TimeUpdateListener> timeUpdateListeners = new ArrayList<>();
    private String currentMediaUri;
    //If we update the playlist, we keep track of the medias that should be currently in the playlist
    private final List<String> currentMediaList = new ArrayList<>();

    /**
     * Starts as Stopped, so a new listener's first callback reports Stopped with a null URI.
     */
    private State state = State.Stopped;

    public void registerListener(OnStateUpdatedListener listener) {
        listeners.add(listener);
        // Right away give the listener the current state updates
        listener.onStateChanged(state, currentMediaUri);
        if (currentMediaUri != null) {
            listener.onMediaChanged(currentMediaUri);
        }
    }

    public void unregisterListener(OnStateUpdatedListener listener) {
        listeners.remove(listener);
    }
    public void registerTimeListener(TimeUpdateListener timeUpdateListener) {
        timeUpdateListeners.add(timeUpdateListener);
        // Replays the duration as an int; 0 until the first onDurationChange.
        timeUpdateListener.onDurationChange((int)currentDuration);
    }

    public void unregisterTimeListener(TimeUpdateListener timeUpdateListener) {
        timeUpdateListeners.remove(timeUpdateListener);
    }

    public String currentMediaUri() {
        return currentMediaUri;
    }

    private void notifyStateChange(String currentMedia, State state) {
        LOG.debug("State changed to: {}", state);
        for (OnStateUpdatedListener listener : listeners) {
            listener.onStateChanged(state, currentMedia);
        }
    }

    /**
     * The lock only covers the return; callers get the live list and their edits change this
     * manager's queue directly.
     */
    public List<String> getCurrentMediaUris() {
        synchronized (currentMediaList) {
            return currentMediaList;
        }
    }

    public void remove(int position) {
        synchronized (currentMediaList) {
            currentMediaList.remove(position);
        }
    }

    public void onMediaPlaying() {
        changeState(State.Playing);
    }

    public void onMediaPaused() {
        changeState(State.Paused);
    }

    public void onMediaEnded() {
        LOG.debug("onMediaEnded: {}", currentMediaUri);
        // Set directly without notifying listeners; the delayed task below sends the real Stopped
        // change.
        state = State.Stopped;
        // Send the stopped callback one second later, only if the state is still stopped by then
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: if onMediaPlaying moves the state to Playing within the second, this
                // check fails and no Stopped notice or URI reset happens.
                if (state == State.Stopped) {
                    onMediaStopped();
                }
            }
        }, 1000);
    }


    public boolean isLoading() {
        return state.equals(State.Loading);
    }
    public boolean isLoaded(){
        return !state.equals(State.Loaded) && currentMediaUri!= null;
    }

    public boolean isPlaying() {
        return state.equals(State.Playing);
    }


    public void setCurrent(String current) {
        // current must not be null, since equals is called on it; listeners are told only when the
        // URI actually changes.
        if (!current.equals(currentMediaUri)) {
            currentMediaUri = current;
            for (OnStateUpdatedListener listener : listeners) {
                listener.onMediaChanged(current);
            }
        }
    }

    /**
     * Handles notifying listeners of change
     */
    private void changeState(State state) {
        this.state = state;
        notifyStateChange(currentMediaUri, state);
    }


    /**
     * Goes through changeState, so listeners see Stopped with the old URI before it is cleared.
     */
    public void onMediaStopped() {
        changeState(State.Stopped);
        // this will be true when we stop playing an individual item, but not if the playlist ends
        currentMediaUri = null;
    }

    public boolean isPaused() {
        return state.equals(State.Paused);
    }


    public State getState() {
        return state;
    }

    /**
     * Copies the given entries, so later changes to the caller's list do not reach this one.
     */
    public void setCurrentMediaList(List<String> currentMedia) {
        synchronized (currentMediaList) {
            currentMediaList.clear();
            currentMediaList.addAll(currentMedia);
        }
    }

    public void onMediaLoading() {
        // A load that starts during playback leaves the state Playing.
        if (state != State.Playing) {
            changeState(State.Loading);
        }
    }

    public void onMediaLoaded() {
        if (state != State.Playing) {
            changeState(State.Loaded);
        }
    }

    public void onReady() {
        changeState(State.Ready);
    }

    public void onPlaylistIndexChange(int indexChange) {
        if(currentMediaList.size() > 0){
            // Indexes outside the list are ignored; with 3 entries, index 3 or -1 changes nothing.
            if(indexChange >=0 && indexChange < currentMediaList.size()){
                setCurrent(currentMediaList.get(indexChange));
            }
        }
    }

    public boolean isCurrentMediaList(List<String> media) {
        return currentMediaList.containsAll(media);
    }
    /**
     * Time values are cast to int for listeners.
     */
    public void onTimeUpdate(long timeInSeconds) {
        for(TimeUpdateListener listener : timeUpdateListeners) {
            listener.onTimeUpdate((int)timeInSeconds);
        }
        // Until a duration arrives, currentDuration is 0 and no update counts as the end.
        if(currentDuration > 0 && timeInSeconds>=currentDuration){
            onMediaEnded();
        }
    }

    public void onDurationChange(long l) {
        // Setting 0 turns off end detection in onTimeUpdate.
        currentDuration = l;
        for(TimeUpdateListener listener : timeUpdateListeners) {
            listener.onDurationChange((int)l);
        }

    }

    public void onPlaylistEnded() {
        // Unlike onMediaStopped, this keeps currentMediaUri.
        changeState(State.PlaylistEnd);
    }
}
