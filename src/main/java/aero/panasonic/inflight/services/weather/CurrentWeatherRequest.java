/*
 * Represents one current-weather query. toParcelable packs the request type and the optional
 * airport code for the data service. notifyResponse turns the service's JSON array reply into
 * CurrentWeatherV1 objects and posts them, or a bad-response error, through the inherited handler.
 * The stored code is used twice: it is sent with the request and it filters the reply.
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

final class CurrentWeatherRequest extends RequestBase<WeatherV1.CurrentWeatherRequestListener>
{
    //<editor-fold desc="constructor">
    private String icaoCode;

    public CurrentWeatherRequest(WeatherController weatherController,
                                 WeatherV1.CurrentWeatherRequestListener requestListener)
    {
        super(weatherController, RequestType.REQUEST_LTN_CURRENT_WEATHER, requestListener);
    }
    //</editor-fold>


    //<editor-fold desc="getters and setters">
    public final void setIcaoCode(String icaoCode)
    {
        // Null or empty means all airports: the code is then sent as is, and notifyResponse keeps
        // every entry.
        this.icaoCode = icaoCode;
    }
    //</editor-fold>


    //<editor-fold desc="RequestBase<CurrentWeatherRequestListener> implementation">
    @Override
    public final void notifyResponse(Bundle data)
    {
        // Read into a local once, so the null check and the runnable built below use the same
        // reference.
        WeatherV1.CurrentWeatherRequestListener listener = this.listener;
        if(listener != null)
        {
            try
            {
                // The reply is expected to be a JSON array in text form; malformed text makes the
                // JSONArray constructor throw JSONException, which lands in the catch below.
                String weatherJsonArrayStringsStr = data.getString("KEY_RESPONSE_JSON_STRING");
                JSONArray weatherJsonArray = new JSONArray(weatherJsonArrayStringsStr);
                List<CurrentWeatherV1> currentWeatherList = new ArrayList<>();

                // With no code every entry is kept, so a three-element array yields a list of
                // three.
                if (this.icaoCode == null || this.icaoCode.equals("")) {
                    for (int i = 0; i < weatherJsonArray.length(); ++i) {
                        // optJSONObject returns null instead of throwing for an element that is
                        // not an object, so such an entry reaches fromJson as null.
                        JSONObject currentWeatherJsonObject = weatherJsonArray.optJSONObject(i);
                        currentWeatherList.add(CurrentWeatherV1.fromJson(currentWeatherJsonObject));
                    }
                } else {
                    //keep only the entries of the requested airport
                    for (int i = 0; i < weatherJsonArray.length(); ++i) {
                        JSONObject currentWeatherJsonObject = weatherJsonArray.optJSONObject(i);
                        CurrentWeatherV1 currentWeather = CurrentWeatherV1.fromJson(currentWeatherJsonObject);
                        // Exact, case-sensitive match; a reply with no matching airport delivers
                        // an empty list, not an error.
                        if (currentWeather.getIcaoCode().equals(this.icaoCode)) {
                            currentWeatherList.add(currentWeather);
                        }
                    }
                }

                // The listener is called later on the handler's thread, not on this one; with no
                // handler the result is dropped without notice.
                CurrentWeatherRunnable weatherRunnable = new CurrentWeatherRunnable(listener, currentWeatherList);
                Handler handler = this.handler;
                if (handler != null)
                    handler.post(weatherRunnable);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                WeatherV1.Error error = WeatherV1.Error.WEATHER_ERROR_BAD_RESPONSE;
                ListenerErrorRunnable errorRunnable = new ListenerErrorRunnable(this, error);

                Handler handler = this.handler;
                if (handler != null)
                    handler.post(errorRunnable);
            }
        }
    }

    @Override
    public final LtnRequestParcelable toParcelable()
    {
        // Only the request type and airport code travel to the service; the listener stays on this
        // side.
        LtnRequestParcelable parcelable = new LtnRequestParcelable();
        parcelable.setRequestType(this.requestType);
        parcelable.setIcaoCode(this.icaoCode);
        return parcelable;
    }
    //</editor-fold>
}
