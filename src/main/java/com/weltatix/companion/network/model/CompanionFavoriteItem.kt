/*
 * Carries one favorite entry as a media URI, content type and subtype.
 */
package com.weltatix.companion.network.model

data class CompanionFavoriteItem(
    val mediaUri: String = "",
    val contentType: String = "",
    val contentSubType: String = ""
)
