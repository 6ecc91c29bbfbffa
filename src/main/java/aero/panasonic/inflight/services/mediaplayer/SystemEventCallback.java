package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.ifeservice.FlightDataDecompressionEventDetail;
import aero.panasonic.inflight.services.ifeservice.FlightDataPAEventDetail;
import aero.panasonic.inflight.services.ifeservice.NetworkConnectivityEventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.EventDetail;
import aero.panasonic.inflight.services.ifeservice.aidl.ISystemEventCallback;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteException;

import java.util.List;

/**
 * Implementation of ISystemEventCallback, for using the callback functions for
 * SystemEvents
 */
class SystemEventCallback extends ISystemEventCallback.Stub {
    /**
     * Reference to the media player
     */
    public final MediaPlayerImpl outer;

    public SystemEventCallback(MediaPlayerImpl outerRef) {
        outer = outerRef;
    }


    @Override
    public void onSubscribeDone() throws RemoteException {
        return;
    }

    @Override
    public void onUnsubscribeDone() throws RemoteException {
        Log.v(MediaPlayerImpl.getTag(),
                "Unsubscribe Done");
        // Only when system events are not handled and the player sits in 4012 (locked) does
        // unsubscribing restore the state held before the lock.
        if (!MediaPlayerImpl.getConfig(outer).handleSystemEvents
                && outer.stateMachine.getCurrentState() == 4012) {
            if (outer.stateMachine != null) {
                outer.stateMachine.restorePreviousState();
            }
        }
    }

    @Override
    public void onDecompressionStatusChanged(boolean decompressionState) throws RemoteException {

    }

    @Override
    public void onPaStatusChanged(int paState) throws RemoteException {

    }

    /**
     * Events are handled in list order. Decompression, PA and network loss each lock playback and
     * set their own flag. An unlock restores the previous state only when no other lock flag is
     * still set. With no state machine, the whole batch is dropped.
     */
    @Override
    public void onSystemEvent(List<EventDetail> events) throws RemoteException {


        Log.v(MediaPlayerImpl.getTag(),
                "EventDetail list size: " + events.size());
        if (outer.stateMachine == null) {
            return;
        }

        for (EventDetail event : events) {
            Log.v(MediaPlayerImpl.getTag(),
                    "Callback received with eventID: " + event.myEventId);

            if (event.myEventId == SystemV1Events.DECOMPRESSION) {
                FlightDataDecompressionEventDetail fdcevent =
                        (FlightDataDecompressionEventDetail) event;

                Log.i(MediaPlayerImpl.getTag(),
                        "System event decompression received");

                // Order matters: the flag is set before locking and pausing, so a later off event
                // can tell that decompression caused the lock.
                if (fdcevent.getState()) {

                    final boolean mIsSignalLost = true;
                    Log.d(MediaPlayerImpl.getTag(),
                            "decompression is ON. Pause the mediaPlayer and set the state to LOCKED");

                    MediaPlayerImpl.setDecompression(outer, mIsSignalLost);
                    if (outer.stateMachine != null) {
                        outer.stateMachine.lock();
                    }
                    if (outer.playbackController != null) {
                        outer.playbackController.pause();
                    }
                    MediaPlayerImpl.onLocked(outer);
                } else if (!fdcevent.getState()) {

                    Log.d(MediaPlayerImpl.getTag(),
                            "decompression is OFF. set the state to Previous state");


                    // 4001 is idle. If the player was idle before the lock, there is nothing to
                    // restore, so this event is skipped.
                    if (outer.stateMachine.getPreviousState() == 4001) {
                        continue;
                    }

                    // While PA is active, decompression ending changes nothing, not even the
                    // decompression flag.
                    if (!MediaPlayerImpl.isPa(outer)) {
                        // Restores only a lock that decompression set. A repeated off event, with
                        // the flag already cleared, is ignored.
                        if (MediaPlayerImpl.isDecompression(outer)) {
                            MediaPlayerImpl.setDecompression(outer, false);
                            if (outer.stateMachine != null) {
                                outer.stateMachine.restorePreviousState();
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }

                        // Playback is resumed only when the restored state is started (4007) or
                        // buffering (4008).
                        if (outer.stateMachine.getCurrentState() == 4008 ||
                                outer.stateMachine.getCurrentState() == 4007) {

                            // Resume directly if possible, otherwise reload the stream and play it.
                            if (outer.canResumeDirectly()) {
                                if (outer.playbackController != null) {
                                    outer.playbackController.resume();
                                }
                            } else {
                                MediaPlayerImpl.reloadStream(outer);
                                MediaPlayerImpl.resumePlayback(outer);
                            }
                        }
                    }
                }

            } else if (event.myEventId == SystemV1Events.PA) {
                Log.i(MediaPlayerImpl.getTag(),
                        "System event PA received");

                FlightDataPAEventDetail pafevent = (FlightDataPAEventDetail) event;

                // A state of 1 means PA on and 0 means PA off; any other value is ignored.
                if (pafevent.getState() == 1) {
                    final boolean mIsSignalLost = true;
                    MediaPlayerImpl.setPa(outer, mIsSignalLost);
                    Log.d(MediaPlayerImpl.getTag(),
                            "PA is ON. Pause the mediaPlayer and set the state to LOCKED");

                    if (outer.stateMachine != null) {
                        outer.stateMachine.lock();
                    }
                    if (outer.playbackController != null) {
                        outer.playbackController.pause();
                    }
                    MediaPlayerImpl.onLocked(outer);

                } else if (pafevent.getState() == 0) {
                    Log.v(MediaPlayerImpl.getTag(),
                            "mIsDecompression " + MediaPlayerImpl.isDecompression(outer) +
                                    " mIsPA " + MediaPlayerImpl.isPa(outer));

                    if (outer.stateMachine.getPreviousState() == 4001) {
                        continue;
                    }

                    // If decompression is still active when PA ends, the player stays locked and
                    // the PA flag stays set.
                    if (!MediaPlayerImpl.isDecompression(outer)) {
                        if (MediaPlayerImpl.isPa(outer)) {
                            Log.d(MediaPlayerImpl.getTag(),
                                    "PA is OFF. set the state to Previous state: " +
                                            outer.stateMachine.getCurrentState());

                            final boolean mIsSignalLost = false;
                            MediaPlayerImpl.setPa(outer, mIsSignalLost);
                            outer.stateMachine.restorePreviousState();
                            // Either playback resumes, or, if the OS had paused it, the client is
                            // told it is paused (4010).
                            if (MediaPlayerImpl.isResumeNeeded(outer)) {
                                Log.v(MediaPlayerImpl.getTag(),
                                        "Resume is needed");
                                // Resume directly if possible, otherwise reload the stream and play it.
                                if (outer.canResumeDirectly()) {
                                    outer.playbackController.resume();
                                } else {
                                    MediaPlayerImpl.reloadStream(outer);
                                    MediaPlayerImpl.resumePlayback(outer);
                                }
                            }
                            else {
                                // Report the paused state to the client.
                                if(outer.playerState.isPausedByOS()) {
                                    outer.onMPStateUpdate(4010);
                                }
                            }
                            // If a load completed (4005) while PA held the lock and playback never
                            // began, playback starts now.
                            if (outer.stateMachine.getCurrentState() == 4005
                                    && !MediaPlayerImpl.isPlaybackStarted(outer)) {
                                Log.v(MediaPlayerImpl.getTag(), "Starting playback after PA.");
                                MediaPlayerImpl.startPlayback(outer);
                                if (MediaPlayerImpl.getHandler(outer) != null) {
                                    // The posted task only logs; it does no other work.
                                    MediaPlayerImpl.getHandler(outer).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.v(MediaPlayerImpl.getTag(), "Completing interest subcription on unlock");
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } else if (event.myEventId == SystemV1Events.LOCAL_NETWORK_AVAILABILITY) {
                    Log.i(MediaPlayerImpl.getTag(),
                            "System event LOCAL_NETWORK_AVAILABILITY received");
                    NetworkConnectivityEventDetail nwcfevent = (NetworkConnectivityEventDetail) event;

                    // When network events are set to be ignored, both loss and recovery are
                    // skipped.
                    if (MediaPlayerImpl.isNetworkEventIgnored(outer)) {
                        continue;
                    }

                    // Local Network Availability Changed
                    if (!nwcfevent.getState()) {
                        // Network is Not Available
                        // Pause the player
                        outer.stateMachine.lock();
                        outer.playbackController.pause();
                        MediaPlayerImpl.setNetworkLost(outer, true);
                        MediaPlayerImpl.onLocked(outer);
                    } else if (nwcfevent.getState()) {
                        // Network is Available
                        if (MediaPlayerImpl.isPa(outer) ||
                                MediaPlayerImpl.isDecompression(outer) || !MediaPlayerImpl.isNetworkLost(outer)) {
                            continue;
                        }

                        Log.d(MediaPlayerImpl.getTag(),
                                "Network is Available. set the state to Previous state");

                        // The previous state is restored before the loss flag is cleared.
                        outer.stateMachine.restorePreviousState();
                        MediaPlayerImpl.setNetworkLost(outer, false);

                        if (MediaPlayerImpl.isResumeNeeded(outer)) {
                            // Resume directly if possible, otherwise reload the stream and play it.
                            if (outer.canResumeDirectly()) {
                                outer.playbackController.resume();
                            } else {
                                MediaPlayerImpl.reloadStream(outer);
                                MediaPlayerImpl.resumePlayback(outer);
                            }
                        }
                        else {
                            // Report the paused state to the client.
                            if(outer.playerState.isPausedByOS()) {
                                outer.onMPStateUpdate(4010);
                            }
                        }
                    }
                }
            }
        }
}
