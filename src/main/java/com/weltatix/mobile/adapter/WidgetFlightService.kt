/*
 * Backs a home-screen collection widget with flight rows read from shared preferences. The system
 * asks onGetViewFactory for a factory, which reloads flightList from JSON stored under
 * "WIDGET_PREFS" in onCreate and in each onDataSetChanged. getCount and getViewAt then answer from
 * that list, one RemoteViews row per flight. flightList belongs to the outer service, so every
 * factory that service creates reads and clears the same list. getMonth turns a two-digit month
 * into a string resource for the date cell.
 */
package com.weltatix.mobile.adapter

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.google.gson.reflect.TypeToken
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.WidgetFlightModel
import com.weltatix.mobile.util.Strings

class WidgetFlightService : RemoteViewsService() {

    //get the data
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // Each call builds a new factory, and that factory reads shared preferences through the
        // application context.
        return WidgetFlightViewsFactory(this.applicationContext, intent)
    }


    inner class WidgetFlightViewsFactory(
        private val context: Context,
        private val intent: Intent
    ) : RemoteViewsFactory {

        override fun onCreate() {
            initWidget()
        }

        //on data changed
        override fun onDataSetChanged() {
            initWidget()
        }

        //loading the stored flight list (tracked or own flights) into flightList
        private fun initWidget() {
            // The TypeToken keeps the generic element type, so Gson builds WidgetFlightModel
            // objects rather than generic maps for each list entry.
            val type = object : TypeToken<ArrayList<WidgetFlightModel>?>() {}.type
            val sharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)

            // Clearing first makes each reload replace the rows instead of appending to them; if
            // neither stored list exists the widget ends up empty.
            flightList.clear()
            // The tracked list is used only when IS_MY_FLIGHTS is stored as false and a tracked
            // list exists. A missing flag counts as true, and a false flag with no tracked list
            // falls through to WIDGET_MY_FLIGHT_LIST.
            if (!sharedPreferences.getBoolean(
                    "IS_MY_FLIGHTS",
                    true
                ) && sharedPreferences.getString(
                    "WIDGET_TRACKED_FLIGHT_LIST",
                    null
                ) != null
            ) {
                flightList.addAll(
                    THYApp.getInstance().gson.fromJson(
                        sharedPreferences.getString(
                            "WIDGET_TRACKED_FLIGHT_LIST",
                            null
                        ),
                        type
                    )
                )
            } else if (sharedPreferences.getString(
                    "WIDGET_MY_FLIGHT_LIST",
                    null
                ) != null
            ) {
                flightList.addAll(
                    THYApp.getInstance().gson.fromJson(
                        sharedPreferences.getString(
                            "WIDGET_MY_FLIGHT_LIST",
                            null
                        ),
                        type
                    )
                )
            }
        }


        override fun onDestroy() {
            flightList.clear()
        }

        override fun getCount(): Int {
            return flightList.size
        }

        //binding the flight at the given position to a list row
        override fun getViewAt(position: Int): RemoteViews {
            // position must be below getCount, since the list is indexed directly.
            val flight = flightList[position]
            // Create RemoteViews obj instead of using LayoutInflater:
            val flightDB: RemoteViews =
                RemoteViews(context.packageName, R.layout.widget_flights_list_item)
            // Fill the row's text fields.
            flightDB.setTextViewText(
                R.id.widgetFlightListLayout_tvFlightNumber,
                flight.flightNumber
            )
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvDateDay, flight.flightDateDay)
            // Example: "03" becomes the R.string.Mar text, while "3", "13" or null pass through
            // unchanged.
            flightDB.setTextViewText(
                R.id.widgetFlightListLayout_tvDateMonth,
                getMonth(flight.flightDateMonth)
            )
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvDateYear, flight.flightDateYear)
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvFlighDepTime, flight.flightDepTime)
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvFlightArrTime, flight.flightArrTime)
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvDepCode, flight.departurePortCode)
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvArrCode, flight.arrivalPortCode)
            // Every row shows the same fixed status text, whatever the flight's data.
            flightDB.setTextViewText(R.id.widgetFlightListLayout_tvFlightStatus, "On Time")
            return flightDB
        }

        /**
         * Ids are just positions, so after a reload the same id can refer to a different flight.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Returning null makes the host show its default loading view.
         */
        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }

    private fun getMonth(month: String?): String? {
        return when (month) {
            "01" -> Strings.getString(R.string.Jan)
            "02" -> Strings.getString(R.string.Feb)
            "03" -> Strings.getString(R.string.Mar)
            "04" -> Strings.getString(R.string.Apr)
            "05" -> Strings.getString(R.string.May)
            "06" -> Strings.getString(R.string.Jun)
            "07" -> Strings.getString(R.string.Jul)
            "08" -> Strings.getString(R.string.Aug)
            "09" -> Strings.getString(R.string.Sep)
            "10" -> Strings.getString(R.string.Oct)
            "11" -> Strings.getString(R.string.Nov)
            "12" -> Strings.getString(R.string.Dec)
            else -> month
        }
    }

    /**
     * This is initialized when the service is constructed, so it exists before any factory can
     * read it.
     */
    private val flightList = ArrayList<WidgetFlightModel>()

}
