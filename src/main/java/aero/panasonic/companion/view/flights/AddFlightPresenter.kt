/*
 * Runs a form for choosing an upcoming flight from four values: departure airport, arrival
 * airport, flight number and date. present() shows loading and asks the routes provider to load
 * routes, passing callbacks that either fill the form from the saved flight or wire up empty
 * lookup fields. Each picker asks the provider for options filtered by the other values already
 * chosen. Picking a value revalidates the form and tries to auto-fill the empty fields. The four
 * nullable properties are the shared state, and view calls after detach() are silently dropped
 * because every one goes through a null-safe call.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.model.flight.AirlineRoutesProvider
import aero.panasonic.companion.model.flight.Airport
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import org.joda.time.DateTime

class AddFlightPresenter(
    private val airlineRoutesProvider: AirlineRoutesProvider, private val upcomingFlightManager: UpcomingFlightManager,
    private val cityNameProvider: CityNameProvider
) {
    /**
     * Set only between attach() and detach(). While it is null, callbacks still update the fields,
     * but nothing reaches the screen.
     */
    private var view: AddFlightView? = null

    /**
     * Null means "not chosen yet". The form counts as valid only when all four of these properties
     * are non-null.
     */
    private var flightNumber: String? = null
    private var departureAirport: Airport? = null
    private var arrivalAirport: Airport? = null
    private var date: DateTime? = null

    fun attach(view: AddFlightView) {
        this.view = view
    }

    fun detach() {
        this.view = null
    }

    fun present() {
        view?.showLoading()
        // The title depends only on whether a flight is already saved. It does not depend on the
        // state of the form.
        view?.setTitle(if (upcomingFlightManager.savedFlight == null) FlightSelectionMode.ADD_FLIGHT else FlightSelectionMode.CHANGE_FLIGHT)
        airlineRoutesProvider.loadRoutes(::setUpContentView, ::showError)
    }

    fun submitFlight() {
        if (isFlightValid()) {
            // The date is stored as epoch milliseconds taken from the Joda DateTime. The airports
            // are reduced to their IATA codes.
            upcomingFlightManager.setUpcomingRoute(
                UpcomingFlight(
                    flightNumber ?: "",
                    departureAirport?.iata ?: "",
                    arrivalAirport?.iata ?: "",
                    date?.millis ?: 0
                )
            )
            view?.showSuccessFlightLookup()
        } else {
            view?.showError()
        }
    }


    private fun setUpContentView() {
        view?.showContent()
        // With a saved flight the form is prefilled. Otherwise the fields start empty with plain
        // lookup listeners.
        upcomingFlightManager.savedFlight.let {
            if (it != null) {
                setUpcomingFlight(it)
            } else {
                setUpFlightLookupFields()
            }
        }
    }

    /**
     * Rebuilds Airport values from the saved IATA codes, looking up each city name by its code.
     * These values are then stored in the fields and pushed to the view, each with its clear
     * callback.
     */
    private fun setUpcomingFlight(upcomingFlight: UpcomingFlight) {
        val arrivalAirport = Airport(
            upcomingFlight.arrivalIata,
            cityNameProvider.getCityName(upcomingFlight.arrivalIata)
        )
        val departureAirport = Airport(
            upcomingFlight.departureIata,
            cityNameProvider.getCityName(upcomingFlight.departureIata)
        )
        val flightNumber = upcomingFlight.flightNumber
        val date = DateTime(upcomingFlight.date)

        this@AddFlightPresenter.arrivalAirport = arrivalAirport
        this@AddFlightPresenter.departureAirport = departureAirport
        this@AddFlightPresenter.flightNumber = flightNumber
        this@AddFlightPresenter.date = date



        view?.setArrivalAirport(arrivalAirport, ::clearArrivalAirport)
        view?.setDepartureAirport(departureAirport, ::clearDepartureAirport)
        view?.setFlightNumber(flightNumber, ::clearFlightNumber)
        view?.setDate(date)

        // On a prefilled form, touching any field first wipes all four values. The edit therefore
        // starts from an empty form instead of being narrowed by the saved route. The matching
        // picker then opens and the listeners go back to the non-clearing ones, so later touches
        // do not wipe the form again.
        view?.setDateClickListener {
            clearAll()
            showDateDialog()
            setUpFlightLookupFields()
        }
        view?.setArrivalFocusListener {
            clearAll()
            showArrivalDropdown()
            setUpFlightLookupFields()
        }
        view?.setDepartureFocusListener {
            clearAll()
            showDepartureDropdown()
            setUpFlightLookupFields()
        }
        view?.setFlightNumberFocusListener {
            clearAll()
            showFlightNumberDropdown()
            setUpFlightLookupFields()
        }
        validateFlight()
    }

    /**
     * Same wiring as setFieldListeners: each listener only opens its picker and never clears
     * anything.
     */
    private fun setUpFlightLookupFields() {
        view?.setArrivalFocusListener(::showArrivalDropdown)
        view?.setDepartureFocusListener(::showDepartureDropdown)
        view?.setFlightNumberFocusListener(::showFlightNumberDropdown)
        view?.setDateClickListener(::showDateDialog)
    }

    /**
     * The current departure code and flight number are passed as filters, and either may be null.
     * A pick is stored before the view is updated, so validation and auto-fill see the new value.
     */
    private fun showArrivalDropdown() {
        airlineRoutesProvider.requestArrivalAirports(departureAirport?.iata,
            flightNumber, {
                view?.showArrivalDropdown(
                    it.toMutableList()
                ) {
                    arrivalAirport = it
                    validateAndCheckAutoFill()
                    view?.setArrivalAirport(it, ::clearArrivalAirport)
                }
        }, ::showError)
    }

    private fun showDepartureDropdown() {
        airlineRoutesProvider.requestDepartureAirports(arrivalAirport?.iata, flightNumber,
            {
                view?.showDepartureDropdown(it.toMutableList())
                {
                    departureAirport = it
                    validateAndCheckAutoFill()
                    view?.setDepartureAirport(it, ::clearDepartureAirport)
                }
            }, ::showError)
    }

    private fun showFlightNumberDropdown() {
        // Flight numbers are filtered by both airport codes, whichever of them are set.
        airlineRoutesProvider.requestFlightNumbers(departureAirport?.iata, arrivalAirport?.iata, {
            view?.showFlightNumberDropdown(it.toMutableList())
            {
                flightNumber = it
                validateAndCheckAutoFill()
                view?.setFlightNumber(it, ::clearFlightNumber)
            }

        }, ::showError)
    }

    private fun showDateDialog() {
        view?.showDateSelectionDialog {
            date = it
            validateFlight()
            view?.setDate(it)
        }
    }

    private fun showError() {
        view?.showError()
    }

    /**
     * Validation runs first, so the submit state matches the pick even if the auto-fill requests
     * fail or return several options.
     */
    private fun validateAndCheckAutoFill() {
        validateFlight()
        checkAutoFill()
    }

    /**
     * Removing a value reopens its picker straight away. This time the request is not narrowed by
     * the cleared value. The plain focus listener is restored.
     */
    private fun clearArrivalAirport() {
        arrivalAirport = null
        validateFlight()
        showArrivalDropdown()
        view?.setArrivalFocusListener(::showArrivalDropdown)
    }

    private fun clearDepartureAirport() {
        departureAirport = null
        validateFlight()
        showDepartureDropdown()
        view?.setDepartureFocusListener(::showDepartureDropdown)
    }

    private fun clearFlightNumber() {
        flightNumber = null
        validateFlight()
        showFlightNumberDropdown()
        view?.setFlightNumberFocusListener(::showFlightNumberDropdown)
    }

    private fun isFlightValid(): Boolean {
        return date != null && departureAirport != null && arrivalAirport != null && flightNumber != null
    }

    private fun validateFlight() = view?.setValidFlight(isFlightValid())

    // Fills in each empty field that has exactly one possible value left.
    private fun checkAutoFill() {
        checkArrivalAirport()
        checkDepartureAirport()
        checkFlightNumber()
    }

    private fun checkArrivalAirport() {
        if (arrivalAirport == null) {
            airlineRoutesProvider.requestArrivalAirports(departureAirport?.iata, flightNumber, {
                if (it.size == 1) {
                    arrivalAirport = it.first()
                    view?.setArrivalAirport(it.first(), ::clearArrivalAirport)
                    validateFlight()
                }
            }, { view?.showError() })
        }
    }

    private fun checkDepartureAirport() {
        if (departureAirport == null) {
            airlineRoutesProvider.requestDepartureAirports(arrivalAirport?.iata, flightNumber, {
                if (it.size == 1) {
                    departureAirport = it.first()
                    view?.setDepartureAirport(it.first(), ::clearDepartureAirport)
                    validateFlight()
                }
            }, { view?.showError() })
        }
    }

    private fun checkFlightNumber() {
        if (flightNumber == null) {
            airlineRoutesProvider.requestFlightNumbers(departureAirport?.iata, arrivalAirport?.iata, {
                if (it.size == 1) {
                    flightNumber = it.first()
                    view?.setFlightNumber(it.first(), ::clearFlightNumber)
                    validateFlight()
                }
            }, { view?.showError() })
        }
    }

    /**
     * Resets all four values and the view's fields, then marks the form invalid. It also installs
     * the non-clearing listeners, so the reset happens only once per prefilled form.
     */
    private fun clearAll() {
        arrivalAirport = null
        departureAirport = null
        flightNumber = null
        date = null
        view?.clearAllFields()
        validateFlight()
        setFieldListeners()
    }

    private fun setFieldListeners(){
        view?.setArrivalFocusListener(::showArrivalDropdown)
        view?.setDepartureFocusListener(::showDepartureDropdown)
        view?.setFlightNumberFocusListener(::showFlightNumberDropdown)
        view?.setDateClickListener(::showDateDialog)
    }
}
