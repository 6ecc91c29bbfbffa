package aero.panasonic.inflight.services.user.v2;

/**
 * Reason handed to {@link Sync.SyncListener#onSyncFailed(SyncError)} when a sync fails.
 */
public enum SyncError {
    BAD_REQUEST,
    INTERNAL_ERROR,
    CONFLICT_RESOLUTION_NEEDED,
    CONFLICT_NOT_FOUND,
    ERROR_SYNC_IN_PROGRESS,
    ERROR_SYNC_ERROR
}
