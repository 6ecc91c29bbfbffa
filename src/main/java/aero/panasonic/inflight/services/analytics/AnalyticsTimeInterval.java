package aero.panasonic.inflight.services.analytics;

// SKELETON (PANA): members to be written from the callers
public class AnalyticsTimeInterval {
}
