/*
 * Holds four required boolean flags, one for each of the four named keys.
 */
package com.weltatix.mobile.network.responses.model

data class EarnMilesMenuItemActivityMap(

    val CLASSIC: Boolean,

    val CLASSIC_PLUS: Boolean,

    val ELITE: Boolean,

    val ELITE_PLUS: Boolean
)
