package com.weltatix.companion

import java.util.Locale

/**
 * Exposes one Locale; implementers decide where it comes from.
 */
interface AppLocaleProvider {
    val locale: Locale
}
