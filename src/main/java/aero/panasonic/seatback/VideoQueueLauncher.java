/*
 * Keeps a local list of media URIs in step with the remote media queue of the paired seat, and
 * forwards load, jump, track and remove commands to that seat queue. Each public method first
 * calls remoteQueue(), which starts the seat pairing service while none is held. Every command is
 * dropped when no pairing is held yet. The local list lets play(uri, …) turn a URI into the index
 * the seat queue expects. Load and remove failures reach the caller's ErrorListener. Playback
 * results are only logged.
 */
package aero.panasonic.seatback;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.seatpairing.Error;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;

import android.content.Context;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Video side of the queue launcher (used by QueueLauncher and VideoQueueLauncher_Factory):
 * video plays on the paired seat-back monitor, so the queue goes to the seat's remote media queue
 * (SeatPairingV1.getSeatRemoteMediaQueue()). The queue ids of the seat queue are the media URIs.
 */
class VideoQueueLauncher implements QueueLauncher.MediaQueueLauncher {
    private static final Logger LOG = LoggerFactory.getLogger(VideoQueueLauncher.class);

    private final Context context;
    /**
     * Mirror of the URIs last sent to the seat, in seat order. Every read and write happens inside
     * synchronized(queue), because callers may use it from different threads.
     */
    private final List<String> queue = new ArrayList<>();
    /**
     * Written by the init callback and read by each command, so it is volatile. It stays null
     * until initService reports a SeatPairingV1.
     */
    private volatile SeatPairingV1 seatPairing;

    VideoQueueLauncher(Context context) {
        // Falls back to the given context when getApplicationContext() returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Each call made while seatPairing is still null starts initService again. The queue returned
     * is from whatever pairing is set at the moment of the read.
     */
    private SeatRemoteMediaQueueV1 remoteQueue() {
        if (seatPairing == null) {
            SeatPairingV1.initService(context, new IInFlightCallback() {
                @Override
                public void onInitServiceComplete(Object service, String serviceName) {
                    if (service instanceof SeatPairingV1) {
                        seatPairing = (SeatPairingV1) service;
                    }
                }

                @Override
                public void onInitServiceFailed(String serviceName, InFlight.Error error) {
                    LOG.warn("seat pairing not available: {}", error);
                }
            }, null);
        }
        // Reads the volatile field once, so the null check and getSeatRemoteMediaQueue() use the
        // same pairing.
        SeatPairingV1 pairing = seatPairing;
        return pairing == null ? null : pairing.getSeatRemoteMediaQueue();
    }

    /**
     * Builds the callback for queue-changing commands. A send error calls errorListener when one
     * is given. Passing null, as the remove methods do, only logs the error.
     */
    private static SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener listener(
            final ErrorListener errorListener) {
        return new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
            @Override
            public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject result) {
                LOG.debug("seat queue command sent");
            }

            @Override
            public void onSeatRemoteMediaQueueCommandSendError(Error error) {
                LOG.warn("seat queue command failed: {}", error);
                if (errorListener != null) {
                    errorListener.onError();
                }
            }
        };
    }

    /** The seat's answer to a playback command is only logged. */
    private static final SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener LOGGING_LISTENER =
            new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
                @Override
                public void onSeatRemoteMediaQueueCommandSendSuccess() {
                    LOG.debug("seat playback command sent");
                }

                @Override
                public void onSeatRemoteMediaQueueCommandSendError(Error error) {
                    LOG.warn("seat playback command failed: {}", error);
                }
            };

    @Override
    public void replaceQueue(List<String> mediaUris, ErrorListener errorListener) {
        // The local mirror is replaced before the seat is reached, so it holds the new list even
        // when the seat call below fails.
        synchronized (queue) {
            queue.clear();
            queue.addAll(mediaUris);
        }
        SeatRemoteMediaQueueV1 remote = remoteQueue();
        if (remote == null) {
            // The caller hears of an error in three cases: no pairing, loadMediaQueue returning
            // false, or a later send error through listener(errorListener).
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        List<MediaQueueRequestItem> items = new ArrayList<>();
        for (String uri : mediaUris) {
            items.add(new MediaQueueRequestItem(uri));
        }
        // Loads the whole list starting at index 0 with no repeat. For example, the list [a, b]
        // becomes two items, and playback starts on a.
        if (!remote.loadMediaQueue(items, 0, SeatRemoteMediaQueueV1.RepeatModeType.NONE, false,
                listener(errorListener)) && errorListener != null) {
            errorListener.onError();
        }
    }

    @Override
    public void play(String uri, String categoryId) {
        int index;
        synchronized (queue) {
            // The index comes from the local mirror. If uri occurs twice, indexOf picks the first
            // occurrence, e.g. [a, b, a] gives 0 for a.
            index = queue.indexOf(uri);
        }
        if (index >= 0) {
            play(index, categoryId);
        } else {
            LOG.warn("play: {} is not in the queue", uri);
        }
    }

    @Override
    public void play(int index, String categoryId) {
        SeatRemoteMediaQueueV1 remote = remoteQueue();
        if (remote != null) {
            remote.jumpToIndex(index, LOGGING_LISTENER);
        }
    }

    @Override
    public void play(int index, String categoryId, String soundtrack, String subtitle) {
        SeatRemoteMediaQueueV1 remote = remoteQueue();
        if (remote == null) {
            return;
        }
        // Soundtrack and subtitle codes are sent before the jump, and a null argument leaves that
        // setting alone. All three commands report only to the logging listener.
        if (soundtrack != null) {
            remote.setSoundtrackCode(soundtrack, LOGGING_LISTENER);
        }
        if (subtitle != null) {
            remote.setSubtitleCode(subtitle, LOGGING_LISTENER);
        }
        remote.jumpToIndex(index, LOGGING_LISTENER);
    }

    @Override
    public void removeItems(List<String> urisToRemove) {
        synchronized (queue) {
            // removeAll drops every occurrence of each URI from the mirror. The seat receives its
            // own copy of the list.
            queue.removeAll(urisToRemove);
        }
        SeatRemoteMediaQueueV1 remote = remoteQueue();
        if (remote != null) {
            remote.removeItems(new ArrayList<>(urisToRemove), listener(null));
        }
    }

    @Override
    public void removeItem(int index) {
        synchronized (queue) {
            // An index outside 0..size-1 leaves the mirror unchanged, but the same index is still
            // sent to the seat below.
            if (index >= 0 && index < queue.size()) {
                queue.remove(index);
            }
        }
        SeatRemoteMediaQueueV1 remote = remoteQueue();
        if (remote != null) {
            remote.removeItemAtIndex(index, listener(null));
        }
    }
}
