/*
 * Shows a flight card on the featured screen and switches it between three states: a current
 * flight, an upcoming flight, or no flight. The module builds its presenter from four providers
 * when it is constructed, and inflates a FlightView for the presenter to drive through the
 * FlightModuleView methods. Each state method shows its own layout sections by setting their
 * visibility and hides sections used by other states. Duration, ETA and connectivity are filled in
 * by separate calls.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.RTLUtils
import aero.panasonic.companion.util.TextUtils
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Owns the presenter and creates the view. The constructor arguments are not kept as fields; they
 * are only passed on to the presenter.
 */
class FeaturedFlightModule3
(
        satelliteConnectivityProvider: SatelliteConnectivityProvider,
        appConfiguration: AppConfiguration,
        flightInfoProvider: FlightInfoProvider,
        networkDao: NetworkDao
) : FeaturedModule<FeaturedFlightModulePresenter3, FeaturedFlightModulePresenter3.FlightModuleView> {

    override val presenter: FeaturedFlightModulePresenter3

    init {
        presenter = FeaturedFlightModulePresenter3(
                satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)
    }

    // Inflates with no parent, so layout params from the root tag are not applied here. The
    // layout's root element must be a FlightView, or the cast throws ClassCastException.
    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedFlightModulePresenter3.FlightModuleView =
            LayoutInflater.from(context).inflate(R.layout.pacm_featured_flights_3, null) as FlightView

    // The (Context, AttributeSet) constructor is the one layout inflation calls, so it is needed
    // for this class to be used as the XML root.
    class FlightView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), FeaturedFlightModulePresenter3.FlightModuleView,
            FeaturedTemplateRecyclerView2.TwoSpanModule {

        /**
         * Current-flight state: shows the flight section and hides the add-flight section, date
         * row and change button. ETA and duration are left as they were; showETA and showDuration
         * set them.
         */
        override fun showFlight(flight: Flight, hideFlightNumber: Boolean) {
            findViewById<View>(R.id.displayFlights).visibility = View.VISIBLE
            findViewById<View>(R.id.addFlights).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.dateHolder).visibility = View.GONE
            findViewById<TextView>(R.id.changeFlight).visibility = View.GONE
            // Reads configuration from the global container, not from the module's constructor
            // argument. When connectivity status is disabled, the holder's visibility is not
            // changed here.
            if (!ContainerManager.getInstance().component.appConfiguration.disableConnectivityStatus())
                findViewById<RelativeLayout>(R.id.connectivityHolder).visibility = View.VISIBLE

            if (hideFlightNumber) {
                findViewById<TextView>(R.id.flightNumber).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.flightNumber).text = flight.flightNumber
            }

            // Kotlin's uppercase() uses the root locale, so codes do not change with the device
            // language.
            findViewById<TextView>(R.id.departureAirportCode).text = flight.departureIata.uppercase()
            findViewById<TextView>(R.id.arrivalAirportCode).text = flight.arrivalIata.uppercase()

            if (RTLUtils.isRtl()) {
                // A rotation of -315 degrees is the same orientation as +45 degrees. It is applied
                // only in right-to-left layouts; otherwise the layout's rotation stays.
                findViewById<AppCompatImageView>(R.id.ascent).rotation = -315f
            }
        }

        /**
         * No-flight state: the date is placed into the "currently viewing" string. When onPlane is
         * true, the add button and the prompt are hidden, so the user cannot start adding a flight
         * from here.
         */
        override fun showNoFlight(date: String, onPlane: Boolean) {
            findViewById<View>(R.id.displayFlights).visibility = View.GONE

            findViewById<TextView>(R.id.currentlyViewing).text =
                    resources.getString(R.string.pacm_currently_viewing_entertainment, date)
            findViewById<View>(R.id.addFlights).visibility = View.VISIBLE

            if (onPlane) {
                findViewById<TextView>(R.id.addFlightButton).visibility = View.GONE
                findViewById<TextView>(R.id.enterFlightDetails).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.addFlightButton).visibility = View.VISIBLE
                // Setting a new listener on each call replaces the previous one, so repeated calls
                // do not stack listeners.
                findViewById<TextView>(R.id.addFlightButton).setOnClickListener {
                    context.startActivity(Intent(context, AddFlightActivity::class.java))
                }
                findViewById<TextView>(R.id.enterFlightDetails).visibility = View.VISIBLE
            }
        }

        /**
         * The duration is formatted twice, once for the visible text and once converted for the
         * TalkBack content description.
         */
        override fun showDuration(minutes: Int) {
            val duration = resources.getString(
            R.string.pacm_duration, getFormattedDuration(minutes)
        )
            findViewById<TextView>(R.id.flightDuration).text = duration
            findViewById<TextView>(R.id.flightDuration).visibility = View.VISIBLE
            findViewById<TextView>(R.id.flightDuration).setContentDescription(TextUtils.timeConversionTalkBack(getFormattedDuration(minutes), context))
        }

        override fun showConnectivity(available: Boolean) {
            findViewById<RelativeLayout>(R.id.connectivityHolder).visibility = View.VISIBLE

            if (available) {
                findViewById<TextView>(R.id.connectivityAvailability).setText(R.string.pacm_available)
                findViewById<TextView>(R.id.connectivityAvailability).setTextColor(
                    ContextCompat.getColor(context,R.color.pacm_success_color))
            } else {
                findViewById<TextView>(R.id.connectivityAvailability).setText(R.string.pacm_service_unavailable)
                findViewById<TextView>(R.id.connectivityAvailability).setTextColor(
                    ContextCompat.getColor(context,R.color.pacm_err_color))
            }
        }

        /**
         * Duration.toPeriod fills only precise time fields, so hours are not rolled into days:
         * 1500 minutes gives 25 hours and 0 minutes. printZeroAlways keeps zero fields, so 45
         * minutes prints 0 with the hour suffix and a space, then 45 with the minute suffix. For
         * 135 minutes the result is 2, the hour suffix, a space, 15, then the minute suffix.
         */
        private fun getFormattedDuration(minutes: Int): String {
            val duration = Duration.standardMinutes(minutes.toLong())

            val period = duration.toPeriod()

            val formatter = PeriodFormatterBuilder()
                .printZeroAlways()
                .appendHours()
                .appendSuffix(context.getString(R.string.pacm_flight_h) + " ")
                .appendMinutes()
                .appendSuffix(context.getString(R.string.pacm_flight_m))
                .toFormatter()

            return period.toString(formatter)
        }

        override fun showETA(arrivalTime: String) {
            findViewById<RelativeLayout>(R.id.etaHolder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.estimatedArrival).text = arrivalTime
        }

        /**
         * Upcoming-flight state: shows the date row and change button, and hides duration, ETA,
         * connectivity and the add-flight section. This also clears values left by an earlier
         * current-flight state.
         */
        override fun showUpcomingFlight(upcomingFlight: UpcomingFlight, hideFlightNumber: Boolean) {
            findViewById<View>(R.id.displayFlights).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.dateHolder).visibility = View.VISIBLE

            findViewById<TextView>(R.id.changeFlight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.flightDuration).visibility = View.GONE
            findViewById<View>(R.id.addFlights).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.etaHolder).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.connectivityHolder).visibility = View.GONE

            findViewById<TextView>(R.id.departureAirportCode).text = upcomingFlight.departureIata.uppercase()
            findViewById<TextView>(R.id.arrivalAirportCode).text = upcomingFlight.arrivalIata.uppercase()

            if (hideFlightNumber) {
                findViewById<TextView>(R.id.flightNumber).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.flightNumber).visibility = View.VISIBLE
                findViewById<TextView>(R.id.flightNumber).text = upcomingFlight.flightNumber.uppercase()
            }

            // Joda converts the value using the default time zone. The pattern prints a two-digit
            // day, the full month name in the default locale, and a four-digit year.
            val dateTime = DateTime(upcomingFlight.date)

            findViewById<TextView>(R.id.departureDate).text = dateTime.toString("dd MMMM yyyy")

            findViewById<TextView>(R.id.changeFlight).setOnClickListener {
                context.startActivity(Intent(context, AddFlightActivity::class.java))
            }

            if (RTLUtils.isRtl()) {
                findViewById<AppCompatImageView>(R.id.ascent).rotation = -315f
            }
        }
    }
}
