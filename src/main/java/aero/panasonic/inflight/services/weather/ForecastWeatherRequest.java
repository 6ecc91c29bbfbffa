/*
 * Represents one forecast query for an airport. toParcelable sends the request type and ICAO code
 * to the data service. notifyResponse parses the JSON array reply into ForecastWeatherV1 objects
 * and posts them, or a bad-response error, through the inherited handler. Unlike the
 * current-weather request, the reply is not filtered by code here.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ForecastWeatherRequest extends RequestBase<WeatherV1.ForecastWeatherRequestListener>
{
    //<editor-fold desc="constructor">
    private String icaoCode;

    public ForecastWeatherRequest(WeatherController weatherController,
                                 WeatherV1.ForecastWeatherRequestListener requestListener)
    {
        super(weatherController, RequestType.REQUEST_LTN_FORECAST_WEATHER, requestListener);
    }
    //</editor-fold>

    //<editor-fold desc="getters and setters">
    public final void setIcaoCode(String icaoCode)
    {
        // Passed to the parcelable unchanged; a null code is sent as null.
        this.icaoCode = icaoCode;
    }
    //</editor-fold>


    //<editor-fold desc="RequestBase<ForecastWeatherRequestListener> implementation">
    @Override
    public final LtnRequestParcelable toParcelable()
    {
        LtnRequestParcelable parcelable = new LtnRequestParcelable();
        parcelable.setRequestType(this.requestType);
        parcelable.setIcaoCode(this.icaoCode);
        return parcelable;
    }

    @Override
    public final void notifyResponse(Bundle data)
    {
        // Local copy, so the check and the runnable use the same listener reference.
        WeatherV1.ForecastWeatherRequestListener listener = this.listener;
        if(listener != null) {

            try
            {
                String weatherForecastJsonArrayStringsStr = data.getString("KEY_RESPONSE_JSON_STRING");
                // Malformed text fails here with JSONException and goes to the catch below.
                JSONArray weatherForecastJsonArray = new JSONArray(weatherForecastJsonArrayStringsStr);
                List<ForecastWeatherV1> forecastWeatherList = new ArrayList<>();

                for (int i = 0; i < weatherForecastJsonArray.length(); ++i) {

                    // getJSONObject throws for an element that is not an object, so one such entry
                    // turns the whole reply into WEATHER_ERROR_BAD_RESPONSE instead of a partial
                    // list.
                    JSONObject forecastWeatherJsonObject = weatherForecastJsonArray.getJSONObject(i);
                    forecastWeatherList.add(ForecastWeatherV1.fromJson(forecastWeatherJsonObject));
                }
                // Entries keep the reply's order; an empty array delivers an empty list.
                ForecastWeatherRunnable weatherRunnable = new ForecastWeatherRunnable(listener, forecastWeatherList);

                Handler handler = this.handler;
                if (handler != null)
                    handler.post(weatherRunnable);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                WeatherV1.Error error = WeatherV1.Error.WEATHER_ERROR_BAD_RESPONSE;
                // The error goes through the same handler as a success would, so the listener sees
                // exactly one of the two outcomes.
                ListenerErrorRunnable errorRunnable = new ListenerErrorRunnable(this, error);

                Handler handler = this.handler;
                if (handler != null)
                    handler.post(errorRunnable);
            }
        }
    }
    //</editor-fold>
}
