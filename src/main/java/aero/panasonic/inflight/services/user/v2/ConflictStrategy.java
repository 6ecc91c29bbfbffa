package aero.panasonic.inflight.services.user.v2;

// SKELETON (PANA): members to be written from the callers
public class ConflictStrategy {
}
