/*
 * Uncaught exception handler that relaunches ACSplash with a crash flag. It then forwards the
 * exception to the previously installed handler, if any, and ends the process with status 1.
 */
package com.weltatix.mobile.application

import android.app.Activity
import android.content.Intent
import com.weltatix.mobile.ui.ACSplash
import java.io.IOException
import kotlin.system.exitProcess

class DefaultExceptionHandler(
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?,
    private val activity: Activity?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            val intent = Intent(activity, ACSplash::class.java)
            intent.putExtra("BUNDLE_TAG_CRASH_KEY", true)
            activity!!.startActivity(intent)

            // Delegating before exitProcess lets the previous handler run while the process is
            // still alive.
            defaultExceptionHandler?.uncaughtException(thread, ex)
            exitProcess(1)
        } catch (e: IOException) {
            // not used
        }
    }
}
