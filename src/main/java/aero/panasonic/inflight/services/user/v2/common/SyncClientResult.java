package aero.panasonic.inflight.services.user.v2.common;

// SKELETON (PANA): members to be written from the callers
public interface SyncClientResult {
}
