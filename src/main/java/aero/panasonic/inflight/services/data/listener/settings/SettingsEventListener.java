package aero.panasonic.inflight.services.data.listener.settings;

// SKELETON (PANA): members to be written from the callers
public interface SettingsEventListener {
}
