package com.weltatix.companion.pages.mediav2.state

import aero.panasonic.inflight.services.metadata.v2.Category

/**
 * Sub Media Companion State
 * @property subCategory
 * @property isPageLoading
 * @property endOfPage
 * @property pageIndex
 * @property pageSize
 * @property mediaItemState
 */
data class CompanionSubMediaItemState(
    val subCategory: Category? = null,
    val isPageLoading: Boolean = false,
    val endOfPage: Boolean = false,
    val pageIndex: Int = 0,
    val pageSize: Int = 20,
    val mediaItemState: SubMediaItemState = SubMediaItemState.Idle
)
