package aero.panasonic.inflight.services.common.v2;

/**
 * How a search term is matched against a field: the whole value, or any part of it.
 */
public enum MatchType {
    EXACT_MATCH,
    PARTIAL_MATCH;
}
