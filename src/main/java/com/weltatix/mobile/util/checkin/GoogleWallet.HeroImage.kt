/*
 * Has the same fields as AirlineLogo, a SourceUri and a ContentDescription, but is a separate
 * type.
 */
package com.weltatix.mobile.util.checkin

data class HeroImage(
    val sourceUri: SourceUri,
    val contentDescription: ContentDescription
)
