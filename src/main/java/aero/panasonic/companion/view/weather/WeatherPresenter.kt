/*
 * Shows weather for a city chosen from flight data. present() shows loading and reads the first
 * flight-info emission on the io scheduler, handling it on the main thread. A current flight
 * resolves its arrival airport into a destination city, and that lookup happens only once. With no
 * current flight, or when flight data fails, a city list is requested and its first entry is
 * shown. Each city shown also wires temperature-unit selection, which stores the unit and requests
 * that city's weather again. currentCity and destinationCity are shared across the async
 * callbacks, and every view call is skipped while no view is attached.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.weather.City
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherCitiesProvider
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WeatherPresenter(private val weatherProvider: WeatherProvider,
                       private val weatherCitiesProvider: WeatherCitiesProvider,
                       private val userDataStore: UserDataStore,
                       private val flightInfoProvider: FlightInfoProvider,
                       private val appConfiguration: AppConfiguration,
                       private val weatherImageProvider: WeatherImageProvider) {


    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(WeatherPresenter::class.java)
    }

    /**
     * City whose weather is on screen. It is preferred over the destination on later
     * current-flight results and is passed to the selector as the current choice.
     */
    private var currentCity: City? = null
    /**
     * Set from the arrival ICAO of a current flight, and while non-null it stops further lookups.
     * It is cleared when there is no current flight.
     */
    private var destinationCity: City? = null
    private var view: WeatherView? = null
    /**
     * Holds the flight-info subscription so detach can cancel it.
     */
    private val disposable = CompositeDisposable()

    fun attach(view: WeatherView) {
        this.view = view
    }

    fun detach() {
        this.view = null
        // clear, unlike dispose, leaves the container usable, so present after a new attach can
        // still add subscriptions.
        disposable.clear()
    }

    fun present() {
        view?.showLoading()

        // Only the first emission is used. If the stream completes empty, FlightInfo.None() is
        // emitted instead and the city list is shown.
        val single: Single<FlightInfo> = flightInfoProvider.flightInfo()
            .first(FlightInfo.None())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposable.add(single.subscribeBy(
            onSuccess = { info -> handleFlightInfo(info) },
            onError = { error -> handleFlightInfoError(error) }
        ))
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        when (flightInfo) {
            is FlightInfo.Current -> handleCurrentFlightInfo(flightInfo)
            else -> handleNoCurrentFlightInfo()
        }
    }

    private fun handleCurrentFlightInfo(flightInfo: FlightInfo.Current) {
        val destinationIcao = flightInfo.currentFlightInfo.flight.arrivalIcao

        // The destination is looked up only once. After it is set, later current-flight results
        // only show the current city again.
        if(destinationCity == null) {
            weatherCitiesProvider.requestLocalizedDestinationCity(destinationIcao,
                //Success
                { localizedCity ->
                    destinationCity = localizedCity ?: City(flightInfo.currentFlightInfo.flight.arrivalCity,
                        flightInfo.currentFlightInfo.flight.arrivalIcao)
                    if (destinationCity != null) {
                        currentCity = destinationCity
                        showWeather(destinationCity!!.icao, destinationCity!!.name)
                        setUpTempUnits(destinationCity!!.icao, destinationCity!!.name)
                    } else {
                        showError()
                    }
                },
                //Failure
                { showError() })
        } else {
            // A city the user picked earlier keeps showing on refreshes. The destination is used
            // only if nothing was picked.
            val city = currentCity ?: destinationCity!!
            showWeather(city.icao, city.name)
            setUpTempUnits(city.icao, city.name)
        }
    }

    private fun handleNoCurrentFlightInfo() {
        // With the destination cleared, requestCities sends a null ICAO, and the next current
        // flight looks the destination up again.
        destinationCity = null
        requestCities()
    }

    private fun handleFlightInfoError(throwable: Throwable) {
        LOG.error("Error getting flight data", throwable)
        requestCities()
    }

    private fun requestCities() {
        // Passes the destination ICAO when one is known. The first returned city becomes current,
        // and an empty list shows the error.
        weatherCitiesProvider.requestCities(destinationCity?.icao,
            { cities ->
                if (cities.isNotEmpty()) {
                    currentCity = cities[0]
                    showWeather(currentCity!!.icao, currentCity!!.name)
                    setUpTempUnits(currentCity!!.icao, currentCity!!.name)
                } else {
                    showError()
                }
            },
            { showError() })
    }

    private fun setUpTempUnits(icao: String, cityName: String) {
        view?.setTempUnit(getCurrentTempUnit())
        // The listener is bound to this call's icao and cityName, so a unit change re-requests
        // weather for the city shown when it was set up.
        view?.setTempUnitSelectionListener { unit ->
            userDataStore.setTemperatureUnit(unit.name)
            view?.setTempUnit(unit)
            showWeather(icao, cityName)
        }
    }

    fun onLocationsClicked() {
        weatherCitiesProvider.requestCities(destinationCity?.icao,
            { cities -> showCitySelector(cities) },
            {showError()})
    }

    private fun showCitySelector(cities: List<City>) {
        // On selection the chosen city becomes current, then loading is shown, weather and units
        // are set up for it, and the selector is closed.
        view?.showCitySelector(cities, currentCity, destinationCity) { city ->
            currentCity = city
            view?.showLoading()
            showWeather(currentCity!!.icao, currentCity!!.name)
            setUpTempUnits(currentCity!!.icao, currentCity!!.name)
            view?.hideCitySelector()
        }
    }

    private fun showWeather(icao: String, cityName: String) {
        weatherProvider.requestWeather(icao, cityName, { currentWeather, weatherForecast ->
            view?.hideLoading()

            // The result counts as unusable only if all three hold: no image for the condition
            // code, an empty condition text, and a high or low of 0. For example, image id 0,
            // condition "", high 25 and low 0 gives the error.
            if (weatherImageProvider.getImageId(currentWeather.conditionCode) == 0 &&
                currentWeather.condition.isEmpty() &&
                (currentWeather.highTemp == 0 || currentWeather.lowTemp == 0)) {
                view?.showError()
            } else {
                view?.showCurrentWeather(currentWeather, getCurrentTempUnit())
                view?.showForecast(weatherForecast, getCurrentTempUnit())
            }
        }, { showErrorInflight(cityName) })
    }

    private fun showError() {
        view?.hideLoading()
        view?.showError()
    }

    private fun showErrorInflight(cityName: String) {
        view?.hideLoading()
        view?.showErrorInFlight(cityName)
    }

    private fun getCurrentTempUnit(): TempUnit {
        // The stored name falls back to the configured default unit. It must match a TempUnit
        // name, because valueOf throws otherwise, and setTemperatureUnit stores unit.name to
        // match.
        return TempUnit.valueOf(userDataStore.getTemperatureUnit(appConfiguration.defaultWeatherTempUnit.name))
    }

    interface WeatherView {
        fun showCurrentWeather(weather: Weather, tempUnit: TempUnit)
        fun showForecast(weathers: List<Weather>, tempUnit: TempUnit)
        fun showCitySelector(cities: List<City>, currentCity: City?, currentFlightCity: City?, selectedListener: (City) -> Unit)
        fun hideCitySelector()
        fun hideLoading()
        fun showLoading()
        fun showError()
        fun hideError()
        fun setTempUnit(unit: TempUnit)
        fun setTempUnitSelectionListener(selectionListener: (TempUnit) -> Unit)
        fun showErrorInFlight(cityName: String)
    }

    /**
     * Constant names are what userDataStore keeps, so renaming one changes how saved preferences
     * are read.
     */
    enum class TempUnit {
        CELSIUS,
        FAHRENHEIT
    }
}
