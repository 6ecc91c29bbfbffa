/*
 * Callbacks for seat setting changes: only the capsense callback carries the new state, the others
 * carry no value, and onError gets a message.
 */
package aero.panasonic.inflight.services.data.listener.settings;

/**
 * Told changes of the seat settings.
 */
public interface SettingsEventListener {

    void onCapsenseStateChanged(boolean capsense);

    void onSeatRatingSettingChanged();

    void onAccessibilityModeChanged();

    void onFallbackStatusChanged();

    void onRedundancyStatusChanged();

    void onStreamersStatusChanged();

    void onVlsFallbackStatusChanged();

    void onError(String errorMessage);
}
