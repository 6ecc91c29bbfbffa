/*
 * Value type for one option row: key is the shown title, data goes to keyToText.
 */
package com.weltatix.companion.pages.parentalcontrol.presentation

data class ParentalControlOption(
    val key: String,
    val code: Int,
    val data: Int
)
