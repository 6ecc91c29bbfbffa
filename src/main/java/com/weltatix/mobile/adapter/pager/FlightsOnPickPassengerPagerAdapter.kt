/*
 * Builds one view page per origin-destination option for a classic ViewPager, showing the flight's
 * direction and its first departure date. instantiateItem inflates and fills the item, adds it to
 * the container and returns the view itself as the page key. That is why isViewFromObject compares
 * by equality and destroyItem casts the key back to View to remove it.
 */
package com.weltatix.mobile.adapter.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.widget.TFlightDirectionView
import com.weltatix.mobile.widget.flightdate.TFlightDateView

class FlightsOnPickPassengerPagerAdapter(
    private val flightList: List<THYOriginDestinationOption>,
    private val context: Context
) : PagerAdapter() {
    override fun getCount(): Int {
        // An empty flight list yields zero pages.
        return flightList.size.getOrZero()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val flight: THYOriginDestinationOption = flightList[position]
        // Inflated with attachToRoot false so the view is added once, by addView below. The cast
        // requires the layout root to be a LinearLayout.
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.fr_pickpassenger_flights_item, container, false) as LinearLayout
        val vpFlightsItem =
            itemView.findViewById<TFlightDirectionView>(R.id.frPickPassenger_vpFlightsItem)
        val tDate = itemView.findViewById<TFlightDateView>(R.id.frPickPassenger_tDate)
        vpFlightsItem.setFlights(flight)
        // firstDepartureDate is converted to a Calendar through DateUtil for the date widget.
        tDate.setCalendar(DateUtil.getCalendarFromDate(flight.firstDepartureDate))
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Each page fills the full pager width.
     */
    override fun getPageWidth(position: Int): Float {
        return 1f
    }
}
