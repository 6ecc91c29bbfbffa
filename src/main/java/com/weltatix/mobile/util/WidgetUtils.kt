/*
 * Keeps two flight lists for home screen widgets in the "WIDGET_PREFS" SharedPreferences file as
 * Gson JSON: "WIDGET_MY_FLIGHT_LIST" holds flights from the user's reservations and
 * "WIDGET_TRACKED_FLIGHT_LIST" holds flights the user follows for status. Write paths build
 * WidgetFlightModel entries, merge them with what is stored, drop duplicates and stale departures,
 * and save them through saveFlights. They then broadcast to any placed widget instances. Read
 * paths sort by departure date with compareFlights and pick the closest flight, which also seeds
 * the check-in and flight status requests. A separate "WIDGET_LIST" entry records placed widgets
 * as name and id pairs for analytics and for gating requests.
 */
package com.weltatix.mobile.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.WidgetFlightModel
import com.weltatix.mobile.network.requests.GetCheckinInfoRequest
import com.weltatix.mobile.network.requests.GetFlightStatusByFlightNumberRequest
import com.weltatix.mobile.network.requests.model.THYGetByNumberRequestFlightListItem
import com.weltatix.mobile.network.responses.model.THYFlightCode
import com.weltatix.mobile.network.responses.model.THYFlightStatus
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYSavedReservation
import com.weltatix.mobile.network.responses.model.WidgetCheckinInfo
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem
import com.weltatix.mobile.ui.miles.model.MyFlightsItem
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.removeSpaces
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.widget.THYFlightStatusWidgetMedium
import com.weltatix.mobile.widget.THYFlightStatusWidgetSmall
import com.weltatix.mobile.widget.THYLastFlightWidgetLarge
import com.weltatix.mobile.widget.THYLastFlightWidgetMedium
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Has no instance state; every member lives in the companion object and works on the shared
 * preferences file, so all callers see the same lists.
 */
class WidgetUtils {

    companion object {

        /**
         * An option qualifies only when its first and last segments exist, it has a departure
         * date, its departure and arrival times are neither null nor the literal text "null" in
         * any case, and the first segment carries an airline code and a flight number. These are
         * the fields the option overload of createWidgetFlightModel reads without null checks.
         */
        private fun canSaveOption(option: THYOriginDestinationOption?): Boolean {
            return option != null && !option.flightSegments.isNullOrEmpty()
                    && option.flightSegments[0] != null
                    && option.flightSegments[option.flightSegments.size - 1] != null
                    && option.firstDepartureDate != null
                    && option.departureTime != null && !option.departureTime.equals("null", true)
                    && option.arrivalTime != null && !option.arrivalTime.equals("null", true)
                    && option.flightSegments[0].flightCode != null
                    && option.flightSegments[0].flightCode.airlineCode != null
                    && option.flightSegments[0].flightCode.flightNumber != null
        }

        /**
         * Same gate for a saved reservation's flight. It checks both airport codes, the departure
         * date, the two times (the literal "null" is rejected), and the flight code parts used
         * when the model is built.
         */
        private fun canSaveReservation(reservation: MyFlightsItem?): Boolean {
            return reservation != null && reservation.departureAirportCode != null
                    && reservation.arrivalAirportCode != null
                    && reservation.departureDateTime != null
                    && reservation.departureTime != null && !reservation.departureTime.equals("null", true)
                    && reservation.arrivalTime != null && !reservation.arrivalTime.equals("null", true)
                    && reservation.flightCode != null
                    && reservation.flightCode.airlineCode != null
                    && reservation.flightCode.flightNumber != null
        }

        /**
         * Rebuilds the my-flights list from one reservation. The result holds the new flights for
         * this PNR, plus the flights of every other saved widget reservation, with duplicates and
         * departures two or more hours old removed. It keeps removal flags from the previous list,
         * saves, and pushes the closest remaining flight to the last-flight widgets.
         */
        fun saveMyFlightsForWidget(
            context: Context?,
            reservationDetail: THYReservationDetailInfo?,
            options: ArrayList<THYOriginDestinationOption>?
        ) {
            if (context == null) return

            // Options passed in take priority over the reservation's own option list, and an empty
            // list is used when both are null. With an empty list the PNR's old flights are still
            // dropped below.
            val list = options ?: reservationDetail?.originDestinationOptionList ?: arrayListOf()

            // Create new flights from current reservation options
            val newFlights = list
                .filter { canSaveOption(it) }
                .map { option -> createWidgetFlightModel(option, reservationDetail) }

            // Get existing saved widget reservations
            val existingReservations = SavedReservationPreferencesUtil.getSavedWidgetReservations()
            // Remove reservation with same PNR (to be replaced)
            val reservationsToKeep = existingReservations.filter { it.pnr != reservationDetail?.pnr }
            // Create widget flights from saved reservations
            val existingFlights = ArrayList<WidgetFlightModel>()
            // Saved reservations with the same PNR were already filtered out, so the stored copy
            // of this reservation never competes with the fresh options.
            reservationsToKeep.forEach { reservation ->
                val flightsFromReservation = reservation.flights
                    ?.filter { canSaveReservation(it) }
                    ?.map { reservationFlight -> createWidgetFlightModel(reservationFlight, reservation) }
                    ?: emptyList()

                // Existing flights are appended after the new ones, and distinctBy keeps the first
                // element for each key, so on a clash the freshly built flight wins. For example,
                // a new and an old "TK1" with the same departure date keep only the new model.
                existingFlights.addAll(flightsFromReservation)
            }

            // Combine new flights with existing ones, remove duplicates based on departure date and flight number
            val combinedFlights = (newFlights + existingFlights)
                .distinctBy { "${it.departureDate}${it.flightNumber}" }

            // Remove flights that departed 2 hours ago or earlier from the combined list
            val finalFlights = removeOldFlightsForWidgets(ArrayList(combinedFlights))

            // Preserve removed status for existing flights
            setRemovedStatus(context, finalFlights)

            // Save to SharedPreferences
            saveFlights(context, "WIDGET_MY_FLIGHT_LIST", finalFlights)

            // Update widgets with the closest flight
            val nearestFlight = getClosestFlight(context)
            // getClosestFlight re-reads the list just written. SharedPreferences.apply updates the
            // in-memory copy at once, so the read sees the new list even before the disk write
            // ends.
            updateWidgets(context, parseFlightModelToCheckinInfo(nearestFlight))
        }


        /**
         * Builds a my-flight model from a reservation option. The flight number is the airline
         * code joined to the number with no space, e.g. "TK" and "1" give "TK1", so
         * parseFlightModelToCheckinInfo can split it at index 2. The PNR comes from the
         * reservation detail, or from the option when the detail has none.
         */
        private fun createWidgetFlightModel(option: THYOriginDestinationOption, reservationDetail: THYReservationDetailInfo?): WidgetFlightModel {
            return WidgetFlightModel(
                option.flightSegments[0].departureAirportCode,
                option.flightSegments.last().arrivalAirportCode,
                DateUtil.dateToString(option.firstDepartureDate, "dd"),
                DateUtil.dateToString(option.firstDepartureDate, "MM"),
                DateUtil.dateToString(option.firstDepartureDate, "yyyy"),
                option.departureTime,
                option.arrivalTime,
                option.flightSegments[0].flightCode.airlineCode + option.flightSegments[0].flightCode.flightNumber,
                "WIDGET_MY_FLIGHT",
                reservationDetail?.pnr ?: option.pnr,
                CheckInUtil.replaceTurkishChars(getSurnameForWidget(reservationDetail)),
                "",
                option.firstDepartureDate,
                null,
                null,
                false
            )
        }

        /**
         * Builds a my-flight model from a stored reservation flight. The full flight code has its
         * spaces stripped to match the option form, and it becomes an empty string when the flight
         * code is missing.
         */
        private fun createWidgetFlightModel(reservationFlight: MyFlightsItem, reservation: THYSavedReservation): WidgetFlightModel {
            return WidgetFlightModel(
                reservationFlight.departureAirportCode,
                reservationFlight.arrivalAirportCode,
                DateUtil.dateToString(reservationFlight.departureDateTime, "dd"),
                DateUtil.dateToString(reservationFlight.departureDateTime, "MM"),
                DateUtil.dateToString(reservationFlight.departureDateTime, "yyyy"),
                reservationFlight.departureTime,
                reservationFlight.arrivalTime,
                reservationFlight.flightCode?.fullCode?.replace(" ", "") ?: "",
                "WIDGET_MY_FLIGHT",
                reservation.pnr,
                CheckInUtil.replaceTurkishChars(reservation.lastName),
                "",
                reservationFlight.departureDateTime,
                null,
                null,
                false
            )
        }

        /**
         * Tracked flights keep a space between the airline code and the number, e.g. "TK 1", and
         * carry no PNR or surname. removeTrackedFlight looks them up by that spaced form. The
         * caller must ensure flightCode is not null, since it is dereferenced with !!.
         */
        private fun createTrackedFlightModel(observedFlight: ObservedFlightItem): WidgetFlightModel {
            return WidgetFlightModel(
                observedFlight.departureAirportCode,
                observedFlight.arrivalAirportCode,
                observedFlight.day,
                observedFlight.monthShort,
                observedFlight.year,
                observedFlight.departureTime,
                observedFlight.arrivalTime,
                "${observedFlight.flightCode!!.airlineCode} ${observedFlight.flightCode!!.flightNumber}",
                "WIDGET_TRACKED_FLIGHT",
                "",
                "",
                "",
                DateUtil.getDateTime(observedFlight.flightDate),
                null,
                null,
                false
            )
        }

        /**
         * Copies removedFromFlightStatus from the stored my-flights list onto the matching new
         * models. It reads the list as it is before the caller saves, so it must run before
         * saveFlights, or the flags would be read from the list being replaced.
         */
        private fun setRemovedStatus(context: Context?, fetchedList: ArrayList<WidgetFlightModel>?) {
            context ?: return
            // With nothing to update there is no need to read preferences, and the stored list is
            // left untouched.
            if (fetchedList.isNullOrEmpty()) return
            val existingList = getSavedFlightList(context, "WIDGET_MY_FLIGHT_LIST")
            if (existingList.isNotEmpty() && fetchedList.isNotEmpty()) {
                existingList.forEach { savedFlight ->
                    fetchedList.forEach { newItem ->
                        if (newItem.pnr == savedFlight.pnr && newItem.departureDate == savedFlight.departureDate
                            && newItem.flightNumber == savedFlight.flightNumber) {
                            // Matches on PNR, departure date and flight number, so each fetched
                            // flight inherits only the flag of its own saved flight.
                            newItem.removedFromFlightStatus = savedFlight.removedFromFlightStatus.getOrFalse()
                        }
                    }
                }
            }
        }

        /**
         * Returns a new list without flights whose departureDate lies two or more whole hours in
         * the past, and leaves the input list unchanged. A null departureDate is measured from the
         * epoch in getDateDiff, so such a flight is always dropped.
         */
        private fun removeOldFlightsForWidgets(flights: ArrayList<WidgetFlightModel>?): ArrayList<WidgetFlightModel> {
            if (flights.isNullOrEmpty()) return arrayListOf()

            val currentDate = Calendar.getInstance().time
            return flights.filter { widgetFlight ->
                !widgetFlight.departureDate.let {
                    // getDateDiff truncates to whole hours. Departure 10:00 with now 12:30 gives 2
                    // and the flight is dropped; departure 10:31 with now 12:30 gives 1 and it is
                    // kept; future departures give negative values and are kept.
                    getDateDiff(it, currentDate) >= 2L
                }
            }.toCollection(ArrayList())
        }

        /**
         * Prunes the stored tracked list by arrival time instead of departure time, and writes the
         * result back itself rather than returning it.
         */
        private fun removeOldTrackedFlights(context: Context?, flightList: List<WidgetFlightModel>?) {
            context ?: return
            if (flightList.isNullOrEmpty()) return

            val currentDate = Calendar.getInstance().time
            // Keeps a tracked flight only while its arrival is less than two hours past. A missing
            // arrival time is kept, and so is an unparsable one, which stringToDate reads as the
            // current time.
            val updatedList = flightList.filter { widgetFlight ->
                widgetFlight.flightArrTime?.let {
                    DateUtil.stringToDate(it, "dd-MM-yyyy HH:mm").let { parsedDate ->
                        getDateDiff(parsedDate, currentDate) < 2L
                    }
                } ?: true
            }

            // Writes only when some flight was dropped, which avoids a needless preferences write
            // on each read.
            if (updatedList.size != flightList.size) {
                saveFlights(context, "WIDGET_TRACKED_FLIGHT_LIST", ArrayList(updatedList))
            }
        }

        /**
         * Chooses the surname in this order: the reservation's own surname when it is non-empty,
         * then the first air traveler's surname, then the logged-in user's last name. When none of
         * these is available it returns a single space.
         */
        private fun getSurnameForWidget(reservation: THYReservationDetailInfo?): String {
            return when {
                reservation?.surname != null && reservation.surname.isNotEmpty() -> reservation.surname
                reservation?.airTravelerList != null && reservation.airTravelerList.isNotEmpty() -> reservation.airTravelerList[0].surname
                // Taken only when the reservation has neither a surname nor travelers, so the
                // login name stands in for the passenger.
                THYApp.getInstance().loginInfo != null -> THYApp.getInstance().loginInfo.name.lastName
                else -> " "
            }
        }

        /**
         * Merges newly observed flights into the tracked list and refreshes the flight status
         * widgets. Items without a flight code or date are skipped, which keeps the !! in
         * createTrackedFlightModel from failing.
         */
        fun saveTrackedFlightsForWidget(context: Context?, observedFlights: ArrayList<ObservedFlightItem>?) {
            if (context == null || observedFlights.isNullOrEmpty()) return

            // Stored flights come first in the merge, so on a duplicate departure date and flight
            // number the stored entry and its updated times are kept. The my-flights path does the
            // opposite.
            val existingFlights = getSavedFlightList(context, "WIDGET_TRACKED_FLIGHT_LIST")
            val newFlights = observedFlights
                .filter { it.flightCode != null && it.date != null }
                .map { observedFlight -> createTrackedFlightModel(observedFlight) }

            // Combine existing and new flights, removing duplicates based on departure date and flight number
            val mergedList = (existingFlights + newFlights)
                .distinctBy { "${it.departureDate}${it.flightNumber}" }

            // Saved before the broadcast, because the status widgets read the list from
            // preferences when they refresh.
            saveFlights(context, "WIDGET_TRACKED_FLIGHT_LIST", ArrayList(mergedList))
            updateTrackedFlightWidgets(context)
        }

        /**
         * Returns the earliest flight by departure date that left less than two hours ago. It
         * returns null when the list is empty, when none qualify, or when "WIDGET_ACTIVE" is
         * false. That flag defaults to true when it was never written.
         */
        fun getClosestFlight(context: Context?): WidgetFlightModel? {
            context ?: return null

            val prefs = getWidgetPrefs(context)
            val savedFlights = getSavedFlightList(context, "WIDGET_MY_FLIGHT_LIST")

            return if (savedFlights.isNotEmpty() && prefs.getBoolean("WIDGET_ACTIVE", true)) {
                // Sorting happens before filtering, so the first surviving element is the nearest
                // valid departure. Flights with a null departure sort first, but the age filter
                // then removes them.
                savedFlights.sortWith(::compareFlights)
                val validFlights = removeOldFlightsForWidgets(savedFlights)
                if (CollectionUtil.isNullOrEmpty(validFlights)) null else validFlights[0]
            } else null
        }

        /**
         * Writes fresh check-in data onto the earliest-departing stored flight, saves, and
         * refreshes the last-flight widgets with whatever flight is then closest. A null
         * checkinInfo clears the widgets instead.
         */
        fun updateClosestFlight(context: Context?, checkinInfo: WidgetCheckinInfo?) {
            context ?: return

            // A null is sent through as the LAST_FLIGHT extra, so the widgets receive no flight to
            // show.
            if (checkinInfo == null) {
                updateWidgets(context, null)
                return
            }

            val savedFlights = getSavedFlightList(context, "WIDGET_MY_FLIGHT_LIST")
            if (savedFlights.isNotEmpty()) {
                // The first element after sorting is the one updated, and it is picked by
                // departure date alone.
                savedFlights.sortWith(::compareFlights)
                savedFlights[0].apply {
                    departurePortCode = checkinInfo.departureAirportCode
                    arrivalPortCode = checkinInfo.arrivalAirportCode
                    // checkinAvailable on the incoming info must be set, because the !! throws
                    // otherwise.
                    checkinAvailable = checkinInfo.checkinAvailable!!
                    daysLeft = checkinInfo.daysLeft
                    hoursLeft = checkinInfo.hoursLeft
                    flightDepTime = checkinInfo.departureDateTime
                    flightArrTime = checkinInfo.arrivalDateTime
                }
            }
            // Runs even when the list was empty, which stores an empty JSON array under the key.
            saveFlights(context, "WIDGET_MY_FLIGHT_LIST", savedFlights)
            // Refresh closest, could be updated with new data or changed completely
            updateWidgets(context, parseFlightModelToCheckinInfo(getClosestFlight(context)))
        }

        /**
         * Converts a stored flight into the payload the last-flight widgets receive. The flight
         * number is split at index 2 into airline code and number, e.g. "TK1" gives "TK" and "1".
         * It requires at least two characters and returns null when the model or its flight number
         * is null.
         */
        fun parseFlightModelToCheckinInfo(flightModel: WidgetFlightModel?): WidgetCheckinInfo? {
            return flightModel?.let { model ->
                model.flightNumber?.let { flightNumber ->
                    WidgetCheckinInfo(
                        model.departurePortCode,
                        model.arrivalPortCode,
                        model.flightDepTime,
                        model.flightArrTime,
                        model.daysLeft,
                        model.hoursLeft,
                        model.checkinAvailable,
                        THYFlightCode(
                            flightNumber.substring(0, 2),
                            flightNumber.substring(2)
                        )
                    )
                }
            }
        }

        /**
         * Rebuilds the my-flights list only from the saved widget reservations, without a new
         * reservation to merge in, then refreshes the last-flight widgets. Old flights stay in the
         * stored list here and are skipped only when getClosestFlight reads it.
         */
        fun clearListAndUpdateWidgets(context: Context?) {
            context ?: return

            // Get current saved widget reservations
            val savedReservations = SavedReservationPreferencesUtil.getSavedWidgetReservations()

            // Convert all reservations to widget flight models
            val allWidgetFlights = ArrayList<WidgetFlightModel>()
            // Each reservation contributes only its flights that pass canSaveReservation, and
            // reservations with a null flight list add nothing.
            savedReservations.forEach { reservation ->
                val flightsFromReservation = reservation.flights
                    ?.filter { canSaveReservation(it) }
                    ?.map { reservationFlight ->
                        createWidgetFlightModel(reservationFlight, reservation)
                    } ?: emptyList()

                // No distinctBy is applied here, so the same flight appearing in two reservations
                // is stored twice.
                allWidgetFlights.addAll(flightsFromReservation)
            }

            // Preserve removed status for flights
            setRemovedStatus(context, allWidgetFlights)

            // Save to SharedPreferences
            saveFlights(context, "WIDGET_MY_FLIGHT_LIST", ArrayList(allWidgetFlights))

            // Update widgets with the closest flight
            val nearestFlight = getClosestFlight(context)
            // A null nearest flight becomes a null payload, which tells the widgets there is
            // nothing to show.
            updateWidgets(context, parseFlightModelToCheckinInfo(nearestFlight))
        }

        /**
         * Broadcasts a standard widget update with the given check-in info to each placed medium
         * and large last-flight widget. It sends nothing for a size that has no instance on the
         * home screen.
         */
        fun updateWidgets(context: Context?, checkinInfo: WidgetCheckinInfo?) {
            context ?: return
            val nameMedium = ComponentName(context, THYLastFlightWidgetMedium::class.java)
            val nameLarge = ComponentName(context, THYLastFlightWidgetLarge::class.java)
            val manager = AppWidgetManager.getInstance(context)
            if (manager.getAppWidgetIds(nameMedium).isNotEmpty()) {
                val mediumWidgetUpdateIntent = Intent(context, THYLastFlightWidgetMedium::class.java).apply {
                    // The info goes in as a Serializable under "LAST_FLIGHT", so WidgetCheckinInfo
                    // must stay serializable for the broadcast to carry it.
                    putExtras(Bundle().apply { putSerializable("LAST_FLIGHT", checkinInfo) })
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(nameMedium))
                }
                context.sendBroadcast(mediumWidgetUpdateIntent)
            }

            if (manager.getAppWidgetIds(nameLarge).isNotEmpty()) {
                val largeWidgetUpdateIntent = Intent(context, THYLastFlightWidgetLarge::class.java).apply {
                    putExtras(Bundle().apply { putSerializable("LAST_FLIGHT", checkinInfo) })
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(nameLarge))
                }
                context.sendBroadcast(largeWidgetUpdateIntent)
            }
        }

        /**
         * Tells the small and medium flight status widgets to refresh, using a custom action that
         * carries only the widget ids. No flight data is attached, so those widgets read the
         * tracked list from preferences themselves.
         */
        fun updateTrackedFlightWidgets(context: Context?) {
            context ?: return
            val nameSmall = ComponentName(
                context,
                THYFlightStatusWidgetSmall::class.java
            )
            val nameMedium = ComponentName(
                context,
                THYFlightStatusWidgetMedium::class.java
            )

            val manager = AppWidgetManager.getInstance(context)

            if (manager.getAppWidgetIds(nameSmall).isNotEmpty()) {
                val smallWidgetUpdateIntent = Intent(
                    context,
                    THYFlightStatusWidgetSmall::class.java
                )
                // A custom action rather than ACTION_APPWIDGET_UPDATE, so the widget providers
                // must handle this exact string.
                smallWidgetUpdateIntent.action = "REFRESH_TRACKED_WIDGET"
                smallWidgetUpdateIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    manager.getAppWidgetIds(nameSmall)
                )
                context.sendBroadcast(smallWidgetUpdateIntent)
            }

            if (manager.getAppWidgetIds(nameMedium).isNotEmpty()) {
                val mediumWidgetUpdateIntent = Intent(
                    context,
                    THYFlightStatusWidgetMedium::class.java
                )
                mediumWidgetUpdateIntent.action = "REFRESH_TRACKED_WIDGET"
                mediumWidgetUpdateIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    manager.getAppWidgetIds(nameMedium)
                )
                context.sendBroadcast(mediumWidgetUpdateIntent)
            }
        }

        /**
         * Returns the tracked flight with the earliest departure after pruning flights that
         * arrived two or more hours ago. It returns null when the list is empty or "WIDGET_ACTIVE"
         * is false. Flights marked removedFromFlightStatus are still returned and are filtered out
         * later in createFlightStatusRequest.
         */
        fun getClosestTrackedFlight(context: Context?): WidgetFlightModel? {
            context ?: return null
            val prefs = getWidgetPrefs(context)

            val flightList = getSavedFlightList(context, "WIDGET_TRACKED_FLIGHT_LIST")

            return if (flightList.isNotEmpty() && prefs.getBoolean("WIDGET_ACTIVE", true)) {
                // The pruning persists its result instead of returning it, hence the fresh read on
                // the next line.
                removeOldTrackedFlights(context, flightList)
                // Re-read after pruning, since removeOldTrackedFlights may have saved a shorter
                // list.
                val validFlights = getSavedFlightList(context, "WIDGET_TRACKED_FLIGHT_LIST")
                validFlights.sortWith(::compareFlights)
                validFlights.firstOrNull()
            } else null
        }

        /**
         * Returns date2 minus date in whole hours, truncated toward zero. A null date counts as
         * the epoch, which yields a very large positive value.
         */
        fun getDateDiff(date: Date?, date2: Date): Long {
            val diffInMs = (date2.time - (date?.time ?: 0))
            return TimeUnit.MILLISECONDS.toHours(diffInMs)
        }

        /**
         * Deletes the tracked flight that matches the observed item and flags the same flight as
         * removed in the my-flights list, so createFlightStatusRequest will skip it. The list is
         * saved and the status widgets are refreshed even when nothing matched.
         */
        fun removeTrackedFlight(context: Context?, flight: ObservedFlightItem) {
            context ?: return

            val flights = getSavedFlightList(context, "WIDGET_TRACKED_FLIGHT_LIST")
            // Matches on the spaced flight number form written by createTrackedFlightModel and on
            // the calendar day only, with the time of day ignored. flight.flightCode must not be
            // null.
            val flightToRemove = flights.find {
                it.flightNumber ==
                        "${flight.flightCode!!.airlineCode}" +
                        " " +
                        "${flight.flightCode!!.flightNumber}" &&
                        DateUtil.dateToString(it.departureDate, "dd-MM-yyyy") == DateUtil.dateToString(flight.date, "dd-MM-yyyy")
            }

            flightToRemove?.let {
                flights.remove(it)
                // Before the flag is set, the removed model's departure date is replaced with the
                // observed flight's date and time, so markModelAsRemoved compares against that
                // instant. It keeps the stored date when parsing yields null.
                val flightDate = DateUtil.stringToDate(flight.flightDate, "dd-MM-yyyy HH:mm")
                flightDate?.let { date ->
                    it.departureDate = date
                }
                // Flag the matching flight in the my flights list as removed
                markModelAsRemoved(it, context)
            }
            saveFlights(context, "WIDGET_TRACKED_FLIGHT_LIST", flights)
            updateTrackedFlightWidgets(context)
        }

        /**
         * Sets removedFromFlightStatus on every stored my-flight whose departure date equals the
         * given model's and whose flight number matches once spaces are removed. This bridges the
         * spaced tracked form and the unspaced my-flight form. Nothing is written when the list is
         * empty or "WIDGET_ACTIVE" is false.
         */
        private fun markModelAsRemoved(modelToRemove: WidgetFlightModel, context: Context?) {
            context ?: return
            val prefs = getWidgetPrefs(context)
            val savedFlights = getSavedFlightList(context, "WIDGET_MY_FLIGHT_LIST")

            // The WIDGET_ACTIVE check here mirrors the one in getClosestFlight, and it defaults to
            // true.
            if (savedFlights.isNotEmpty() && prefs.getBoolean("WIDGET_ACTIVE", true)) {
                savedFlights.forEach {
                    // Both departureDate and a case-insensitive flightNumber, ignoring spaces, must
                    // match before the flag is set.
                    if (it.departureDate !=null && it.departureDate == modelToRemove.departureDate && it.flightNumber != null && it.flightNumber?.replace(" ", "").equals(
                            modelToRemove.flightNumber?.replace(" ", ""), true)
                    ) {
                        it.removedFromFlightStatus = true
                    }
                }
                saveFlights(context, "WIDGET_MY_FLIGHT_LIST", savedFlights)
            }
        }

        /**
         * Drops the flight currently shown as closest and refreshes the last-flight widgets with
         * the next one. It returns early without a broadcast when the list is empty or no flight
         * is recent enough.
         */
        fun removeClosestFlight(context: Context?) {
            context ?: return
            val savedFlights = getSavedFlightList(context, "WIDGET_MY_FLIGHT_LIST")
            if (savedFlights.isEmpty()) return
            savedFlights.sortWith(::compareFlights)
            // Removes the earliest flight by departureDate that has not left more than two hours
            // ago, the same one getClosestFlight shows.
            val closest = removeOldFlightsForWidgets(savedFlights).firstOrNull() ?: return
            // removeOldFlightsForWidgets returns the same object instances, so remove finds the
            // element by equality in the sorted original list.
            savedFlights.remove(closest)
            saveFlights(context, "WIDGET_MY_FLIGHT_LIST", savedFlights)
            updateWidgets(context, parseFlightModelToCheckinInfo(getClosestFlight(context)))
        }

        /**
         * Copies the actual departure and arrival times from a status response onto the tracked
         * flight with the earliest departure date and saves it. It sends no widget broadcast, so
         * any refresh is left to the caller.
         */
        fun updateClosestTrackedFlight(context: Context?, flightStatus: THYFlightStatus?) {
            context ?: return
            flightStatus ?: return

            // Always saves, even when the list is empty, which stores an empty JSON array.
            val savedFlights = getSavedFlightList(context, "WIDGET_TRACKED_FLIGHT_LIST")
            if (savedFlights.isNotEmpty()) {
                savedFlights.sortWith(::compareFlights)
                // removeOldTrackedFlights later parses flightArrTime as dd-MM-yyyy HH:mm and keeps
                // the flight while it is missing or cannot be read.
                savedFlights[0].apply {
                    flightDepTime = flightStatus.actualDepartureTime
                    flightArrTime = flightStatus.actualArrivalTime
                }
            }
            saveFlights(context, "WIDGET_TRACKED_FLIGHT_LIST", savedFlights)
        }

        /**
         * Reads and deserializes the list stored under key. An absent, null or empty value gives a
         * new empty ArrayList, so callers may sort and mutate the result. Changes made to it are
         * kept only once saveFlights writes them back.
         */
        fun getSavedFlightList(context: Context?, key: String): ArrayList<WidgetFlightModel> {
            context ?: return arrayListOf()
            val prefs = getWidgetPrefs(context)
            val list: ArrayList<WidgetFlightModel>?
            val type = object : TypeToken<ArrayList<WidgetFlightModel?>?>() {}.type
            val jsonList = prefs.getString(key, null)
            // The app's Gson instance is used, and a null instance leaves the list null, which the
            // check below turns into an empty list.
            list = if (jsonList != null) THYApp.getInstance().gson?.fromJson(jsonList, type)
            else arrayListOf()
            return if (list.isNullOrEmpty()) {
                arrayListOf()
            } else list
        }

        /**
         * Serializes list to JSON under the key listToSave. A null or empty list is written as an
         * empty JSON array, never removed, so readers always find a value once anything was saved.
         */
        private fun saveFlights(context: Context?, listToSave: String, list: ArrayList<WidgetFlightModel>?) {
            context ?: return
            // Locks on the companion object, so two saveFlights calls cannot interleave their edit
            // and apply calls.
            synchronized(this) {
                val prefs: SharedPreferences = getWidgetPrefs(context)
                val editor = prefs.edit()
                val jsonList =
                    THYApp.getInstance().gson.toJson(
                        if (list.isNotNullAndEmpty()) list
                        else arrayListOf<WidgetFlightModel>()
                    )
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, which is why callers can read back immediately.
                editor.putString(listToSave, jsonList).apply()
            }
        }

        /**
         * Removes tracked flights that match the reservation's first flight by space-free flight
         * number and exact departure date. Later flights of the same reservation are not compared.
         * A reservation with no flights removes nothing, but the list is still saved.
         */
        fun removeFlightFromTrackedFLights(context: Context?, reservation: THYSavedReservation) {
            context ?: return
            val flights = getSavedFlightList(context, "WIDGET_TRACKED_FLIGHT_LIST")
            val filteredFlights = flights.filterNot {
                // Evaluated once for each tracked flight. It always yields the reservation's first
                // segment.
                val savedFlight = reservation.flights.firstOrNull()
                savedFlight?.let { reservationSegment ->
                    it.flightNumber?.removeSpaces() == reservationSegment.flightCode.fullCode.removeSpaces() &&
                            it.departureDate == reservationSegment.departureDateTime
                } ?: false
            }
            saveFlights(context, "WIDGET_TRACKED_FLIGHT_LIST", ArrayList(filteredFlights))
        }

        /**
         * Builds an asynchronous check-in info request, with loading hidden, for the closest
         * my-flight. It returns null when no widgets are recorded in "WIDGET_LIST" or when the
         * closest flight lacks a PNR or surname.
         */
        fun getCheckinInfoRequest(context: Context?): GetCheckinInfoRequest? {
            context ?: return null
            val allSavedWidgets = getSavedWidgets(context) ?: return null
            // getSavedWidgets gives null when the key is absent and an empty list when the stored
            // array is empty. Either case means no widget is recorded and no request is built.
            if (allSavedWidgets.isNullOrEmpty()) return null
            val request = GetCheckinInfoRequest()
            val nearestFlight = getClosestFlight(context)
            // The surname fallback in getSurnameForWidget yields a single space, which is not
            // empty, so this check lets it through.
            if (nearestFlight == null || nearestFlight.pnr.isNullOrEmpty() || nearestFlight.surname.isNullOrEmpty()) return null
            request.pnr = nearestFlight.pnr
            request.surname = nearestFlight.surname
            request.async = true
            request.setHideLoading(true)
            return request
        }

        /** Compares two widget flights by their departure date in ascending order.
         * Returns 0 when either flight is null. */
        internal fun compareFlights(flight1: WidgetFlightModel?, flight2: WidgetFlightModel?): Int {
            // compareBy orders values with compareValues, which places a null departureDate before
            // any non-null date.
            return when {
                flight1 == null -> 0
                flight2 == null -> 0
                else -> compareBy<WidgetFlightModel?> { flight: WidgetFlightModel? -> flight?.departureDate }
                    .compare(flight1, flight2)
            }
        }

        /**
         * Builds a status request for the closest tracked flight only when at least one small or
         * medium flight status widget is placed.
         */
        fun getFlightDetailRequest(context: Context?): GetFlightStatusByFlightNumberRequest? {
            if (!checkStatusWidgetAdded(context)) return null
            return createFlightStatusRequest(getClosestTrackedFlight(context))
        }

        /**
         * Builds an asynchronous, loading-hidden status request for one tracked flight. It returns
         * null when the flight number or departure date is missing, when the departure is more
         * than 30 days ahead, or when the flight was marked removed from flight status.
         */
        fun createFlightStatusRequest(closestTrackedFlight: WidgetFlightModel?): GetFlightStatusByFlightNumberRequest? {

            if (closestTrackedFlight == null) return null

            if (closestTrackedFlight.flightNumber == null) return null

            if (closestTrackedFlight.departureDate == null) return null

            // Past departures pass this check, because only the upper bound of 30 days from now is
            // tested.
            if (!isLessThan30Days(closestTrackedFlight.departureDate)) return null

            if (closestTrackedFlight.removedFromFlightStatus) return null

            val request = GetFlightStatusByFlightNumberRequest()
            val flightCode = THYGetByNumberRequestFlightListItem()
            // This strips spaces on the passed model itself, turning "TK 1" into "TK1", so the
            // split at index 2 below yields "TK" and "1". The number must then have at least two
            // characters. The change is not saved here.
            closestTrackedFlight.flightNumber = closestTrackedFlight.flightNumber?.replace(" ", "")
            val airLineCode = closestTrackedFlight.flightNumber?.subSequence(0, 2).toString()
            val flightNumber = closestTrackedFlight.flightNumber?.subSequence(2, closestTrackedFlight.flightNumber?.length ?: 0).toString()
            val flightNumberCode = closestTrackedFlight.flightNumber?.subSequence(2, closestTrackedFlight.flightNumber?.length ?: 0).toString()
            flightCode.flightCode = THYFlightCode(airLineCode, flightNumber, flightNumberCode)
            // The flight date is sent as the departure day at midnight, so the time of day has no
            // effect on the request.
            flightCode.flightDate = DateUtil.dateToStringAsEnDateTimeFormat(DateUtil.setToMidnight(closestTrackedFlight.departureDate))
            request.flightList = ArrayList()
            request.flightList.add(flightCode)
            request.async = true
            request.setHideLoading(true)
            return request
        }

        /**
         * True when date is no later than now plus 30 days, so any past date counts. A null date
         * gives false.
         */
        private fun isLessThan30Days(date: Date?): Boolean {
            val thirtyDaysLater = DateUtil.addDaysToDate(Date(), 30)
            return (date != null && thirtyDaysLater.compareTo(date) >= 0)
        }

        /**
         * True when at least one medium or small flight status widget instance exists on the home
         * screen.
         */
        private fun checkStatusWidgetAdded(context: Context?): Boolean {
            context ?: return false

            val idsMedium = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(
                    ComponentName(
                        context,
                        THYFlightStatusWidgetMedium::class.java.name
                    )
                )

            val idsSmall = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(
                    ComponentName(
                        context,
                        THYFlightStatusWidgetSmall::class.java.name
                    )
                )

            return idsMedium.isNotEmpty() || idsSmall.isNotEmpty()
        }

        /**
         * Compares each status against the DIVERTED status value of FlightStatusType.
         */
        private fun hasAnyDiverted(flights: ArrayList<THYFlightStatus>): Boolean {
            return flights.any { it.flightStatus == FlightStatusType.DIVERTED.status }
        }

        private fun getDivertedIndex(flights: ArrayList<THYFlightStatus>): Int {
            return flights.indexOfFirst { it.flightStatus == FlightStatusType.DIVERTED.status }
        }

        /**
         * Builds the observed flight item from a status list, which must not be empty. When some
         * leg is diverted and the list has more than one entry, the first diverted leg supplies
         * the date, code, scheduled times and airports. The flight date and arrival time always
         * come from the first entry.
         */
        fun createObservedFlightItem(list: ArrayList<THYFlightStatus>): ObservedFlightItem {
            val hasDiverted = hasAnyDiverted(list)
            val divertedIndex = getDivertedIndex(list)
            val firstFlight = list[0]

            // A single-element list takes the else branch even when its only flight is diverted,
            // which gives the same result because that flight is also the first.
            return if (hasDiverted && list.size > 1) {
                val divertedFlight = list[divertedIndex]
                ObservedFlightItem(
                    divertedFlight.flightDateCal,
                    divertedFlight.flightCode,
                    divertedFlight.scheduledDepartureTime,
                    divertedFlight.scheduledArrivalTime,
                    divertedFlight.scheduledDepartureAirport.code,
                    divertedFlight.scheduledArrivalAirport.code,
                    firstFlight.flightDate,
                    firstFlight.arrivalDateTime
                )
            } else {
                ObservedFlightItem(
                    firstFlight.flightDateCal,
                    firstFlight.flightCode,
                    firstFlight.scheduledDepartureTime,
                    firstFlight.scheduledArrivalTime,
                    firstFlight.scheduledDepartureAirport.code,
                    firstFlight.scheduledArrivalAirport.code,
                    firstFlight.flightDate,
                    firstFlight.arrivalDateTime
                )
            }
        }

        /**
         * Removes from "WIDGET_LIST" every stored pair whose second value equals any of the given
         * widget ids, and writes the list back. When nothing is stored, the list stays null and
         * that null is serialized back.
         */
        fun deleteWidgets(
            context: Context,
            widgetId: ArrayList<Int>
        ) {
            val prefs = getWidgetPrefs(context)
            val editor = prefs.edit()
            // Each entry is a Pair of a String and the widget id, and the id is the second
            // component.
            val type = object : TypeToken<ArrayList<Pair<String, Int>?>?>() {}.type
            val list: ArrayList<Pair<String, Int>>? =
                THYApp.getInstance().gson.fromJson(
                    prefs.getString("WIDGET_LIST", null),
                    type
                )
            // The iterator is recreated for each id, so every id scans the whole list again.
            // Removal goes through the iterator to avoid a ConcurrentModificationException.
            list?.let { widgets ->
                for (appWidgetId in widgetId) {
                    val iterator = widgets.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().second == appWidgetId) {
                            iterator.remove()
                        }
                    }
                }
            }
            editor.putString(
                "WIDGET_LIST",
                THYApp.getInstance().gson.toJson(list)
            )
            editor.apply()
        }

        /**
         * Adds the given widget pairs to "WIDGET_LIST", skipping pairs already present by value
         * equality. When nothing or an empty list is stored, the given list is written as is,
         * including any duplicates it contains.
         */
        fun saveAddedWidgets(
            context: Context,
            widgetList: ArrayList<Pair<String, Int>>
        ) {
            val prefs = getWidgetPrefs(context)
            val editor = prefs.edit()
            val type = object : TypeToken<ArrayList<Pair<String, Int>?>?>() {}.type
            val list: ArrayList<Pair<String, Int>>? =
                THYApp.getInstance().gson.fromJson(
                    prefs.getString("WIDGET_LIST", null),
                    type
                )
            // Pair equality compares both components, so the same id under a different name is
            // added as a new entry.
            list?.let { widgets ->
                for (widget in widgetList) {
                    if (!widgets.contains(widget)) {
                        widgets.add(widget)
                    }
                }
            }
            editor.putString(
                "WIDGET_LIST",
                THYApp.getInstance().gson.toJson(
                    if (list != null && list.isNotEmpty()) list
                    else widgetList
                )
            )
            editor.apply()
        }

        /**
         * Sends an analytics event with the recorded widget pairs, and does nothing when
         * "WIDGET_LIST" was never written.
         */
        fun getAllSavedWidgets(context: Context?) {
            context ?: return
            val allSavedWidgets = getSavedWidgets(context) ?: return
            GA4Util.sendWidgetCheckEvent(context, allSavedWidgets)
        }

        /**
         * Gson returns null for a null JSON string, so this gives null when "WIDGET_LIST" is
         * absent.
         */
        private fun getSavedWidgets(context: Context): ArrayList<Pair<String, Int>>? {
            val prefs = getWidgetPrefs(context)
            val type = object : TypeToken<ArrayList<Pair<String, Int>?>?>() {}.type
            return THYApp.getInstance().gson.fromJson(
                prefs.getString("WIDGET_LIST", null),
                type
            )
        }

        /**
         * Every widget list and flag in this class lives in this single private preferences file.
         */
        private fun getWidgetPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
        }

        /**
         * Returns request headers:
         * Content-Type, platform, version, device_brand, device_model,
         * device_os_version, deviceId, token
         **/
        fun getHeaders(): ArrayList<Pair<String, String>> {
            // The device id and token are read from the application object on each call, so they
            // reflect the values set at call time. Brand, model and OS version come from
            // android.os.Build.
            val list = arrayListOf<Pair<String, String>>()
            list.add(Pair("Content-Type", "application/json;charset=UTF-8"))
            list.add(Pair("platform", "Android"))
            list.add(Pair("version", "1.41.3"))
            list.add(Pair("device_brand", Build.MANUFACTURER.toString() + ""))
            list.add(Pair("device_model", Build.MODEL.toString() + ""))
            list.add(
                Pair(
                    "device_os_version",
                    "Android " + Build.VERSION.RELEASE
                )
            )
            list.add(Pair("deviceId", THYApp.getInstance().thyDeviceId))
            list.add(Pair("token", THYApp.getInstance().headerToken))
            return list
        }

        /**
         * Returns widget flight models which should be displayed on watch.
         * We did not check flight time or eligibility. It is just all reservations added.
         */
        fun getWatchFlights(context: Context?): ArrayList<WidgetFlightModel> {
            // Builds models for every flight of every saved reservation, with no
            // canSaveReservation filter and no age filter, and returns them sorted by departure
            // date.
            context ?: return arrayListOf()
            val savedReservations = SavedReservationPreferencesUtil.getSavedReservations()
            val flights = arrayListOf<WidgetFlightModel>()
            savedReservations.forEach {
                it.flights.forEach { flight  ->
                    flights.add(createWidgetFlightModel(flight, it))
                }
            }
            // Sort from nearest to farthest, nearest to display first
            flights.sortWith(::compareFlights)
            // A new list is built on each call and nothing is written to preferences.
            return flights
        }
    }
}
