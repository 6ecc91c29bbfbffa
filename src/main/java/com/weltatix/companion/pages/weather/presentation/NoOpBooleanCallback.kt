/*
 * Shared (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package com.weltatix.companion.pages.weather.presentation

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {

    }
}
