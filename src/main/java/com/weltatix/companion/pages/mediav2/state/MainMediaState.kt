/*
 * Represents the main media stack as idle, loading, failed or loaded; only the loaded case holds
 * any data.
 */
package com.weltatix.companion.pages.mediav2.state

import aero.panasonic.inflight.services.metadata.v2.Category
import com.weltatix.companion.pages.mediav2.viewmodel.CompanionSubMediaViewModel

/**
 * Media Stack State
 */
sealed class MainMediaState {
    data object Idle : MainMediaState()

    data object Loading : MainMediaState()

    data object Failure : MainMediaState()

    /**
     * subMediaStack is a mutable map, so entries can be added to it without replacing this state
     * object.
     */
    data class Success(
        val homeCategoryId: String,
        val homeCategory: Category,
        val subCategories: List<Category>,
        val subMediaStack: MutableMap<String, CompanionSubMediaViewModel> = mutableMapOf()
    ) : MainMediaState()
}
