/*
 * Carries a parsed forecast list to its listener. A request posts it to a handler, so run delivers
 * the list on that handler's thread.
 */
package aero.panasonic.inflight.services.weather;

import java.util.List;

final class ForecastWeatherRunnable implements Runnable
{
    private WeatherV1.ForecastWeatherRequestListener listener;
    private List<ForecastWeatherV1> forecastWeatherList;

    public ForecastWeatherRunnable(WeatherV1.ForecastWeatherRequestListener listener,
                                   List<ForecastWeatherV1> forecastWeatherList)
    {
        this.listener = listener;
        this.forecastWeatherList = forecastWeatherList;
    }

    @Override
    public final void run()
    {
        // notifyResponse checked the listener for null before building this runnable.
        this.listener.onForecastWeatherReceived(this.forecastWeatherList);
    }
}
