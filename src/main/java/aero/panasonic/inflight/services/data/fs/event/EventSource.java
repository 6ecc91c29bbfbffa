package aero.panasonic.inflight.services.data.fs.event;

// SKELETON (PANA): members to be written from the callers
public interface EventSource {
}
