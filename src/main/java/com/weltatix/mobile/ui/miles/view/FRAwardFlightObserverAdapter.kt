/*
 * Adapts a Kotlin function into a LiveData Observer, with equality and hashing tied to the wrapped
 * function so adapters around one function match.
 */
package com.weltatix.mobile.ui.miles.view

import androidx.lifecycle.Observer

class FRAwardFlightObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
        other is FRAwardFlightObserverAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
