package aero.panasonic.inflight.services.service;

// SKELETON (PANA): members to be written from the callers
public class HttpConnection {
}
