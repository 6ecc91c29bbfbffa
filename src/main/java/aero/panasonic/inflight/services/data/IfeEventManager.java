package aero.panasonic.inflight.services.data;

// SKELETON (PANA): members to be written from the callers
public class IfeEventManager {
}
