/*
 * Runs countdown timers for booking, seat, availability and follow-up popup timeouts, and reacts
 * when one expires. TimeoutManager is a process-wide singleton, so initialize must run before
 * getInstance. A running timer is a coroutine. When the app goes to the background,
 * startBackgroundTimer cancels that coroutine and enqueues a WorkManager request for TimeoutWorker
 * with the remaining time. startForegroundTimer cancels that work and resumes the coroutine with
 * whatever time is left. Both handoffs share status, timerJobStartMillisecond and
 * timeOutMillisecond, and coroutine expiry ends in handleStatus on the main thread, which posts
 * bus events, may notify, and may start a popup timer.
 */
package com.weltatix.mobile.application

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.seat.ACSeat
import com.weltatix.mobile.util.extensions.getOrFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.weltatix.mobile.R
import com.weltatix.mobile.ui.booking.util.model.TimeOutEvent
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asColor

class TimeoutManager (private val context: Context){

    companion object{
        @SuppressLint("StaticFieldLeak")
        private var mInstance: TimeoutManager? = null

        /**
         * Creates the instance only on the first call, keeping that first context for the life of
         * the process; the notification channel is requested again on every call.
         */
        @JvmStatic
        fun initialize(context: Context) {
            if (mInstance == null) {
                mInstance = TimeoutManager(context)
            }
            mInstance?.createNotificationChannel()
            Log.d("TimeoutManager", "TimeoutManager has been initialized.")
        }

        @JvmStatic
        fun getInstance(): TimeoutManager {
            // Throws NullPointerException if initialize has not run yet.
            return mInstance!!
        }

        const val NOTIFICATION_CHANNEL_ID = "TimeOutNotificationId"
        const val NOTIFICATION_CHANNEL_NAME = "TimeOut"
        const val TIMEOUT_NOTIFICATION_ID = 1
        const val TIMEOUT_NOTIF_REQ_CODE = 0

        const val TAG = "TimeoutManager"

        /**
         * All timeout values here are minutes and are turned into milliseconds by toMillis, e.g. 3
         * becomes 180000 ms.
         */
        const val POPUP_TIMEOUT_DEFAULT = 3


        private const val BOOKING_PNR_TIMEOUT_DEFAULT = 10
        private const val BOOKING_TOKEN_TIMEOUT_DEFAULT = 10
        private const val SEAT_TIMEOUT_DEFAULT = 60
        private const val AVAILABILITY_TIMEOUT_DEFAULT = 10
        private const val AVAILABILITY_TIMER_DEFAULT = 480
    }

    /**
     * A parallelism of one makes timer coroutines run one at a time, and SupervisorJob keeps a
     * failed timer from cancelling the scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))


    /**
     * The type of the current timer, UNKNOWN when none; it also names the WorkManager tag used in
     * the background and foreground handoffs.
     */
    private var status = TimeoutType.UNKNOWN
    var popupTimeout = POPUP_TIMEOUT_DEFAULT

    var bookingPnrTimeout = BOOKING_PNR_TIMEOUT_DEFAULT
    var bookingTokenTimeout = BOOKING_TOKEN_TIMEOUT_DEFAULT
    var seatTimeOut = SEAT_TIMEOUT_DEFAULT
    var availabilityTimeout = AVAILABILITY_TIMEOUT_DEFAULT

    var availabilityTimer = AVAILABILITY_TIMER_DEFAULT

    /**
     * The activity reopened from the timeout notification; when null, ACBooking is used.
     */
    private var currentActivityClass: Class<*>? = null
    /**
     * Start time and duration of the current timer, used to compute the time left when handing off
     * between coroutine and WorkManager.
     */
    private var timerJobStartMillisecond: Long = 0L
    private var timeOutMillisecond: Long = 0L

    private var timerJob: Job? = null


    fun isTimerWorking(): Boolean {
        // Seat and availability timers make this false even while running.
        return timerJob?.isActive.getOrFalse() && (status == TimeoutType.TIMEOUT_NORMAL || status == TimeoutType.TIMEOUT_POPUP)
    }

    fun setCurrentActivity(activityClazz: Class<out BaseTimeoutActivity>) {
        // ACSeat is stored as ACBooking. Any other class is stored as passed.
        this.currentActivityClass = if (activityClazz == ACSeat::class.java) {
            ACBooking::class.java
        } else {
            activityClazz
        }
    }

    fun startSeatTimeOut() {
        // Only a running seat timer blocks a restart; any other running timer is replaced, because
        // startTimer stops it first.
        if (timerJob?.isActive.getOrFalse() && status == TimeoutType.TIMEOUT_SEAT) return
        startTimer(TimeoutType.TIMEOUT_SEAT, seatTimeOut.toMillis())
    }

    fun startTimeOut(token: Boolean) {
        // A running seat or availability timer is replaced here. A token value of true selects
        // bookingPnrTimeout and false selects bookingTokenTimeout.
        if (timerJob?.isActive.getOrFalse() && (status == TimeoutType.TIMEOUT_POPUP || status == TimeoutType.TIMEOUT_NORMAL)) return
        startTimer(
            TimeoutType.TIMEOUT_NORMAL,
            if (token) bookingPnrTimeout.toMillis() else bookingTokenTimeout.toMillis()
        )
    }


    fun startTimeOut(forLoop: Boolean, canTurkish: Boolean) {
        val list = listOf(
            TimeoutType.TIMEOUT_NORMAL,
            TimeoutType.TIMEOUT_POPUP,
            TimeoutType.TIMEOUT_AVAILABILITY
        )
        // Leaves a running normal, popup or availability timer untouched.
        if (timerJob?.isActive.getOrFalse() && list.contains(status)) return
        // Any other running timer is stopped even when canTurkish is false, so that call only
        // stops timers.
        stopTimeOut()
        val type = TimeoutType.TIMEOUT_AVAILABILITY
        if (canTurkish) {
            // With the default of 10 minutes this is 600000 ms.
            startTimer(type, (availabilityTimeout * 1).toMillis())
        }
    }

    /**
     * Cancels the coroutine without resetting start time or duration, so the remaining time can
     * still be computed. A null status keeps the current status and start time, while a new status
     * restarts the clock now. A null timeoutMillis keeps the current duration.
     */
    fun startBackgroundTimer(status: TimeoutType?, timeoutMillis: Long?) {
        if (timerJob?.isActive.getOrFalse()) {
            timerJob?.cancel()
            Log.d(TAG, "Background Timeout timer canceled. Previous status: " + this.status.name)
        }
        status?.let {
            this.status = it
            timerJobStartMillisecond = System.currentTimeMillis()
        }

        timeoutMillis?.let {
            timeOutMillisecond = it
        }

        val data = Data.Builder()
            .putString("status", this.status.name)
            .putString("currentActivityClass", currentActivityClass?.name)
            .putInt("popupTimeout", popupTimeout)
            .build()

        // Cancelling work with the same tag first means repeated calls leave at most one pending
        // request per status.
        val workTag = "Timeout_" + this.status.name
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag)
        Log.d(TAG, "Background work manager canceled. Previous status: " + this.status.name)

        // Time left of the running timeout, only if it has not expired yet
        val delay =
            (timeOutMillisecond - (System.currentTimeMillis() - timerJobStartMillisecond))
                .takeIf { it > 0 }

        // Example: a 600000 ms timer started 200000 ms ago gives a delay of 400000 ms. If the time
        // is already used up, nothing is enqueued.
        delay?.let { validDelay ->
            val timeoutWorkRequest = OneTimeWorkRequest.Builder(TimeoutWorker::class.java)
                .setInputData(data)
                .setInitialDelay(validDelay, java.util.concurrent.TimeUnit.MILLISECONDS)
                .addTag(workTag)
                .build()

            WorkManager.getInstance(context).enqueue(timeoutWorkRequest)
            Log.d(
                TAG,
                "Background Timeout timer started. Current status: " + this.status.name + " and Delay : " + validDelay
            )
        }
    }

    fun startTimer(status: TimeoutType, timeOutMillisecond: Long) {
        // Stopping first resets status to UNKNOWN. Status and start time are set only once the
        // coroutine runs, so status reads UNKNOWN until then.
        stopTimeOut()
        this.timeOutMillisecond = timeOutMillisecond
        timerJob = ioScope.launch {
            Log.d(
                TAG,
                "Timeout timer started. Current status: " + status.name + " and Delay : " + timeOutMillisecond
            )
            this@TimeoutManager.status = status
            timerJobStartMillisecond = System.currentTimeMillis()
            // Cancelling the job during this suspension skips handleStatus.
            delay(timeOutMillisecond)
            Log.d(TAG, "Timeout timer ended. Current status: " + status.name)
            // handleStatus receives the status captured at launch, not the field.
            withContext(Dispatchers.Main) {
                handleStatus(
                    context, currentActivityClass ?: ACBooking::class.java, status.name, popupTimeout
                )
            }
        }
    }

    fun stopTimeOut() {
        // Returns when no timer is active, so an expired timer's status, start time and duration
        // stay as they were.
        if (timerJob?.isActive.getOrFalse().not()) return
        timerJob?.cancel()
        timerJobStartMillisecond = 0L
        timeOutMillisecond = 0L
        Log.d(TAG, "Timeout timer canceled. Previous status: ${this.status.name}")
        this.status = TimeoutType.UNKNOWN
    }



    fun startForegroundTimer() {
        // The tag comes from the current status and matches the one startBackgroundTimer used.
        val workTag = "Timeout_" + this.status.name
        WorkManager.getInstance(context).cancelAllWorkByTag(workTag)
        Log.d(TAG, "Foreground work manager canceled. Previous status: " + this.status.name)

        if (timerJob?.isActive.getOrFalse()) {
            timerJob?.cancel()
            Log.d(TAG, "Foreground Timeout timer canceled. Previous status: " + this.status.name)
        }

        // Time left of the running timeout, only if it has not expired yet
        val delay =
            (timeOutMillisecond - (System.currentTimeMillis() - timerJobStartMillisecond))
                .takeIf { it > 0 }

        // No coroutine is started when the time left is zero or negative.
        delay?.let { validDelay ->
            timerJob = ioScope.launch {
                Log.d(
                    TAG,
                    "Foreground Timeout timer started. Current status: " + this@TimeoutManager.status.name + " and Delay : " + validDelay
                )
                delay(validDelay)
                Log.d(
                    TAG,
                    "Foreground Timeout timer ended. Current status: " + this@TimeoutManager.status.name
                )
                withContext(Dispatchers.Main) {
                    handleStatus(
                        context,
                        currentActivityClass ?: ACBooking::class.java,
                        this@TimeoutManager.status.name,
                        popupTimeout
                    )
                }

            }
        }
    }

    /**
     * Channels exist only from API 26. The id matches the one showTimeOutNotification posts to.
     */
    private fun createNotificationChannel() {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(true)
            }

            notificationManager?.createNotificationChannel(channel)
        }

        Log.d(TAG, "Notification channel has been created successfully.")
    }
}

/**
 * Opening the notification brings activityClass to the front, clearing activities above it and
 * reusing an existing top instance. The intent carries keyFromNotification.
 */
private fun showTimeOutNotification(context: Context, activityClass: Class<*>) {
    val intent = Intent(context, activityClass).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra("keyFromNotification", true)
    }

    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code, and
    // FLAG_IMMUTABLE is required from API 31.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
    )

    val notificationManager =  context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    val msg = if (THYApp.getInstance().availabilityTimeoutPopupRepeatNumber <= THYApp.getInstance().timerRepeatedCount) {
        context.getStrings(
            R.string.TimeOutAlertMessage1
        )
    } else {
        context.getStrings(
            R.string.TimeOutAlertMessage2
        )
    }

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
            .setColor(R.color.red.asColor(context))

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

internal fun handleStatus(
    context: Context,
    activityClass: Class<*>,
    status: String,
    popupTimeout: Int
) {
    // Seat expiry only posts its event; the when below has no seat branch, so no notification or
    // popup timer follows.
    if (status == "TIMEOUT_SEAT") {
        BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_SEAT))
    }
    val appInBackGround = THYApp.getInstance().lifeCycleListener.isAppInBackGround
    val appDestroyed = THYApp.getInstance().lifeCycleListener.isAppDestroyed
    when (status) {
        "TIMEOUT_NORMAL" -> {
            // In the background a notification is shown, the event is posted only if the app is
            // not destroyed, and the popup timer is handed to WorkManager.
            if (appInBackGround) {
                showTimeOutNotification(context, activityClass)
                if (!appDestroyed) {
                    BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_NORMAL))
                }
                startPopupTimeOut(popupTimeout, appInBackGround)

            } else {
                // In the foreground the event is posted and the popup timer runs as a coroutine.
                BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_NORMAL))
                startPopupTimeOut(popupTimeout, appInBackGround)
            }

        }

        "TIMEOUT_AVAILABILITY", "TIMEOUT_POPUP" -> {
            if (appInBackGround) {
                showTimeOutNotification(context, activityClass)
                if (!appDestroyed) {
                    BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_AVAILABILITY))
                }
                startPopupTimeOut(popupTimeout, appInBackGround)
            } else {
                BusProvider.post(TimeOutEvent(TimeoutType.TIMEOUT_AVAILABILITY))
            }
        }

    }

    Log.d("TimeoutManager", "Status has been dispatched. Current status: $status")
}

private fun startPopupTimeOut(popupTimeout: Int, isBackground: Boolean) {
    // Background popups go to WorkManager through startBackgroundTimer; foreground popups replace
    // the current coroutine through startTimer.
    if (isBackground) {
        TimeoutManager.getInstance()
            .startBackgroundTimer(TimeoutType.TIMEOUT_POPUP, popupTimeout.toMillis())
    } else {
        TimeoutManager.getInstance()
            .startTimer(TimeoutType.TIMEOUT_POPUP, popupTimeout.toMillis())
    }
}

fun Context.getStrings(resId: Int, vararg formatArgs: Any?): String {
    // Resolves the resource text and passes it through Strings.getString together with formatArgs.
    return Strings.getString(resources.getString(resId), false, formatArgs)
}

// Converts minutes to milliseconds
internal fun Int.toMillis(): Long {
    val minute = this
    // The product is computed in Int before widening, so inputs above 35791 minutes overflow. For
    // example, 35792 * 60000 exceeds Int.MAX_VALUE and wraps.
    return (minute * 60 * 1000).toLong()
}
