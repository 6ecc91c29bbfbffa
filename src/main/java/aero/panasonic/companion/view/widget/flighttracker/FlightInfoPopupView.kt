/*
 * A scroll container writes presenter-supplied strings into child views that it finds by id on
 * each call. Each method looks up its target again and casts it. The inflated layout must
 * therefore hold those ids with matching widget types, or the cast throws. No state is kept
 * between calls, so repeated updates simply overwrite the previous text.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.R
import aero.panasonic.companion.util.TextUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

class FlightInfoPopupView : ScrollView, FlightInfoPopupDisplay {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * The visible text and a separate spoken description are both built from the same string.
     * TextUtils.timeConversionTalkBack produces the spoken form for screen readers.
     */
    override fun displayTimeToArrival(timeToDestination: String) {
        (findViewById(R.id.timeToDestinationDisplay) as TextView).text = timeToDestination
        (findViewById(R.id.timeToDestinationDisplay) as TextView).contentDescription = TextUtils.timeConversionTalkBack(timeToDestination, context)
    }
    /**
     * Strips leading and trailing characters whose code is at or below the space, which covers
     * whitespace and control characters.
     */
    override fun displayFlightNumber(number: String) {
        (findViewById(R.id.flightNumber) as TextView).text = number.trim { it <= ' ' }
    }
    override fun displayDepartureAndArrivalAirports(departureAirport: String, arrivalAirport: String) {
        (findViewById(R.id.departureAirportCode) as TextView).text = departureAirport
        (findViewById(R.id.arrivalAirportCode) as TextView).text = arrivalAirport
    }

    override fun displayUpcomingFlightEvents() {

    }

    override fun displayDepartureAndArrivalCities(departureCity: String, arrivalCity: String) {
        (findViewById(R.id.cityToCityDisplay) as TextView).text = resources.getString(R.string.pacm_city_to_city_format, departureCity, arrivalCity)
    }

    /**
     * Example: "1,234" and "767" become "1,234 km / 767 " followed by the localized miles label.
     * The km unit is a literal, while the miles unit comes from resources.
     */
    override fun displayDistanceToDestination(km: String, miles: String) {
        val distanceDisplay = "$km km / $miles ${resources.getString(R.string.pacm_miles)}"
        (findViewById(R.id.distanceToDestination) as TextView).text = distanceDisplay
    }
    override fun displayAltitude(altitude: String) {
        (findViewById(R.id.altitudeDisplay) as TextView).text = altitude
    }

    /**
     * GONE rather than INVISIBLE means the hidden background takes up no layout space.
     */
    override fun setMapBgVisibility(visible: Boolean) {
        (findViewById(R.id.mapBackground) as AppCompatImageView).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
