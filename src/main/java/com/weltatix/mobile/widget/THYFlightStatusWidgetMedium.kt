/*
 * Drives a medium home screen widget that shows one tracked flight. onReceive clears the shared
 * fields info, errorDesc and intentAction and refills them from each broadcast's extras. It
 * handles the refresh action itself and passes every other intent to the base class.
 * updateAppWidget later reads those fields to pick an error panel, an empty panel or a filled
 * flight panel, binds two click targets to MainActivity, and scales sizes on Android 12 and later.
 * It may also enqueue a flight detail request or broadcast a no-flight action back to this class,
 * using a per-class timestamp in WIDGET_PREFS that onDeleted removes.
 */
package com.weltatix.mobile.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.widget.RemoteViews
import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYFlightStatus
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.WidgetUtils
import java.util.Calendar

class THYFlightStatusWidgetMedium : BaseWidget() {
    /**
     * Flight from the TRACKED_FLIGHT extra of the last broadcast; onReceive resets it to null
     * first, so a broadcast without that extra leads to one of the two empty panels in
     * updateAppWidget.
     */
    var info: THYFlightStatus? = null
    /**
     * Action of the last received intent; it starts as an empty string but can become null when an
     * intent carries no action, and it is only compared against ACTION_WIDGET_ERROR and the
     * refresh action.
     */
    var intentAction: String? = ""
    /**
     * Error text from the ERROR_DESCRIPTION extra, reset to empty on every broadcast; an empty
     * value means no error text to show, which is what the first two branches in updateAppWidget
     * test for.
     */
    var errorDesc: String = ""

    /**
     * Both appWidgetManager and appWidgetIds are force-unwrapped, so a null for either throws
     * here, while an empty id array simply updates nothing.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        widgetContext = context
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds!!) {
            // Each id gets its own RemoteViews and runs the full update path, including the
            // request check and the possible no-flight broadcast.
            updateAppWidget(context!!, appWidgetManager!!, appWidgetId)
        }

    }


    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        var views = RemoteViews(context.packageName, R.layout.widget_flight_status_layout_medium)
        // The same preferences file and class-name key are used by the request timestamp check
        // here and by the removal in onDeleted.
        val sharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
        widgetContext = context
        // Click target for the search button on the empty and error panels; the extras tell
        // MainActivity which widget and button started it.
        val intent = Intent(context, MainActivity::class.java)
        intent.action = ACTION_TRACKED_FLIGHT
        intent.putExtra("WIDGET", true)
        intent.putExtra("widget_name", "FlightStatusMedium")
        intent.putExtra("widget_button_name", "Flight Status")
        intent.putExtra("widget_status", "empty")

        // Both PendingIntents use appWidgetId as the request code and target the same activity, so
        // only their different actions keep them apart; with equal actions the second getActivity
        // call would return the first PendingIntent and its extras, since FLAG_IMMUTABLE without
        // FLAG_UPDATE_CURRENT does not replace them.
        views.setOnClickPendingIntent(
            R.id.widgetFlightStatusMedium_btnSearchFlight, PendingIntent.getActivity(
                context, appWidgetId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Click target for the filled flight panel, marked with widget_status "filled" so the
        // activity can tell it from the search button.
        val intentFlightDetail = Intent(context, MainActivity::class.java)
        intentFlightDetail.action = ACTION_TRACKED_DETAIL
        intentFlightDetail.putExtra("WIDGET", true)
        intentFlightDetail.putExtra("widget_name", "FlightStatusMedium")
        intentFlightDetail.putExtra("widget_button_name", "Free Space")
        intentFlightDetail.putExtra("widget_status", "filled")
        views.setOnClickPendingIntent(
            R.id.widgetFlightStatusMedium_llInfoRoot, PendingIntent.getActivity(
                context, appWidgetId, intentFlightDetail,
                PendingIntent.FLAG_IMMUTABLE
            )
        )


        // setViewLayoutWidth and setViewLayoutHeight on RemoteViews exist only from API 31, so
        // older devices keep the layout's own sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setAllSizesWithDeviceScales(
                context,
                views,
                getFontScale(context),
                getDisplaySizeScale(context)
            )
        }


        // Error panel: no flight, no error text, and the last intent was the error action. The
        // panel reuses the no-flight layout and replaces its description with the generic
        // technical error string.
        if (info == null && errorDesc == "" && intentAction == ACTION_WIDGET_ERROR) {
            views.setViewVisibility(R.id.widgetFlightStatusMedium_llInfoRoot, View.GONE)
            views.setViewVisibility(R.id.widgetFlightStatusMedium_llNoFlightRoot, View.VISIBLE)
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_btnSearchFlightText, Strings.getString(
                    R.string.WidgetFlightStatus
                )
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvNoTrackedFlightText, Strings.getString(
                    R.string.TechnicalError
                )
            )
        } else if (info == null) {
            // No flight in any other case: the no-flight layout shows the error text if the
            // broadcast carried one, and the standard description otherwise.
            views.setViewVisibility(R.id.widgetFlightStatusMedium_llInfoRoot, View.GONE)
            views.setViewVisibility(R.id.widgetFlightStatusMedium_llNoFlightRoot, View.VISIBLE)
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_btnSearchFlightText, Strings.getString(
                    R.string.WidgetFlightStatus
                )
            )
            if (errorDesc.isNotEmpty()) {
                views.setTextViewText(
                    R.id.widgetFlightStatusMedium_tvNoTrackedFlightText, errorDesc
                )
            } else {
                views.setTextViewText(
                    R.id.widgetFlightStatusMedium_tvNoTrackedFlightText, Strings.getString(
                        R.string.WidgetFlightStatusDescription
                    )
                )
            }
        } else {
            // A flight is present: the info panel is shown and the no-flight panel is hidden, so
            // the two panels never both appear.
            views.setViewVisibility(R.id.widgetFlightStatusMedium_llInfoRoot, View.VISIBLE)
            views.setViewVisibility(R.id.widgetFlightStatusMedium_llNoFlightRoot, View.GONE)
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvFlightInformationText, Strings.getString(
                    R.string.WidgetFlightInformation
                )
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvFlightCodeText, Strings.getString(
                    R.string.WidgetFlightNumber
                )
            )
            // The timestamp is the device clock at render time, not a time taken from the flight
            // data, so it changes on every redraw even when info is the same.
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvLastUpdated, Strings.getString(R.string.LastUpdated)
                        + " : " + DateUtil.dateToString(Calendar.getInstance().time)
            )

            // Only the departure date is shown here, without the time; the times go in separate
            // views below.
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvFlightDate, DateUtil.getWidgetDateWithoutTime(
                    info?.flightDepartureDate
                )
            )
            // Any of these fields that is null reaches setTextViewText as null, and a TextView
            // shows null text as empty.
            views.setTextViewText(R.id.widgetFlightStatusMedium_tvFlightCode, info?.flightCode?.fullCode)

            views.setTextViewText(R.id.widgetFlightStatusMedium_tvDepCode, info?.departureAirportCode)
            views.setTextViewText(R.id.widgetFlightStatusMedium_tvArrCode, info?.arrivalAirportCode)
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvDepAirport,
                info?.scheduledDepartureAirport?.name
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvArrAirport,
                info?.scheduledArrivalAirport?.name
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvDepTime,
                info?.scheduledDepartureTime
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvArrTime,
                info?.scheduledArrivalTime
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvActualArrTime,
                info?.estimatedArrivalTime
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvActualDepTime,
                info?.estimatedDepartureTime
            )
            // A null gate or the literal "NA" is replaced by a dash. Any other value is appended
            // after the label as is.
            if (info?.gate == null || info?.gate.toString().equals("NA")) {
                views.setTextViewText(
                    R.id.widgetFlightStatusMedium_tvGateInfo,
                    Strings.getString(R.string.Gate).toString() + " " + "-"
                )
            } else {
                views.setTextViewText(
                    R.id.widgetFlightStatusMedium_tvGateInfo,
                    Strings.getString(R.string.Gate).toString() + " " + info?.gate
                )
            }

            // Planned arrival code uses the same arrivalAirportCode as tvArrCode; the diverted
            // branch below shows this view in place of tvArrCode.
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvPlannedArrCode,
                info?.arrivalAirportCode
            )
            views.setTextViewText(
                R.id.widgetFlightStatusMedium_tvActualArrCode,
                info?.actualArrivalAirport?.code
            )

            // Maps a status string to display text; on-time and late variants of departed and both
            // taxi states share one text and differ only by the colour set further down.
            val status: String
            when (info?.flightStatus) {
                FlightStatusType.DEPARTED_ONTIME.status, FlightStatusType.DEPARTED_LATE.status -> {
                    status = Strings.getString(R.string.WidgetDeparted)
                }

                FlightStatusType.LANDED_ONTIME.status -> {
                    status = Strings.getString(R.string.LandedTime)
                }

                FlightStatusType.LANDED_LATE.status -> {
                    status = Strings.getString(R.string.LandedLate)
                }

                FlightStatusType.ONTIME.status -> {
                    status = Strings.getString(R.string.OnTime)
                }

                FlightStatusType.CANCELLED.status -> {
                    status = Strings.getString(R.string.FlightStatusCancelled)
                }

                FlightStatusType.DIVERTED.status -> {
                    status = Strings.getString(R.string.Diverted)
                }

                FlightStatusType.DELAYED.status -> {
                    status = Strings.getString(R.string.Delayed)
                }

                FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.status, FlightStatusType.TAXI_FOR_TAKEOFF_LATE.status -> {
                    status = Strings.getString(R.string.TaxiForTakeoff)
                }

                FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.status, FlightStatusType.TAXI_FOR_DEBOARD_LATE.status -> {
                    status = Strings.getString(R.string.TaxiForDeboard)
                }

                else -> {
                    // Four spaces for an unknown or null status keep the capitalization step below
                    // working, since index 0 exists and a space stays a space after uppercasing.
                    status = "    "
                }
            }

            // Sentence case for the status: for example "ON TIME" becomes "on time" and then "On
            // time"; the rest of the string stays lowercase.
            var lowerCaseStatus: String = status.lowercase()
            val firstChar = lowerCaseStatus[0].uppercaseChar()

            lowerCaseStatus = firstChar + lowerCaseStatus.substring(1)

            views.setTextViewText(R.id.widgetFlightStatusMedium_tvStatusInfo, lowerCaseStatus)

            // The literals are Long because they exceed Int.MAX_VALUE; toInt keeps the low 32
            // bits, so 0xFF00FF00 (4278255360) becomes -16711936, which is the same opaque ARGB
            // value.
            val green = 0xFF00FF00.toInt()  // Green
            val red = 0xFFFF0000.toInt()  // Red

            val onTimeStatuses = listOf(
                FlightStatusType.DEPARTED_ONTIME.status,
                FlightStatusType.LANDED_ONTIME.status,
                FlightStatusType.ONTIME.status,
                FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.status,
                FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.status
            )

            // Cancelled, diverted and delayed share the red colour with the late variants,
            // although their text differs.
            val lateStatuses = listOf(
                FlightStatusType.DEPARTED_LATE.status,
                FlightStatusType.LANDED_LATE.status,
                FlightStatusType.CANCELLED.status,
                FlightStatusType.DIVERTED.status,
                FlightStatusType.DELAYED.status,
                FlightStatusType.TAXI_FOR_TAKEOFF_LATE.status,
                FlightStatusType.TAXI_FOR_DEBOARD_LATE.status
            )

            // A status in neither list, including null, matches no branch, so those four views
            // keep the colours from the layout because views is rebuilt on each update.
            when (info?.flightStatus) {
                in onTimeStatuses -> {
                    views.setTextColor(R.id.widgetFlightStatusMedium_tvGateInfo, green)

                    views.setTextColor(
                        R.id.widgetFlightStatusMedium_tvStatusInfo,
                        green
                    )

                    views.setTextColor(R.id.widgetFlightStatusMedium_tvActualArrTime, green)
                    views.setTextColor(R.id.widgetFlightStatusMedium_tvActualDepTime, green)

                }

                in lateStatuses -> {
                    views.setTextColor(R.id.widgetFlightStatusMedium_tvGateInfo, red)

                    views.setTextColor(
                        R.id.widgetFlightStatusMedium_tvStatusInfo,
                        red
                    )

                    views.setTextColor(R.id.widgetFlightStatusMedium_tvActualArrTime, red)
                    views.setTextColor(R.id.widgetFlightStatusMedium_tvActualDepTime, red)

                }
            }



            // A diverted flight swaps the plane image and shows the planned arrival code instead
            // of the regular arrival code; every other status restores both, so no visibility
            // carries over from an earlier state.
            if (info?.flightStatus == FlightStatusType.DIVERTED.status) {
                views.setViewVisibility(R.id.widgetFlightStatusMedium_ivFlightDivertedPlane, View.VISIBLE)
                views.setViewVisibility(R.id.widgetFlightStatusMedium_ivFlightLinePlane, View.GONE)
                views.setViewVisibility(R.id.widgetFlightStatusMedium_tvPlannedArrCode, View.VISIBLE)
                views.setViewVisibility(R.id.widgetFlightStatusMedium_tvArrCode, View.GONE)

            } else {
                views.setViewVisibility(R.id.widgetFlightStatusMedium_ivFlightDivertedPlane, View.GONE)
                views.setViewVisibility(R.id.widgetFlightStatusMedium_ivFlightLinePlane, View.VISIBLE)
                views.setViewVisibility(R.id.widgetFlightStatusMedium_tvPlannedArrCode, View.GONE)
                views.setViewVisibility(R.id.widgetFlightStatusMedium_tvArrCode, View.VISIBLE)

            }
        }

        // With a tracked flight, checkLastRequestDate decides whether a new detail request goes
        // out now. If it returns true, the views are pushed and the method returns early, so the
        // no-flight broadcast below is never sent.
        if(WidgetUtils.getClosestTrackedFlight(context) != null) {
            if(checkLastRequestDate(sharedPreferences, THYFlightStatusWidgetMedium::class.java.simpleName)) {
                // A null request is skipped without saving the timestamp, so the next update
                // checks again.
                val flightDetailRequest = WidgetUtils.getFlightDetailRequest(context)
                if(flightDetailRequest != null) {
                    flightDetailRequest.setRequestFrom("WIDGET")
                    enqueue(flightDetailRequest)
                    // Saving the time only after enqueue ties the stored timestamp to requests
                    // that were actually sent.
                    saveLastRequestDate(sharedPreferences, THYFlightStatusWidgetMedium::class.java.simpleName)
                }
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }
        }

        // Reached when there is no tracked flight, or when the timestamp check declined a request;
        // in the latter case this check fails too and only the views are pushed.
        if(WidgetUtils.getClosestTrackedFlight(context) == null) {
            // Sends ACTION_NO_FLIGHT back to this provider with an empty bundle, so onReceive
            // finds no error text or flight in the extras and leaves both cleared.
            val intent = Intent(context, THYFlightStatusWidgetMedium::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            intent.action = ACTION_NO_FLIGHT
            context.sendBroadcast(intent)
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)


    }

    /**
     * Runs for every broadcast and rewrites the shared fields before anything else. A later
     * updateAppWidget for the same broadcast therefore sees only this intent's flight, error text
     * and action.
     */
    override fun onReceive(context: Context, intent: Intent) {
        widgetContext = context
        errorDesc = ""
        info = null
        // A missing extra leaves the freshly cleared values in place; a present one is cast
        // straight to String or THYFlightStatus.
        val extras = intent.extras
        intentAction = intent.action
        if (extras != null) {
            if (extras.getSerializable(ERROR_DESCRIPTION) != null) {
                errorDesc = extras.getSerializable(ERROR_DESCRIPTION) as String
            }
            if (extras.getSerializable("TRACKED_FLIGHT") != null) {
                info = extras.getSerializable("TRACKED_FLIGHT") as THYFlightStatus
            }
        }

        // A refresh with a tracked flight returns after enqueuing, even when no request could be
        // built, so the base class never sees that intent.
        if (intentAction.equals("REFRESH_TRACKED_WIDGET")) {
            if(WidgetUtils.getClosestTrackedFlight(context) != null) {
                val flightDetailRequest = WidgetUtils.getFlightDetailRequest(context)
                if(flightDetailRequest != null) {
                    flightDetailRequest.setRequestFrom("WIDGET")
                    enqueue(flightDetailRequest)
                }
                return
            }
        }

        // Reached only with no tracked flight, because the block above returns whenever one
        // exists. Small and medium widget ids are collected so every flight status widget is told
        // to redraw.
        if (intentAction.equals("REFRESH_TRACKED_WIDGET")) {
            val widgetManager = AppWidgetManager.getInstance(context)

            val widgetSmall = ComponentName(context, THYFlightStatusWidgetSmall::class.java)
            val widgetMedium = ComponentName(context, THYFlightStatusWidgetMedium::class.java)

            val widgetIdsSmall = widgetManager.getAppWidgetIds(widgetSmall)
            val widgetIdsMedium = widgetManager.getAppWidgetIds(widgetMedium)

            val bundle = Bundle()
            // The empty bundle carries no flight or error text, so redrawn widgets fall into one
            // of the empty panels.
            sendUpdateIntentToFlightStatusWidgets(
                context, bundle, widgetIdsMedium, widgetIdsSmall
            )

            return
        }
        // Every other action, including ACTION_NO_FLIGHT and the error action, goes to the base
        // class after the fields are set.
        super.onReceive(context, intent)
    }

    /**
     * Sizes are divided by scale factors so the widget keeps its layout size as the user changes
     * font or display size.
     */
    private fun setAllSizesWithDeviceScales(
        context: Context,
        views: RemoteViews,
        fontScale: Float,
        displaySizeScale: Float
    ) {
        // getDimension returns pixels, and the trailing 1 is TypedValue.COMPLEX_UNIT_DIP. If a
        // dimension resolves to 12 px and getDisplaySizeScale returns 3, the view gets 4 dp, which
        // the platform multiplies back by the display density.
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_ivLineStart, context.resources.getDimension(
                R.dimen.unit4
            ) / getDisplaySizeScale(context), 1
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusMedium_ivLineStart, context.resources.getDimension(
                R.dimen.unit140
            ) / getDisplaySizeScale(context), 1
        )

        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_ivLineEnd, context.resources.getDimension(
                R.dimen.unit4
            ) / getDisplaySizeScale(context), 1
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusMedium_ivLineEnd, context.resources.getDimension(
                R.dimen.unit140
            ) / getDisplaySizeScale(context), 1
        )

        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_ivFlightLinePlane, context.resources.getDimension(
                R.dimen.unit46
            ) / getDisplaySizeScale(context), 1
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusMedium_ivFlightLinePlane, context.resources.getDimension(
                R.dimen.unit96
            ) / getDisplaySizeScale(context), 1
        )

        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_ivFlightDivertedPlane, context.resources.getDimension(
                R.dimen.unit60
            ) / getDisplaySizeScale(context), 1
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusMedium_ivFlightDivertedPlane, context.resources.getDimension(
                R.dimen.unit75
            ) / getDisplaySizeScale(context), 1
        )

        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_ivFlightPlane, context.resources.getDimension(
                R.dimen.unit36
            ) / getDisplaySizeScale(context), 1
        )

        // The root image gets both a height and a width, like the line and plane images above,
        // while ivFlightPlane above gets only a height.
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_ivRoot,
            context.resources.getDimension(R.dimen.unit44) / getDisplaySizeScale(context), 1
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusMedium_ivRoot,
            context.resources.getDimension(R.dimen.unit270) / getDisplaySizeScale(context), 1
        )

        // The search button is sized along with the other views, although it is visible only on
        // the empty and error panels.
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusMedium_btnSearchFlight, context.resources.getDimension(
                R.dimen.unit90
            ) / getDisplaySizeScale(context), 1
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusMedium_btnSearchFlight, context.resources.getDimension(
                R.dimen.unit240
            ) / getDisplaySizeScale(context), 1
        )

        // Text sizes use COMPLEX_UNIT_PX, so the platform applies no further scaling. A 36 px
        // dimension with a font scale of 1.2 is set as 30 px, which undoes the user's font scaling
        // for this text.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvFlightInformationText,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvFlightDate,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvGateInfo,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvFlightCodeText,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvFlightCode,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvStatusInfo,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        // The two airport codes use the large text size, the only views here that do; the planned
        // and actual arrival codes use the smaller x_small size.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvDepCode,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_large_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvArrCode,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_large_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvPlannedArrCode,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvActualArrCode,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvDepAirport,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvDepTime,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvActualDepTime,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvArrAirport,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvArrTime,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvActualArrTime,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        // The last updated line uses the smallest size, together with the labels and airport
        // names.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvLastUpdated,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        // The text sizes for the no-flight description and button are set on every update, even
        // when the info panel is shown, so either panel is already sized when it appears.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_tvNoTrackedFlightText,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusMedium_btnSearchFlightText,
            COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

    }

    override fun onEnabled(context: Context?) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)

    }

    /**
     * The timestamp key is the class name, not a widget id, so removing any one instance clears it
     * for all medium instances, and the next update can send a request at once.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        if(context != null) {
            val sharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
            removeLastRequestDate(sharedPreferences, THYFlightStatusWidgetMedium::class.java.simpleName)
        }
    }
}
