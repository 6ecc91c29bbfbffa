package aero.panasonic.inflight.services.streamingutils;

// SKELETON (PANA): members to be written from the callers
public class PacRootChecker {
}
