/*
 * Fills the featured-flight card in one of three states: a tracked flight, an upcoming flight, or
 * a prompt to add a flight when none is set. FeaturedFlightModule4 builds its presenter from the
 * injected providers and inflates the card, and FlightView implements the presenter's
 * FlightModuleView callbacks by toggling sections of the inflated layout. The sections share
 * visibility state across calls. showUpcomingFlight hides the duration, ETA and connectivity rows,
 * so showDuration, showETA or showConnectivity must run again to bring them back.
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

import com.dynatrace.android.callback.Callback

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

class FeaturedFlightModule4(satelliteConnectivityProvider: SatelliteConnectivityProvider,
                            appConfiguration: AppConfiguration,
                            flightInfoProvider: FlightInfoProvider, networkDao: NetworkDao) : FeaturedModule<FeaturedFlightModulePresenter4, FeaturedFlightModulePresenter4.FlightModuleView> {

    /**
     * Built once per module from the constructor's four dependencies, so every view this module
     * creates is driven by the same presenter.
     */
    override val presenter: FeaturedFlightModulePresenter4 = FeaturedFlightModulePresenter4(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)

    /**
     * The layout is inflated with no parent, so its root must itself be a FlightView; otherwise
     * the cast below throws ClassCastException.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedFlightModulePresenter4.FlightModuleView {
        val view: View = LayoutInflater.from(context).inflate(R.layout.pacm_featured_flights_4, null)
        return view as FlightView
    }

    /**
     * The constructor takes an AttributeSet because the view is created by layout inflation, not
     * in code. Every show method looks its children up again with findViewById rather than caching
     * them.
     */
    class FlightView(context: Context, attrs: AttributeSet)
        : FrameLayout(context, attrs), FeaturedFlightModulePresenter4.FlightModuleView, FeaturedTemplateRecyclerView2.TwoSpanModule {

        /**
         * Switches to the tracked-flight state by hiding the add-flight prompt and the
         * upcoming-only date row and change link. It leaves the duration and ETA rows as they
         * were.
         */
        override fun showFlight(flight: Flight, hideFlightNumber: Boolean) {

            findViewById<View>(R.id.displayFlights).visibility = View.VISIBLE
            findViewById<View>(R.id.addFlights).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.dateHolder).visibility = View.GONE
            findViewById<TextView>(R.id.changeFlight).visibility = View.GONE
            // The connectivity flag is read from the global container rather than passed in,
            // because the view has no constructor access to AppConfiguration.
            val injector = ContainerManager.getInstance().component
            if (!injector.appConfiguration.disableConnectivityStatus()) {
                findViewById<RelativeLayout>(R.id.connectivityHolder).visibility = View.VISIBLE
            }

            if (hideFlightNumber) {
                findViewById<TextView>(R.id.flightNumber).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.flightNumber).visibility = View.VISIBLE
                findViewById<TextView>(R.id.flightNumber).text = flight.flightNumber.uppercase()
            }
            findViewById<TextView>(R.id.departureAirportCode).text = flight.departureIata.uppercase()
            findViewById<TextView>(R.id.arrivalAirportCode).text = flight.arrivalIata.uppercase()

            // In right-to-left layouts the ascent icon is turned to -315 degrees, the same as a
            // 45-degree clockwise turn, so the arrow follows the mirrored layout.
            if (RTLUtils.isRtl()) {
                (findViewById<AppCompatImageView>(R.id.ascent)).rotation = -315.0f
            }
        }

        /**
         * The date is placed into the "currently viewing" string resource as given. When onPlane
         * is true, both the add-flight button and its hint are hidden, because there is no flight
         * entry to offer in that case.
         */
        override fun showNoFlight(date: String?, onPlane: Boolean) {
            findViewById<View>(R.id.displayFlights).visibility = View.GONE
            findViewById<TextView>(R.id.currentlyViewing).text = resources.getString(R.string.pacm_currently_viewing_entertainment, date)
            findViewById<View>(R.id.addFlights).visibility = View.VISIBLE
            if (onPlane) {
                findViewById<TextView>(R.id.addFlightButton).visibility = View.GONE
                findViewById<TextView>(R.id.enterFlightDetails).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.addFlightButton).visibility = View.VISIBLE
                // Each call sets a new listener, which replaces the previous one, so repeated
                // calls do not stack listeners.
                findViewById<TextView>(R.id.addFlightButton).setOnClickListener {
                    context.startActivity(Intent(context, AddFlightActivity::class.java))

                }
                findViewById<TextView>(R.id.enterFlightDetails).visibility = View.VISIBLE
            }

        }

        override fun showDuration(minutes: Int) {
            // The duration text is built twice, once for display and once for the TalkBack
            // description, so both use the same hour and minute values.
            val durationText = resources.getString(R.string.pacm_duration, getFormattedDuration(minutes))
            findViewById<TextView>(R.id.flightDuration).visibility = View.VISIBLE
            findViewById<TextView>(R.id.flightDuration).text = durationText
            findViewById<TextView>(R.id.flightDuration).contentDescription = TextUtils.timeConversionTalkBack(getFormattedDuration(minutes), context)
        }

        override fun showConnectivity(available: Boolean) {
            findViewById<RelativeLayout>(R.id.connectivityHolder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.connectivityAvailability).visibility = View.VISIBLE
            if (available) {
                findViewById<TextView>(R.id.connectivityAvailability).setText(R.string.pacm_available)
                findViewById<TextView>(R.id.connectivityAvailability).setTextColor(ContextCompat.getColor(context, R.color.pacm_success_color))
            } else {
                findViewById<TextView>(R.id.connectivityAvailability).setText(R.string.pacm_service_unavailable)
                findViewById<TextView>(R.id.connectivityAvailability).setTextColor(ContextCompat.getColor(context, R.color.pacm_err_color))
            }
        }

        /**
         * Formats the minutes as hours and minutes using localized suffixes, with a space after
         * the hours suffix. printZeroAlways keeps zero fields, so 45 minutes prints the hours
         * field as 0.
         */
        private fun getFormattedDuration(minutes: Int): String {
            val periodFormatter = PeriodFormatterBuilder()
                    .printZeroAlways()
                    .appendHours()
                    .appendSuffix("${context.getString(R.string.pacm_flight_h)} ")
                    .appendMinutes()
                    .appendSuffix("${context.getString(R.string.pacm_flight_m)}")
                    .toFormatter()

            // Duration.toPeriod splits only into hours and smaller fields, so days never appear.
            // For example, 135 becomes 2 hours and 15 minutes, and 1500 becomes 25 hours and 0
            // minutes.
            return Duration.standardMinutes(minutes.toLong()).toPeriod().toString(periodFormatter)
        }

        /**
         * A null arrivalTime leaves the ETA row visible but with empty text.
         */
        override fun showETA(arrivalTime: String?) {
            findViewById<RelativeLayout>(R.id.etaHolder).visibility = View.VISIBLE
            findViewById<TextView>(R.id.estimatedArrival).text = arrivalTime
        }

        /**
         * Switches to the upcoming-flight state by showing the departure date and the
         * change-flight link. It hides the in-flight rows that showFlight and the other show
         * methods may have shown earlier.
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
            val date = upcomingFlight.date
            // Joda's DateTime(Object) constructor accepts several date representations. The
            // pattern prints a two-digit day, the full month name and a four-digit year.
            val dt = DateTime(date)
            findViewById<TextView>(R.id.departureDate).text = dt.toString("dd MMMM yyyy")

            findViewById<TextView>(R.id.changeFlight).setOnClickListener {
                context.startActivity(Intent(context, AddFlightActivity::class.java))
            }

            if (RTLUtils.isRtl()) {
                (findViewById<AppCompatImageView>(R.id.ascent)).rotation = -315.0f
            }
        }
    }

}
