/*
 * Receives system events over Binder from the IFE service and turns decompression, PA and local
 * network changes into locking, pausing, unlocking and resuming the player owned by a
 * MediaPlayerController. Each of the three conditions has its own flag in the controller. An ON
 * event sets its flag, locks the player state and pauses. An OFF event clears its own flag and
 * unlocks only if no other condition still holds. After unlocking, playback resumes directly when
 * bandwidth is still allocated; otherwise the stream is reloaded and playback is resumed.
 */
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
    public final MediaPlayerController outer;

    /**
     * Every callback reads and changes the controller's player state, media player and flags
     * through this reference.
     */
    public SystemEventCallback(MediaPlayerController outerRef) {
        outer = outerRef;
    }


    /**
     * Nothing is done when the subscription completes.
     */
    @Override
    public void onSubscribeDone() throws RemoteException {
        return;
    }

    @Override
    public void onUnsubscribeDone() throws RemoteException {
        Log.v(MediaPlayerController.getTag(),
                "Unsubscribe Done");
        // Unlocking happens only when the controller's config does not handle system events and
        // the state is 4012 (locked); in any other case the call just logs.
        if (!MediaPlayerController.getConfig(outer).handleSystemEvents
                && outer.playerState != null && outer.playerState.getState() == 4012) {
            if (outer.playerState != null) {
                outer.playerState.unlock();
            }
        }
    }

    /**
     * Left empty: decompression and PA changes are acted on only through onSystemEvent.
     */
    @Override
    public void onDecompressionStatusChanged(boolean decompressionState) throws RemoteException {

    }

    @Override
    public void onPaStatusChanged(int paState) throws RemoteException {

    }

    @Override
    public void onSystemEvent(List<EventDetail> events) throws RemoteException {


        // A null list would throw here, before the player state check.
        Log.v(MediaPlayerController.getTag(),
                "EventDetail list size: " + events.size());
        // Without a player state the whole batch is dropped, so none of the flags change either.
        if (outer.playerState == null) {
            return;
        }

        for (EventDetail event : events) {
            Log.v(MediaPlayerController.getTag(),
                    "Callback received with eventID: " + event.myEventId);

            // The cast relies on the event id matching the subclass; a mismatch throws
            // ClassCastException.
            if (event.myEventId == SystemV1Events.DECOMPRESSION) {
                FlightDataDecompressionEventDetail fdcevent =
                        (FlightDataDecompressionEventDetail) event;

                Log.i(MediaPlayerController.getTag(),
                        "System event decompression received");

                if (fdcevent.getState()) {

                    final boolean mIsSignalLost = true;
                    Log.d(MediaPlayerController.getTag(),
                            "decompression is ON. Pause the mediaPlayer and set the state to LOCKED");

                    // The flag is set before locking, so later PA OFF and network-available events
                    // see decompression as still active and keep the player locked.
                    MediaPlayerController.setDecompression(outer, mIsSignalLost);
                    if (outer.playerState != null) {
                        outer.playerState.lock();
                    }
                    // The pause is skipped when there is no media player, but the lock and
                    // onLocked still happen.
                    if (outer.mediaPlayer != null) {
                        outer.mediaPlayer.pause();
                    }
                    MediaPlayerController.onLocked(outer);
                } else if (!fdcevent.getState()) {

                    Log.d(MediaPlayerController.getTag(),
                            "decompression is OFF. set the state to Previous state");


                    // A previous state of 4001 (idle) means there is nothing to restore, so the
                    // event is skipped before the flag is cleared.
                    if (outer.playerState.getPreviousState() == 4001) {
                        continue;
                    }

                    // While PA is active this branch changes nothing; a decompression OFF with the
                    // flag already false is also skipped.
                    if (!MediaPlayerController.isPa(outer)) {
                        if (MediaPlayerController.isDecompression(outer)) {
                            MediaPlayerController.setDecompression(outer, false);
                            // With the network still lost, the flag is cleared but the player
                            // stays locked, leaving the unlock to the network-available branch.
                            if (MediaPlayerController.isNetworkLost(outer)) {
                                continue;
                            }
                            if (outer.playerState != null) {
                                outer.playerState.unlock();
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }

                        // Only states 4008 (buffering) and 4007 (started) trigger a resume here,
                        // unlike the PA and network branches, which ask isResumeNeeded.
                        if (outer.playerState.getState() == 4008 ||
                                outer.playerState.getState() == 4007) {

                            // Resume directly if possible, otherwise reload the stream and play it.
                            if (outer.isBandwidthAllocated()) {
                                if (outer.mediaPlayer != null) {
                                    outer.mediaPlayer.resume();
                                }
                            } else {
                                MediaPlayerController.reloadStream(outer);
                                MediaPlayerController.resumePlayback(outer);
                            }
                        }
                    }
                }

            } else if (event.myEventId == SystemV1Events.PA) {
                Log.i(MediaPlayerController.getTag(),
                        "System event PA received");

                FlightDataPAEventDetail pafevent = (FlightDataPAEventDetail) event;

                // State 1 means PA on and 0 means PA off; any other value leaves the player
                // untouched.
                if (pafevent.getState() == 1) {
                    final boolean mIsSignalLost = true;
                    MediaPlayerController.setPa(outer, mIsSignalLost);
                    Log.d(MediaPlayerController.getTag(),
                            "PA is ON. Pause the mediaPlayer and set the state to LOCKED");

                    if (outer.playerState != null) {
                        outer.playerState.lock();
                    }
                    if (outer.mediaPlayer != null) {
                        outer.mediaPlayer.pause();
                    }
                    MediaPlayerController.onLocked(outer);

                } else if (pafevent.getState() == 0) {
                    Log.v(MediaPlayerController.getTag(),
                            "mIsDecompression " + MediaPlayerController.isDecompression(outer) +
                                    " mIsPA " + MediaPlayerController.isPa(outer));

                    if (outer.playerState.getPreviousState() == 4001) {
                        continue;
                    }

                    // PA OFF acts only while decompression is not active and the PA flag is set,
                    // so a repeated OFF event does nothing.
                    if (!MediaPlayerController.isDecompression(outer)) {
                        if (MediaPlayerController.isPa(outer)) {
                            Log.d(MediaPlayerController.getTag(),
                                    "PA is OFF. set the state to Previous state: " +
                                            outer.playerState.getState());

                            final boolean mIsSignalLost = false;
                            MediaPlayerController.setPa(outer, mIsSignalLost);
                            // Example: PA ON, then network lost, then PA OFF. The PA flag clears
                            // here but the player stays locked until the network returns, when the
                            // availability branch finds no other flag set and unlocks.
                            if (MediaPlayerController.isNetworkLost(outer)) {
                                continue;
                            }
                            outer.playerState.unlock();
                            // isResumeNeeded decides between resuming and, when the OS paused
                            // playback, reporting 4010 (paused) to the client.
                            if (MediaPlayerController.isResumeNeeded(outer)) {
                                Log.v(MediaPlayerController.getTag(),
                                        "Resume is needed");
                                // Resume directly if possible, otherwise reload the stream and play it.
                                if (outer.isBandwidthAllocated()) {
                                    outer.mediaPlayer.resume();
                                } else {
                                    MediaPlayerController.reloadStream(outer);
                                    MediaPlayerController.resumePlayback(outer);
                                }
                            }
                            else {
                                // Report the paused state to the client.
                                if(outer.streamFormats.isPausedByOS()) {
                                    outer.onMPStateUpdate(4010);
                                }
                            }
                            // A stream that finished loading (4005) while PA was on but never
                            // started is started now; the posted runnable only logs.
                            if (outer.playerState.getState() == 4005
                                    && !MediaPlayerController.isPlaybackStarted(outer)) {
                                Log.v(MediaPlayerController.getTag(), "Starting playback after PA.");
                                MediaPlayerController.startPlayback(outer);
                                if (MediaPlayerController.getHandler(outer) != null) {
                                    MediaPlayerController.getHandler(outer).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.v(MediaPlayerController.getTag(), "Completing interest subcription on unlock");
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            } else if (event.myEventId == SystemV1Events.LOCAL_NETWORK_AVAILABILITY) {
                    Log.i(MediaPlayerController.getTag(),
                            "System event LOCAL_NETWORK_AVAILABILITY received");
                    NetworkConnectivityEventDetail nwcfevent = (NetworkConnectivityEventDetail) event;

                    // When the controller says to ignore network events, both lost and available
                    // events are skipped.
                    if (MediaPlayerController.isNetworkEventIgnored(outer)) {
                        continue;
                    }

                    // Local Network Availability Changed
                    if (!nwcfevent.getState()) {
                        // Network is Not Available
                        // Pause the player
                        outer.playerState.lock();
                        if (outer.mediaPlayer != null) {
                            outer.mediaPlayer.pause();
                        }
                        MediaPlayerController.setNetworkLost(outer, true);
                        MediaPlayerController.onLocked(outer);
                    } else if (nwcfevent.getState()) {
                        // Network is Available
                        if (MediaPlayerController.isPa(outer) ||
                                MediaPlayerController.isDecompression(outer) || !MediaPlayerController.isNetworkLost(outer)) {
                            continue;
                        }

                        Log.d(MediaPlayerController.getTag(),
                                "Network is Available. set the state to Previous state");

                        // The state is unlocked before the lost flag is cleared; resuming then
                        // follows the same rule as PA OFF.
                        outer.playerState.unlock();
                        MediaPlayerController.setNetworkLost(outer, false);

                        if (MediaPlayerController.isResumeNeeded(outer)) {
                            // Resume directly if possible, otherwise reload the stream and play it.
                            if (outer.isBandwidthAllocated()) {
                                outer.mediaPlayer.resume();
                            } else {
                                MediaPlayerController.reloadStream(outer);
                                MediaPlayerController.resumePlayback(outer);
                            }
                        }
                        else {
                            // Report the paused state to the client.
                            if(outer.streamFormats.isPausedByOS()) {
                                outer.onMPStateUpdate(4010);
                            }
                        }
                    }
                }
            }
        }
}
