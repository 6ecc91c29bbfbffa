package aero.panasonic.inflight.services.user.v2;

/**
 * How one conflict item is resolved: keep the local value, take the remote value, or merge both
 * (with or without duplicates).
 */
public enum ConflictResolution {
    LOCAL_CONFLICT,
    REMOTE_CONFLICT,
    MERGE_DUPLICATE,
    MERGE_UNIQUE
}
