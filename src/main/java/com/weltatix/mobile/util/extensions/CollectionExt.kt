/*
 * Helpers for rewriting list elements in place, viewing a list as ArrayList, and testing a
 * nullable collection for elements.
 */
package com.weltatix.mobile.util.extensions

/**
 * Extension functions for Collection classes
 */

fun <T> MutableList<T>.mapInPlace(transform: (T) -> T) {
    // Each element is replaced through the iterator's set, so no new list is built and the list
    // must support set.
    val iterator = this.listIterator()
    while (iterator.hasNext()) {
        val current = iterator.next()
        val result = transform(current)
        iterator.set(result)
    }
}

fun <T> MutableList<T>.asArrayList(): java.util.ArrayList<T> {
    // This is a cast, not a copy, so any other MutableList type throws ClassCastException.
    return this as java.util.ArrayList<T>
}

fun <T> Collection<T>?.isNotNullAndEmpty(): Boolean {
    return this?.isEmpty()?.not() == true
}
