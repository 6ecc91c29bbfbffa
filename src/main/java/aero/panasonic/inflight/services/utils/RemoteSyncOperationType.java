package aero.panasonic.inflight.services.utils;

// SKELETON (PANA): members to be written from the callers
public enum RemoteSyncOperationType {
    SYNC_FAVORITES;
}
