package aero.panasonic.inflight.services.data.iicore;

// SKELETON (PANA): members to be written from the callers
public interface IICoreDataSource {
}
