/*
 * Wraps a plain function as an Observer, passing each changed value to it unchanged.
 */
package com.weltatix.mobile.ui.booking

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FRDashboardObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
