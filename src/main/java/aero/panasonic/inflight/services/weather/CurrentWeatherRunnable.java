/*
 * Carries a parsed current-weather list to its listener. A request builds it and posts it to a
 * handler, so run delivers the list on that handler's thread.
 */
package aero.panasonic.inflight.services.weather;

import java.util.List;

final class CurrentWeatherRunnable implements Runnable
{
    private WeatherV1.CurrentWeatherRequestListener listener;
    private List<CurrentWeatherV1> currentWeatherList;

    public CurrentWeatherRunnable(WeatherV1.CurrentWeatherRequestListener listener,
                                  List<CurrentWeatherV1> currentWeatherList)
    {
        this.listener = listener;
        this.currentWeatherList = currentWeatherList;
    }

    @Override
    public final void run()
    {
        // notifyResponse checked the listener for null before building this runnable.
        this.listener.onCurrentWeatherReceived(this.currentWeatherList);
    }
}
