/*
 * Immutable holder for one current-weather result: fromJson copies each JSON field into a new
 * instance and the getters only read it back, so no value changes after parsing.
 */
package aero.panasonic.inflight.services.weather;

import org.json.JSONObject;

/**
 * Structure for the Current Weather query result.
 *
 * @see ForecastWeatherV1
 */
public final class CurrentWeatherV1 {

    private String condition;
    /**
     * Defaults to 0 when condition_code is absent; 0 is also the value of
     * WeatherCondition.A_FEW_SHOWERS.
     */
    private int conditionCode;
    /**
     * Holds Integer.MIN_VALUE when current_temp is missing or not a number, so test for it before
     * showing or averaging the value.
     */
    private int currentTemp;
    /**
     * Has no getter; only toString reads it.
     */
    private String forecastWeatherUrl;
    private String icaoCode;
    private String icon;
    private String name;
    private String regionName;
    private String regionId;
    private String timestamp;

    /**
     * Keys are matched by exact snake_case name and extra keys are ignored; json must not be null,
     * since its methods are called directly.
     */
    public static CurrentWeatherV1 fromJson(JSONObject json) {
        CurrentWeatherV1 result = new CurrentWeatherV1();
        // optString gives an empty string for a missing key, so string fields are empty rather
        // than null when their key is absent; only an instance made with the implicit constructor
        // has null strings.
        result.condition = json.optString("condition");
        result.conditionCode = json.optInt("condition_code", 0);
        result.currentTemp = json.optInt("current_temp", Integer.MIN_VALUE);
        result.forecastWeatherUrl = json.optString("forecast_weather_url");
        result.icaoCode = json.optString("icao_code");
        result.icon = json.optString("icon");
        result.name = json.optString("name");
        result.regionName = json.optString("region_name");
        result.regionId = json.optString("region_id");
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

    public final String getIcaoCode() {
        return icaoCode;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getRegionId() {
        return regionId;
    }

    public final String getRegionName() {
        return regionName;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    @Override
    public final String toString() {
        return new StringBuilder(CurrentWeatherV1.class.getSimpleName())
                .append("{condition=").append(getCondition())
                .append(", conditionCode=").append(getConditionCode())
                .append(", currentTemp=").append(getCurrentTemp())
                .append(", forecastWeatherUrl").append(forecastWeatherUrl)
                .append(", icaoCode=").append(getIcaoCode())
                .append(", icon=").append(getIcon())
                .append(", name=").append(getName())
                .append(", regionName=").append(getRegionName())
                .append(", regionId=").append(getRegionId())
                .append(", timestamp=").append(getTimestamp())
                .append("}")
                .toString();
    }
}
