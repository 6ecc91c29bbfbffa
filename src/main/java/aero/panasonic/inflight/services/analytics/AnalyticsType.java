package aero.panasonic.inflight.services.analytics;

/**
 * Kinds of analytics event; {@link #getAnalyticsType()} is the type string the event carries.
 */
public enum AnalyticsType {
    SCREEN_CHANGE("screen_change"),
    LANGUAGE_CHANGE("language_change"),
    APPLICATION_STATE("application_state"),
    APP_LOG("app_log"),
    GAME_STATE("game_state");

    private final String analyticsType;

    AnalyticsType(String analyticsType) {
        this.analyticsType = analyticsType;
    }

    public String getAnalyticsType() {
        return analyticsType;
    }
}
