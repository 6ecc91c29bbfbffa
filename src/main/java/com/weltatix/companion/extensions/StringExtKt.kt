/*
 * Title-cases a string in the app locale, so "hELLO woRLD" becomes "Hello World".
 */
package com.weltatix.companion.extensions

import com.weltatix.companion.CompanionModule

fun String.toTitleCase(): String = lowercase(CompanionModule.appLocale)
    .split(" ")
    .joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(CompanionModule.appLocale) }
    }
