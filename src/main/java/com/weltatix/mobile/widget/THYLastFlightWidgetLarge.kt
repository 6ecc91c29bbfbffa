/*
 * Renders the large home-screen widget that shows the user's next flight and its check-in state,
 * and may enqueue network requests for newer data. A broadcast reaches onReceive, which copies a
 * WidgetCheckinInfo and error text from the extras into fields and falls back to the stored
 * closest flight. Only then does it hand off to the superclass, so any onUpdate that follows
 * renders with those fields set. updateAppWidget builds one RemoteViews per widget id: labels,
 * five tap targets into MainActivity, size scaling on newer SDKs, then one of three panels
 * (technical error, flight details, or no flight / logged out). Afterward it may enqueue a
 * member-flights or check-in request, throttled by timestamps in the WIDGET_PREFS shared
 * preferences that onDeleted clears.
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
 * The fields below are written by onReceive and read by updateAppWidget, so they only carry the
 * payload of the broadcast this instance is handling.
 */
class THYLastFlightWidgetLarge : BaseWidget() {
    val TAG = THYLastFlightWidgetLarge::class.java.simpleName

    /**
     * Flight to render; when it is non-null and the action is not ACTION_WIDGET_ERROR,
     * updateAppWidget shows the flight panel and reads its fields with !!.
     */
    var checkinInfo: WidgetCheckinInfo? = null
    /**
     * Error text from the ERROR_DESCRIPTION extra; an empty string means none, and only a
     * non-empty value replaces the default message in the no-flight panel.
     */
    var errorDesc: String = ""
    /**
     * Copied from checkinInfo during rendering; true shows the check-in button, false shows the
     * countdown row.
     */
    private var checkinAvailable: Boolean = false
    /**
     * Action of the broadcast being handled; it starts as an empty string and becomes null for an
     * intent without an action, and both values count as not ACTION_WIDGET_ERROR in the checks
     * below.
     */
    var intentAction: String? = ""

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        widgetContext = context
        // The ids, context and manager are unwrapped with !!, so a null from the framework throws
        // here; every id gets its own RemoteViews built from the same field values.
        for (appWidgetId in appWidgetIds!!) {
            updateAppWidget(context!!, appWidgetManager!!, appWidgetId)
        }
    }

    /**
     * Order matters: static labels, click targets, SDK-gated sizing, state panels, then network
     * requests. The views are pushed at one of two exits, and the early exit after the
     * member-flights request skips the check-in request for this pass.
     */
    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        widgetContext = context
        val views = RemoteViews(context.packageName, R.layout.widget_last_flight_layout_large)

        // Labels are set on every pass because each RemoteViews starts from the bare layout; the
        // state panels below overwrite some of them, such as the remaining-time label and the
        // error text.
        views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlightDateText, Strings.getString(R.string.WidgetFlightInformation))
        views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlightCodeText, Strings.getString(R.string.WidgetFlightNumber))
        views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvRemainingTimeText, Strings.getString(R.string.WidgetUntilCheckin))
        views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlightDetails, Strings.getString(R.string.WidgetViewFlightDetails))
        views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvAnnouncmentText, Strings.getString(R.string.WidgetAnnouncements))
        views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvErrorText, Strings.getString(R.string.WidgetNoUpcomingFlightInfo))
        views.setTextViewText(R.id.widgetLastFlightLayout_btnSearchFlight, Strings.getString(R.string.WidgetBooking))
        views.setTextViewText(R.id.widgetLastFlightLayout_btnAddFlight, Strings.getString(R.string.WidgetAddPnrFlight))
        views.setTextViewText(R.id.widgeLastFlightLayoutLarge_llCheckinAvailableText, Strings.getString(R.string.CheckIn))

        // All five PendingIntents use request code appWidgetId and the same target activity; they
        // stay distinct because PendingIntent matching compares the action but ignores extras.
        // Since no update flag is passed, reusing one action and id with different extras would
        // return the earlier PendingIntent with its old extras.
        val flightDetailIntent = Intent(context, MainActivity::class.java)
        flightDetailIntent.action = ACTION_WIDGET_REISSUE
        // The extras mark the launch as coming from this widget and carry a widget name, a button
        // name and a status of filled, empty or none depending on the button.
        flightDetailIntent.putExtra("WIDGET", true)
        flightDetailIntent.putExtra("widget_name", "CheckinLarge")
        flightDetailIntent.putExtra("widget_button_name", "View flight details")
        flightDetailIntent.putExtra("widget_status", "filled")
        val flightDetailsPendingIntent = PendingIntent.getActivity(context, appWidgetId, flightDetailIntent,
            PendingIntent.FLAG_IMMUTABLE)
        // Both the detail row and its text get the same PendingIntent, so a tap on either opens
        // the details action.
        views.setOnClickPendingIntent(R.id.widgeLastFlightLayoutLarge_flightDetailroot, flightDetailsPendingIntent)
        views.setOnClickPendingIntent(R.id.widgeLastFlightLayoutLarge_tvFlightDetails, flightDetailsPendingIntent)

        val checkInIntent = Intent(context, MainActivity::class.java)
        checkInIntent.action = ACTION_WIDGET_CHECKIN
        checkInIntent.putExtra("WIDGET", true)
        checkInIntent.putExtra("widget_name", "CheckinLarge")
        checkInIntent.putExtra("widget_button_name", "Check-in")
        checkInIntent.putExtra("widget_status", "filled")
        val checkinPendingIntent = PendingIntent.getActivity(context, appWidgetId, checkInIntent,
            PendingIntent.FLAG_IMMUTABLE)
        // Only the check-in container is clickable for this action, and it is visible only when
        // checkinAvailable is true.
        views.setOnClickPendingIntent(R.id.widgeLastFlightLayoutLarge_llCheckinAvailable, checkinPendingIntent)

        // The search and add-flight intents both carry status empty and differ only in action and
        // button name, which is enough to keep their PendingIntents apart.
        val searchIntent = Intent(context, MainActivity::class.java)
        searchIntent.action = ACTION_WIDGET_SEARCH_FLIGHT
        searchIntent.action = ACTION_WIDGET_SEARCH_FLIGHT
        searchIntent.putExtra("WIDGET", true)
        searchIntent.putExtra("widget_name", "CheckinLarge")
        searchIntent.putExtra("widget_button_name", "Book a flight")
        searchIntent.putExtra("widget_status", "empty")
        val pendingSearchIntent = PendingIntent.getActivity(context, appWidgetId, searchIntent,
            PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widgetLastFlightLayout_btnSearchFlight, pendingSearchIntent)

        val addpnrIntent = Intent(context, MainActivity::class.java)
        addpnrIntent.action = ACTION_WIDGET_ADD_PNR
        addpnrIntent.action = ACTION_WIDGET_ADD_PNR
        addpnrIntent.putExtra("WIDGET", true)
        addpnrIntent.putExtra("widget_name", "CheckinLarge")
        addpnrIntent.putExtra("widget_button_name", "Add flight")
        addpnrIntent.putExtra("widget_status", "empty")
        val pendingAddpnrIntent = PendingIntent.getActivity(context, appWidgetId, addpnrIntent,
            PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widgetLastFlightLayout_btnAddFlight, pendingAddpnrIntent)

        // The login intent carries status none and is bound to the not-logged-in text, and
        // conditionally to the error text below.
        val loginIntent = Intent(context, MainActivity::class.java)
        loginIntent.action = ACTION_WIDGET_LOGIN
        loginIntent.putExtra("WIDGET", true)
        loginIntent.putExtra("widget_name", "CheckinLarge")
        loginIntent.putExtra("widget_button_name", "Login")
        loginIntent.putExtra("widget_status", "none")
        val pendingLoginIntent = PendingIntent.getActivity(context, appWidgetId, loginIntent,
            PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn, pendingLoginIntent)
        // The error text doubles as a login button only while loginInfo is null; when logged in,
        // no handler is attached to it in this pass.
        if (THYApp.getInstance().loginInfo == null) {
            views.setOnClickPendingIntent(R.id.widgetLastFlightLayoutLarge_tvErrorText, pendingLoginIntent)
        }

        // setViewLayoutWidth and setViewLayoutHeight on RemoteViews exist only from API 31, so
        // older devices keep the sizes from the layout XML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setAllSizesWithDeviceScales(context, views, getFontScale(context), getDisplaySizeScale(context))
        }

        // Technical-error state needs all three: no flight, no error text and an
        // ACTION_WIDGET_ERROR broadcast. The same action with a non-empty errorDesc goes to the
        // else branch and shows that text instead; with checkinInfo set it also goes there but
        // still lands on the no-flight panel because the inner check rejects the error action.
        if (checkinInfo == null && errorDesc == "" && intentAction == ACTION_WIDGET_ERROR) {
            views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llInfoRoot, View.GONE)
            views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_tvLastUpdated2, View.GONE)
            views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvErrorText, Strings.getString(R.string.TechnicalError))
            views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_llNoFlightRoot, View.VISIBLE)
        } else {
            // Both branches make tvNotLoggedIn visible with different text; the error text set
            // here is a default that a non-empty errorDesc replaces further down.
            if (THYApp.getInstance().loginInfo == null) {
                //LOGIN STATE
                views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn, View.VISIBLE)
                views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn, Strings.getString(R.string.WidgetNotLoggedInWarning))
                views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvErrorText, Strings.getString(R.string.WidgetNotLoggedInWarning))
            } else {
                //NO FLIGHT STATE
                views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn, View.VISIBLE)
                views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn, Strings.getString(R.string.WidgetAnnouncementsInfo))
                views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvErrorText, Strings.getString(R.string.WidgetNoUpcomingFlightInfo))
            }
            // Flight panel: shows the info root and hides the no-flight root; the views for login
            // state set above stay in the layout but the no-flight container holding the error
            // text is hidden.
            if (checkinInfo != null && intentAction != ACTION_WIDGET_ERROR) {
                views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llInfoRoot, View.VISIBLE)
                views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_llNoFlightRoot, View.GONE)
                // The !! throws if checkinAvailable is null, so every WidgetCheckinInfo that
                // reaches this branch must carry a value.
                checkinAvailable = checkinInfo?.checkinAvailable!!
                if (!checkinAvailable) {
                    //Check-in not open yet: show remaining time
                    views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llRemainingTime, View.VISIBLE)
                    views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llCheckinAvailable, View.GONE)
                } else {
                    //Show check-in
                    views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llCheckinAvailable, View.VISIBLE)
                    views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llRemainingTime, View.GONE)
                }
                // getFullCode is called only when flightCode is non-null; otherwise the text view
                // is set to null.
                val flightCode = checkinInfo!!.flightCode
                views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlightCode, flightCode?.getFullCode())

                views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvDepCode, checkinInfo!!.departureAirportCode)
                views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvArrCode, checkinInfo!!.arrivalAirportCode)

                // Departure time, arrival time and the date label are all derived by DateUtil from
                // the raw date-time strings, and the date comes from the departure string only.
                views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlighDepTime, DateUtil.getTimeFromDateString(checkinInfo!!.departureDateTime))
                views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlighArrTime, DateUtil.getTimeFromDateString(checkinInfo!!.arrivalDateTime))

                views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvFlightDate, DateUtil.getDateFromDateString(checkinInfo!!.departureDateTime))

                // The closed text appears only when both daysLeft and hoursLeft are empty strings.
                // With daysLeft "" and hoursLeft "5" the countdown branch runs and shows a blank
                // day with 5 in the hour view; null values are not equal to "" and also take the
                // countdown branch. These texts are set even when checkinAvailable hides the
                // countdown row.
                if (checkinInfo!!.daysLeft == "" && checkinInfo!!.hoursLeft == "") {
                    views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvRemainingTimeText, Strings.getString(R.string.WidgetCheckinClosed))
                    views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_tvRemainingDay, View.GONE)
                    views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_tvRemainingHour, View.GONE)
                } else {
                    views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvRemainingTimeText, Strings.getString(R.string.WidgetUntilCheckin))
                    views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvRemainingDay, checkinInfo!!.daysLeft)
                    views.setTextViewText(R.id.widgeLastFlightLayoutLarge_tvRemainingHour, checkinInfo!!.hoursLeft)
                }
                // The timestamp is the render time from Calendar.getInstance, not the time the
                // data was fetched, so each redraw of a stored flight moves it forward.
                views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvLastUpdated, Strings.getString(R.string.LastUpdated) + " : "
                        + DateUtil.dateToString(Calendar.getInstance().time))
            } else {
                // Fallback panel for no flight, the logged-out state, or a flight that arrived
                // with the error action.
                views.setViewVisibility(R.id.widgeLastFlightLayoutLarge_llInfoRoot, View.GONE)
                views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_tvLastUpdated2, View.GONE)
                // An empty errorDesc keeps the default chosen above, either the login warning or
                // the no-upcoming-flight text.
                if (errorDesc.length > 0) {
                    views.setTextViewText(R.id.widgetLastFlightLayoutLarge_tvErrorText, errorDesc)
                }
                views.setViewVisibility(R.id.widgetLastFlightLayoutLarge_llNoFlightRoot, View.VISIBLE)
            }
        }

        val preferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)
        // Member flights are requested only for logged-in users and only when the throttle check
        // passes for the key made of this class name plus the request class name. The key has no
        // widget id, so all instances of this widget share one timestamp.
        if (THYApp.getInstance().loginInfo != null) {
            if (checkLastMemberFlightsRequestDate(preferences,
                    THYLastFlightWidgetLarge::class.java.simpleName + GetMemberFlightRequest::class.java.simpleName)
            ) {
                val memberFlightRequest = GetMemberFlightRequest()
                // The surname comes from the login record, and the !! relies on the null check
                // just above.
                memberFlightRequest.setSurname(THYApp.getInstance().loginInfo!!.name.lastName)
                enqueue(memberFlightRequest)
                // The timestamp is stored in the same pass right after enqueue, under the same key
                // the check used.
                saveLastMemberFlightsRequestDate(preferences,
                    THYLastFlightWidgetLarge::class.java.simpleName + GetMemberFlightRequest::class.java.simpleName)
                // Pushing and returning here means the check-in request below waits for a later
                // update in which the member-flights throttle check fails.
                appWidgetManager.updateAppWidget(appWidgetId, views)
                return
            }
        }

        // A check-in request needs a stored closest flight and a passed throttle check on the key
        // that is just the class name.
        if (WidgetUtils.getClosestFlight(context) != null) {
            if (checkLastRequestDate(preferences, THYLastFlightWidgetLarge::class.java.simpleName)) {
                val request = WidgetUtils.getCheckinInfoRequest(context)
                // When no request can be built, the date is not saved, so the next update tries
                // again without waiting for the throttle.
                if (request != null) {
                    // Marks the request as coming from the widget before it is enqueued.
                    request.requestFrom = "WIDGET"
                    enqueue(request)
                    saveLastRequestDate(preferences, THYLastFlightWidgetLarge::class.java.simpleName)
                }
            }
        }
        // Common exit: pushes the views built above whether or not any request was enqueued.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Each layout size is the value in pixels from getDimension divided by
     * getDisplaySizeScale(context) and then applied as dp, so the platform multiplies by density
     * again; for example 400 px with a scale of 2 becomes 200 dp. Text sizes divide by the
     * fontScale argument and stay in px, so 42 px at fontScale 1.5 sets 28 px.
     */
    private fun setAllSizesWithDeviceScales(context: Context, views: RemoteViews, fontScale: Float, displaySizeScale: Float) {
        views.setViewLayoutWidth(
            R.id.widgetFlightStatusSmall_ivExclamation,
            (context.resources.getDimension(R.dimen.unit658)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetFlightStatusSmall_ivExclamation,
            (context.resources.getDimension(R.dimen.unit690)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivInfoLogo,
            (context.resources.getDimension(R.dimen.unit360)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivInfoLogo,
            (context.resources.getDimension(R.dimen.unit60)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgeLastFlightLayoutLarge_tvFlightDetails,
            (context.resources.getDimension(R.dimen.unit240)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutLarge_tvFlightDetails,
            (context.resources.getDimension(R.dimen.unit40)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgeLastFlightLayoutLarge_llCheckinAvailable,
            (context.resources.getDimension(R.dimen.unit160)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutLarge_llCheckinAvailable,
            (context.resources.getDimension(R.dimen.unit90)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivRoot,
            (context.resources.getDimension(R.dimen.unit500)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivRoot,
            (context.resources.getDimension(R.dimen.unit65)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivLinePlane,
            (context.resources.getDimension(R.dimen.unit180)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLinePlane,
            (context.resources.getDimension(R.dimen.unit36)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivLoginHeaderLogo,
            (context.resources.getDimension(R.dimen.unit450)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLoginHeaderLogo,
            (context.resources.getDimension(R.dimen.unit70)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_ivFlightLinePlanee,
            (context.resources.getDimension(R.dimen.unit400)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivFlightLinePlanee,
            (context.resources.getDimension(R.dimen.unit50)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        // Header, root, plane line and button sizes use the same pixel-over-scale rule; the root
        // height here bounds the whole large layout.
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayoutLarge_llHeader,
            (context.resources.getDimension(R.dimen.unit60)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgeLastFlightLayoutLarge_root,
            (context.resources.getDimension(R.dimen.unit320)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivFlightLinePlane,
            (context.resources.getDimension(R.dimen.unit50)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_btnSearchFlight,
            (context.resources.getDimension(R.dimen.unit400)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_btnAddFlight,
            (context.resources.getDimension(R.dimen.unit400)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        // The four login separators get heights from three shared dimens and one larger one, all
        // scaled the same way.
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLoginSeparator,
            (context.resources.getDimension(R.dimen.unit50)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLoginSeparator2,
            (context.resources.getDimension(R.dimen.unit50)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLoginSeparator3,
            (context.resources.getDimension(R.dimen.unit50)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutHeight(
            R.id.widgetLastFlightLayout_ivLoginSeparator4,
            (context.resources.getDimension(R.dimen.unit80)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )
        views.setViewLayoutWidth(
            R.id.widgetLastFlightLayout_btnLogIn,
            (context.resources.getDimension(R.dimen.unit400)) / getDisplaySizeScale(context),
            TypedValue.COMPLEX_UNIT_DIP
        )

        // Text sizes from here on are set in px, so the divided value is used as is, with no
        // further scaling by density or by the system font scale.
        views.setTextViewTextSize(
            R.id.widgetFlightStatusSmall_tvErrorContext,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )

        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlightDateText,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlightDate,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvDepCode,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_large_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvArrCode,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_large_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlighDepTime,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlighArrTime,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlightDetails,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xxx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlightCodeText,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvFlightCode,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvRemainingTimeText,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvRemainingDay,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_tvRemainingHour,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgeLastFlightLayoutLarge_llCheckinAvailableText,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutLarge_tvAnnouncmentText,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutLarge_tvLastUpdated,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutLarge_tvErrorText,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayout_tvLogIn,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_x_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutLarge_tvNotLoggedIn2,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayoutLarge_tvLastUpdated2,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_xx_small_size) / fontScale
        )
        views.setTextViewTextSize(
            R.id.widgetLastFlightLayout_tvLoginInfo,
            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_small_size) / fontScale
        )
    }

    /**
     * Fields are filled before super.onReceive, so when the superclass dispatches onUpdate the
     * render sees this broadcast's payload.
     */
    override fun onReceive(context: Context, intent: Intent) {
        widgetContext = context
        val mExtras = intent.extras
        intentAction = intent.action

        if (mExtras != null) {
            // The casts are not checked: a LAST_FLIGHT extra that is not a WidgetCheckinInfo, or
            // an error extra that is not a String, throws ClassCastException.
            if (mExtras.getSerializable("LAST_FLIGHT") != null)
                checkinInfo = mExtras.getSerializable("LAST_FLIGHT") as WidgetCheckinInfo
            if (mExtras.getSerializable(ERROR_DESCRIPTION) != null)
                errorDesc = mExtras.getSerializable(ERROR_DESCRIPTION) as String
        }
        // Each broadcast gets a new receiver, so without LAST_FLIGHT the stored closest flight is shown.
        if (checkinInfo == null && intentAction != ACTION_WIDGET_ERROR)
            // Skipping this fallback for ACTION_WIDGET_ERROR keeps checkinInfo null, which the
            // error checks in updateAppWidget rely on.
            checkinInfo = WidgetUtils.parseFlightModelToCheckinInfo(WidgetUtils.getClosestFlight(context))
        super.onReceive(context, intent)
    }

    /**
     * Clears both throttle timestamps so a widget added later can request at once; since the keys
     * are per class rather than per id, this also resets throttling for any instances still on
     * screen.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        context?.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE)?.let {
            removeLastRequestDate(it, THYLastFlightWidgetLarge::class.java.simpleName)
            removeLastRequestDate(it, THYLastFlightWidgetLarge::class.java.simpleName + GetMemberFlightRequest::class.java.simpleName)
        }
    }
}
