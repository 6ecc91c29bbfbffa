/*
 * Pairs an eco-to-prime comparing map with its base and super brand codes, all optional.
 */
package com.weltatix.mobile.ui.booking.util.model

import java.io.Serializable

data class ComparingMapListItem(
    val comparingMap: EcoToPrimeComparingMap? = null,
    val baseBrandCode: String? = null,
    val superBrandCode: String? = null,
) : Serializable
