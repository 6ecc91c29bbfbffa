/*
 * Holds one ancillary purchase to report: Adjust event id, price and type.
 */
package com.weltatix.mobile.util.analytics.adjust.data

import com.weltatix.mobile.ui.common.util.enums.AncillaryType

data class AdditionalServicesDetails(
    val eventId: String, val revenue: Double, val ancillaryType: AncillaryType,
)
