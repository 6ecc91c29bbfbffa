/*
 * Pairs a SourceUri with a ContentDescription; data-class equality compares both fields.
 */
package com.weltatix.mobile.util.checkin

data class AirlineLogo(
    val sourceUri: SourceUri,
    val contentDescription: ContentDescription
)
