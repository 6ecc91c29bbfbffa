package aero.panasonic.inflight.services.optimizedmetadata.request;

// SKELETON (PANA): members to be written from the callers
public class GetMediaMetadataListRequest {
}
