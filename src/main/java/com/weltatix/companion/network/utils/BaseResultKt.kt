/*
 * Unwraps a BaseResult into its success value, or null for Error.
 */
package com.weltatix.companion.network.utils

fun <T, E> BaseResult<T, E>.getOrNull(): T? = when (this) {
    is BaseResult.Success -> data
    is BaseResult.Error -> null
}
