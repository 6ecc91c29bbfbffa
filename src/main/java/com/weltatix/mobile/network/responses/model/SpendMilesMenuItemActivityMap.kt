/*
 * Three required, non-null flags, one for each named menu item.
 */
package com.weltatix.mobile.network.responses.model

data class SpendMilesMenuItemActivityMap(
    val AWARD_TICKET: Boolean,
    val BUSSINESS_UPGRADE: Boolean,
    val COMPANION: Boolean
)
