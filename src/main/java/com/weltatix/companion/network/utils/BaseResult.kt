package com.weltatix.companion.network.utils

/**
 * We should represent success and failure states of all the network calls
 * and business logic functions/methods with BaseResult.
 */
sealed class BaseResult<out T, out E> {
    /**
     * Using Nothing as the error type lets a Success stand in for any BaseResult<T, E>.
     */
    data class Success<T>(val data: T) : BaseResult<T, Nothing>()

    data class Error<E>(val error: E) : BaseResult<Nothing, E>()
}
