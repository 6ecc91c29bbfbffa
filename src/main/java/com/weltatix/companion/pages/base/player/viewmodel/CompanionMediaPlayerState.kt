/*
 * Immutable player-screen snapshot holding the playing media and bottom sheet position, both null
 * until set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base.player.viewmodel

import androidx.compose.material3.SheetValue

import com.weltatix.companion.model.PlayingMediaUIModel

data class CompanionMediaPlayerState(
    val playingMedia: PlayingMediaUIModel? = null,
    val currentSheetValue: SheetValue? = null,
)
