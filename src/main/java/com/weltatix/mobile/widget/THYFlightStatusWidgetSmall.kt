/*
 * Renders a small home-screen flight-status card from a tracked flight carried in broadcast
 * extras, or an empty state or technical-error message when no flight is given. onReceive first
 * resets errorDesc, info and intentAction from each incoming intent. It then enqueues a refresh
 * request, forwards an update to both small and medium widgets, or hands the intent to the base
 * class. onUpdate renders every widget id through updateAppWidget, which reads those three fields,
 * so they must be filled in before the update path runs. Network refreshes are throttled by a
 * timestamp stored in shared preferences under this class's simple name, and onDeleted removes it.
 */
package com.weltatix.mobile.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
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

class THYFlightStatusWidgetSmall : BaseWidget() {

    /**
     * Error text taken from the last received intent. onReceive resets it to empty every time, and
     * a non-empty value replaces the default description in the no-flight state.
     */
    var errorDesc = ""
    /**
     * Flight shown on the card. When it is null, updateAppWidget draws one of the two empty
     * layouts instead of the flight details.
     */
    var info: THYFlightStatus? = null
    /**
     * Action of the last received intent. ACTION_WIDGET_ERROR, together with no flight and no
     * error text, selects the technical-error message.
     */
    var intentAction: String? = ""

    /**
     * Renders each requested widget id with the same field values. The !! operators make a null
     * manager, context or id array throw a NullPointerException before any widget is drawn.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        widgetContext = context

        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds!!) {
            updateAppWidget(context!!, appWidgetManager!!, appWidgetId)
        }
    }

    /**
     * Builds a fresh RemoteViews from the layout on each call and chooses one of three states:
     * technical error, no flight, or flight details. It then decides whether to request fresh
     * data, and pushes the views to the manager on every path.
     */
    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val views = RemoteViews(context.packageName, R.layout.widget_flight_status_layout_small)
        // Holds the last-request timestamp that throttles refresh requests. It is keyed by this
        // class's simple name, so all small widgets share one timestamp.
        val getSharedPrefs = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)

        widgetContext = context

        // Target of the search button in the empty state. The extras only tell MainActivity which
        // widget and button started it.
        val intentSearchTrackedFlight = Intent(context, MainActivity::class.java)
        intentSearchTrackedFlight.action = ACTION_TRACKED_FLIGHT
        intentSearchTrackedFlight.putExtra("WIDGET", true)
        intentSearchTrackedFlight.putExtra("widget_name", "FlightStatusSmall")
        intentSearchTrackedFlight.putExtra("widget_button_name", "Flight Status")
        intentSearchTrackedFlight.putExtra("widget_status", "empty")

        val pendingIntentSearchTrackedFlight: PendingIntent
        // Both PendingIntents use appWidgetId as their request code. They stay distinct because
        // their actions differ, and extras are ignored when the system matches PendingIntents.
        // Without FLAG_UPDATE_CURRENT, a matching existing PendingIntent keeps its first extras,
        // which holds here only because the extras never change.
        pendingIntentSearchTrackedFlight = PendingIntent.getActivity(
            context, appWidgetId, intentSearchTrackedFlight,
            PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(
            R.id.widgetFlightStatusSmall_btnSearchTrackedFlight,
            pendingIntentSearchTrackedFlight
        )


        // Target of a tap anywhere on the flight-details area. Its action differs from the search
        // button's, which keeps it a separate PendingIntent for the same widget id.
        val intentTrackedFlight = Intent(context, MainActivity::class.java)
        intentTrackedFlight.action = ACTION_TRACKED_DETAIL
        intentTrackedFlight.putExtra("WIDGET", true)
        intentTrackedFlight.putExtra("widget_name", "FlightStatusSmall")
        intentTrackedFlight.putExtra("widget_button_name", "Free Space")
        intentTrackedFlight.putExtra("widget_status", "filled")

        val pendingIntentTrackedFlight: PendingIntent
        pendingIntentTrackedFlight = PendingIntent.getActivity(
            context, appWidgetId, intentTrackedFlight,
            PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(
            R.id.widgetFlightStatusSmall_llInfoRoot,
            pendingIntentTrackedFlight
        )

        // setViewLayoutWidth and setViewLayoutHeight on RemoteViews exist only from API 31. On
        // older devices every view keeps the sizes written in the layout XML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setAllSizesWithDeviceScales(context, views, getFontScale(context), getDisplaySizeScale(context))
        }

        // The error state needs all three conditions. For example, an ACTION_WIDGET_ERROR
        // broadcast that carries an ERROR_DESCRIPTION skips this branch and shows that text in the
        // no-flight state instead.
        if (info == null && errorDesc == "" && intentAction == ACTION_WIDGET_ERROR) {
            views.setViewVisibility(R.id.widgetFlightStatusSmall_llInfoRoot, View.GONE)
            views.setViewVisibility(R.id.widgetFlightStatusSmall_llNoFlightRoot, View.VISIBLE)
            views.setTextViewText(
                R.id.widgetFlightStatusSmall_btnSearchFlightText,
                Strings.getString(R.string.WidgetFlightStatus)
            )

            views.setTextViewText(
                R.id.widgetFlightStatusSmall_tvNoTrackedFlightText,
                Strings.getString(R.string.TechnicalError)
            )
        } else {
            // No flight to show: the no-flight root replaces the info root, and the button text
            // switches to the short small-widget label.
            if (info == null) {
                views.setViewVisibility(R.id.widgetFlightStatusSmall_llInfoRoot, View.GONE)
                views.setViewVisibility(R.id.widgetFlightStatusSmall_llNoFlightRoot, View.VISIBLE)
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_btnSearchFlightText,
                    Strings.getString(R.string.WidgetSmallFlightStatus)
                )
                // An error description from the intent wins over the default prompt text.
                if (errorDesc.isNotEmpty()) {
                    views.setTextViewText(R.id.widgetFlightStatusSmall_tvNoTrackedFlightText, errorDesc)
                } else {
                    views.setTextViewText(
                        R.id.widgetFlightStatusSmall_tvNoTrackedFlightText,
                        Strings.getString(R.string.WidgetFlightStatusDescription)
                    )
                }
            } else {
                // Flight state. Because the views are built from the layout on each call, every
                // visibility and color not set below falls back to its layout default.
                views.setViewVisibility(R.id.widgetFlightStatusSmall_llInfoRoot, View.VISIBLE)
                views.setViewVisibility(R.id.widgetFlightStatusSmall_llNoFlightRoot, View.GONE)
                // The timestamp comes from the device clock at render time, not from the flight
                // data.
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvLastUpdated, Strings.getString(R.string.LastUpdated)
                            + ", " + DateUtil.dateToString(Calendar.getInstance().time)
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvFlightCode, info?.flightCode?.fullCode
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvDepCode, info?.departureAirportCode
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvArrCode, info?.arrivalAirportCode
                )

                // DateUtil splits the single flightDate string into separate day, month and year
                // views.
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvFlightDateDay,
                    DateUtil.getDayFromDateString(info?.flightDate)
                )

                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvDateMonth,
                    DateUtil.getMonthFromDateString(info?.flightDate)
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvDateYear,
                    DateUtil.getYearFromDateString(info?.flightDate)
                )

                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvDepTime, info?.scheduledDepartureTime
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvArrTime, info?.scheduledArrivalTime
                )

                // When there is no estimated time, a run of spaces is shown instead, so the field
                // appears blank.
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvNewDepTime,
                    if (info?.estimatedDepartureTime != null) info?.estimatedDepartureTime else "        "
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvNewArrTime,
                    if (info?.estimatedArrivalTime != null) info?.estimatedArrivalTime else "        "
                )

                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvGateText, Strings.getString(R.string.Gate)
                )
                // A null gate or the exact value "NA" is replaced with "-". Any other value goes
                // through toString.
                if (info?.gate == null || info?.gate.toString() == "NA") {
                    views.setTextViewText(
                        R.id.widgetFlightStatusSmall_tvGateInfo, "-"
                    )
                } else {
                    views.setTextViewText(
                        R.id.widgetFlightStatusSmall_tvGateInfo, info?.gate.toString()
                    )
                }

                // The planned and actual arrival codes are both filled in here. The visibility
                // switch further down shows the planned code only for diverted flights.
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvPlannedArrCode, info?.arrivalAirportCode
                )
                views.setTextViewText(
                    R.id.widgetFlightStatusSmall_tvActualArrCode, info?.actualArrivalAirport?.code
                )

                // Maps the raw status string to a localized label. Paired on-time and late
                // variants share one label, and an unknown or null status becomes four spaces.
                var information: String = when (info?.flightStatus) {
                    FlightStatusType.DEPARTED_ONTIME.status, FlightStatusType.DEPARTED_LATE.status -> {
                        Strings.getString(R.string.WidgetDeparted)
                    }
                    FlightStatusType.LANDED_ONTIME.status -> {
                        Strings.getString(R.string.LandedTime)
                    }
                    FlightStatusType.LANDED_LATE.status -> {
                        Strings.getString(R.string.LandedLate)
                    }
                    FlightStatusType.ONTIME.status -> {
                        Strings.getString(R.string.OnTime)
                    }
                    FlightStatusType.CANCELLED.status -> {
                        Strings.getString(R.string.FlightStatusCancelled)
                    }
                    FlightStatusType.DIVERTED.status -> {
                        Strings.getString(R.string.Diverted)
                    }
                    FlightStatusType.DELAYED.status -> {
                        Strings.getString(R.string.Delayed)
                    }
                    FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.status, FlightStatusType.TAXI_FOR_TAKEOFF_LATE.status -> {
                        Strings.getString(R.string.TaxiForTakeoff)
                    }
                    FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.status, FlightStatusType.TAXI_FOR_DEBOARD_LATE.status -> {
                        Strings.getString(R.string.TaxiForDeboard)
                    }
                    else -> {
                        "    "
                    }
                }

                // Converts the label to sentence case: Kotlin's lowercase() uses the root locale,
                // and only the first character is upper-cased. For example, "ON TIME" becomes "On
                // time", while the four-space fallback stays as it is.
                information = (information.lowercase().get(0).uppercaseChar())
                    .toString() + (information.lowercase().substring(1))

                views.setTextViewText(
                    R.id.widgetFlightStatus_tvStatusInfo, information
                )

                // On-time statuses color the gate, new times and status label green. Late,
                // cancelled, diverted and delayed statuses color them red. Any other status keeps
                // the layout's colors.
                if ((info?.flightStatus == FlightStatusType.DEPARTED_ONTIME.status)
                    || (info?.flightStatus == FlightStatusType.LANDED_ONTIME.status)
                    || (info?.flightStatus == FlightStatusType.ONTIME.status)
                    || (info?.flightStatus == FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.status)
                    || (info?.flightStatus == FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.status)
                ) {
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvGateInfo, Color.GREEN)
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvNewDepTime, Color.GREEN)
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvNewArrTime, Color.GREEN)
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvGateInfo, Color.GREEN)
                    views.setTextColor(
                        R.id.widgetFlightStatus_tvStatusInfo, Color.GREEN
                    )
                } else if ((info?.flightStatus == FlightStatusType.DEPARTED_LATE.status)
                    || (info?.flightStatus == FlightStatusType.LANDED_LATE.status)
                    || (info?.flightStatus == FlightStatusType.CANCELLED.status)
                    || (info?.flightStatus == FlightStatusType.DIVERTED.status)
                    || (info?.flightStatus == FlightStatusType.DELAYED.status)
                    || (info?.flightStatus == FlightStatusType.TAXI_FOR_TAKEOFF_LATE.status)
                    || (info?.flightStatus == FlightStatusType.TAXI_FOR_DEBOARD_LATE.status)
                ) {
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvGateInfo, Color.RED)
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvNewDepTime, Color.RED)
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvNewArrTime, Color.RED)
                    views.setTextColor(R.id.widgetFlightStatusSmall_tvGateInfo, Color.RED)
                    views.setTextColor(R.id.widgetFlightStatus_tvStatusInfo, Color.RED)
                }

                // A diverted flight shows the diverted plane icon and the planned-arrival code
                // view in place of the usual plane line and arrival code. Every other status
                // restores the usual pair, because visibility must be set both ways on a reused
                // layout.
                if (info?.flightStatus == FlightStatusType.DIVERTED.status) {
                    views.setViewVisibility(
                        R.id.widgetFlightStatusSmall_ivFlightDivertedPlane,
                        View.VISIBLE
                    )
                    views.setViewVisibility(
                        R.id.widgetFlightStatusSmall_ivFlightLinePlane,
                        View.GONE
                    )
                    views.setViewVisibility(R.id.widgetFlightStatusSmall_tvPlannedArrCode, View.VISIBLE)
                    views.setViewVisibility(R.id.widgetFlightStatusSmall_tvArrCode, View.GONE)
                } else {
                    views.setViewVisibility(
                        R.id.widgetFlightStatusSmall_ivFlightDivertedPlane,
                        View.GONE
                    )
                    views.setViewVisibility(
                        R.id.widgetFlightStatusSmall_ivFlightLinePlane,
                        View.VISIBLE
                    )
                    views.setViewVisibility(R.id.widgetFlightStatusSmall_tvPlannedArrCode, View.GONE)
                    views.setViewVisibility(R.id.widgetFlightStatusSmall_tvArrCode, View.VISIBLE)
                }
            }
        }
        // Requests fresh data only when a tracked flight exists and the throttle in
        // checkLastRequestDate allows it. If a flight exists but the throttle blocks the request,
        // neither branch runs and the views are simply pushed at the end.
        if ((WidgetUtils.getClosestTrackedFlight(context) != null) &&
            checkLastRequestDate(
                getSharedPrefs,
                THYFlightStatusWidgetSmall::class.java.simpleName
            )
        ) {
            // The request result is expected to arrive later as another broadcast to onReceive. A
            // null request enqueues nothing, but the timestamp is still saved below, so that case
            // also waits out the interval.
            WidgetUtils.getFlightDetailRequest(context)?.let {
                it.setRequestFrom("WIDGET")
                enqueue(it)
                saveLastRequestDate(
                    getSharedPrefs,
                    THYFlightStatusWidgetSmall::class.java.simpleName
                )
            }

            saveLastRequestDate(
                getSharedPrefs,
                THYFlightStatusWidgetSmall::class.java.simpleName
            )
            // The return skips the no-flight check below, which cannot apply here because a
            // tracked flight was just found.
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }
        // No tracked flight warning:
        if (WidgetUtils.getClosestTrackedFlight(context) == null) {
            // Sends ACTION_NO_FLIGHT to this same provider. Its onReceive clears info and
            // errorDesc and passes the action to the base class.
            val updateIntent = Intent(context, THYFlightStatusWidgetSmall::class.java)
            updateIntent.putExtras(Bundle())
            updateIntent.action = ACTION_NO_FLIGHT
            context.sendBroadcast(updateIntent)
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     *  This method is used to set the scale for the views based on the scales obtained in the BaseWidget.
     * */
    private fun setAllSizesWithDeviceScales(
        context: Context,
        views: RemoteViews,
        fontScale: Float,
        displaySizeScale: Float
    ) {
        // getDimension returns pixels, and the quotient is applied in dp. For example, 90 px
        // divided by a scale of 1.5 gives 60, set as 60 dp. This first group calls
        // getDisplaySizeScale(context) again instead of using the parameter, so it matches the
        // caller's value only while that method returns the same result.
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusSmall_ivExclamation,
            context.resources.getDimension(R.dimen.unit30) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgetFlightStatusSmall_ivExclamation,
            context.resources.getDimension(R.dimen.unit30) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        // Text sizes are set in raw pixels after dividing by fontScale. For example, 36 px with a
        // font scale of 1.2 becomes 30 px.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvErrorContext, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )

        /**
         *  There is no tracked flight
         * */
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusSmall_ivRoot,
            context.resources.getDimension(R.dimen.unit50) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        // This width and the info-logo width further down both come from unit252, so the empty and
        // filled states share one banner width.
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusSmall_ivRoot,
            context.resources.getDimension(R.dimen.unit252) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutHeight(
            R.id.widgetFlightStatusSmall_btnSearchTrackedFlight,
            context.resources.getDimension(R.dimen.unit80) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvNoTrackedFlightText, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_btnSearchFlightText, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        /**
         *  There is a tracked flight
         * */
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusSmall_ivInfoLogo,
            context.resources.getDimension(R.dimen.unit40) / displaySizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        // This group divides by the displaySizeScale parameter rather than calling
        // getDisplaySizeScale again.
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusSmall_ivInfoLogo,
            context.resources.getDimension(R.dimen.unit252) / displaySizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )

        // The plane-line image gets its 46-by-92 unit box here. The diverted-plane image is not
        // resized and keeps its layout size.
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusSmall_ivFlightLinePlane,
            context.resources.getDimension(R.dimen.unit46) / displaySizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusSmall_ivFlightLinePlane,
            context.resources.getDimension(R.dimen.unit92) / displaySizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )

        // The day number uses the largest text size on the card, while month and year below use
        // the extra-small size.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvFlightDateDay, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_large_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvDateMonth, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvDateYear, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvDepCode, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvDepTime, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvArrCode, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvArrTime, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvGateInfo, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvNewDepTime, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvNewArrTime, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvGateText, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvLastUpdated, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xxx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvFlightCode, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgetFlightStatus_tvStatusInfo, TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.new_text_xxx_small_size) / fontScale
        )
    }

    /**
     * All three fields are reset first, so values from an earlier broadcast never reach
     * updateAppWidget.
     */
    override fun onReceive(context: Context, intent: Intent) {
        widgetContext = context
        errorDesc = ""
        info = null
        val extras = intent.extras
        intentAction = intent.action
        if (extras != null) {
            // The extra must be a String when present. A non-null value of another type makes the
            // cast throw a ClassCastException.
            if (extras.getSerializable(ERROR_DESCRIPTION) != null) {
                errorDesc = extras.getSerializable(ERROR_DESCRIPTION) as String
            }
            // The flight arrives as a Serializable THYFlightStatus. Its presence is what later
            // selects the flight-details layout.
            if (extras.getSerializable("TRACKED_FLIGHT") != null) {
                info =
                    extras.getSerializable("TRACKED_FLIGHT") as THYFlightStatus
            }
        }
        // With a tracked flight, the refresh action only enqueues a request and returns without
        // redrawing. Unlike updateAppWidget, this path does not check or save the throttle
        // timestamp.
        if (intentAction == "REFRESH_TRACKED_WIDGET") {
            if (WidgetUtils.getClosestTrackedFlight(context) != null) {
                WidgetUtils.getFlightDetailRequest(context)?.let {
                    it.setRequestFrom("WIDGET")
                    enqueue(it)
                }
                return
            }
        }
        // Reached with the same action only when no tracked flight exists. It forwards an
        // empty-extras update to every small and medium widget, so both sizes show their empty
        // state together.
        if (intentAction == "REFRESH_TRACKED_WIDGET") {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetSmallName = ComponentName(context, THYFlightStatusWidgetSmall::class.java)
            val widgetMediumName = ComponentName(context, THYFlightStatusWidgetMedium::class.java)
            val widgetSmallIds = appWidgetManager.getAppWidgetIds(widgetSmallName)
            val widgetMediumIds = appWidgetManager.getAppWidgetIds(widgetMediumName)
            val extras = Bundle()
            sendUpdateIntentToFlightStatusWidgets(
                context, extras, widgetMediumIds, widgetSmallIds
            )
            return
        }
        // Any other action, including the standard update broadcast, goes to the base class.
        super.onReceive(context, intent)
    }

    /**
     * The timestamp key is the class name, not the widget id. Deleting any one small widget
     * therefore clears the throttle for every remaining instance.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        context?.let {
            val getSharedPrefs = it.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
            removeLastRequestDate(getSharedPrefs, THYFlightStatusWidgetSmall::class.java.simpleName)
        }
    }
}
