/*
 * Immutable Serializable date range tagged with an rph; since every val defaults to null, an
 * instance can be built with no values at all.
 */
package com.weltatix.mobile.network.responses.model

import java.io.Serializable
import java.util.Date

data class THYWaiverInfoFlightItem(
                                    val effectiveEndDate: Date? = null,
                                    val effectiveStartDate: Date? = null,
                                    val rph: String? = null
) : Serializable
