/*
 * Hands each command to a Handler's looper thread, either at once or after a delay in
 * milliseconds.
 */
package aero.panasonic.companion.concurrent

import android.os.Handler
import java.util.concurrent.Executor

/**
 * Backed by UI Thread Handler.
 */
open class UiExecutor(
    private val mainLooperHandler: Handler?
) : Executor {
    override fun execute(command: Runnable) {
        // A null handler drops the command without running it.
        mainLooperHandler?.post(command)
    }

    fun execute(command: Runnable, delayMillis: Long) {
        mainLooperHandler?.postDelayed(command, delayMillis)
    }
}
