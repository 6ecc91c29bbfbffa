/*
 * A one-shot Future that is completed from outside by calling onResult. Both get calls wait on a
 * latch of count one, which onResult or cancel releases.
 */
package aero.panasonic.companion.util

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class GenericFuture<T> : Future<T> {

    private val countDownLatch = CountDownLatch(1)
    private var cancelled = false
    private var result: T? = null

    override fun isDone(): Boolean = countDownLatch.count == 0.toLong()

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        countDownLatch.await()
        return result as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(timeout: Long, unit: TimeUnit): T {
        // The return value of the timed wait is ignored, so a timeout also returns the current
        // result, null before onResult, cast to T.
        countDownLatch.await(timeout, unit)
        return result as T
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // Cancelling releases waiting getters, which then receive a null result.
        if (!isDone) {
            countDownLatch.countDown()
            cancelled = true
            return true
        }
        return false
    }

    override fun isCancelled(): Boolean = cancelled

    /**
     * A later call replaces the result, but the latch stays at zero.
     */
    fun onResult(result: T) {
        this.result = result
        countDownLatch.countDown()
    }
}
