/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function count as one observer.
 */
package com.weltatix.mobile.ui.reissue

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FRPaymentDetailsObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        // Passes every emitted value, including null, straight to the function.
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function so that hashCode agrees with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
