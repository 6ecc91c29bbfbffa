package aero.panasonic.inflight.services.seatpairing;

// SKELETON (PANA): members to be written from the callers
public class SeatRemoteMediaQueueV1 {

    public enum PlaybackState {
        ;
    }

    public enum RepeatModeType {
        ;
    }

    public interface SeatRemoteMediaQueueActiveStatusChangeListener {
    }

    public interface SeatRemoteMediaQueueChangeListener {
    }

    public interface SeatRemoteMediaQueueHasNextPrevChangeListener {
    }

    public interface SeatRemoteMediaQueueIndexChangeListener {
    }

    public interface SeatRemoteMediaQueueListener {
    }

    public interface SeatRemoteMediaQueuePlaybackEndedListener {
    }

    public interface SeatRemoteMediaQueuePlaybackStateChangeListener {
    }

    public interface SeatRemoteMediaQueueRepeatModeChangeListener {
    }

    public interface SeatRemoteMediaQueueShuffleModeChangeListener {
    }

    public interface SeatRemoteMediaQueueSoundtrackChangeListener {
    }

    public interface SeatRemoteMediaQueueSubtitleChangeListener {
    }

    public interface SeatRemoteMediaQueueUpdateCommandListener {
    }
}
