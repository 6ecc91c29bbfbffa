/*
 * Provides a featured card for the current flight that shows the flight number, airport codes,
 * city pair and time to destination, filled in by a presenter built from a time formatter and a
 * flight info provider. The card's shouldDisplay answer comes straight from the display params'
 * currentFlight flag. FlightView receives each value through its own display call and switches
 * among three states (loading, no data and flight info) by setting the visibility of the loading
 * frame, the flightData layout and the noFlightData text. Views are looked up by id on every call
 * rather than cached in fields.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.formatting.TimeFormatter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import io.reactivex.Observable

class FeaturedFlightModule2(
        timeFormatter: TimeFormatter,
        flightInfoProvider: FlightInfoProvider
) : FeaturedModule<FeaturedFlightModulePresenter2, FeaturedFlightModulePresenter2.FlightInfoView> {

    override val presenter = FeaturedFlightModulePresenter2(
            timeFormatter,
            flightInfoProvider
    )

    /**
     * Emits params.currentFlight once and then completes, so the answer is fixed for a given
     * params object and never updates later.
     */
    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> = Observable.just(params.currentFlight)

    /**
     * With a null parent, no parent layout params are applied; the layout root must be a
     * FlightView for the cast to succeed.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedFlightModulePresenter2.FlightInfoView = LayoutInflater.from(context)
            .inflate(
                    R.layout.pacm_featured_flights_2,
                    null
            ) as FlightView

    class FlightView(
            context: Context,
            attrs: AttributeSet
    ) : FrameLayout(
            context,
            attrs
    ),
            FeaturedFlightModulePresenter2.FlightInfoView,
            FeaturedTemplateRecyclerView2.TwoSpanModule {

        /**
         * Each display method writes the presenter's already formatted string as given, with no
         * further formatting here.
         */
        override fun displayTimeToDestination(timeToDestination: String) {
            findViewById<TextView>(R.id.timeToDestinationDisplay).text = timeToDestination
        }

        override fun displayFlightNumber(flightNumber: String) {
            findViewById<TextView>(R.id.flightNumber).text = flightNumber
        }

        override fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String) {
            findViewById<TextView>(R.id.departureAirportCode).text = departureAirport
            findViewById<TextView>(R.id.arrivalAirportCode).text = arrivalAirport
        }

        /**
         * The departure city is the first argument and the arrival city the second; the final
         * wording comes from the pacm_city_to_city_format resource.
         */
        override fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String) {
            findViewById<TextView>(R.id.cityToCityDisplay).text = resources.getString(
                    R.string.pacm_city_to_city_format,
                    departureCity,
                    arrivalCity
            )
        }

        /**
         * flightData is set INVISIBLE rather than GONE, so it keeps its layout space while loading
         * and the card does not change size when data arrives.
         */
        override fun showLoading() {
            findViewById<FrameLayout>(R.id.loading).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.flightData).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.noFlightData).visibility = View.GONE
        }

        /**
         * Uses the same INVISIBLE choice for flightData as loading, but shows the no-data message
         * in place of the spinner frame.
         */
        override fun showNoFlightData() {
            findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
            findViewById<LinearLayout>(R.id.flightData).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.noFlightData).visibility = View.VISIBLE
        }

        /**
         * In each of the three state methods, exactly one of loading, flightData and noFlightData
         * is visible.
         */
        override fun showFlightInfo() {
            findViewById<FrameLayout>(R.id.loading).visibility = View.GONE
            findViewById<LinearLayout>(R.id.flightData).visibility = View.VISIBLE
            findViewById<TextView>(R.id.noFlightData).visibility = View.GONE
        }
    }

    override fun toString() = "HomeFlightModule2{}"
}
