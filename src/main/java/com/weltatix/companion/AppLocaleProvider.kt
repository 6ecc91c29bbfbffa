/*
 * Functional interface that supplies a Locale on demand, so any lambda can implement it.
 */
package com.weltatix.companion

import java.util.Locale

fun interface AppLocaleProvider {
    fun getLocale(): Locale
}
