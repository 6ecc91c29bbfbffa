/*
 * Runs an action after a delay, restarting the wait on each call so only the last call of a burst
 * runs.
 */
package com.weltatix.companion.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debounce(private val coroutineContext: CoroutineContext = Dispatchers.Main) {
    private var job: Job? = null

    operator fun invoke(delayMillis: Long = DEBOUNCE_DELAY, action: () -> Unit) {
        // With the default 300 ms, calls at 0 and 200 ms leave only the second action, which runs
        // at 500 ms.
        job?.cancel()
        job = CoroutineScope(coroutineContext).launch {
            delay(delayMillis)
            action()
        }
    }

    companion object {
        const val DEBOUNCE_DELAY = 300L
    }
}
