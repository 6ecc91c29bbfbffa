/*
 * Background work that reacts to a timeout on the main thread. Its input carries a status string,
 * a popup timeout and an activity class name. When the status or class name is missing, it falls
 * back to UNKNOWN or ACBooking.
 */
package com.weltatix.mobile.application

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.weltatix.mobile.ui.booking.ACBooking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class TimeoutWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        const val STATUS = "status"
        const val POPUP_TIMEOUT = "popupTimeout"
        const val ACTIVITY_CLASS = "currentActivityClass"
        const val WORK_TAG_PREFIX = "Timeout_"
    }

    override fun doWork(): Result {
        val status = inputData.getString(STATUS) ?: "UNKNOWN"
        // Defaults to 3 when the input has no popup timeout.
        val popupTimeout = inputData.getInt(POPUP_TIMEOUT, 3)
        val activityClassName = inputData.getString(ACTIVITY_CLASS)
        // Class.forName throws if the name cannot be loaded; only a missing name falls back to
        // ACBooking.
        val activityClass = activityClassName?.let { Class.forName(it) } ?: ACBooking::class.java

        // Blocks the worker thread until handleStatus finishes on the main thread, so success is
        // reported only afterwards.
        runBlocking(Dispatchers.Main) {
            handleStatus(applicationContext, activityClass, status, popupTimeout)
        }

        return Result.success()
    }
}
