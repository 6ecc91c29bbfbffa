/*
 * Keeps the top bar's configuration as observable state that screens replace or merge into and
 * that resetTopBarState clears. Readers collect `state`, and every write goes through `update`.
 */
package com.weltatix.companion.pages.components.topbar.viewmodel

import androidx.lifecycle.ViewModel

import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.pages.components.topbar.TopBarState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CompanionTopBarViewModel: ViewModel() {
    private val _topBarState = MutableStateFlow<TopBarState?>(null)
    val state: StateFlow<TopBarState?> = _topBarState

    /**
     * Actions and title are always overwritten, even with null. Color falls back to red_theme,
     * annotatedString to its previous value, and navigationIcon to the previous
     * baseNavigationIcon. So a null argument with a state present yields a copy holding these
     * defaults, not null.
     */
    fun updateTopBarState(newState: TopBarState?) {
        _topBarState.update { oldState ->
            // Merge into the existing state; with no existing state the new one is taken as is
            oldState?.copy(
                actions = newState?.actions,
                title = newState?.title,
                color = newState?.color ?: red_theme,
                annotatedString = newState?.annotatedString ?: oldState.annotatedString,
                navigationIcon = newState?.navigationIcon ?: oldState.baseNavigationIcon
            ) ?: newState
        }
    }

    fun resetTopBarState() {
        _topBarState.update { null }
    }
}
