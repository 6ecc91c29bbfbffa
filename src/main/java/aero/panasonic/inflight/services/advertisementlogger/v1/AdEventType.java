package aero.panasonic.inflight.services.advertisementlogger.v1;

// SKELETON (PANA): members to be written from the callers
public enum AdEventType {
    START, RESUME, SKIPPED, END_OF_CONTENT, PAUSE, STOP, SKIP_POINT_REACHED;
}
