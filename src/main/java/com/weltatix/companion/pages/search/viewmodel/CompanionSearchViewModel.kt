/*
 * Holds generic search state for item type T, where syncContentData replaces the grouped content
 * list and syncSelectedGroupData replaces the selected group list, each leaving the other field as
 * it was.
 */
package com.weltatix.companion.pages.search.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CompanionSearchViewModel<T>: ViewModel() {

    private val _state = MutableStateFlow(SearchState<T>())
    val state: StateFlow<SearchState<T>> = _state

    fun syncContentData(optionList: List<List<T>>) {
        _state.update {
            it.copy(contentList = optionList)
        }
    }

    fun syncSelectedGroupData(selectedGroupList: List<T>) {
        _state.update {
            it.copy(selectedGroupList = selectedGroupList)
        }
    }
}
