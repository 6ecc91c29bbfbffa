/*
 * Wraps a Kotlin lambda as a LiveData Observer. Equality and hash follow the wrapped function, so
 * two adapters around the same lambda compare equal. Any Observer that is also a FunctionAdapter
 * can match.
 */
package com.weltatix.mobile.ui.checkin.apis

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PersonalInfoObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> = function as Function<Unit>
}
