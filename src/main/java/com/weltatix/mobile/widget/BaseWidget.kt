/*
 * Runs the app's home-screen widgets and also serves as the Retrofit callback for their network
 * requests. onUpdate stores the context and records every placed widget id with a label for its
 * kind, and onDeleted removes ids. enqueue sends a request with this object as the callback.
 * onResponse then branches on response type and status code, stores results through WidgetUtils
 * and the "WIDGET_PREFS" preferences, and broadcasts update or error intents to the four widget
 * providers. The timestamp helpers let callers limit requests to one per 30 minutes for each
 * preferences key.
 */
package com.weltatix.mobile.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import com.weltatix.mobile.network.requests.BaseRequest
import com.weltatix.mobile.network.responses.BaseResponse
import com.weltatix.mobile.network.responses.GetCheckinInfoResponse
import com.weltatix.mobile.network.responses.GetFlightStatusByFlightNumberResponse
import com.weltatix.mobile.network.responses.GetMemberFlightResponse
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.WidgetUtils
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses share these keys and helpers; responses are handled here, so each subclass only
 * renders what the broadcasts deliver.
 */
open class BaseWidget : AppWidgetProvider(), Callback<BaseResponse> {
    /**
     * Preference keys under which the closest member flight's pnr and surname are stored after a
     * member-flights response.
     */
    val WIDGET_PNR: String = "WIDGET_PNR"
    val WIDGET_LASTNAME: String = "WIDGET_LASTNAME"

    /**
     * Extra key for the server's statusDesc in error broadcasts; it is absent when the body itself
     * was null.
     */
    val ERROR_DESCRIPTION: String = "ERROR_DESCRIPTION"

    /**
     * Set by onUpdate and read by onResponse; on an instance that never received onUpdate it stays
     * null, so any response it gets is ignored.
     */
    var widgetContext: Context? = null

    /**
     * Of these action names, only ACTION_WIDGET_ERROR is sent from this file; the rest are left to
     * subclasses.
     */
    val ACTION_WIDGET_REISSUE: String = "ACTION_WIDGET_REISSUE"
    val ACTION_WIDGET_CHECKIN: String = "ACTION_WIDGET_CHECKIN"
    val ACTION_WIDGET_LOGIN: String = "ACTION_WIDGET_LOGIN"
    val ACTION_WIDGET_SEARCH_FLIGHT: String = "ACTION_WIDGET_SEARCH_FLIGHT"
    val ACTION_WIDGET_ERROR: String = "ACTION_WIDGET_ERROR"
    val ACTION_WIDGET_ADD_PNR: String = "ACTION_WIDGET_ADD_PNR"

    val ACTION_TRACKED_FLIGHT: String = "ACTION_TRACKED_FLIGHT"
    val ACTION_TRACKED_DETAIL: String = "ACTION_TRACKED_DETAIL"
    val ACTION_NO_FLIGHT: String = "ACTION_NO_FLIGHT"

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Assigned before the null check, so a null context also clears the stored one.
        widgetContext = context

        context?.let { widgetContext ->
            val allAppWidgetIds = arrayListOf<Pair<String, Int>>()

            // Each provider is paired with a label, and every placed id is saved as (label, id);
            // two medium check-in widgets with ids 5 and 9 yield ("CheckinMedium", 5) and
            // ("CheckinMedium", 9).
            listOf(
                Pair(ComponentName(widgetContext, THYLastFlightWidgetMedium::class.java), "CheckinMedium"),
                Pair(ComponentName(widgetContext, THYLastFlightWidgetLarge::class.java), "CheckinLarge"),
                Pair(ComponentName(widgetContext, THYFlightStatusWidgetSmall::class.java), "FlightStatusSmall"),
                Pair(ComponentName(widgetContext, THYFlightStatusWidgetMedium::class.java), "FlightStatusMedium")
            ).forEach {
                // A null manager adds no ids for that provider, so only an empty list is saved.
                val widgetIds = appWidgetManager?.getAppWidgetIds(it.first)
                widgetIds?.forEach { id ->
                    allAppWidgetIds.add(Pair(it.second, id))
                }
            }
            // Saves all placed widgets of the four kinds, not only the appWidgetIds passed to this
            // update.
            WidgetUtils.saveAddedWidgets(widgetContext, allAppWidgetIds)
        }
    }

    fun enqueue(request: BaseRequest) {
        // Unchecked cast: the request's call must produce a BaseResponse subtype, because
        // onResponse branches on the concrete body class.
        val call = request.call as Call<BaseResponse>
        call.request().newBuilder().tag(request.getTag()).build()
        // The result comes back through onResponse or onFailure on this same instance, which then
        // needs widgetContext set.
        call.enqueue(this)

    }



    /**
     * Copies the removed ids into a list for WidgetUtils.deleteWidgets; a null id array passes an
     * empty list, and a null context does nothing.
     */
    override fun onDeleted(p0: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(p0, appWidgetIds)
        p0?.let { context ->
            val ids = ArrayList<Int>()
            appWidgetIds?.forEach { widgetId ->
                ids.add(widgetId)
            }
            WidgetUtils.deleteWidgets(context, ids)

        }
    }

    /**
     * Transport failures send no broadcast, so widgets keep showing what they last displayed.
     */
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

    }

    /**
     * Every branch either stores results and sends ACTION_APPWIDGET_UPDATE with the data as a
     * serializable extra, or sends ACTION_WIDGET_ERROR. Broadcasts are explicit intents to one
     * provider class each.
     */
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        widgetContext?.let { context ->

            val mediumLastFlightWidget = ComponentName(context, THYLastFlightWidgetMedium::class.java)
            val largeLastFlightWidget = ComponentName(context, THYLastFlightWidgetLarge::class.java)
            val smallTrackedFlightWidget = ComponentName(context, THYFlightStatusWidgetSmall::class.java)
            val mediumTrackedFlightWidget = ComponentName(context, THYFlightStatusWidgetMedium::class.java)

            val appWidgetManager = AppWidgetManager.getInstance(context)

            // Empty id arrays mean no widget of that kind is placed, and most branches below skip
            // that provider.
            val mediumFlightWidgetWidgets = appWidgetManager.getAppWidgetIds(mediumLastFlightWidget)
            val largeFlightWidgetWidgets = appWidgetManager.getAppWidgetIds(largeLastFlightWidget)
            val smallTrackedFlightWidgets = appWidgetManager.getAppWidgetIds(smallTrackedFlightWidget)
            val mediumTrackedFlightWidgets = appWidgetManager.getAppWidgetIds(mediumTrackedFlightWidget)

            // With no body there is nothing to branch on, so every provider that has placed
            // widgets gets an error with empty extras.
            if (response.body() == null) {
                // no response body
                if (mediumFlightWidgetWidgets.isNotEmpty()) {
                    val intent = Intent(context, THYLastFlightWidgetMedium::class.java)
                    intent.putExtras(Bundle())
                    intent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(intent)
                }
                if (largeFlightWidgetWidgets.isNotEmpty()) {
                    val intent = Intent(context, THYLastFlightWidgetLarge::class.java)
                    intent.putExtras(Bundle())
                    intent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(intent)
                }
                if (smallTrackedFlightWidgets.isNotEmpty()) {
                    val intent = Intent(context, THYFlightStatusWidgetSmall::class.java)
                    intent.putExtras(Bundle())
                    intent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(intent)
                }
                if (mediumTrackedFlightWidgets.isNotEmpty()) {
                    val intent = Intent(context, THYFlightStatusWidgetMedium::class.java)
                    intent.putExtras(Bundle())
                    intent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(intent)
                }
                return
            }

            // Status codes at or above FAILED_WITH_POPUP count as failures. The !! throws if the
            // body has a null statusCode.
            if (RangedStatusCode.FAILED_WITH_POPUP.code <= response.body()?.statusCode!!) {

                // Code 320 sets WIDGET_ACTIVE to false, and 322 drops the stored closest flight.
                // Both still fall through to the error broadcast below.
                if (response.body()?.statusCode!! == 320) {
                    val prefs: SharedPreferences = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE);

                    val editor = prefs.edit()
                    editor.putBoolean("WIDGET_ACTIVE", false)
                    editor.apply()

                } else if (response.body()?.statusCode!! == 322) {
                    WidgetUtils.removeClosestFlight(context)
                }

                // These error broadcasts go out without checking placed widget ids. A failing
                // response of any other type only gets the 320/322 handling.
                if (response.body() is GetCheckinInfoResponse) {
                    val mediumWidgetIntent = Intent(context, THYLastFlightWidgetMedium::class.java)
                    val extras = Bundle()
                    extras.putSerializable(ERROR_DESCRIPTION, response.body()?.statusDesc)
                    mediumWidgetIntent.putExtras(extras)
                    mediumWidgetIntent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(mediumWidgetIntent)

                    val largeWidgetIntent = Intent(context, THYLastFlightWidgetLarge::class.java)
                    val extras2 = Bundle()
                    extras2.putSerializable(ERROR_DESCRIPTION, response.body()?.statusDesc)
                    largeWidgetIntent.putExtras(extras2)
                    largeWidgetIntent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(largeWidgetIntent)

                } else if (response.body() is GetFlightStatusByFlightNumberResponse) {
                    val mediumTrackerIntent = Intent(context, THYFlightStatusWidgetMedium::class.java)
                    val extras3 = Bundle()
                    extras3.putSerializable(ERROR_DESCRIPTION, response.body()?.statusDesc)
                    mediumTrackerIntent.putExtras(extras3)
                    mediumTrackerIntent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(mediumTrackerIntent)

                    val smallTrackerIntent = Intent(context, THYFlightStatusWidgetSmall::class.java)
                    val extras4 = Bundle()
                    extras4.putSerializable(ERROR_DESCRIPTION, response.body()?.statusDesc)
                    smallTrackerIntent.putExtras(extras4)
                    smallTrackerIntent.action = ACTION_WIDGET_ERROR
                    context.sendBroadcast(smallTrackerIntent)
                }
            } else {
                // Success path: the branch is chosen by the body's class, and other body types are
                // ignored.
                if (response.body() is GetMemberFlightResponse) {
                    val prefs = context.getSharedPreferences("WIDGET_PREFS", Context.MODE_PRIVATE);

                    // Stores the member's booking list first, so that getClosestFlight below can
                    // pick from the fresh data.
                    WidgetUtils.saveMyFlightsForWidget(
                        context,
                        null,
                        (response.body() as GetMemberFlightResponse).resultInfo.bookingOriginDestinationOptionList
                    )
                    // Without a closest flight, the stored pnr and surname are left unchanged and
                    // no widget update is triggered.
                    if (WidgetUtils.getClosestFlight(context) != null) {
                        val editor = prefs.edit()
                        val closestFlight = WidgetUtils.getClosestFlight(context)
                        editor.putString(WIDGET_PNR, closestFlight?.pnr)
                        editor.putString(
                            WIDGET_LASTNAME, closestFlight?.surname
                        )
                        editor.apply()
                        // widgetContext is the same context captured at the top of this method.
                        WidgetUtils.updateWidgets(widgetContext, null)
                    }
                } else if (response.body() is GetCheckinInfoResponse) {
                    val lastFlightResponse = (response.body() as GetCheckinInfoResponse)

                    // A null resultInfo leaves the stored closest flight and both check-in widgets
                    // untouched.
                    lastFlightResponse.resultInfo?.let { lastFlight ->
                        WidgetUtils.updateClosestFlight(context, lastFlight)

                        if (largeFlightWidgetWidgets.isNotEmpty()) {
                            val intent = Intent(context, THYLastFlightWidgetLarge::class.java)
                            val extras = Bundle()
                            extras.putSerializable(
                                "LAST_FLIGHT", lastFlight
                            )
                            intent.putExtras(extras)
                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                            intent.putExtra(
                                AppWidgetManager.EXTRA_APPWIDGET_IDS, largeFlightWidgetWidgets
                            )
                            // Only receivers holding BIND_APPWIDGET get this broadcast. The medium
                            // broadcast below is sent without that requirement.
                            context.sendBroadcast(
                                intent, "android.permission.BIND_APPWIDGET"
                            )
                        }

                        if (mediumFlightWidgetWidgets.isNotEmpty()) {
                            val intent = Intent(context, THYLastFlightWidgetMedium::class.java)
                            val extras = Bundle()
                            extras.putSerializable(
                                "LAST_FLIGHT", lastFlight
                            )
                            intent.putExtras(extras)
                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                            intent.putExtra(
                                AppWidgetManager.EXTRA_APPWIDGET_IDS, mediumFlightWidgetWidgets
                            )
                            context.sendBroadcast(intent)
                        }
                    }
                } else if (response.body() is GetFlightStatusByFlightNumberResponse) {
                    // Only the first flight of the list is used; an empty flightList throws
                    // IndexOutOfBoundsException here.
                    val closestTrackedFlight =
                        (response.body() as GetFlightStatusByFlightNumberResponse).responseInfo.flightList[0]
                    WidgetUtils.updateClosestTrackedFlight(
                        context, closestTrackedFlight
                    )

                    val bundle = Bundle()
                    bundle.putSerializable(
                        "TRACKED_FLIGHT",
                        (response.body() as GetFlightStatusByFlightNumberResponse).responseInfo.flightList[0]
                    )

                    // Both flight-status sizes receive the same bundle under the "TRACKED_FLIGHT"
                    // key.
                    sendUpdateIntentToFlightStatusWidgets(
                        context, bundle, mediumTrackedFlightWidgets, smallTrackedFlightWidgets
                    )
                }
            }
        }
    }

    /**
     * Each size gets its own ACTION_APPWIDGET_UPDATE intent carrying only its own ids, and a size
     * with no placed widgets is skipped.
     */
    fun sendUpdateIntentToFlightStatusWidgets(
        context: Context,
        bundle: Bundle,
        flightStatusMediumWidgets: IntArray,
        flightStatusSmallWidgets: IntArray
    ) {
        if (flightStatusMediumWidgets.isNotEmpty()) {
            val mediumWidgetUpdateIntent = Intent(context, THYFlightStatusWidgetMedium::class.java)
            mediumWidgetUpdateIntent.putExtras(bundle)
            mediumWidgetUpdateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            mediumWidgetUpdateIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS, flightStatusMediumWidgets
            )
            context.sendBroadcast(mediumWidgetUpdateIntent)
        }

        if (flightStatusSmallWidgets.isNotEmpty()) {
            val smallWidgetUpdateIntent = Intent(context, THYFlightStatusWidgetSmall::class.java)
            smallWidgetUpdateIntent.putExtras(bundle)
            smallWidgetUpdateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            smallWidgetUpdateIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS, flightStatusSmallWidgets
            )
            context.sendBroadcast(smallWidgetUpdateIntent)
        }
    }

    /**
     * Returns true when the key holds no timestamp or the stored one is more than 30 minutes old.
     * With 10:00 stored, the call returns false at 10:30 (difference 30) and true at 10:31.
     */
    fun checkLastRequestDate(prefs: SharedPreferences, key: String): Boolean {
        if (prefs.getString(key, null).isNullOrEmpty()) {
            return true
        } else if (SavedReservationPreferencesUtil.getDateDiff(
                DateUtil.stringToDate(
                    prefs.getString(key, ""), "dd-MM-yyyy HH:mm"
                ), Date(), TimeUnit.MINUTES
            ) > 30
        ) {
            return true
        }
        return false
    }

    /**
     * Same rule and threshold as checkLastRequestDate; the separate name only lets callers keep
     * member-flight requests under their own key.
     */
    fun checkLastMemberFlightsRequestDate(prefs: SharedPreferences, key: String): Boolean {
        if (prefs.getString(key, null).isNullOrEmpty()) {
            return true
        } else if (SavedReservationPreferencesUtil.getDateDiff(
                DateUtil.stringToDate(
                    prefs.getString(key, ""), "dd-MM-yyyy HH:mm"
                ), Date(), TimeUnit.MINUTES
            ) > 30
        ) {
            return true
        }
        return false
    }

    /**
     * The check methods parse this string with "dd-MM-yyyy HH:mm", so dateToString's output must
     * match that pattern for the age test to work.
     */
    fun saveLastRequestDate(prefs: SharedPreferences, key: String) {
        prefs.edit().putString(
            key, DateUtil.dateToString(
                Date()
            )
        ).apply()
    }

    /**
     * Same write as saveLastRequestDate, paired with checkLastMemberFlightsRequestDate.
     */
    fun saveLastMemberFlightsRequestDate(prefs: SharedPreferences, key: String) {
        prefs.edit().putString(
            key, DateUtil.dateToString(
                Date()
            )
        ).apply()
    }

    /**
     * Putting null removes the key from SharedPreferences, so the next check on it returns true
     * and the next request goes out.
     */
    fun removeLastRequestDate(prefs: SharedPreferences, key: String) {
        prefs.edit().putString(
            key, null
        ).apply()
    }

    /**
     * Ratio of the screen's dpi to the 160 dpi baseline; a 480 dpi screen gives 3.0.
     */
    fun getDisplaySizeScale(context: Context): Float {
        return context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
    }

    /**
     * The user's text-size setting, 1.0 at the default size, for scaling text apart from screen
     * density.
     */
    fun getFontScale(context: Context): Float {
        return context.resources.configuration.fontScale
    }
}
