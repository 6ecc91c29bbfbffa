package aero.panasonic.inflight.services.ifeservice.aidl;

// SKELETON (PANA): members to be written from the callers
public class EventDetail {
}
