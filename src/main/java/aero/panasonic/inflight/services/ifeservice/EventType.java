package aero.panasonic.inflight.services.ifeservice;

// SKELETON (PANA): members to be written from the callers
public enum EventType {
    UNKNOWN, FLIGHT_DATA, CG_UPDATE, EX_CONNECT, SYSTEM_SERVICE, PAC_INTERNAL;
}
