package aero.panasonic.inflight.services.news;

// SKELETON (PANA): members to be written from the callers
public class NewsV1 {
}
