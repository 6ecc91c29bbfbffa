package aero.panasonic.inflight.services.user.v2;

/**
 * How conflicts found during a sync are handled: resolved automatically in favour of the newer
 * side, or handed to the sync listener for the user to decide.
 */
public enum ConflictStrategy {
    KEEP_LATEST,
    USER_DEFINED
}
