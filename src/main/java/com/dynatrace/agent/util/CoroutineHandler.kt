package com.dynatrace.agent.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal open class CoroutineHandler(
    private val coroutineScope: CoroutineScope
) {

    /**
     * The returned Job lets callers cancel before the task runs; a delay of zero or less runs it
     * without waiting.
     */
    fun launchWithDelay(delayMillis: Long, task: () -> Unit): Job {
        return coroutineScope.launch {
            if (!isActive) return@launch
            try {
                delay(delayMillis)
            } catch (e: CancellationException) {
                // delay() throws CancellationException if the coroutine is canceled during the
                // delay period. The task is then skipped and the coroutine exits silently.
                return@launch
            }
            // Only cancellation is caught; other task exceptions propagate to the scope.
            try {
                task()
            } catch (e: CancellationException) {
                // cancellation raised by the task is swallowed
            }
        }
    }
}
