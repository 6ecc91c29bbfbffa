package aero.panasonic.inflight.services.metadata;

// SKELETON (PANA): members to be written from the callers
public interface CategoryRequestAttrs {
}
