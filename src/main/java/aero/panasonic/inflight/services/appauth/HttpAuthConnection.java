package aero.panasonic.inflight.services.appauth;

// SKELETON (PANA): members to be written from the callers
public class HttpAuthConnection {
}
