package aero.panasonic.inflight.services.optimizedmetadata.batchresponseprocessor;

// SKELETON (PANA): members to be written from the callers
public class BatchResponseMapper {
}
