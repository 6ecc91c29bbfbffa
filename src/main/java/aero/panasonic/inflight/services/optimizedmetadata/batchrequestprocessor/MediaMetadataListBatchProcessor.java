package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

// SKELETON (PANA): members to be written from the callers
public class MediaMetadataListBatchProcessor {
}
