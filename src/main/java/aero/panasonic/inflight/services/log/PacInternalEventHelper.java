package aero.panasonic.inflight.services.log;

// SKELETON (PANA): members to be written from the callers
public class PacInternalEventHelper {
}
