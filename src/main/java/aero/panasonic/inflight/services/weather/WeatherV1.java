package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;

import java.util.List;

/**
 * The Weather class.
 */

public class WeatherV1
{
    /**
     * The SDK Version.
     */
    public static final String SDK_VERSION = "04.27.00.0";

    /**
     * Each instance has its own controller, which binds its own services and starts its own
     * request thread.
     */
    private WeatherController weatherController;

    private WeatherV1(Context context)
    {
        this.weatherController = new WeatherController(context);
    }

    /**
     * Retrieves an instance of the weather object asynchronously.
     * @param context The application context.
     * @param initServiceCallback The callback to know when the service is initialized successfully
     * @param inFlight this may be null, in which case a new InFlight instance is used for the
     *                 compatibility check
     */
    public static void initService(Context context, IInFlightCallback initServiceCallback, InFlight inFlight)
    {
        final String serviceName = InFlightServices.WEATHER.getServiceName();

        // A null inFlight is replaced by a new InFlight used only for this check. If the check
        // fails, no instance is created and onInitServiceComplete is not called here.
        if((inFlight == null? new InFlight() : inFlight).checkCompatibility(context, serviceName, SDK_VERSION,
                initServiceCallback))
        {
            //create the service instance
            WeatherV1 weatherV1 = new WeatherV1(context.getApplicationContext());

            // The instance is delivered only through the callback. With a null callback it is
            // created but unreachable.
            if (initServiceCallback != null)
                initServiceCallback.onInitServiceComplete(weatherV1, serviceName);
        }
    }
    
    /**
     * Returns weather data for the specified airport.
     * @param icaoCode The ICAO airport code.
     * @param requestListener The callback to know when the current weather has been received,
     * or any error has occurred.
     */
    public void getCurrentWeather(String icaoCode, CurrentWeatherRequestListener requestListener)
    {
        //create the weather request and execute it asynchronously
        CurrentWeatherRequest currentWeatherRequest = new CurrentWeatherRequest(this.weatherController, requestListener);
        // The code must be set before executeAsync, because toParcelable reads it when the request
        // is sent.
        currentWeatherRequest.setIcaoCode(icaoCode);
        currentWeatherRequest.executeAsync();
    }

    /**
     * Returns weather data for all available airports.
     * @param requestListener The callback to know when the current weather has been received,
     * or any error has occurred.
     */
    public void getCurrentWeather(CurrentWeatherRequestListener requestListener)
    {
        //create the weather request and execute it asynchronously
        CurrentWeatherRequest currentWeatherRequest = new CurrentWeatherRequest(this.weatherController, requestListener);
        // With no ICAO code set, CurrentWeatherRequest keeps every entry in the response.
        currentWeatherRequest.executeAsync();
    }

    /**
     * Returns the forecast weather data for the specified airport.
     * @param icaoCode The ICAO code of the airport.
     * @param requestListener The callback to know when the forecast weather has been
     * received, or any error has occurred.
     */
    public void getForecastWeather(String icaoCode, ForecastWeatherRequestListener requestListener)
    {
        //create the weather request and execute it asynchronously
        ForecastWeatherRequest forecastWeatherRequest = new ForecastWeatherRequest(this.weatherController, requestListener);
        forecastWeatherRequest.setIcaoCode(icaoCode);
        forecastWeatherRequest.executeAsync();
    }

    /**
     * Sets the listener that observes when the weather has been updated at the service.
     * @param weatherUpdateListener The object that is being notified when a weather has been updated
     */
    public void setWeatherUpdateListener(WeatherV1.WeatherUpdateListener weatherUpdateListener) {
        // Takes effect for later update events, since each posted runnable reads the listener when
        // it runs.
        this.weatherController.setUpdateListener(weatherUpdateListener);
    }

    /**
     * onWeatherError is shared by all listener types, so each request listener must handle errors
     * too.
     */
    public interface Listener {
        /**
         * called upon an error with details as to the error.
         *
         * @param error enum that represents the error that has occurred.
         */
        public void onWeatherError(Error error);
    }

    /**
     * The WeatherUpdated Listener interface.
     */
    public interface WeatherUpdateListener extends Listener
    {
        /**
         * called when the weather has been updated in the service.
         */
        public void onWeatherUpdated();
    }


    /**
     * The weather listener interface.
     */
    public interface CurrentWeatherRequestListener extends Listener
    {
        /**
         * Called when current weather information has been received.
         * @param currentWeatherList The current weather information for specific or all airports.
         */
        public void onCurrentWeatherReceived(List<CurrentWeatherV1> currentWeatherList);
    }

    /**
     * The weather listener interface.
     */
    public interface ForecastWeatherRequestListener extends Listener
    {
        /**
         * Called when forecast weather information has been received.
         * @param forecastWeatherList The forecast weather information for specific airport.
         */
        public void onForecastWeatherReceived(List<ForecastWeatherV1> forecastWeatherList);
    }

    public enum Error {
        /**
         * getErrorCode returns these numbers, which run from 1000 to 1005.
         */
        WEATHER_ERROR_UNKNOWN(1000),
        WEATHER_ERROR_BAD_REQUEST(1001),
        WEATHER_ERROR_SERVICE_NOT_FOUND(1002),
        WEATHER_ERROR_INTERNAL_ERROR(1003),
        WEATHER_ERROR_BAD_RESPONSE(1004),
        WEATHER_ERROR_CONNECTION_ERROR(1005);

        private int mErrorCode;

        Error(int errorCode) {
            this.mErrorCode = errorCode;
        }

        /**
         * Any constant without its own case, including WEATHER_ERROR_UNKNOWN, gets the
         * unknown-error text.
         */
        public static String getErrorDescription(Error error) {
            switch (error) {
                case WEATHER_ERROR_BAD_REQUEST:
                    return "The request has missing or incorrect parameters.";
                case WEATHER_ERROR_SERVICE_NOT_FOUND:
                    return "The request has failed because the service is unavailable.";
                case WEATHER_ERROR_INTERNAL_ERROR:
                    return "The request has failed because of unexpected internal error.";
                case WEATHER_ERROR_BAD_RESPONSE:
                    return "The request has failed because the server returned an unexpected response.";
                case WEATHER_ERROR_CONNECTION_ERROR:
                    return "The request has failed due to a network connection error.";
                default:
                    return "The request has failed due to an unknown error.";
            }
        }

        public final int getErrorCode() {
            return this.mErrorCode;
        }

        /**
         * Returns the description rather than the constant name, so use name() when the identifier
         * is needed.
         */
        @Override
        public final String toString() {
            return getErrorDescription(this);
        }
    }
}
