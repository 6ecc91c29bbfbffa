/*
 * Builds a featured card that shows either one saved flight or a prompt to add a flight, depending
 * on which method its presenter calls. The module owns a presenter built from the flight DAO. It
 * inflates a layout whose root must be a FlightView, or the cast in createView fails. FlightView
 * binds its child views in onFinishInflate, so showFlight and showAddFlights may only run after
 * inflation. Each show method makes one of the displayFlights and addFlights containers visible
 * and the other gone.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightDao
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.flights.AddFlightActivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

class FeaturedFlightModule1(
        flightDao: FlightDao
) : FeaturedModule<FeaturedFlightModulePresenter1, FeaturedFlightModulePresenter1.FlightModuleView> {

    override val presenter = FeaturedFlightModulePresenter1(
            flightDao
    )

    /**
     * The view is inflated with a null parent, so no parent layout params are applied and the lint
     * warning is suppressed; whoever hosts the view must attach it.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedFlightModulePresenter1.FlightModuleView = LayoutInflater.from(context)
            .inflate(
                    R.layout.pacm_featured_flights_1,
                    null
            ) as FlightView

    /**
     * The inflater uses this (Context, AttributeSet) constructor when the layout XML names this
     * class as its root.
     */
    class FlightView(
            context: Context,
            attrs: AttributeSet
    ) : FrameLayout(
            context,
            attrs
    ),
            FeaturedFlightModulePresenter1.FlightModuleView,
            FeaturedTemplateRecyclerView2.TwoSpanModule {

        /**
         * These lateinit fields are set only in onFinishInflate; reading one before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var addFlight: View
        private lateinit var addFlights: View
        private lateinit var displayFlights: View
        private lateinit var myFlights: View
        private lateinit var flightNumber: TextView
        private lateinit var flightFromAbr: TextView
        private lateinit var flightToAbr: TextView
        private lateinit var flightDetail: TextView
        private lateinit var flightDate: TextView
        private lateinit var flightDistance: TextView
        private lateinit var flightDuration: TextView

        /**
         * Copies the flight's number, airport codes, detail and departure date-time into the text
         * views unchanged, with no formatting.
         */
        override fun showFlight(flight: Flight) {
            addFlights.visibility = View.GONE
            displayFlights.visibility = View.VISIBLE

            // setOnClickListener replaces any earlier listener, so calling showFlight repeatedly
            // does not stack toasts.
            myFlights.setOnClickListener {
                Toast.makeText(it.context, "My Flights", Toast.LENGTH_SHORT).show() }

            flightNumber.text = flight.flightNumber
            flightFromAbr.text = flight.departureIata
            flightToAbr.text = flight.arrivalIata
            flightDetail.text = flight.flightDetail
            flightDate.text = flight.departureDateTime

        }

        /**
         * Runs once all children are inflated; each id looked up here must exist in this view's
         * layout for the non-null fields to be bound.
         */
        override fun onFinishInflate() {
            super.onFinishInflate()
            addFlight = findViewById(R.id.addFlightButton)
            displayFlights = findViewById(R.id.displayFlights)
            addFlights = findViewById(R.id.addFlights)
            myFlights = findViewById(R.id.myFlights)
            flightNumber = findViewById(R.id.flightNumber)
            flightFromAbr= findViewById(R.id.departureAirportCode)
            flightToAbr = findViewById(R.id.arrivalAirportCode)
            flightDetail = findViewById(R.id.flightDetail)
            flightDate = findViewById(R.id.flightDate)
            flightDistance =  findViewById(R.id.flightDistance)
            flightDuration = findViewById(R.id.flightDuration)
        }

        /**
         * Does the reverse of showFlight; its button starts AddFlightActivity using this view's
         * own context.
         */
        override fun showAddFlights() {
            addFlights.visibility = View.VISIBLE
            displayFlights.visibility = View.GONE
            addFlight.setOnClickListener {
                context.startActivity(Intent(context, AddFlightActivity::class.java))
            }
        }

    }

    override fun toString() = "HomeFlightModule1{}"
}
