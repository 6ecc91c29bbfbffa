package aero.panasonic.inflight.services.data.datasourcemanager;

// SKELETON (PANA): members to be written from the callers
public class IfeSettingsDataSourceManager {
}
