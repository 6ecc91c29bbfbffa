/*
 * Pairs a language code with its display name; isSelectable defaults to true when omitted.
 */
package com.weltatix.companion.model

data class LanguageOption(
    val languageCode: String,
    val name: String,
    val isSelectable: Boolean = true
)
