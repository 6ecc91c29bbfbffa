package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.WeatherV1

/**
 * Initialises WeatherV1 and stores it on the provider. It then asks for current weather for icao
 * through CurrentWeatherListener. Every failure ends in fallbackErrorListener.
 */
internal open class WeatherInitCallback(private val provider: WeatherCitiesProvider,
                                        private val icao: String,
                                        private val listener: (City) -> Unit,
                                        private val fallbackErrorListener: () -> Unit) :
    IInFlightCallback {
  override fun onInitServiceComplete(services: Any?,
                                     version: String?) {
    if (services is WeatherV1) {
      provider.weatherV1 = services
      if (provider.weatherV1 != null) {
        provider.weatherV1?.getCurrentWeather(icao,
                                              CurrentWeatherListener(icao,
                                                                     listener,
                                                                     fallbackErrorListener))
      } else {
        fallbackErrorListener.invoke()
      }

    } else {
      // A null or different service object counts as an init failure.
      WeatherCitiesProvider.LOG.error("Error initializing WeatherV1")
      fallbackErrorListener.invoke()
    }
  }

  override fun onInitServiceFailed(version: String?,
                                   error: InFlight.Error?) {
    WeatherCitiesProvider.LOG.error("Error initializing WeatherV1=${error?.name}")
    // Listener is never called on this path; only fallbackErrorListener signals the failure.
    fallbackErrorListener.invoke()
  }
}
