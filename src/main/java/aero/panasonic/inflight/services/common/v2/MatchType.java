package aero.panasonic.inflight.services.common.v2;

// SKELETON (PANA): members to be written from the callers
public enum MatchType {
    EXACT_MATCH;
}
