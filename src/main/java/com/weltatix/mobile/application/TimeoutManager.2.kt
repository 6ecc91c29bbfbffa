package com.weltatix.mobile.application

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.weltatix.mobile.R
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asColor

/**
 * Builds a notification that reopens activityClass with the extra "keyFromNotification" set to
 * true.
 */
private fun showTimeOutNotification(context: Context, activityClass: Class<*>) {
    val intent = Intent(context, activityClass).apply {
        // An existing instance of activityClass already on the stack is brought to the front and
        // receives this intent, instead of a new instance being created.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra("keyFromNotification", true)
    }

    // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same
    // activity. FLAG_IMMUTABLE is added on Android 12 and later, which require a mutability flag.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
    )

    val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    val msg = if (THYApp.getInstance().availabilityTimeoutPopupRepeatNumber <= THYApp.getInstance().timerRepeatedCount) {
        // Used once timerRepeatedCount has reached availabilityTimeoutPopupRepeatNumber.
        context.getStrings(
            R.string.TimeOutAlertMessage1
        )
    } else {
        context.getStrings(
            R.string.TimeOutAlertMessage2
        )
    }

    // On Android 8 and later, a channel with this id must already exist or the notification is not
    // shown.
    val notificationBuilder =
        NotificationCompat.Builder(context, "TimeOutNotificationId")
            .setContentTitle(context.getStrings(
                R.string.Attentions
            ))
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setContentText(msg)
            .setSmallIcon(R.drawable.im_logo)
            .setColor(asColor(R.color.red, context))

    if (notificationManager != null) {
        // The fixed id 1 makes each timeout notification replace the previous one.
        notificationManager.notify(
            1,
            notificationBuilder.build()
        )
        Log.d("TimeoutManager", "Timeout notification has been sent successfully.")
    } else {
        Log.d(
            "TimeoutManager",
            "An error occurred while sending the timeout notification.. Notification service null."
        )
    }
}

/**
 * Statuses other than the ones handled below only reach the log line.
 */
internal fun handleStatus(
    context: Context,
    activityClass: Class<*>,
    status: String,
    popupTimeout: Int
) {
    // The seat event is posted whether the app is in the foreground or background. No branch of
    // the when matches this status.
    if (status == "TIMEOUT_SEAT") {
        BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_SEAT))
    }
    val appInBackGround = THYApp.getInstance().lifeCycleListener.isAppInBackGround
    val appDestroyed = THYApp.getInstance().lifeCycleListener.isAppDestroyed
    when (status) {
        "TIMEOUT_NORMAL" -> {
            if (appInBackGround) {
                showTimeOutNotification(context, activityClass)
                // While the app is in the background, the event is only posted if the app is not
                // destroyed.
                if (!appDestroyed) {
                    BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_NORMAL))
                }
                startPopupTimeOut(popupTimeout, appInBackGround)

            } else {
                BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_NORMAL))
                startPopupTimeOut(popupTimeout, appInBackGround)
            }

        }

        "TIMEOUT_AVAILABILITY", "TIMEOUT_POPUP" -> {
            // TIMEOUT_POPUP is reported as a TIMEOUT_AVAILABILITY event.
            if (appInBackGround) {
                showTimeOutNotification(context, activityClass)
                if (!appDestroyed) {
                    BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_AVAILABILITY))
                }
                startPopupTimeOut(popupTimeout, appInBackGround)
            } else {
                // In the foreground, no popup timer is started, unlike TIMEOUT_NORMAL.
                BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_AVAILABILITY))
            }
        }

    }

    Log.d("TimeoutManager", "Status has been dispatched. Current status: $status")
}

/**
 * popupTimeout is in minutes. The background flag selects which TimeoutManager timer is used.
 */
private fun startPopupTimeOut(popupTimeout: Int, isBackground: Boolean) {
    if (isBackground) {
        TimeoutManager.getInstance()
            .startBackgroundTimer(TimeoutType.TIMEOUT_POPUP, popupTimeout.toMillis())
    } else {
        TimeoutManager.getInstance()
            .startTimer(TimeoutType.TIMEOUT_POPUP, popupTimeout.toMillis())
    }
}

fun Context.getStrings(resId: Int, vararg formatArgs: Any?): String {
    return Strings.getString(resources.getString(resId), false, formatArgs)
}

// Converts minutes to milliseconds
internal fun Int.toMillis(): Long {
    val minute = this
    // The product is computed as Int before toLong, so it only fits inputs up to 35791. For
    // example, 3 gives 180000.
    return (minute * 60 * 1000).toLong()
}
