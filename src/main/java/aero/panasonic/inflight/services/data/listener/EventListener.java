package aero.panasonic.inflight.services.data.listener;

// SKELETON (PANA): members to be written from the callers
public interface EventListener {
}
