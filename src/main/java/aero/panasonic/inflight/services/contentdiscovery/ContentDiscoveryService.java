package aero.panasonic.inflight.services.contentdiscovery;

// SKELETON (PANA): members to be written from the callers
public class ContentDiscoveryService {
}
