package com.fentavio.storyly.util

/**
 * The element at index, or null when index is outside the list.
 */
internal fun <T> List<T>.safeGet(index: Int): T? = getOrNull(index)
