/*
 * Renders a medium home-screen widget that shows the next flight with its check-in countdown, or
 * else a no-flight, login or error message. onReceive records each broadcast's action, flight info
 * and error text in instance fields, falling back to the closest stored flight. It then calls
 * super.onReceive, so an update that follows reads that state. onUpdate runs updateAppWidget once
 * per widget id, which wires the click intents, resizes views on API 31 and later, picks which
 * panel to show and pushes the RemoteViews. Background requests for member flights or check-in
 * data are throttled by dates stored in WIDGET_PREFS, and onDeleted clears those dates.
 */
package com.weltatix.mobile.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetMemberFlightRequest
import com.weltatix.mobile.network.responses.model.WidgetCheckinInfo
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.WidgetUtils
import java.util.Calendar

/**
 * Per-broadcast state lives in the fields below, which onReceive fills before updateAppWidget
 * reads them to choose a panel.
 */
class THYLastFlightWidgetMedium : BaseWidget() {
    /**
     * Error text from the ERROR_DESCRIPTION extra. When it is empty, the no-flight panel falls
     * back to a login or no-flight message, and for ACTION_WIDGET_ERROR with no flight it triggers
     * the technical-error panel.
     */
    var errorDesc: String = ""
    /**
     * Flight shown in the info panel. It comes from the LAST_FLIGHT extra or, for non-error
     * actions, from the closest stored flight; when it is null the no-flight or error panel is
     * shown.
     */
    var checkinInfo: WidgetCheckinInfo? = null
    /**
     * Copied from checkinInfo on each render and used to show either the check-in button or the
     * remaining-time row.
     */
    private var checkinAvailable = false
    /**
     * Action of the last received intent. It starts as an empty string and may become null if the
     * intent has no action; ACTION_WIDGET_ERROR switches rendering to the error paths.
     */
    var intentAction: String? = ""
    /**
     * Null arrays, contexts or managers throw here through the !! operators. Every id gets the
     * same rendering, because the view state comes from the shared fields.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        widgetContext = context
        for (appWidgetId in appWidgetIds!!) {
            updateAppWidget(context!!, appWidgetManager!!, appWidgetId)
        }
    }

    /**
     * Builds the whole RemoteViews for one widget id in this order: click intents, then sizes,
     * then static labels, then panel choice, then optional background request. It ends with
     * updateAppWidget on every path, including the early return.
     */
    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Construct the RemoteViews object
        val views = RemoteViews(context.packageName, R.layout.widget_last_flight_layout_medium)
        // The same preference file is read by the throttle checks below and cleared in onDeleted,
        // so the key names used here must match those in onDeleted.
        val mSharedPref = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
        widgetContext = context

        //Widget flight details click intents
        val intent = Intent(context, MainActivity::class.java).setAction(ACTION_WIDGET_REISSUE)
        // Every widget intent carries the same extras: the WIDGET flag, the widget name, a button
        // label, and a status of filled, empty or none depending on the button.
        intent.putExtra("WIDGET", true)
        intent.putExtra("widget_name", "CheckinMedium")
        intent.putExtra("widget_button_name", "View flight details")
        intent.putExtra("widget_status", "filled")
        // All PendingIntents use appWidgetId as the request code. They stay distinct because each
        // Intent has a different action, so one button's intent does not replace another's.
        // FLAG_IMMUTABLE is required when targeting API 31 and later.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE)
        // The flight-detail root and its inner details row share one PendingIntent, so tapping
        // either opens the same screen.
        views.setOnClickPendingIntent(R.id.widgeLastFlightLayoutMedium_flightDetailroot, pendingIntent)
        views.setOnClickPendingIntent(R.id.widgeLastFlightLayoutMedium_llFlightDetails, pendingIntent)

        // Check in button click intents
        val intentCheckIn = Intent(context, MainActivity::class.java).setAction(ACTION_WIDGET_CHECKIN)
        intentCheckIn.putExtra("WIDGET", true)
        intentCheckIn.putExtra("widget_name", "CheckinMedium")
        intentCheckIn.putExtra("widget_button_name", "Check-in")
        intentCheckIn.putExtra("widget_status", "filled")
        views.setOnClickPendingIntent(
            R.id.widgeLastFlightLayoutMedium_llCheckinAvailable, PendingIntent.getActivity(
                context, appWidgetId, intentCheckIn, PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Search flight button click intents
        val intentSearchFlight = Intent(context, MainActivity::class.java).setAction(ACTION_WIDGET_SEARCH_FLIGHT)
        intentSearchFlight.putExtra("WIDGET", true)
        intentSearchFlight.putExtra("widget_name", "CheckinMedium")
        intentSearchFlight.putExtra("widget_button_name", "Book a flight")
        intentSearchFlight.putExtra("widget_status", "empty")
        views.setOnClickPendingIntent(
            R.id.widgetLastFlightLayoutMedium_btnSearchFlight, PendingIntent.getActivity(
                context, appWidgetId, intentSearchFlight, PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Add PNR button click intents
        val intentAddPnr = Intent(context, MainActivity::class.java).setAction(ACTION_WIDGET_ADD_PNR)
        intentAddPnr.putExtra("WIDGET", true)
        intentAddPnr.putExtra("widget_name", "CheckinMedium")
        intentAddPnr.putExtra("widget_button_name", "Add flight")
        intentAddPnr.putExtra("widget_status", "empty")
        views.setOnClickPendingIntent(
            R.id.widgetLastFlightLayoutMedium_btnAddFlight, PendingIntent.getActivity(
                context, appWidgetId, intentAddPnr, PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Login button click intents
        val intentLogin = Intent(context, MainActivity::class.java).setAction(ACTION_WIDGET_LOGIN)
        intentLogin.putExtra("WIDGET", true)
        intentLogin.putExtra("widget_name", "CheckinMedium")
        intentLogin.putExtra("widget_button_name", "Login")
        intentLogin.putExtra("widget_status", "none")
        // This PendingIntent is built for every widget but attached only when the user is logged
        // out (see below).
        val loginIntent = PendingIntent.getActivity(context, appWidgetId, intentLogin, PendingIntent.FLAG_IMMUTABLE)

        // setViewLayoutWidth and setViewLayoutHeight on RemoteViews exist only from API 31, so the
        // whole resize step is skipped on older devices and the XML sizes apply there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val fontScale = getFontScale(context)
            val sizeScale = getDisplaySizeScale(context)
            setAllSizesWithDeviceScales(context, views, fontScale, sizeScale)
        }

        // While logged out, both the error text and the not-logged-in text open the login flow.
        // When logged in, no handler is set on them in this pass.
        if (THYApp.getInstance().loginInfo == null) {
            // Open Login Intent
            views.setOnClickPendingIntent(R.id.widgetLastFlightLayoutMedium_tvErrorText, loginIntent)
            views.setOnClickPendingIntent(R.id.widgetLastFlightLayoutMedium_tvNotLoggedIn, loginIntent)
        }

        // These labels are set for every panel. The countdown label and the last-updated label may
        // be set again inside the flight branch below.
        views.setTextViewText(
            R.id.widgeLastFlightLayoutMedium_tvRemainingTimeText,
            Strings.getString(R.string.WidgetUntilCheckin)
        )
        views.setTextViewText(
            R.id.widgeLastFlightLayoutMedium_llCheckinAvailableText,
            Strings.getString(R.string.CheckIn)
        )
        views.setTextViewText(
            R.id.widgetLastFlightLayoutMedium_tvLastUpdatedText,
            Strings.getString(R.string.LastUpdated)
        )
        views.setTextViewText(
            R.id.widgetLastFlightLayoutMedium_btnSearchFlightText,
            Strings.getString(R.string.WidgetBooking)
        )
        views.setTextViewText(
            R.id.widgetLastFlightLayoutMedium_btnAddFlightText,
            Strings.getString(R.string.WidgetAddPnrFlight)
        )

        // The technical-error panel is shown only when all three hold: no flight, empty errorDesc
        // and the ACTION_WIDGET_ERROR action. For example, ACTION_WIDGET_ERROR with errorDesc
        // "Timeout" and no flight skips this case and shows "Timeout" in the no-flight panel
        // instead.
        if (!(checkinInfo == null && errorDesc == "" && intentAction == ACTION_WIDGET_ERROR)) {
            // The flight panel needs flight data and a non-error action. An error action with a
            // stale checkinInfo still shows the no-flight panel.
            if (checkinInfo != null && intentAction != ACTION_WIDGET_ERROR) {
                views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llInfoRoot, View.VISIBLE)
                views.setViewVisibility(R.id.widgetLastFlightLayoutMedium_llNoFlightRoot, View.GONE)
                // The footer line under the flight swaps between a login warning and an
                // announcements note, depending on login state.
                if (THYApp.getInstance().loginInfo == null) {
                    views.setTextViewText(
                        R.id.widgetLastFlightLayoutMedium_tvNotLoggedIn,
                        Strings.getString(R.string.WidgetNotLoggedInWarning)
                    )
                } else {
                    views.setTextViewText(
                        R.id.widgetLastFlightLayoutMedium_tvNotLoggedIn,
                        Strings.getString(R.string.WidgetAnnouncementsInfo)
                    )
                }
                // The check-in button and the remaining-time row are mutually exclusive: one is
                // made VISIBLE and the other GONE.
                checkinAvailable = checkinInfo?.checkinAvailable!!
                if (!checkinAvailable) {
                    views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llRemainingTime, View.VISIBLE)
                    views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llCheckinAvailable, View.GONE)
                } else {
                    views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llCheckinAvailable, View.VISIBLE)
                    views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llRemainingTime, View.GONE)
                }

                //Next flight information
                views.setTextViewText(R.id.widgeLastFlightLayoutMedium_tvFlightCode, checkinInfo?.flightCode?.fullCode)
                // Airport codes are passed as given. A null value renders as empty text.
                views.setTextViewText(R.id.widgeLastFlightLayoutMedium_tvDepCode, checkinInfo?.departureAirportCode)
                views.setTextViewText(R.id.widgeLastFlightLayoutMedium_tvArrCode, checkinInfo?.arrivalAirportCode)
                // Departure and arrival times, and the date, are parsed from the raw date-time
                // strings by DateUtil.
                views.setTextViewText(
                    R.id.widgeLastFlightLayoutMedium_tvFlighDepTime,
                    DateUtil.getTimeFromDateString(checkinInfo?.departureDateTime)
                )
                views.setTextViewText(
                    R.id.widgeLastFlightLayoutMedium_tvFlighArrTime,
                    DateUtil.getTimeFromDateString(checkinInfo?.arrivalDateTime)
                )
                views.setTextViewText(
                    R.id.widgeLastFlightLayoutMedium_tvFlightDate, DateUtil.getDateFromDateString(
                        checkinInfo?.departureDateTime
                    )
                )
                // Both daysLeft and hoursLeft must be empty strings to show the closed label. A
                // null value does not equal "" and so falls into the countdown branch with empty
                // text.
                if (checkinInfo?.daysLeft == "" && checkinInfo?.hoursLeft == "") {
                    views.setTextViewText(
                        R.id.widgeLastFlightLayoutMedium_tvRemainingTimeText,
                        Strings.getString(R.string.WidgetCheckinClosed)
                    )
                    views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_tvRemainingDay, View.GONE)
                    views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_tvRemainingHour, View.GONE)
                } else {
                    views.setTextViewText(
                        R.id.widgeLastFlightLayoutMedium_tvRemainingTimeText,
                        Strings.getString(R.string.WidgetUntilCheckin)
                    )
                    // Days and hours go into separate views so either one can be hidden on its own
                    // in the closed case.
                    views.setTextViewText(R.id.widgeLastFlightLayoutMedium_tvRemainingDay, checkinInfo?.daysLeft)
                    views.setTextViewText(R.id.widgeLastFlightLayoutMedium_tvRemainingHour, checkinInfo?.hoursLeft)
                }
                views.setTextViewText(
                    R.id.widgetLastFlightLayoutMedium_tvLastUpdatedText, Strings.getString(R.string.LastUpdated)
                )
                // The last-updated time is the device clock at render time, not the time the
                // flight data was fetched.
                views.setTextViewText(
                    R.id.widgetLastFlightLayoutMedium_tvLastUpdated, DateUtil.dateToString(
                        Calendar.getInstance().time
                    )
                )
            } else {
                //Status Error or no Checkin request response
                views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llInfoRoot, View.GONE)
                // Reached when there is no flight or when the action is an error. A received error
                // description takes priority over the login and no-flight messages.
                views.setViewVisibility(R.id.widgetLastFlightLayoutMedium_llNoFlightRoot, View.VISIBLE)
                if (errorDesc.isNotEmpty()) {
                    views.setTextViewText(R.id.widgetLastFlightLayoutMedium_tvErrorText, errorDesc)
                } else {
                    // With no error text, the message depends only on login state: a login warning
                    // when logged out, otherwise a note that there is no upcoming flight.
                    if (THYApp.getInstance().loginInfo == null) {
                        views.setTextViewText(
                            R.id.widgetLastFlightLayoutMedium_tvErrorText,
                            Strings.getString(R.string.WidgetNotLoggedInWarning)
                        )
                    } else {
                        views.setTextViewText(
                            R.id.widgetLastFlightLayoutMedium_tvErrorText,
                            Strings.getString(R.string.WidgetNoUpcomingFlightInfo)
                        )
                    }
                }
            }
        } else {
            //Technical error
            views.setViewVisibility(R.id.widgeLastFlightLayoutMedium_llInfoRoot, View.GONE)
            // Only the generic technical-error string is shown here. errorDesc is empty by
            // construction of the outer condition.
            views.setViewVisibility(R.id.widgetLastFlightLayoutMedium_llNoFlightRoot, View.VISIBLE)
            views.setTextViewText(
                R.id.widgetLastFlightLayoutMedium_tvErrorText, Strings.getString(R.string.TechnicalError)
            )
        }

        // The && short-circuits, so the member-flight throttle date is not checked when logged
        // out. Its key is the widget class name plus the request class name, so it does not
        // collide with the check-in throttle key below.
        val hasLoginFlight = (THYApp.getInstance().loginInfo != null) && (checkLastMemberFlightsRequestDate(
            mSharedPref, THYLastFlightWidgetMedium::class.java.simpleName + GetMemberFlightRequest::class.java.simpleName
        ))
        if (hasLoginFlight) {
            // Logged in: request the member's flights
            val request = GetMemberFlightRequest()
            // The member-flight request is keyed on the surname from the stored login info.
            request.setSurname(THYApp.getInstance().loginInfo.name.lastName)
            enqueue(request)
            // The request date is saved right after enqueueing, so later updates within the
            // throttle window skip this request.
            saveLastMemberFlightsRequestDate(
                mSharedPref,
                THYLastFlightWidgetMedium::class.java.simpleName + GetMemberFlightRequest::class.java.simpleName
            )
            // The views are pushed before returning, so this pass still renders. The check-in
            // request below is not attempted in the same pass as a member-flight request.
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }

        // A check-in refresh is only considered when a closest flight exists. A null result skips
        // the whole block, throttle date included.
        WidgetUtils.getClosestFlight(context)?.let {
            if (checkLastRequestDate(
                    mSharedPref, THYLastFlightWidgetMedium::class.java.simpleName
                )
            ) {
                // The builder may return null. In that case nothing is enqueued, but the request
                // date is still saved.
                val request = WidgetUtils.getCheckinInfoRequest(context)
                request?.requestFrom = "WIDGET"
                request?.let { enqueue(it) }
                saveLastRequestDate(
                    mSharedPref, THYLastFlightWidgetMedium::class.java.simpleName
                )
            }
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /*
        Scales layout and text sizes by the device's display size and font scale
     */
    private fun setAllSizesWithDeviceScales(
        context: Context,
        views: RemoteViews,
        fontScale: Float,
        sizeScale: Float
    ) {
        // Each layout size is the resource dimension divided by sizeScale and applied as DIP. For
        // example, a 100 dimension with sizeScale 1.25 becomes 80, so a larger display scale
        // yields smaller set sizes.
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayoutMedium_btnLogIn,
            context.resources.getDimension(R.dimen.unit400) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayoutMedium_llFlightArrival,
            context.resources.getDimension(R.dimen.unit80) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgeLastFlightLayoutMedium_vRoot,
            context.resources.getDimension(R.dimen.unit658) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        // Heights follow the same divide-by-sizeScale rule as the widths. The same view can
        // receive both a width and a height.
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutMedium_llCheckinAvailable,
            context.resources.getDimension(R.dimen.unit90) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutMedium_vRoot, context.resources.getDimension(R.dimen.unit310) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutMedium_root, context.resources.getDimension(R.dimen.unit190) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_vSeperator1,
            context.resources.getDimension(R.dimen.unit30) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_vSeperator2,
            context.resources.getDimension(R.dimen.unit30) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivInfoLogo, context.resources.getDimension(R.dimen.unit270) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivInfoLogo, context.resources.getDimension(R.dimen.unit44) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgeLastFlightLayoutMedium_tvFlightDetails,
            context.resources.getDimension(R.dimen.unit36) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutMedium_tvFlightDetails,
            context.resources.getDimension(R.dimen.unit36) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayoutMedium_ivFooterInfo,
            context.resources.getDimension(R.dimen.unit36) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayoutMedium_ivFooterInfo,
            context.resources.getDimension(R.dimen.unit36) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayoutMedium_ivErrorFooterInfo,
            context.resources.getDimension(R.dimen.unit36) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayoutMedium_ivErrorFooterInfo,
            context.resources.getDimension(R.dimen.unit36) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivFlightLinePlane2,
            context.resources.getDimension(R.dimen.unit80) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivFlightLinePlane2,
            context.resources.getDimension(R.dimen.unit28) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivFlightLinePlane,
            context.resources.getDimension(R.dimen.unit400) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivFlightLinePlane,
            context.resources.getDimension(R.dimen.unit50) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivLoginRoot, context.resources.getDimension(R.dimen.unit350) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLoginRoot, context.resources.getDimension(R.dimen.unit50) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_llHeader,
            context.resources.getDimension(R.dimen.unit80) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_llHeaderEnd,
            context.resources.getDimension(R.dimen.unit100) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayoutMedium_llFlight,
            context.resources.getDimension(R.dimen.unit110) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayoutMedium_llFlightDeparture,
            context.resources.getDimension(R.dimen.unit80) / sizeScale,
            TypedValue.COMPLEX_UNIT_DIP
        )

        // Text sizes are set in pixels as the resource dimension divided by fontScale. For
        // example, a 30 px dimension at fontScale 1.5 is set to 20 px.
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvErrorContext,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_tvLastUpdatedText,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvFlightDate,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvFlightCode,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvFlighDepTime,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvFlighArrTime,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvRemainingTimeText,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvRemainingDay,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_llCheckinAvailableText,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvRemainingHour,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        // The last-updated value uses the smallest text size, one step below its label at the line
        // above.
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_tvLastUpdated,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xxx_small_size) / fontScale
        )
        // The airport codes use the normal text size, the largest size set in this method.
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvDepCode,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_normal_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutMedium_tvArrCode,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_normal_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_tvNotLoggedIn,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_tvErrorText,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_btnAddFlightText,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_btnSearchFlightText,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        // The login texts are sized here as well, even though the login views are not otherwise
        // changed in this class.
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayout_tvLoginRoot,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutMedium_tvLogIn,
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
    }

    /**
     * Runs for every broadcast the widget receives, not only updates. It refreshes the shared
     * fields before super.onReceive so that any onUpdate it triggers renders this broadcast's
     * data.
     */
    override fun onReceive(context: Context, intent: Intent) {
        widgetContext = context
        val extras = intent.extras
        intentAction = intent.action //Check widget intent action (onUpdate? refresh? checkIn?)
        // A missing extra leaves the matching field untouched. Each broadcast gets a new receiver,
        // so without LAST_FLIGHT the stored closest flight is shown.
        if (extras != null) {
            // The LAST_FLIGHT extra must be a WidgetCheckinInfo; any other serializable type
            // throws ClassCastException on this cast.
            if (extras.getSerializable("LAST_FLIGHT") != null) {
                checkinInfo = extras.getSerializable("LAST_FLIGHT") as WidgetCheckinInfo
            }

            // The ERROR_DESCRIPTION extra is read as a Serializable and cast to String, so a
            // non-String value throws ClassCastException here.
            if (extras.getSerializable(ERROR_DESCRIPTION) != null) {
                errorDesc = extras.getSerializable(ERROR_DESCRIPTION) as String
            }
        }
        // For ACTION_WIDGET_ERROR, checkinInfo is left null, which steers rendering to the error
        // panels. Other actions without a flight fall back to the closest stored flight.
        if (checkinInfo == null && intentAction != ACTION_WIDGET_ERROR) {
            checkinInfo = WidgetUtils.parseFlightModelToCheckinInfo(WidgetUtils.getClosestFlight(context))
        }
        // super.onReceive comes last, after the fields above are set.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // When the user deletes the widget, delete the preference associated with it.
        super.onDeleted(context, appWidgetIds)
        // With a null context the stored throttle dates are left in place.
        if (context != null) {
            val mSharedPref = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
            // This removes both throttle keys written by updateAppWidget: the check-in key is the
            // bare class name, and the member-flight key has the request class name appended.
            removeLastRequestDate(mSharedPref, THYLastFlightWidgetMedium::class.java.simpleName)
            removeLastRequestDate(
                mSharedPref,
                THYLastFlightWidgetMedium::class.java.simpleName + GetMemberFlightRequest::class.java.simpleName
            )
        }
    }
}
