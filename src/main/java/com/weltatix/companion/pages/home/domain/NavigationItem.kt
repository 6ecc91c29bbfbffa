/*
 * Holds one navigation entry's display and routing settings; only name can be reassigned after
 * construction.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.navigation.CompanionScreen

data class NavigationItem(
    val categoryId: String = "",
    var name: String,
    val showInGroundMode: Boolean = true,
    val isOtherCategory: Boolean= true,
    val showScrollableTabRow: Boolean = false,
    val showSlider: Boolean = false,
    val targetScreen: CompanionScreen? = null,
    val targetUrl: String? = null,
    val rootCategory: String? = null
)
