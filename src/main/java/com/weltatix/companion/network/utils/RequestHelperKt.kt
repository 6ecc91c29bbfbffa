/*
 * Runs a suspending request on the given dispatcher (IO by default), returning Success with its
 * value or Error with whatever it threw.
 */
package com.weltatix.companion.network.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> safeRequest(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    request: suspend () -> T
): BaseResult<T, Throwable> = withContext(dispatcher) {
    runCatching { BaseResult.Success(request()) }
        .getOrElse { BaseResult.Error(it) }
}
