/*
 * Wraps a one-argument Kotlin function as a LiveData Observer; equals and hashCode compare by that
 * function, so two adapters built from the same function count as the same observer.
 */
package com.weltatix.mobile.ui.booking.yus

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FRDomesticFlightSearchObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
