package aero.panasonic.inflight.services.user.utils;

// SKELETON (PANA): members to be written from the callers
public interface RemoteMessageReceivedListener {
}
