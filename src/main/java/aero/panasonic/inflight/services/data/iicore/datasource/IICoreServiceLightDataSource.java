package aero.panasonic.inflight.services.data.iicore.datasource;

// SKELETON (PANA): members to be written from the callers
public class IICoreServiceLightDataSource {
}
