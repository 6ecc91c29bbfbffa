package aero.panasonic.inflight.services.ifeservice.internal;

// SKELETON (PANA): members to be written from the callers
public class EPGEvent {
}
