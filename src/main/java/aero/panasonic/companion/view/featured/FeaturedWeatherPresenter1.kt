/*
 * Loads weather for the current flight's destination and hands it, or an error, to the attached
 * view. present subscribes to flight info on the IO scheduler and delivers on the main thread. A
 * current flight goes to showWeather, while any other FlightInfo or a stream error goes to
 * showNoCityError. showWeather keys a one-entry cache on the arrival ICAO: a new ICAO clears the
 * cache and chains a localized-city lookup into a weather request, and the same ICAO re-renders
 * the cached value. attachView must come before results arrive for them to be shown, and
 * detachView drops the view and clears subscriptions.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.weather.City
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherCitiesProvider
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.util.StyleUtils
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.weather.WeatherPresenter.TempUnit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FeaturedWeatherPresenter1(
    private val weatherProvider: WeatherProvider,
    private val cityNameProvider: CityNameProvider,
    private val flightInfoProvider: FlightInfoProvider,
    private val weatherCitiesProvider: WeatherCitiesProvider,
    private val userDataStore: UserDataStore,
    private val appConfiguration: AppConfiguration,
    private val weatherImageProvider: WeatherImageProvider
) : Module.Presenter<FeaturedWeatherPresenter1.WeatherView> {

    /**
     * Nullable so that callbacks arriving after detachView are silently dropped.
     */
    private var view: WeatherView? = null

    private val disposable = CompositeDisposable()

    private var cachedWeather: Weather? = null
    /**
     * Key for cachedWeather, compared with each flight's arrivalIcao to choose between a new
     * request and reusing the cache.
     */
    private var cachedIcao: String = ""

    override fun attachView(v: WeatherView) {
        view = v
    }

    override fun present() {
        flightInfoProvider.flightInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        is FlightInfo.Current -> showWeather(it.currentFlightInfo.flight)
                        else -> showNoCityError()
                    }
                },
                onError = {
                    showNoCityError()
                })
            .addTo(disposable)
    }

    private fun showWeather(currentFlight: Flight) {
        if (currentFlight.arrivalIcao != cachedIcao) {
            cachedIcao = currentFlight.arrivalIcao
            // Nulled before the async requests so that a repeat emission for the same ICAO,
            // arriving before the response, shows nothing rather than the previous destination's
            // weather.
            cachedWeather = null
            weatherCitiesProvider.requestLocalizedDestinationCity(
                cachedIcao,
                { localizedCity ->
                    weatherProvider.requestWeather(currentFlight.arrivalIcao,
                        currentFlight.arrivalCity,
                        { (_, condition, temperature, highTemp, lowTemp, conditionCode, date), _ ->
                            val city = localizedCity
                                ?: City(currentFlight.arrivalCity, currentFlight.arrivalIcao)
                            cachedWeather = Weather(city.name,
                                StyleUtils.toTitleCase(condition),
                                temperature,
                                highTemp,
                                lowTemp,
                                conditionCode,
                                date)
                            // No icon, no condition text and a missing temperature: treat as unavailable
                            if (cachedWeather?.let { weatherImageProvider.getImageId(it.conditionCode) } == 0 &&
                                cachedWeather?.condition.isNullOrEmpty() &&
                                (cachedWeather?.highTemp == 0 || cachedWeather?.lowTemp == 0)
                            ) {
                                view?.showError(city.name)
                            } else {
                                cachedWeather?.let { view?.showWeather(it, getCurrentTempUnit()) }
                                    ?: view?.showError(city.name)
                            }
                        },
                        {
                            // On a weather request failure, the localized name is used if there is
                            // one, otherwise the flight's arrival city.
                            view?.showError(localizedCity?.name ?: currentFlight.arrivalCity)
                        })
                },
                this::showNoCityError)
        } else {
            // Same availability test on the cached value. While a request is pending the cache is
            // null, so null == 0 is false and the else branch shows nothing.
            if (cachedWeather?.let { weatherImageProvider.getImageId(it.conditionCode) } == 0 &&
                cachedWeather?.condition.isNullOrEmpty() &&
                (cachedWeather?.highTemp == 0 || cachedWeather?.lowTemp == 0)
            ) {
                cachedWeather?.let { view?.showError(it.city) } ?: showNoCityError()
            } else {
                cachedWeather?.let { view?.showWeather(it, getCurrentTempUnit()) }
            }
        }
    }

    private fun showNoCityError() {
        // Clearing the key stops a later emission from reusing a stale cached entry.
        cachedIcao = ""
        view?.showError("")
    }

    override fun detachView() {
        view = null
        // clear(), unlike dispose(), leaves the CompositeDisposable usable, so present can
        // subscribe again after a later attachView.
        disposable.clear()
    }

    interface WeatherView {
        fun showWeather(weather: Weather, tempUnit: TempUnit)
        fun showError(cityName: String)
    }

    /**
     * Passes the configured default unit's name to the store. valueOf throws
     * IllegalArgumentException if the returned string is not a TempUnit constant name.
     */
    private fun getCurrentTempUnit(): TempUnit =
        TempUnit.valueOf(
            userDataStore.getTemperatureUnit(
                appConfiguration.defaultWeatherTempUnit.name))
}
