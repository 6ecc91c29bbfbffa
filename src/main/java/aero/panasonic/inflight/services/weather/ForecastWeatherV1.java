/*
 * Immutable holder for one forecast entry, filled only by fromJson from snake_case JSON keys and
 * read back through getters.
 */
package aero.panasonic.inflight.services.weather;

import org.json.JSONObject;

/**
 * Structure for the forecast Weather query result.
 *
 * @see CurrentWeatherV1
 */
public final class ForecastWeatherV1 {

    /**
     * highTemp, lowTemp and currentTemp hold Integer.MIN_VALUE when their key is missing or not
     * numeric; check before arithmetic, since (high + low) / 2 with both missing overflows:
     * MIN_VALUE + MIN_VALUE wraps to 0, giving a plausible-looking 0.
     */
    private int highTemp;
    private int lowTemp;
    private int currentTemp;
    private String icon;
    private String condition;
    private int conditionCode;
    private String timestamp;

    public static ForecastWeatherV1 fromJson(JSONObject json) {
        ForecastWeatherV1 result = new ForecastWeatherV1();
        result.highTemp = json.optInt("high_temp", Integer.MIN_VALUE);
        result.lowTemp = json.optInt("low_temp", Integer.MIN_VALUE);
        result.currentTemp = json.optInt("current_temp", Integer.MIN_VALUE);
        // Missing string keys give empty strings through optString.
        result.icon = json.optString("icon");
        result.condition = json.optString("condition");
        result.conditionCode = json.optInt("condition_code", 0);
        // The timestamp is kept as the raw string; no parsing or time zone handling is done.
        result.timestamp = json.optString("timestamp");
        return result;
    }

    public final String getCondition() {
        return condition;
    }

    public final int getConditionCode() {
        return conditionCode;
    }

    public final int getCurrentTemp() {
        return currentTemp;
    }

    public final int getHighTemp() {
        return highTemp;
    }

    public final String getIcon() {
        return icon;
    }

    public final int getLowTemp() {
        return lowTemp;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    /**
     * Prints missing temperatures as -2147483648 rather than marking them as absent.
     */
    @Override
    public final String toString() {
        return new StringBuilder(ForecastWeatherV1.class.getSimpleName())
                .append("{highTemp=").append(getHighTemp())
                .append(", lowTemp=").append(getLowTemp())
                .append(", currentTemp=").append(getCurrentTemp())
                .append(", icon=").append(getIcon())
                .append(", condition=").append(getCondition())
                .append(", conditionCode=").append(getConditionCode())
                .append(", timestamp=").append(getTimestamp())
                .append("}")
                .toString();
    }
}
