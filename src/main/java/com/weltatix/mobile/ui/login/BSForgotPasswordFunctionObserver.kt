/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to that
 * function.
 */
package com.weltatix.mobile.ui.login

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class BSForgotPasswordFunctionObserver(
    private val function: kotlin.Function1<Any?, kotlin.Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both depend on the wrapped function, so two adapters around the same
     * function are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
