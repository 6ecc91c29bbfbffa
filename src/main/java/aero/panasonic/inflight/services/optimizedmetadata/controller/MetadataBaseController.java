package aero.panasonic.inflight.services.optimizedmetadata.controller;

// SKELETON (PANA): members to be written from the callers
public class MetadataBaseController {
}
