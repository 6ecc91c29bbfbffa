/*
 * Loads a category's media list page by page into one state flow for the UI. initData stores the
 * category and a Loading state, then loadNextPage blocks overlapping or finished paging and passes
 * a snapshot to fetchData. fetchData collects the page flow and appends the results to any list
 * already shown. On failure an existing list is kept, and the state becomes Failure only when
 * nothing was loaded.
 */
package com.weltatix.companion.pages.mediav2.viewmodel

import aero.panasonic.inflight.services.metadata.v2.Category
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.pages.mediav2.domain.FetchMainSubMediaInfoFlow
import com.weltatix.companion.pages.mediav2.state.CompanionSubMediaItemState
import com.weltatix.companion.pages.mediav2.state.SubMediaItemState
import com.weltatix.companion.pages.mediav2.util.MediaPageResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionSubMediaViewModel(
    private val fetchSubMediaInfoFlow: FetchMainSubMediaInfoFlow
) : ViewModel() {

    private val _state = MutableStateFlow(CompanionSubMediaItemState())
    val state: StateFlow<CompanionSubMediaItemState> get() = _state

    fun initData(category: Category) = viewModelScope.launch {
        // Already loaded content is kept as is
        if (state.value.mediaItemState is SubMediaItemState.Success) return@launch

        // The category must be stored before loadNextPage runs, because loadNextPage reads
        // subCategory and reports Failure when it is null.
        _state.update {
            it.copy(
                subCategory = category,
                mediaItemState = SubMediaItemState.Loading
            )
        }

        loadNextPage()
    }

    fun loadNextPage() = viewModelScope.launch {
        val prevState = state.value
        // Nothing suspends between this check and setting isPageLoading, so a second call made
        // meanwhile sees the flag and returns.
        if (prevState.isPageLoading || prevState.endOfPage) return@launch

        _state.update {
            it.copy(
                isPageLoading = true
            )
        }

        // prevState was read before isPageLoading was set, and it supplies both the category and
        // the page index for this request.
        val parentCategory = prevState.subCategory
        if (parentCategory == null) {
            _state.update {
                it.copy(
                    isPageLoading = false,
                    mediaItemState = SubMediaItemState.Failure
                )
            }
        } else {
            fetchData(category = parentCategory, state = prevState)
        }
    }

    private suspend fun fetchData(category: Category, state: CompanionSubMediaItemState) {
        try {
            fetchSubMediaInfoFlow(
                category,
                state.pageIndex,
                state.pageSize
            ).collect { result: MediaPageResult ->

                val actualList = (state.mediaItemState as? SubMediaItemState.Success)?.mediaList
                    ?: emptyList()

                // The merge starts from the snapshot's list, not the current state, so each
                // emission of the flow replaces the previous one. distinct drops repeats: [A,B]
                // plus a page [B,C] gives [A,B,C].
                val list = actualList.plus(result.itemList).distinct()

                _state.update {
                    it.copy(
                        isPageLoading = false,
                        endOfPage = result.endOfPage,
                        pageIndex = result.nextPage,
                        mediaItemState = if (list.isNotEmpty()) {
                            // An empty merged list becomes Failure, while endOfPage still takes
                            // the result's value.
                            SubMediaItemState.Success(list)
                        } else SubMediaItemState.Failure
                    )
                }
            }
        } catch (e: Exception) {
            // pageIndex and endOfPage are left unchanged, so the next loadNextPage asks for the
            // same page again.
            _state.update {
                it.copy(
                    isPageLoading = false,
                    mediaItemState = if (it.mediaItemState is SubMediaItemState.Success) {
                        it.mediaItemState
                    } else SubMediaItemState.Failure
                )
            }
        }
    }

}
