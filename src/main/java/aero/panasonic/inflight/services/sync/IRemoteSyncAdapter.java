package aero.panasonic.inflight.services.sync;

// SKELETON (PANA): members to be written from the callers
public interface IRemoteSyncAdapter {
}
